/*
 * Ties a runnable to a MainThreadDispatcher so that dispose removes any pending posts of that
 * exact runnable from its handler.
 */
package app.mainthread;

import kotlinx.coroutines.DisposableHandle;

public final class CallbackDisposable implements DisposableHandle {
	
	@Override public final void dispose() {
		dispatcher.handler.removeCallbacks(callback);
	}
	
	public final MainThreadDispatcher dispatcher;
	
	public final Runnable callback;
	
	public CallbackDisposable(MainThreadDispatcher dispatcher, Runnable callback) {
		this.dispatcher = dispatcher;
		this.callback = callback;
	}
}
