package app.mainthread

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlin.coroutines.CoroutineContext

/**
 * Runs blocks by posting them to the handler. With invokeImmediately a block already on the
 * handler's looper runs in place instead of being posted.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class HandlerContext(
    handler: Handler,
    private val name: String?,
    private val invokeImmediately: Boolean
) : MainThreadDispatcher(handler) {

    override val immediate: HandlerContext =
        if (invokeImmediately) this else HandlerContext(handler, name, true)

    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    /**
     * Resumes the continuation from a delayed post, which is removed if the continuation is
     * cancelled first.
     */
    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val block = Runnable { with(continuation) { resumeUndispatched(Unit) } }
        handler.postDelayed(block, timeMillis.coerceAtMost(MAX_DELAY))
        continuation.invokeOnCancellation { handler.removeCallbacks(block) }
    }

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        handler.postDelayed(block, timeMillis.coerceAtMost(MAX_DELAY))
        return CallbackDisposable(this, block)
    }

    override fun toString(): String =
        (name ?: handler.toString()).let { if (invokeImmediately) "$it.immediate" else it }

    private companion object {
        // Longer delays would overflow the handler's uptime arithmetic.
        const val MAX_DELAY = Long.MAX_VALUE / 2
    }
}
