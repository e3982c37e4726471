package net.pelvovan;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * One connection to a server and the calls carried on it. Every field but the sockets is guarded
 * by the pool.
 */
public final class RealConnection {
  /** The socket to the server. */
  public final Socket rawSocket;

  /** The socket the exchanges run on: rawSocket itself, or a layer over it such as TLS. */
  public final Socket socket;

  /** One reference per call attached to this connection. */
  public final List<Reference<Transmitter>> transmitters = new ArrayList<>();

  /** Exchanges finished on this connection. */
  public int successCount;

  /** When the last call left; Long.MAX_VALUE while calls are attached. */
  public long idleAtNanos = Long.MAX_VALUE;

  /** Once set, no new exchange may start here and the connection is evicted when idle. */
  public boolean noNewExchanges;

  public RealConnection(Socket rawSocket, Socket socket) {
    this.rawSocket = rawSocket;
    this.socket = socket;
  }
}
