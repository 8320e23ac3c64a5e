package com.dalnevan.uae.ui.base.fragment

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import ui.viewmodel.BaseViewModel

abstract class ViewModelFragment<VB : ViewBinding, VM : BaseViewModel> : ViewBindingFragment<VB>() {

    abstract val viewModel: VM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeUI()
    }

    abstract fun subscribeUI()


}
