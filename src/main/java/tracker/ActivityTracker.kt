package tracker

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The activity in the foreground, kept by core.ActivityCallbacks.
 */
object ActivityTracker {
    var currentActivity: WeakReference<Activity>? = null
}
