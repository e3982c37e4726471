package app.authorization

import com.selvevex.seemoreglass.ui.authorization.AuthorizationActivity
import ext.hide
import ext.show

class ShowButtonAction(
    val _this: AuthorizationActivity
) : Function0<Unit> {
    /**
     * Passed to startCountDown after a successful result; swaps the placeholder for the button.
     */
    override fun invoke() {
        _this.getBinding().btnNext.show()
        _this.getBinding().flPlaceholder.hide()
    }
}
