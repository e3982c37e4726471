/*
 * Passes each Boolean it receives to the wrapped callback without changing it.
 */
package app.authorization

class BooleanCallbackAdapter(
    val callback: Function1<Boolean, Unit>
) : Function1<Boolean, Unit> {
    override fun invoke(success: kotlin.Boolean) {
        if (success) {
            callback.invoke(true)
        } else {
            callback.invoke(false)
        }
    }
}
