/*
 * Stand-in for the shared background executor of an R8-merged helper class (com.facebook.internal.e,
 * library internals no served package exposes): g() returns one process-wide thread pool.
 */
package com.facebook.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class e {
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static ExecutorService g() {
        return executor;
    }
}
