package app.authorization

import com.selvevex.seemoreglass.ui.authorization.AuthorizationActivity
import extensions.hide
import extensions.show

class ShowButtonAction(
    val _this: AuthorizationActivity
) : Function0<Unit> {
    /**
     * Passed to startCountDown after a successful result; swaps the placeholder for the button.
     */
    override fun invoke() {
        _this.binding.btnNext.show()
        _this.binding.flPlaceholder.hide()
    }
}
