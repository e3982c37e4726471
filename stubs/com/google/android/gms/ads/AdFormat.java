// Stand-in for Google Mobile Ads' AdFormat: the formats query info is generated for.
package com.google.android.gms.ads;

public enum AdFormat {
    INTERSTITIAL, REWARDED
}
