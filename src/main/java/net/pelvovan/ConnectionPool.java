package net.pelvovan;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The connections a client keeps for reuse. Its monitor is the lock every Transmitter of the client
 * holds while it changes call or connection state, and waiters on it are woken when a connection
 * goes idle.
 */
public final class ConnectionPool {
  /** With 0, a connection is evicted as soon as its last call leaves it. */
  public final int maxIdleConnections;

  /** Guarded by this pool. */
  public final Deque<RealConnection> connections = new ArrayDeque<>();

  public ConnectionPool(int maxIdleConnections) {
    this.maxIdleConnections = maxIdleConnections;
  }
}
