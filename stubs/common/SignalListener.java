// Stand-in for the signal collector's result sink, under the name ads.query uses (the same as
// app.common.QueryResultListener).
package common;

import app.common.QueryResultListener;

public interface SignalListener extends QueryResultListener {
}
