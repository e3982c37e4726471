/*
 * Shows an authorization result on the authorization screen. On success it checks the access
 * switch and swaps the next button for a loading placeholder, then gives ShowButtonAction to
 * startCountDown with 1500L to bring the button back. On failure it unchecks the switch and hides
 * the button.
 */
package app.authorization

import android.view.View
import com.selvevex.seemoreglass.ui.authorization.AuthorizationActivity
import extensions.hide
import extensions.show
import resources.Strings

class AuthResultAction(val activity: AuthorizationActivity) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (success) {
            activity.binding.switchAccess.setChecked(true)
            activity.binding.btnNext.visibility = View.INVISIBLE
            activity.binding.flPlaceholder.show()
            activity.binding.layoutLoading.tvLoading.text = Strings.translate("loading")
            activity.startCountDown(1500L, ShowButtonAction(activity))
        } else {
            activity.binding.switchAccess.setChecked(false)
            activity.binding.btnNext.hide()
        }
    }
}
