/*
 * View holder that keeps the row's ViewBinding next to its item view, so adapters can reach views
 * through binding.
 */
package com.selvevex.seemoreglass.base

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VBViewHolder<VB : ViewBinding>(val binding: VB, itemView: View) :
    BaseViewHolder(itemView)
