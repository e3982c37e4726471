// Stand-in for the signal collector's query-info callback: hands the generated query info of one placement to
// its handler. version tells which collector made it (1 or 2).
package app.callback;

import app.handler.QueryResultHandler;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

public class QueryInfoCallback extends QueryInfoGenerationCallback {
    public final String placementId;
    public final int version;
    private final QueryResultHandler handler;

    public QueryInfoCallback(String placementId, QueryResultHandler handler, int version) {
        this.placementId = placementId;
        this.handler = handler;
        this.version = version;
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        handler.onQuery(placementId, queryInfo);
    }
}
