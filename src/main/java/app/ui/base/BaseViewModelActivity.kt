package app.ui.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.home.events.BaseViewModel

abstract class BaseViewModelActivity<VB : ViewBinding, VM : BaseViewModel> : ViewBindingActivity<VB>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after the parent has set binding and called initListeners and initViews.
        observeViewModel()
    }


    abstract fun observeViewModel()
}
