/*
 * Stand-in for the attribution/mediation SDK's MediationConfig (private SDK, not served): the app
 * id, app key and test mode handed to MediationSdk.
 */
package mediation;

public final class MediationConfig {
    public final String appId;
    public final String appKey;
    public final boolean testMode;

    public MediationConfig(Builder builder) {
        this.appId = builder.appId;
        this.appKey = builder.appKey;
        this.testMode = builder.testMode;
    }

    public static final class Builder {
        public String appId = "";
        public String appKey = "";
        public boolean testMode;
    }
}
