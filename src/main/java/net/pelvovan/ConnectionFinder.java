package net.pelvovan;

import javax.annotation.Nullable;

/**
 * Finds a connection for a call; while one is being set up it is held here, so that a cancel can
 * close it before it is attached.
 */
public final class ConnectionFinder {
  /** Guarded by the pool. */
  @Nullable public RealConnection connectingConnection;
}
