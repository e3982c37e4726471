// Stand-in for Google Mobile Ads' AbstractAdViewAdapter (mediation adapter base): holds the interstitial its load
// callback hands over. The field is public here so ads.interstitial can store it.
package com.google.ads.mediation;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class AbstractAdViewAdapter {
    public InterstitialAd mInterstitialAd;
}
