/*
 * Ties a runnable to a MainThreadDispatcher so that dispose removes any pending posts of that
 * exact runnable from its handler.
 */
package app.mainthread;

import kotlinx.coroutines.DisposableHandle;

public final class CallbackDisposable implements DisposableHandle {
	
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
