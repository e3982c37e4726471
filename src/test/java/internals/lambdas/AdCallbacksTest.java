/*
 * Robolectric tests of ad callback code run on a started Activity. InterstitialLoadCallback must
 * pass interstitial load, open, close and failure events on to a MediationInterstitialListener.
 * Two AdQueryGenerator classes must write their query strings into one shared map. The video SDK's
 * scale and width update listeners must apply animator values to a View. Listener calls are
 * recorded through a dynamic proxy, and the animator listeners are created by reflection, so only
 * their visible effects are checked.
 */
package internals.lambdas;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import ads.interstitial.InterstitialLoadCallback;
import ads.requests.AdRequestFactory;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Looper;
import android.view.*;
import com.facebook.appevents.*;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.*;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.mbridge.msdk.video.dynview.animation.ViewAnimationHelper;
import java.lang.reflect.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

/** Interstitial mediation callbacks, both query generators (GMA stand-in), the video SDK's animator listeners. */
@RunWith(RobolectricTestRunner.class)
public class AdCallbacksTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin();
    }

    @Test
    public void interstitialCallbacksForward() {
        var adapter = new AbstractAdViewAdapter() { };
        var heard = new ArrayList<String>();
        // The dynamic proxy implements every listener method at once, asserts that the adapter is
        // the first argument of each call, and records the method name plus the AdError message
        // when a second argument is passed.
        var listener = (MediationInterstitialListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{MediationInterstitialListener.class}, (p, m, args) -> {
                    assertSame(adapter, args[0]);
                    heard.add(m.getName() + (args.length > 1 ? " " + ((AdError) args[1]).getMessage() : ""));
                    return null;
                });
        InterstitialAd.load(activity, "unit", new AdRequest.Builder().build(), new InterstitialLoadCallback(adapter, listener));
        // The load callback is expected to have stored the loaded ad in adapter.mInterstitialAd,
        // so it can be shown at once.
        adapter.mInterstitialAd.show(activity);
        ShadowDialog.getLatestDialog().dismiss();
        // Dismissing the shown dialog and then idling the main looper lets the close event reach
        // the listener.
        shadowOf(Looper.getMainLooper()).idle();
        // A fresh callback reports a load failure; code 3 with message "no fill" must arrive as
        // the AdError message.
        new InterstitialLoadCallback(adapter, listener).onAdFailedToLoad(new LoadAdError(3, "no fill"));
        assertEquals(List.of("onAdLoaded", "onAdOpened", "onAdClosed", "onAdFailedToLoad no fill"), heard);
    }

    @Test
    public void bothQueryGenerators() {
        var queries = new HashMap<String, String>();
        var storage = new e();
        // Both generators report through queries::put, so each query lands under the key passed as
        // its second argument, "inter" or "reward".
        new app.ads.AdQueryGenerator(storage).collect(activity, "inter", true, new s_2(() -> { }), queries::put);
        new ads.query.AdQueryGenerator(new AdRequestFactory()).collectSignal(activity, "reward", false, new s_2(() -> { }), queries::put);
        // Only the format prefix of each query is checked, since the rest of the string is
        // generated.
        assertTrue(queries.get("inter").startsWith("INTERSTITIAL:"));
        assertTrue(queries.get("reward").startsWith("REWARDED:"));
        // The query handed back for "inter" must equal the one read from storage under the same
        // key.
        assertEquals(queries.get("inter"), storage.get("inter").getQuery());
    }

    @Test
    public void animatorListeners() throws Exception {
        View view = new View(activity);
        view.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
        for (Object[] kind : new Object[][]{{"Scale", ValueAnimator.ofFloat(1f, 3f)}, {"Width", ValueAnimator.ofInt(10, 110)}}) {
            var constructor = Class.forName("com.mbridge.msdk.video.dynview.animation." + kind[0] + "UpdateListener").getConstructors()[0];
            // setAccessible lets the test call the listener's constructor even if it is not
            // public.
            constructor.setAccessible(true);
            var animator = (ValueAnimator) kind[1];
            animator.addUpdateListener((ValueAnimator.AnimatorUpdateListener) constructor.newInstance(new ViewAnimationHelper(), view));
            // Jumping to fraction 1 fires the update listener with the end value: scale 3 on both
            // axes and a width of 110.
            animator.setCurrentFraction(1f);
        }
        assertEquals(List.of(3f, 3f, 110), List.of(view.getScaleX(), view.getScaleY(), view.getLayoutParams().width));
    }
}
