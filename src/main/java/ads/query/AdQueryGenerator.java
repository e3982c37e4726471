/*
 * Collects an ad signal by building a request from the injected factory and asking QueryInfo to
 * generate query info for it. The result goes to a QueryInfoCallback that carries the placement id
 * and a QueryTask wrapping the handle and listener.
 */
package ads.query;

import ads.callbacks.QueryInfoCallback;
import ads.requests.AdRequestFactory;
import ads.signals.SignalCollector;
import ads.tasks.QueryTask;

import android.content.Context;

import com.facebook.appevents.s_2;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import common.SignalListener;

public class AdQueryGenerator extends SignalCollector {
    public AdRequestFactory requestFactory;

    public AdQueryGenerator(AdRequestFactory factory) {
        this.requestFactory = factory;
    }

    @Override
    public void collectSignal(Context context, String placementId, boolean interstitial, s_2 handle, SignalListener listener) {
        AdRequest request = requestFactory.newBuilder().build();
        // A true interstitial flag selects the INTERSTITIAL format and false selects REWARDED.
        QueryInfo.generate(context, interstitial ? AdFormat.INTERSTITIAL : AdFormat.REWARDED, request, new QueryInfoCallback(placementId, new QueryTask(handle, listener), 2));
    }
}
