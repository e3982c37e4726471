/*
 * Turns a permission request result into one Boolean lambda, true when granted and false when
 * denied. A grant is also logged as an analytics event.
 */
package com.selvevex.seemoreglass.base

import analytics.Analytics
import com.blankj.utilcode.util.PermissionUtils

class RequestPermissionCallback(private val callback: (isGranted: Boolean) -> Unit) :
    PermissionUtils.SimpleCallback {
    override fun onGranted() {
        // The lambda runs before the event is logged.
        callback(true)
        Analytics.logEvent("AuthorizeSuccess")
    }

    override fun onDenied() {
        callback(false)
    }
}
