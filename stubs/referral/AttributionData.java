/*
 * Stand-in for the attribution SDK's AttributionData (private SDK, not served): where an install
 * came from. Every field is null for an organic install.
 */
package referral;

public final class AttributionData {
    public String ad;
    public String adgroup;
    public String adgroupId;
    public String campaign;
    public String campaignId;
    public String creative;
    public String networkType;
    public String source;
}
