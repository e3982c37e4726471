// Stand-in for the signal collector base: collect generates the query of one placement.
package app.collector;

import android.content.Context;

import app.common.QueryResultListener;

import com.facebook.appevents.s_2;

public abstract class QueryCollector {
    public abstract void collect(Context context, String placementId, boolean interstitial, s_2 group, QueryResultListener listener);
}
