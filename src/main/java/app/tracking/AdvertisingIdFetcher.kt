/*
 * Fetches the advertising ID only while AppSettings.gaidRequested is false. The flag is set even
 * when the lookup fails or returns nothing, so a failed attempt is not repeated. Only a non-empty
 * ID reaches EventHelper.setDid.
 */
package app.tracking

import app.settings.AppSettings
import com.event.sdk.utils.EventHelper
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.selvevex.seemoreglass.App

object AdvertisingIdFetcher {
    suspend fun fetch() {
        if (AppSettings.gaidRequested) return
        val gaid = try {
            val info = AdvertisingIdClient.getAdvertisingIdInfo(App.appContext())
            info?.getId() ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        AppSettings.gaidRequested = true
        if (!gaid.isNullOrEmpty()) {
            EventHelper.setDid(gaid)
        }
    }
}
