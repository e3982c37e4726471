// Stand-in for the signal collector's query-info callback, under the name ads.query uses (the same as
// app.callback.QueryInfoCallback).
package ads.callbacks;

import ads.tasks.QueryTask;

public class QueryInfoCallback extends app.callback.QueryInfoCallback {
    public QueryInfoCallback(String placementId, QueryTask task, int version) {
        super(placementId, task, version);
    }
}
