package com.dalnevan.uae.ui.base.dialog

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import androidx.lifecycle.ViewModel
import com.dalnevan.uae.ui.base.dialogs.ViewBindingBottomSheetDialog

/**
 * A base [ViewBindingBottomSheetDialog] that integrates a [ViewModel].
 *
 * This class automatically calls [subscribeUI] in onCreate,
 * where subclasses should observe their ViewModel's LiveData or StateFlow.
 *
 * @param VB The type of the ViewBinding object.
 * @param VM The type of the ViewModel.
 */
abstract class ViewModelBottomSheetDialog<VB : ViewBinding?, VM : ViewModel?> :
    ViewBindingBottomSheetDialog<VB>() {
    /**
     * Abstract property that must be implemented by subclasses to provide the ViewModel.
     *
     * @return The ViewModel associated with this dialog.
     */
    abstract val viewModel: VM

    /**
     * This method is called in onCreate, after the super implementation has run.
     *
     * Subclasses should use this method to set up ViewModel observers (e.g., using LiveData or StateFlow)
     * to update the UI based on the ViewModel's state.
     */
    abstract fun subscribeUI()

    /**
     * Runs before onCreateView, so subscribeUI must not touch binding; requireNotNull would throw
     * there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called once per fragment instance, not once per view, so it does not run again when the
        // view is recreated.
        subscribeUI()
    }
}
