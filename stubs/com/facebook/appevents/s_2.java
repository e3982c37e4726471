// Stand-in for the signal collector's dispatch group (minified com.facebook.appevents.s_2): counts the queries
// still running and runs the completion once the last one has left.
package com.facebook.appevents;

public class s_2 {
    private final Runnable done;
    private int pending;

    public s_2(Runnable done) {
        this.done = done;
    }

    public synchronized void enter() {
        pending++;
    }

    public void leave() {
        synchronized (this) {
            if (--pending > 0) {
                return;
            }
        }
        done.run();
    }
}
