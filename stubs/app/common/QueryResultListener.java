// Stand-in for the signal collector's result sink: receives the query generated for each placement.
package app.common;

public interface QueryResultListener {
    void onQuery(String placementId, String query);
}
