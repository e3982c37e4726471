/*
 * Activity base that inflates the subclass's view binding and sets its root as the content view.
 * It then calls init, so init can already use binding.
 */
package com.selvevex.seemoreglass.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding

abstract class BaseVBActivity<VB : ViewBinding> : BaseActivity() {
    lateinit var binding: VB

    abstract fun inflateBinding(): VB

    abstract fun init()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding()
        setContentView(binding.root)
        init()
    }
}
