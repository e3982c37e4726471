/*
 * Stores the app's persisted settings as companion properties, each delegated to a
 * PreferenceDelegate built from a preference key and a default value. The companion also holds an
 * array of property references and one AppSettings instance. readCurrentLanguagePosition calls the
 * position delegate's getValue itself, passing that instance and a reference taken from the array.
 * The companion function currentLanguagePosition() forwards to it. Companion fields initialize top
 * to bottom, so the array and the instance exist before any delegate does.
 */
package app.settings

import android.annotation.SuppressLint
import app.prefs.PreferenceDelegate
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty

/**
 * Silences Lint's StaticFieldLeak check for this class.
 */
@SuppressLint("StaticFieldLeak")
class AppSettings {
    companion object {
        // Property references handed to the preference delegates
        val propertyDelegates: Array<KProperty<*>> = arrayOf<KProperty<*>>(
            PropertyReference1Impl(AppSettings::class.java, "isRequestGaid", "isRequestGaid()Z", 0),
            PropertyReference1Impl(AppSettings::class.java, "temp", "getTemp()Ljava/lang/String;", 0),
            PropertyReference1Impl(AppSettings::class.java, "isConfirmEva", "isConfirmEva()Z", 0),
            PropertyReference1Impl(AppSettings::class.java, "firstLaunch", "getFirstLaunch()Z", 0),
            PropertyReference1Impl(AppSettings::class.java, "lastEvaTime", "getLastEvaTime()J", 0),
            PropertyReference1Impl(AppSettings::class.java, "isUploadFillFb", "isUploadFillFb()Z", 0),
            PropertyReference1Impl(AppSettings::class.java, "isUploadInstallFb", "isUploadInstallFb()Z", 0),
            PropertyReference1Impl(AppSettings::class.java, "currentLanguage", "getCurrentLanguage()Ljava/lang/String;", 0),
            PropertyReference1Impl(AppSettings::class.java, "currentLanguagePosition", "getCurrentLanguagePosition()I", 0),
            PropertyReference1Impl(AppSettings::class.java, "takePhotoTimesByShowAd", "getTakePhotoTimesByShowAd()I", 0),
            PropertyReference1Impl(AppSettings::class.java, "isShownGuide", "isShownGuide()Z", 0),
            PropertyReference1Impl(AppSettings::class.java, "promoAd", "getPromoAd()Ljava/lang/String;", 0),
            PropertyReference1Impl(AppSettings::class.java, "promoAdgroup", "getPromoAdgroup()Ljava/lang/String;", 0),
            PropertyReference1Impl(AppSettings::class.java, "promoAdgroupId", "getPromoAdgroupId()Ljava/lang/String;", 0),
            PropertyReference1Impl(AppSettings::class.java, "promoCampaign", "getPromoCampaign()Ljava/lang/String;", 0),
            PropertyReference1Impl(AppSettings::class.java, "promoCampaignId", "getPromoCampaignId()Ljava/lang/String;", 0),
            PropertyReference1Impl(AppSettings::class.java, "promoCreative", "getPromoCreative()Ljava/lang/String;", 0),
            PropertyReference1Impl(AppSettings::class.java, "promoNetworkType", "getPromoNetworkType()Ljava/lang/String;", 0),
            PropertyReference1Impl(AppSettings::class.java, "promoSource", "getPromoSource()Ljava/lang/String;", 0)
        )

        /**
         * Receiver for currentLanguagePosition(). Its constructor holds no state, so creating it
         * before the delegates reads nothing.
         */
        val instance = AppSettings()

        /**
         * Each delegate pairs a preference key with a default whose type matches the property
         * declared over it further down.
         */
        val requestGaidPref = PreferenceDelegate("config_is_request_gaid", false)

        val confirmEvaPref = PreferenceDelegate("is_confirm_eva", false)

        val uploadInstallFbPref = PreferenceDelegate("is_upload_install_fb", false)

        val currentLanguagePref = PreferenceDelegate("config_current_language", "zh_")

        val currentLanguagePositionPref = PreferenceDelegate("config_current_language_position", -1)

        val shownGuidePref = PreferenceDelegate("is_shown_guide", false)

        val promoAdPref = PreferenceDelegate("promo_ad", "")

        val promoAdgroupPref = PreferenceDelegate("promo_adgroup", "")

        val promoAdgroupIdPref = PreferenceDelegate("promo_adgroup_id", "")

        val promoCampaignPref = PreferenceDelegate("promo_campaign", "")

        val promoCampaignIdPref = PreferenceDelegate("promo_campaign_id", "")

        val promoCreativePref = PreferenceDelegate("promo_creative", "")

        val promoNetworkTypePref = PreferenceDelegate("promo_network_type", "")

        val promoSourcePref = PreferenceDelegate("promo_source", "")

        /**
         * These go through the delegates' getValue and setValue with the companion as receiver and
         * a reference the compiler supplies, so propertyDelegates plays no part here.
         */
        var gaidRequested: Boolean by requestGaidPref
        var isConfirmEva: Boolean by confirmEvaPref
        var uploadInstallFb: Boolean by uploadInstallFbPref
        var language: String by currentLanguagePref
        var currentLanguagePosition: Int by currentLanguagePositionPref
        var isShownGuide: Boolean by shownGuidePref
        var promoAd: String by promoAdPref
        var promoAdgroup: String by promoAdgroupPref
        var promoAdgroupId: String by promoAdgroupIdPref
        var promoCampaign: String by promoCampaignPref
        var promoCampaignId: String by promoCampaignIdPref
        var promoCreative: String by promoCreativePref
        var promoNetworkType: String by promoNetworkTypePref
        var promoSource: String by promoSourcePref

        /**
         * Reads the same delegate object as the currentLanguagePosition property, but through the
         * shared instance.
         */
        fun currentLanguagePosition(): Int = instance.readCurrentLanguagePosition()
    }

    /**
     * Passing this object and a prebuilt reference skips the property syntax, so reordering the
     * array would hand the delegate another property's reference.
     */
    fun readCurrentLanguagePosition(): Int {
        // Index 8 must stay the currentLanguagePosition entry.
        return currentLanguagePositionPref.getValue(this, propertyDelegates[8])
    }

}
