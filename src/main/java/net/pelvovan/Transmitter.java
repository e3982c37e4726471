/*
 * Tracks one HTTP call's hold on a pooled RealConnection. attachConnection adds a weak
 * CallReference to the connection's transmitters list. messageDone records when the request and
 * the response of the current Exchange finish. streamFailed marks the call released.
 * maybeReleaseConnection removes the call from its connection once no exchange is active, closes
 * the socket if the pool evicted it, and at call end turns an expired call timeout into an
 * InterruptedIOException. State read by other calls is guarded by the pool's monitor, and the call
 * timeout started in the constructor cancels the call when it fires.
 */
package net.pelvovan;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import http.HttpClient;
import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Request;
import okhttp3.internal.Util;
import okio.AsyncTimeout;

public final class Transmitter {
  public final HttpClient client;
  public final ConnectionPool pool;

  public Request request;
  public final EventListener eventListener;
  public final Call call;

  public ConnectionFinder routeFinder;
  public RealConnection connection;

  @Nullable public Object callTag;
  public boolean timedOut;

  /** Guarded by {@link #pool}. */
  public boolean canceled;

  @Nullable public Exchange exchange;
  public boolean released;

  /** Guarded by {@link #pool}. */
  public boolean requestDone;
  public boolean responseDone;

  /**
   * Okio runs timedOut on its watchdog thread once the deadline passes after enter().
   */
  public final AsyncTimeout timeout =
      new AsyncTimeout() {
        @Override
        public void timedOut() {
          cancel();
        }
      };

  public Transmitter(HttpClient client, Call call) {
    this.client = client;
    // The pool whose monitor guards this call's shared flags.
    this.pool = client.connectionPool.delegate;
    this.call = call;
    this.eventListener = client.eventListenerFactory.create(call);
    this.timeout.timeout(client.callTimeoutMillis, TimeUnit.MILLISECONDS);
    // The timeout starts when the call is created, so it covers connecting as well.
    this.timeout.enter();
  }

  public void attachConnection(RealConnection connection) {
    // A call may hold only one connection at a time.
    if (this.connection != null) throw new IllegalStateException();
    this.connection = connection;
    // The tag is kept strongly in the weak reference, so it stays readable after the Transmitter
    // itself is collected.
    connection.transmitters.add(new CallReference(this, callTag));
  }

  public void cancel() {
    Exchange exchangeToCancel;
    RealConnection connectionToCancel;
    // The targets are captured under the lock and then cancelled after it is released, so the lock
    // is not held while a codec or socket is closed.
    synchronized (pool) {
      canceled = true;
      exchangeToCancel = exchange;
      // While a route is still connecting, that connection is the one to close, because connection
      // has not been attached yet.
      connectionToCancel = routeFinder != null && routeFinder.connectingConnection != null
          ? routeFinder.connectingConnection
          : connection;
    }
    if (exchangeToCancel != null) {
      exchangeToCancel.codec.cancel();
    } else if (connectionToCancel != null) {
      Util.closeQuietly(connectionToCancel.rawSocket);
    }
  }

  public void clearExchange() {
    synchronized (pool) {
      // Clearing is not allowed once the call is released.
      if (!released) {
        exchange = null;
      } else {
        throw new IllegalStateException();
      }
    }
  }

  @Nullable
  public IOException messageDone(
      Exchange exchange, boolean requestDone, boolean responseDone, @Nullable IOException e) {
    boolean exchangeDone = false;
    synchronized (pool) {
      // A report from an exchange that is no longer current passes its exception through
      // unchanged.
      if (exchange != this.exchange) return e;

      boolean changed = false;
      if (requestDone) {
        if (!this.requestDone) changed = true;
        this.requestDone = true;
      }
      if (responseDone) {
        if (!this.responseDone) changed = true;
        this.responseDone = true;
      }
      // Once both the request and the response of this exchange are done, it is complete.
      if (this.requestDone && this.responseDone && changed) {
        exchange.connection().successCount++;
        this.exchange = null;
        exchangeDone = true;
      }
    }
    if (exchangeDone) return maybeReleaseConnection(e, false);
    return e;
  }

  public boolean isCanceled() {
    synchronized (pool) {
      return canceled;
    }
  }

  @Nullable
  public final IOException maybeReleaseConnection(@Nullable IOException e, boolean force) {
    Socket socket;
    RealConnection releasedConnection;
    boolean callEnd;
    synchronized (pool) {
      if (force && exchange != null) {
        // Forcing a release while an exchange is active is a usage error.
        throw new IllegalStateException("cannot release connection while it is in use");
      }
      releasedConnection = connection;
      socket =
          releasedConnection != null && exchange == null && (force || released)
              ? removeCallFromConnection()
              : null;
      if (connection != null) releasedConnection = null;
      // The call ends once it is released and no exchange remains.
      callEnd = released && exchange == null;
    }
    Util.closeQuietly(socket);

    if (callEnd) {
      boolean callFailed = (e != null);
      // Okio's exit() returns true when the deadline had already passed. The error then becomes an
      // InterruptedIOException("timeout") whose cause is the original error, if there was one.
      if (!timedOut && timeout.exit()) {
        InterruptedIOException timeoutException = new InterruptedIOException("timeout");
        if (callFailed) {
          timeoutException.initCause(e);
        }
        e = timeoutException;
      }
    }
    return e;
  }

  /** Marks this call as released and releases its connection when no exchange is in use. */
  @Nullable
  public IOException streamFailed(@Nullable IOException e) {
    synchronized (pool) {
      released = true;
    }
    return maybeReleaseConnection(e, false);
  }

  /** Remove this call from the connection's list of allocations. */
  @Nullable
  public Socket removeCallFromConnection() {
    // The caller must hold the pool lock and have a non-null connection. pool.notifyAll() below
    // throws IllegalMonitorStateException without that lock.
    int callIndex = -1;
    for (int i = 0, size = connection.transmitters.size(); i < size; ++i) {
      Reference<Transmitter> reference = connection.transmitters.get(i);
      if (reference.get() == this) {
        callIndex = i;
        break;
      }
    }
    // The call must be listed on its connection; if it is not, the state is inconsistent.
    if (callIndex == -1) throw new IllegalStateException();

    RealConnection released = connection;
    released.transmitters.remove(callIndex);
    connection = null;

    if (released.transmitters.isEmpty()) {
      // Idle time is stamped when the last call leaves.
      released.idleAtNanos = System.nanoTime();
      boolean connectionIdle = false;
      // Either wake the pool to handle the idle connection or evict it right away.
      if (!released.noNewExchanges && pool.maxIdleConnections != 0) {
        pool.notifyAll();
      } else {
        pool.connections.remove(released);
        connectionIdle = true;
      }
      if (connectionIdle) {
        return released.socket;
      }
    }

    return null;
  }

  public static final class CallReference extends WeakReference<Transmitter> {
    public final Object tag;

    public CallReference(Transmitter referent, Object tag) {
      super(referent);
      this.tag = tag;
    }
  }
}
