/*
 * Singleton lifecycle observer whose main-thread handler sets a stored available version code to 1
 * when it receives message 0; its change callback and destroy callback do nothing.
 */
package com.selvevex.seemoreglass.utils

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlin.properties.Delegates

object UpdateUtil : LifecycleObserver {

    private var mAvailableVersionCode by Delegates.observable(0) { _, oldValue, newValue ->

    }

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread.
     */
    private var mKeyMsgHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    mAvailableVersionCode = 1
                }
            }
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {

    }

}
