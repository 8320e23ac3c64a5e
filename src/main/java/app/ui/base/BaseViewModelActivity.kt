/*
 * Adds a hook to ViewBindingActivity: observeViewModel runs after the parent's onCreate, once the
 * binding, toolbar and views are set up.
 */
package app.ui.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import androidx.lifecycle.ViewModel

abstract class BaseViewModelActivity<VB : ViewBinding, VM : ViewModel> : ViewBindingActivity<VB>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
    }


    abstract fun observeViewModel()
}
