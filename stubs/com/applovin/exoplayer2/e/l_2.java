// Stand-in for the bundled player's ExtractorsFactory (minified com.applovin.exoplayer2.e.l_2).
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

public interface l_2 {
    /** New extractors, one per format tried. */
    h_2[] createExtractors();

    /** Extractors for a given media address and response headers. */
    h_2[] a(Uri uri, Map map);
}
