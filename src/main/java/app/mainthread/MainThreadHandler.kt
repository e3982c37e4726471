/*
 * Builds one main-thread coroutine dispatcher on class load, backed by an asynchronous Handler on
 * the main Looper. The handler factory is also exposed for tests. Asynchronous messages are not
 * held back by sync barriers in the message queue.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper

import androidx.annotation.VisibleForTesting

object MainThreadHandler {

    @JvmField
    val mainDispatcher: MainThreadDispatcher?

    init {
        // Built once on class load; a failure leaves it null.
        mainDispatcher = try {
            HandlerContext(
                createHandler(
                    looper = Looper.getMainLooper(),
                    async = true
                ),
                null,
                false
            )
        } catch (t: Throwable) {
            null
        }
    }

    @JvmStatic
    @VisibleForTesting
    fun createHandler(
        looper: Looper,
        async: Boolean
    ) = if (async) {
        // From API 28, Handler.createAsync exists and is called through reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            // Below API 28, the hidden (Looper, Callback, boolean) constructor is tried with true
            // to ask for asynchronous messages.
            try {
                Handler::class.java
                    .getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    .newInstance(looper, null, true)
            } catch (ignored: NoSuchMethodException) {
                // Hidden constructor absent. Fall back to non-async constructor.
                Handler(looper)
            }
        }
    } else {
        Handler(looper)
    }

}
