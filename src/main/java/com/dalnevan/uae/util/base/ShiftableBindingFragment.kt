/*
 * Gives binding fragments holderActivity: the host activity cast to ActivityHolder while it is a
 * BaseActivity neither finishing nor destroyed, otherwise null.
 */
package com.dalnevan.uae.util.base

import androidx.viewbinding.ViewBinding
import com.dalnevan.uae.activity.BaseActivity
import com.dalnevan.uae.fragment.BaseBindingFragment
import invitation.ActivityHolder

abstract class ShiftableBindingFragment<B: ViewBinding>: BaseBindingFragment<B>() {

    val holderActivity: ActivityHolder?
        get() = activity.run {
            if (this is BaseActivity && !this.isFinishing && !this.isDestroyed)
                this as ActivityHolder
            else
                null
        }
}
