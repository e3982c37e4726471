package splash

import android.os.CountDownTimer
import com.selvevex.seemoreglass.ui.splash.SplashActivity

class SplashCountDownTimer(val activity: SplashActivity, val millis: Long) : CountDownTimer(millis, 1000) {
    /**
     * Fills the progress bar with the share of the wait that has passed.
     */
    override fun onTick(millisUntilFinished: Long) {
        activity.binding.progressBar.progress = ((millis - millisUntilFinished) * 100 / millis).toInt()
    }

    /**
     * The wait is over: the open ad is shown if one is held, otherwise the flow goes on.
     */
    override fun onFinish() {
        SplashActivity.loadInterstitialAd(activity)
    }
}
