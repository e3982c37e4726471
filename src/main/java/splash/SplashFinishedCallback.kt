package splash

import android.content.Intent
import app.settings.AppSettings
import com.selvevex.seemoreglass.ui.guide.Guide1Activity
import com.selvevex.seemoreglass.ui.language.SelectLanguageActivity
import com.selvevex.seemoreglass.ui.main.MainActivity
import com.selvevex.seemoreglass.ui.splash.SplashActivity

class SplashFinishedCallback(val activity: SplashActivity) : Function1<Boolean, Unit> {
    /**
     * The flag (ad shown or not) is ignored. With no language saved yet (a first run) the language
     * page opens without back; later the guides open until they were shown, then the main page.
     */
    override fun invoke(shown: Boolean) {
        val intent = when {
            AppSettings.currentLanguagePosition() == -1 ->
                Intent(activity, SelectLanguageActivity::class.java).putExtra("can_back", false)
            !AppSettings.isShownGuide -> Intent(activity, Guide1Activity::class.java)
            else -> Intent(activity, MainActivity::class.java)
        }
        activity.startActivity(intent)
        activity.finish()
    }
}
