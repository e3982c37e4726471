/*
 * Follows the foreground activity through lifecycle callbacks and holds it only weakly.
 */
package core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import tracker.ActivityTracker
import java.lang.ref.WeakReference

/**
 * Keeps ActivityTracker.currentActivity on the activity that was last created or resumed.
 */
class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityTracker.currentActivity = WeakReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        ActivityTracker.currentActivity = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clears the tracker only when the destroyed activity is the one recorded, so destroying
        // an older activity leaves a newer one in place.
        if (ActivityTracker.currentActivity?.get() === activity) ActivityTracker.currentActivity = null
    }

    /**
     * Starting, pausing, stopping and saving state leave the tracked activity unchanged.
     */
    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
