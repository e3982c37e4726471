/*
 * Stand-in for the attribution SDK's AttributionClient (private SDK, not served): only its
 * listener type, through which the SDK hands over its events, the attribution and errors.
 */
package attribution;

import android.os.Bundle;

import mediation.MediationError;
import referral.AttributionData;

public final class AttributionClient {
    public interface Listener {
        void onEvent(String name, Bundle bundle);

        void onAttribution(AttributionData attribution);

        default void onError(MediationError error) {
        }
    }
}
