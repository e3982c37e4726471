package com.selvevex.seemoreglass.base

import analytics.Analytics
import com.blankj.utilcode.util.c

class RequestPermissionCallback(private val callback: (isGranted: Boolean) -> Unit) :
    c.c_2 {
    override fun onGranted() {
        callback(true)
        Analytics.logEvent("AuthorizeSuccess")
    }

    override fun a() {
        callback(false)
    }
}
