package app.language

import android.content.Intent
import app.settings.AppSettings
import com.selvevex.seemoreglass.ui.guide.Guide1Activity
import com.selvevex.seemoreglass.ui.language.SelectLanguageActivity

class LanguageAdCallback(val activity: SelectLanguageActivity) : Function1<Boolean, Unit> {
    /**
     * After the inter_language ad a first run goes on to guide 1; otherwise the page was opened
     * from the main page, so closing it returns there (which translates its texts again).
     */
    override fun invoke(shown: Boolean) {
        if (!AppSettings.isShownGuide) activity.startActivity(Intent(activity, Guide1Activity::class.java))
        activity.finish()
    }
}
