package extensions

import android.view.View

/**
 * Makes the view visible.
 */
fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Hides the view and frees its space (GONE).
 */
fun View.hide() {
    visibility = View.GONE
}
