/*
 * Ties a runnable to a MainThreadDispatcher so that dispose removes any pending posts of that
 * exact runnable from its handler.
 */
package app.mainthread;

import app.lifecycle.Disposable;

public final class CallbackDisposable implements Disposable {
	
	@Override public final void dispose() {
		handler.handler.removeCallbacks(callback);
	}
	
	public final MainThreadDispatcher handler;
	
	public final Runnable callback;
	
	public CallbackDisposable(MainThreadDispatcher h, Runnable r) {
		handler = h;
		callback = r;
	}
}
