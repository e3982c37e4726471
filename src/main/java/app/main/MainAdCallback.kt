package app.main

import com.blankj.utilcode.util.ActivityUtils
import com.selvevex.seemoreglass.ui.language.SelectLanguageActivity

object MainAdCallback : Function1<Boolean, Unit> {
    /**
     * After the inter_main ad the language page opens over the main page; can_back is left at its
     * default, so back returns.
     */
    override fun invoke(shown: Boolean) {
        ActivityUtils.startActivity(SelectLanguageActivity::class.java)
    }
}
