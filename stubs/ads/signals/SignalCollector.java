// Stand-in for the signal collector base, under the form ads.query uses: collectSignal generates the query of
// one placement.
package ads.signals;

import android.content.Context;

import com.facebook.appevents.s_2;

import common.SignalListener;

public abstract class SignalCollector {
    public abstract void collectSignal(Context context, String placementId, boolean interstitial, s_2 group, SignalListener listener);
}
