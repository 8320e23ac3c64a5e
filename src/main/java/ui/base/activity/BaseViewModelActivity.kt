package ui.base.activity

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import ui.viewmodel.BaseViewModel

abstract class BaseViewModelActivity<VB: ViewBinding, VM: BaseViewModel>
    : ViewBindingActivity<VB>() {

    abstract fun setupViewModel()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Runs after initData and initViews, which run inside super.onCreate.
        setupViewModel()
    }

}
