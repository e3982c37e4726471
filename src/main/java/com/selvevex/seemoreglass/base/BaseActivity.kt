/*
 * Base for the app's activities. It gives each one a single countdown that calls back once when
 * the time runs out and cancels it on destroy. It also paints the status bar purple each time the
 * activity starts.
 */
package com.selvevex.seemoreglass.base

import android.os.CountDownTimer
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.selvevex.seemoreglass.R

abstract class BaseActivity : AppCompatActivity() {
    var timer: CountDownTimer? = null

    fun startCountDown(totalMillis: Long, onFinish: () -> Unit) {
        // Cancels any earlier countdown so only one runs; a new call replaces the old callback.
        timer?.cancel()
        timer = object : CountDownTimer(totalMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                onFinish.invoke()
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        timer = null
    }

    override fun onStart() {
        super.onStart()
        val colorValue = ContextCompat.getColor(this, R.color.purple)
        val window: Window = this.window
        window.statusBarColor = colorValue
    }
}
