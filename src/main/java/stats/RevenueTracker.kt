package stats

import tracking.Prefs

/**
 * Keeps the running total of all paid ad revenue.
 */
object RevenueTracker {
    @JvmStatic
    fun reportRevenue(revenue: Double) {
        val total = Prefs.get().getString("revenue_total", "0")!!.toDouble() + revenue
        Prefs.get().edit().putString("revenue_total", "" + total).apply()
    }
}
