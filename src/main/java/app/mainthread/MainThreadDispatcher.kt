package app.mainthread

import android.os.Handler
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Abstract; its only member is the handler blocks are posted to. The main dispatcher is built as one
 * of these.
 */
@OptIn(InternalCoroutinesApi::class)
abstract class MainThreadDispatcher(@JvmField val handler: Handler) : MainCoroutineDispatcher(), Delay {

}
