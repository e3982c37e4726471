// Stand-in for the signal collector's ad request factory: a builder for a default ad request.
package ads.requests;

import com.google.android.gms.ads.AdRequest;

public class AdRequestFactory {
    public AdRequest.Builder newBuilder() {
        return new AdRequest.Builder();
    }
}
