/*
 * Adds a view-model setup step, which runs after the parent onCreate has bound views and called
 * initData and initViews.
 */
package ui.base.activity

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import androidx.lifecycle.ViewModel

abstract class BaseViewModelActivity<VB: ViewBinding, VM: ViewModel>
    : ViewBindingActivity<VB>() {

    abstract fun setupViewModel()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setupViewModel()
    }

}
