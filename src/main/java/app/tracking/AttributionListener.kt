/*
 * Receives AttributionClient callbacks. Events pass straight to Analytics unchanged, while
 * attribution fields are stored in AppSettings and then sent on to the event SDK.
 */
package app.tracking

import analytics.Analytics
import android.os.Bundle
import app.settings.AppSettings
import attribution.AttributionClient
import com.event.sdk.model.BaseRequestParams
import com.event.sdk.utils.EventHelper
import com.selvevex.seemoreglass.App
import referral.AttributionData

/**
 * Forwards analytics events, stores the attribution data and hands it to the event SDK as request params.
 */
class AttributionListener(val app: App) : AttributionClient.Listener {
    override fun onEvent(name: String, bundle: Bundle) {
        Analytics.logEvent(name, bundle)
    }

    override fun onAttribution(attribution: AttributionData) {
        // Null attribution fields are stored as empty strings, so every stored value and every map
        // entry below is non-null.
        AppSettings.promoAd = attribution.ad ?: ""
        AppSettings.promoAdgroup = attribution.adgroup ?: ""
        AppSettings.promoAdgroupId = attribution.adgroupId ?: ""
        AppSettings.promoCampaign = attribution.campaign ?: ""
        AppSettings.promoCampaignId = attribution.campaignId ?: ""
        AppSettings.promoCreative = attribution.creative ?: ""
        AppSettings.promoNetworkType = attribution.networkType ?: ""
        AppSettings.promoSource = attribution.source ?: ""

        // The keys carry a promo_ prefix, and the values are read back from the AppSettings fields
        // written just above.
        val params = mapOf(
            "promo_ad" to AppSettings.promoAd,
            "promo_adgroup" to AppSettings.promoAdgroup,
            "promo_adgroup_id" to AppSettings.promoAdgroupId,
            "promo_campaign" to AppSettings.promoCampaign,
            "promo_campaign_id" to AppSettings.promoCampaignId,
            "promo_creative" to AppSettings.promoCreative,
            "promo_network_type" to AppSettings.promoNetworkType,
            "promo_source" to AppSettings.promoSource
        )

        val requestParams = BaseRequestParams.Builder()
            .setParamsMap(params)
            .build()
        EventHelper.setRequestParams(requestParams)
        // Unblocking happens only after the request params are set, so the event SDK is unblocked
        // with the attribution params already in place.
        EventHelper.setBlocked(false)
    }
}
