/*
 * Runs one of five click actions, chosen by the type fixed at construction, on the screen held in
 * target. Type 0 logs an authorization click. It then either hands TRUE straight to a
 * result action (AuthResultAction) or builds a request object and, when permissions remain to be
 * asked, starts UtilsTransActivity. Types 1 and 2 log a click, start the next guide and finish the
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
import java.util.LinkedHashSet;
import java.util.List;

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
                // When isGranted("CAMERA") is true the callback receives TRUE at once and no request
                // object is built.
                if (com.blankj.utilcode.util.PermissionUtils.isGranted("CAMERA")) {
                    onResult.invoke(Boolean.TRUE);
                } else {
                    // Ask for the camera permission, via the utility's transparent activity when still needed
                    BooleanCallbackAdapter adapter = new BooleanCallbackAdapter(onResult);
                    String[] permissions = {"CAMERA"};
                    com.blankj.utilcode.util.PermissionUtils request = new com.blankj.utilcode.util.PermissionUtils(permissions);
                    // onResult is wrapped twice, by BooleanCallbackAdapter and then
                    // RequestPermissionCallback, and stored in simpleCallback before any list is
                    // filled.
                    request.simpleCallback = new RequestPermissionCallback(adapter);
                    request.permissions = new LinkedHashSet<>();
                    request.permissionsRequest = new ArrayList<>();
                    request.permissionsGranted = new ArrayList<>();
                    request.permissionsDenied = new ArrayList<>();
                    request.permissionsDeniedForever = new ArrayList<>();
                    // The first part of the pair drives the rest of the flow through permissions,
                    // while the second part is only collected into permissionsDenied.
                    Pair<List<String>, List<String>> pair = com.blankj.utilcode.util.PermissionUtils.getRequestPermissions(request.permissionsParam);
                    request.permissions.addAll(pair.first);
                    request.permissionsDenied.addAll(pair.second);
                    // Below API 23 every entry of permissions is granted and requestCallback() runs
                    // without the per-name check.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        request.permissionsGranted.addAll(request.permissions);
                        request.requestCallback();
                    } else {
                        // Each name lands in exactly one list, permissionsGranted when
                        // isPermissionGranted returns true and permissionsRequest otherwise.
                        for (String permission : request.permissions) {
                            if (com.blankj.utilcode.util.PermissionUtils.isPermissionGranted(permission)) {
                                request.permissionsGranted.add(permission);
                                continue;
                            }
                            request.permissionsRequest.add(permission);
                        }
                        // An empty permissionsRequest calls requestCallback() directly; otherwise
                        // UtilsTransActivity is started with the delegate and TYPE 1 as extras, and
                        // this method returns without calling requestCallback().
                        if (request.permissionsRequest.isEmpty()) {
                            request.requestCallback();
                        } else {
                            com.blankj.utilcode.util.PermissionUtils.instance = request;
                            com.blankj.utilcode.util.PermissionUtils.PermissionActivityImpl delegate = com.blankj.utilcode.util.PermissionUtils.PermissionActivityImpl.INSTANCE;
                            Intent intent = new Intent(com.blankj.utilcode.util.Utils.getApp(), UtilsTransActivity.class);
                            intent.putExtra("extra_delegate", delegate);
                            intent.putExtra("TYPE", 1);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            com.blankj.utilcode.util.Utils.getApp().startActivity(intent);
                        }
                    }
                }
                break;
            }
            case 1: {
                Activity activity = (Guide1Activity) target;
                Analytics.logEvent("Guide1PageClick");
                // The next guide class is started before this screen finishes; case 2 repeats
                // the pattern from Guide3 to Guide4.
                com.blankj.utilcode.util.ActivityUtils.startActivity(Guide2Activity.class);
                activity.finish();
                break;
            }
            case 2: {
                Activity activity = (Guide3Activity) target;
                Analytics.logEvent("Guide3PageClick");
                com.blankj.utilcode.util.ActivityUtils.startActivity(Guide4Activity.class);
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
