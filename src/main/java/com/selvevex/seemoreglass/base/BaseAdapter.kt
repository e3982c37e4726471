/*
 * Adapter base that builds each row's view holder from a ViewBinding made by the subclass, so rows
 * use generated bindings rather than a layout id.
 */
package com.selvevex.seemoreglass.base

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseAdapter<T, VB : ViewBinding> :
    com.chad.library.adapter.base.BaseQuickAdapter<T, VBViewHolder<VB>>(0, null) {

    abstract fun createViewBinding(parent: ViewGroup, viewType: Int): VB

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VBViewHolder<VB> {
        val binding = createViewBinding(parent, viewType)
        return VBViewHolder(binding, binding.root)
    }
}
