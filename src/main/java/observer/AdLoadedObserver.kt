package observer

import androidx.lifecycle.Observer

/**
 * Hands every value the LiveData publishes to block.
 */
class AdLoadedObserver<T>(val block: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        block(value)
    }
}
