package ui.click;

import com.selvevex.seemoreglass.ui.authorization.AuthorizationActivity;
import com.selvevex.seemoreglass.ui.camera.CameraActivity;
import com.selvevex.seemoreglass.ui.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * After the inter_main ad that Start shows, opens the screen MainActivity recorded: the camera, or
 * the permission page while the permission is missing.
 */
public final class MainInterstitialCallback implements Function1<Boolean, Unit> {
    /**
     * Holds no state; the next screen is read from MainActivity when the ad ends.
     */
    public static final MainInterstitialCallback INSTANCE = new MainInterstitialCallback();

    @Override
    public final Unit invoke(Boolean shown) {
        if ("camera".equals(MainActivity.nextScreen)) {
            com.blankj.utilcode.util.ActivityUtils.startActivity(CameraActivity.class);
        } else {
            com.blankj.utilcode.util.ActivityUtils.startActivity(AuthorizationActivity.class);
        }
        return Unit.INSTANCE;
    }
}
