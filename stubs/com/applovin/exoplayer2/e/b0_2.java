// Stand-in for the bundled player's shared extractor-factory helpers (minified com.applovin.exoplayer2.e.b0_2):
// b() is the factory of no extractors, a(...) the address-aware call that falls back to createExtractors().
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

public final class b0_2 {
    public static h_2[] b() {
        return new h_2[0];
    }

    public static h_2[] a(l_2 factory, Uri uri, Map map) {
        return factory.createExtractors();
    }
}
