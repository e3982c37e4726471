// Stand-in for the signal collector's result handler, under the name ads.query uses: the handler of
// app.handler with no storage.
package ads.tasks;

import app.handler.QueryResultHandler;

import com.facebook.appevents.s_2;

import common.SignalListener;

public class QueryTask extends QueryResultHandler {
    public QueryTask(s_2 group, SignalListener listener) {
        super(group, null, listener);
    }
}
