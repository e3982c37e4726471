// Stand-in for Google Mobile Ads' QueryInfo: generate makes the query for one ad request on this device (the
// format and a fresh request id; no network) and hands it to the callback at once.
package com.google.android.gms.ads.query;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

import java.util.UUID;

public class QueryInfo {
    private final String query;

    private QueryInfo(String query) {
        this.query = query;
    }

    public static void generate(Context context, AdFormat format, AdRequest request, QueryInfoGenerationCallback callback) {
        callback.onSuccess(new QueryInfo(format.name() + ":" + UUID.randomUUID()));
    }

    public String getQuery() {
        return query;
    }
}
