/*
 * Fragment base that inflates the subclass's view binding in onCreateView and returns its root as
 * the fragment's view. Once that view exists, it hands off to initView with the same view and
 * saved state.
 */
package com.selvevex.seemoreglass.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseVBFragment<VB : ViewBinding> : BaseFragment() {

    lateinit var binding: VB

    abstract fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): VB

    abstract fun initView(view: View, savedInstanceState: Bundle?)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Stores the binding before returning its root, so it is already set when onViewCreated
        // calls initView.
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
    }

}
