/*
 * Stand-in for the attribution/mediation SDK's once-only start flag (private SDK, not served): set
 * by the first MediationSdk start of the process.
 */
package mediationguard;

import java.util.concurrent.atomic.AtomicBoolean;

public final class MediationInitGuard {
    public static final AtomicBoolean started = new AtomicBoolean(false);
}
