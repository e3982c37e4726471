package app.guide

import android.content.Intent
import app.settings.AppSettings
import com.selvevex.seemoreglass.ui.guide.Guide4Activity
import com.selvevex.seemoreglass.ui.main.MainActivity

class GuideAdCallback(val activity: Guide4Activity) : Function1<Boolean, Unit> {
    /**
     * After the inter_guide4 ad the guides count as shown and the main page replaces the last guide.
     */
    override fun invoke(shown: Boolean) {
        AppSettings.isShownGuide = true
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
}
