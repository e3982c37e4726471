package splash

import com.selvevex.seemoreglass.ui.splash.SplashActivity

class AdLoadedCallback(val activity: SplashActivity) : Function1<Boolean, Unit> {
    /**
     * A loaded open ad ends the wait at once; a failed load leaves it to the timer.
     */
    override fun invoke(loaded: Boolean) {
        if (loaded) SplashActivity.loadInterstitialAd(activity)
    }
}
