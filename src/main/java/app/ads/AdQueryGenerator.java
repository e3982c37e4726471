/*
 * Produces ad query info for a placement. collect builds a default AdRequest, picks the
 * interstitial or rewarded format and passes both to QueryInfo.generate, whose result goes to a
 * QueryInfoCallback that wraps a QueryResultHandler.
 */
package app.ads;

import app.callback.QueryInfoCallback;
import app.collector.QueryCollector;
import app.common.QueryResultListener;
import app.handler.QueryResultHandler;

import android.content.Context;

import com.facebook.appevents.e;
import com.facebook.appevents.s_2;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

public class AdQueryGenerator extends QueryCollector {
    public AdQueryGenerator(e queryStorage){

        this.queryStorage = queryStorage;

    }

    @Override
    public void collect(Context context, String placementId, boolean interstitial, s_2 callback, QueryResultListener eventListener) {

        AdRequest adRequest = new AdRequest.Builder().build();
        // Any false value for interstitial means REWARDED, so only these two formats can reach
        // generate.
        AdFormat adformat = interstitial? AdFormat.INTERSTITIAL:AdFormat.REWARDED;
        QueryInfo.generate(context, adformat, adRequest, new QueryInfoCallback(placementId, new QueryResultHandler(callback, queryStorage, eventListener), 1));

    }

    public e queryStorage;

}
