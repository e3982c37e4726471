// Stand-in for the signal collector's query storage (minified com.facebook.appevents.e): the last query info
// generated for each placement.
package com.facebook.appevents;

import com.google.android.gms.ads.query.QueryInfo;

import java.util.HashMap;
import java.util.Map;

public class e {
    private final Map<String, QueryInfo> queries = new HashMap<>();

    public synchronized void put(String placementId, QueryInfo queryInfo) {
        queries.put(placementId, queryInfo);
    }

    public synchronized QueryInfo get(String placementId) {
        return queries.get(placementId);
    }
}
