package analytics

import analytics.core.ActivityTracker
import analytics.core.EventTracker
import analytics.core.SessionManager
import android.app.Application
import android.os.Bundle
import com.event.sdk.model.AppEvent
import storage.Storage

/**
 * The app's analytics facade: every event and page view becomes an AppEvent on the EventTracker
 * queue.
 */
object Analytics {
    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String, params: Bundle? = null) {
        EventTracker.getInstance().addEvent(AppEvent(name, params))
    }

    /**
     * A page view is logged as an event named after the page.
     */
    @JvmStatic
    fun logScreen(name: String) {
        logEvent(name)
    }

    /**
     * Registers the session tracker once, before the attribution SDK starts.
     */
    fun prepare() {
        val sessionManager = SessionManager.getInstance()
        if (sessionManager.started.compareAndSet(false, true)) {
            (Storage.appContext as Application).registerActivityLifecycleCallbacks(ActivityTracker(sessionManager))
        }
    }
}
