// Stand-in for the signal collector's per-query result handler: keeps the query info (when it has a storage),
// passes the query to the result sink and leaves the dispatch group.
package app.handler;

import app.common.QueryResultListener;

import com.facebook.appevents.e;
import com.facebook.appevents.s_2;
import com.google.android.gms.ads.query.QueryInfo;

public class QueryResultHandler {
    private final s_2 group;
    private final e storage;
    private final QueryResultListener listener;

    public QueryResultHandler(s_2 group, e storage, QueryResultListener listener) {
        this.group = group;
        this.storage = storage;
        this.listener = listener;
    }

    public void onQuery(String placementId, QueryInfo queryInfo) {
        if (storage != null) {
            storage.put(placementId, queryInfo);
        }
        listener.onQuery(placementId, queryInfo.getQuery());
        group.leave();
    }
}
