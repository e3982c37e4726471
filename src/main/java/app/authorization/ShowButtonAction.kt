/*
 * Ends the loading state that AuthResultAction starts once its countdown runs out: shows the next
 * button and hides the placeholder.
 */
package app.authorization

import com.selvevex.seemoreglass.ui.authorization.AuthorizationActivity
import extensions.hide
import extensions.show

class ShowButtonAction(
    val activity: AuthorizationActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.binding.btnNext.show()
        activity.binding.flPlaceholder.hide()
    }
}
