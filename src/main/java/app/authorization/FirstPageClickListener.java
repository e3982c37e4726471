/*
 * Runs one of five click actions, chosen by the type fixed at construction, on the screen held in
 * target. Type 0 logs an authorization click. It then either hands TRUE straight to a
 * result action (AuthResultAction) or builds a request object and, when entries remain in e, starts
 * UtilsTransActivity. Types 1 and 2 log a click, pass the next guide class to a_2.a and finish the
 * current screen. Type 3 and every other value show an interstitial, and what follows is left to
 * the ad callback.
 */
package app.authorization;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.util.Pair;
import android.view.View;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.selvevex.seemoreglass.base.RequestPermissionCallback;
import com.selvevex.seemoreglass.base.BaseVBActivity;
import com.selvevex.seemoreglass.ui.authorization.AuthorizationActivity;
import com.selvevex.seemoreglass.ui.guide.Guide1Activity;
import com.selvevex.seemoreglass.ui.guide.Guide2Activity;
import com.selvevex.seemoreglass.ui.guide.Guide3Activity;
import com.selvevex.seemoreglass.ui.guide.Guide4Activity;
import com.selvevex.seemoreglass.ui.main.MainActivity;

import analytics.Analytics;
import app.guide.GuideAdCallback;
import app.main.MainAdCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;

import ads.loader.InterstitialLoader;

/** Click handler shared by several screens; {@code type} selects the screen of {@code target}. */
public final class FirstPageClickListener implements View.OnClickListener{
    @Override
    public final void onClick(View view) {
        // Each case casts target to the activity its type expects, so a mismatched pair fails with
        // ClassCastException on click rather than at construction.
        switch (type) {
            case 0: {
                AuthorizationActivity activity = (AuthorizationActivity) target;
                Analytics.logEvent("AuthorizePageClick");
                AuthResultAction onResult = new AuthResultAction(activity);
                // When c.d("CAMERA") is true the callback receives TRUE at once and no request
                // object is built.
                if (com.blankj.utilcode.util.c.d("CAMERA")) {
                    onResult.invoke(Boolean.TRUE);
                } else {
                    // Ask for the camera permission, via the utility's transparent activity when still needed
                    BooleanCallbackAdapter adapter = new BooleanCallbackAdapter(onResult);
                    String[] permissions = {"CAMERA"};
                    com.blankj.utilcode.util.c request = new com.blankj.utilcode.util.c(permissions);
                    // onResult is wrapped twice, by BooleanCallbackAdapter and then
                    // RequestPermissionCallback, and stored in c_3 before any list is
                    // filled.
                    request.c_3 = new RequestPermissionCallback(adapter);
                    request.d = new LinkedHashSet<>();
                    request.e = new ArrayList<>();
                    request.f = new ArrayList<>();
                    request.g_3 = new ArrayList<>();
                    request.h = new ArrayList<>();
                    // The first part of the pair drives the rest of the flow through d, while the
                    // second part is only collected into g_3.
                    Pair pair = com.blankj.utilcode.util.c.b(request.a);
                    request.d.addAll((Collection) pair.first);
                    request.g_3.addAll((Collection) pair.second);
                    // Below API 23 every entry of d goes to f and f() runs without the per-name
                    // check.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        request.f.addAll(request.d);
                        request.f();
                    } else {
                        // Each name lands in exactly one list, f when c.c returns true and e
                        // otherwise; d = [CAMERA] with c.c false gives e = [CAMERA] and an empty
                        // f.
                        for (String permission : request.d) {
                            if (com.blankj.utilcode.util.c.c(permission)) {
                                request.f.add(permission);
                                continue;
                            }
                            request.e.add(permission);
                        }
                        // An empty e calls f() directly; otherwise UtilsTransActivity is started
                        // with the delegate and TYPE 1 as extras, and this method returns without
                        // calling f().
                        if (request.e.isEmpty()) {
                            request.f();
                        } else {
                            com.blankj.utilcode.util.c.i = request;
                            com.blankj.utilcode.util.c.b_2 delegate = com.blankj.utilcode.util.c.b_2.c_3;
                            Map<UtilsTransActivity, UtilsTransActivity.a_2> delegates = UtilsTransActivity.b;
                            Intent intent = new Intent(com.blankj.utilcode.util.g.a(), UtilsTransActivity.class);
                            intent.putExtra("extra_delegate", delegate);
                            intent.putExtra("TYPE", 1);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            com.blankj.utilcode.util.g.a().startActivity(intent);
                        }
                    }
                }
                break;
            }
            case 1: {
                Activity activity = (Guide1Activity) target;
                Analytics.logEvent("Guide1PageClick");
                // The next guide class goes to a_2.a before this screen finishes; case 2 repeats
                // the pattern from Guide3 to Guide4.
                com.blankj.utilcode.util.a_2.a(Guide2Activity.class);
                activity.finish();
                break;
            }
            case 2: {
                Activity activity = (Guide3Activity) target;
                Analytics.logEvent("Guide3PageClick");
                com.blankj.utilcode.util.a_2.a(Guide4Activity.class);
                activity.finish();
                break;
            }
            case 3: {
                Guide4Activity activity = (Guide4Activity) target;
                Analytics.logEvent("Guide4PageClick");
                InterstitialLoader.showInterstitial(activity, "inter_guide4", new GuideAdCallback(activity));
                break;
            }
            // Any type outside 0 to 3 lands here and is treated as MainActivity.
            default: {
                MainActivity activity = (MainActivity) target;
                activity.logMainClick("language");
                // MainAdCallback.INSTANCE is one shared object, so unlike case 3 the callback is
                // not given this activity.
                InterstitialLoader.showInterstitial(activity, "inter_main", MainAdCallback.INSTANCE);
                break;
            }
        }
    }
    /**
     * type is not range-checked, so it must match the case table in onClick together with target.
     */
    public FirstPageClickListener(BaseVBActivity activity, int type) { this.type = type;
        this.target = activity;
    }
    public final int type;
    public final Object target;
}
