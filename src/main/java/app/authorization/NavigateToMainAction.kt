/*
 * Opens MainActivity, then finishes the authorization activity so it leaves the back stack; the
 * Boolean argument is ignored.
 */
package app.authorization

import com.blankj.utilcode.util.ActivityUtils
import com.selvevex.seemoreglass.ui.authorization.AuthorizationActivity
import com.selvevex.seemoreglass.ui.main.MainActivity

class NavigateToMainAction(val activity: AuthorizationActivity) : Function1<Boolean, Unit> {
    override fun invoke(shown: Boolean) {
        ActivityUtils.startActivity(MainActivity::class.java)
        activity.finish()
    }
}
