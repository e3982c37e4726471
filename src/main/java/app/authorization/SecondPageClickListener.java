/*
 * Dispatches a click by the type given at construction. Type 0 shows the authorization
 * interstitial, and type 1 logs a click and starts Guide3Activity before finishing the second
 * guide screen. Type 2 logs a click and shows the language interstitial, and every other
 * value dismisses a PromptDialog. Because target is a plain Object, each case casts it to the
 * class that its type expects.
 */
package app.authorization;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.selvevex.seemoreglass.ui.authorization.AuthorizationActivity;
import com.selvevex.seemoreglass.ui.guide.Guide2Activity;
import com.selvevex.seemoreglass.ui.guide.Guide3Activity;
import com.selvevex.seemoreglass.ui.language.SelectLanguageActivity;

import analytics.Analytics;
import app.dialog.PromptDialog;
import app.language.LanguageAdCallback;

import ads.loader.InterstitialLoader;

/** Click handler shared by several screens and a dialog; {@code type} selects the kind of {@code target}. */
public final class SecondPageClickListener implements View.OnClickListener{
    @Override
    public final void onClick(View view) {
        // A target whose class does not match its type fails with ClassCastException on click.
        switch (type) {
            case 0: {
                AuthorizationActivity activity = (AuthorizationActivity) target;
                // Unlike the other screen cases, type 0 logs no click; the ad callback receives
                // this activity.
                InterstitialLoader.showInterstitial(activity, "inter_authorize", new NavigateToMainAction(activity));
                break;
            }
            case 1: {
                Activity activity = (Guide2Activity) target;
                Analytics.logEvent("Guide2PageClick");
                com.blankj.utilcode.util.ActivityUtils.startActivity(Guide3Activity.class);
                activity.finish();
                break;
            }
            case 2: {
                SelectLanguageActivity activity = (SelectLanguageActivity) target;
                Analytics.logEvent("LanguagePageClick");
                InterstitialLoader.showInterstitial(activity, "inter_language", new LanguageAdCallback(activity));
                break;
            }
            default: {
                Dialog dialog = (PromptDialog) target;
                dialog.dismiss();
                break;
            }
        }

    }
    public SecondPageClickListener(Object object, int type) { this.type = type;
        this.target = object;
    }

    public final int type;
    public final Object target;

}
