package ads.loader

import android.annotation.SuppressLint
import adslot.InterstitialAdGroup

// Holds the "inter_open" interstitial slot.
@SuppressLint("StaticFieldLeak")
var openInterstitialAd: InterstitialAdGroup? = null
