/*
 * Adds a view model to the binding base fragment. subscribeUI runs after setupView and
 * setupListeners because the parent's onViewCreated is called first.
 */
package com.dalnevan.uae.ui.base.fragment

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.lifecycle.ViewModel

abstract class ViewModelFragment<VB : ViewBinding, VM : ViewModel> : ViewBindingFragment<VB>() {

    abstract val viewModel: VM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeUI()
    }

    abstract fun subscribeUI()


}
