/*
 * Fragment base that keeps the Context it was attached to; the field is unset, and throws if read,
 * before onAttach runs.
 */
package com.selvevex.seemoreglass.base

import android.content.Context
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
    lateinit var attachedContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
    }
}
