package app.authorization

import android.view.View
import com.selvevex.seemoreglass.ui.authorization.AuthorizationActivity
import ext.hide
import ext.show
import resources.Strings

class AuthResultAction(val activity: AuthorizationActivity) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (success) {
            activity.getBinding().cbAuthorized.setChecked(true)
            activity.getBinding().btnNext.visibility = View.INVISIBLE
            activity.getBinding().flPlaceholder.show()
            activity.getBinding().layoutLoading.tvMessage.text = Strings.translate("loading")
            // After 1500 ms, ShowButtonAction shows the button and hides the placeholder.
            activity.startCountDown(1500L, ShowButtonAction(activity))
        } else {
            // Failure unchecks the box and hides the button; the placeholder is left as it is.
            activity.getBinding().cbAuthorized.setChecked(false)
            activity.getBinding().btnNext.hide()
        }
    }
}
