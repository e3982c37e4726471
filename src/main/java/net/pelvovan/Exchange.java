package net.pelvovan;

/**
 * One request and its response on a connection; the codec carries them and can stop them.
 */
public final class Exchange {
  private final RealConnection connection;
  public final Codec codec;

  public Exchange(RealConnection connection, Codec codec) {
    this.connection = connection;
    this.codec = codec;
  }

  public RealConnection connection() {
    return connection;
  }

  /** Writes the request and reads the response on the connection's socket. */
  public interface Codec {
    /** Stops the exchange at once; a read or write under way fails. */
    void cancel();
  }
}
