package com.dalnevan.uae.ui.base.dialogs

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.lifecycle.ViewModel

/**
 * A base [ViewBindingBottomSheetDialog] that integrates a [ViewModel].
 *
 * This class automatically calls [subscribeUI] in `onViewCreated`,
 * where subclasses should observe their ViewModel's `LiveData` or `StateFlow`.
 *
 * @param VB The specific type of the [ViewBinding] object.
 * @param VM The specific type of the [ViewModel].
 */
abstract class ViewModelBottomSheetDialog<VB : ViewBinding?, VM : ViewModel?> : ViewBindingBottomSheetDialog<VB>() {
    /**
     * An abstract property that subclasses must implement to provide their [ViewModel].
     */
    abstract val viewModel: VM

    /**
     * An abstract method that subclasses must implement to set up their UI observers.
     *
     * This method is called within `onViewCreated` and is where you should
     * subscribe to changes in the `ViewModel`'s state using `LiveData` or `StateFlow`.
     */
    abstract fun subscribeUI()

    /**
     * Called immediately after `onCreateView()`.
     *
     * This method calls `subscribeUI()`, ensuring that ViewModel observers are set up
     * after the view has been created but before it is destroyed.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The super call comes first so the binding is set and setupView and setupListeners have
        // run before observers start.
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so it can run several times over the fragment's life.
        subscribeUI()
    }
}
