/*
 * Stand-in for the full-screen activity in which the AppLovin MAX SDK shows an interstitial: a
 * plain placeholder screen with a Close control. It reports the ad displayed when created and
 * hidden when it closes (Close or Back).
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

public class MaxInterstitialActivity extends Activity {
    /** The ad being shown, handed over by MaxInterstitialAd.showAd. */
    static MaxInterstitialAd pending;

    private MaxInterstitialAd ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.DKGRAY);
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        root.addView(close, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);
        ad = pending;
        pending = null;
        if (ad != null) {
            ad.onDisplayed();
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (ad != null) {
            MaxInterstitialAd closed = ad;
            ad = null;
            closed.onHidden();
        }
    }
}
