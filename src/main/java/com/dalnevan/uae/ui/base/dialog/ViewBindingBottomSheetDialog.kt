package com.dalnevan.uae.ui.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import extensions.createBindingInstance
import app.extensions.setGone
import app.extensions.setVisible
import com.dalnevan.uae.R
import com.dalnevan.uae.fragment.BaseBottomSheetDialogFragmentV2
import com.dalnevan.uae.util.ProgressDialogs
import com.afollestad.materialdialogs.MaterialDialog as LoadingDialog

/**
 * A base BottomSheetDialogFragment that integrates ViewBinding.
 *
 * @param VB The type of the ViewBinding object.
 */
abstract class ViewBindingBottomSheetDialog<VB : ViewBinding?> :
    BaseBottomSheetDialogFragmentV2() {
    // Declare a backing property for the ViewBinding object.
    private var _binding: VB? = null

    // Provide a non-nullable accessor for the ViewBinding object.
    protected val binding: VB
        get() = requireNotNull(_binding)

    /**
     * Created on first use and reused afterwards. It is not cleared in onDestroyView, so it
     * outlives the view.
     */
    private var progressDialog: LoadingDialog? = null

    /**
     * Overridable method to provide a view to be shown when progress starts.
     *
     * @return The view to show during loading, or null to use a default dialog.
     */
    open fun overrideProgress(): View? = null

    /**
     * Starts the loading indicator.
     * Either shows a provided view or a default loading dialog.
     */
    fun showProgress(
        @StringRes titleRes: Int = R.string._loading,
        @StringRes messageRes: Int = R.string._please_wait,
    ) {
        // Any Exception, such as requireContext() on a detached fragment, is only printed, so
        // showProgress never throws one.
        try {
            // overrideProgress() is called twice, so it should return the same view each time.
            if (overrideProgress() != null) {
                overrideProgress()?.setVisible()
            } else {
                // The dialog is built only once. titleRes and messageRes take effect on the first
                // call only, and later calls reuse the first texts.
                if (progressDialog == null) {
                    progressDialog =
                        ProgressDialogs
                            .showProgress(
                                requireContext(),
                                getString(titleRes),
                                getString(messageRes),
                            )
                }
                // Runs on every call, so a dialog dismissed by hideProgress is shown again.
                progressDialog?.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops the loading indicator.
     * Hides the provided view or dismisses the default loading dialog.
     */
    fun hideProgress() {
        // Safe to call when nothing is showing, because both steps are null-safe. The dismissed
        // dialog is kept for reuse.
        overrideProgress()?.setGone()
        progressDialog?.dismiss()
    }

    /**
     * Inflates and returns the root view of the fragment's layout.
     * Uses the ViewBinding object to inflate the layout and manage view access.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the binding through the createBindingInstance extension function.
        _binding = createBindingInstance(inflater, container)
        // Goes through the non-null accessor, so a null binding fails here instead of later.
        return binding!!.root
    }

    /**
     * Cleans up resources when the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Nullify the binding to prevent memory leaks.
        _binding = null
    }

    /**
     * Called immediately after onCreateView has returned.
     * Initializes the UI and sets up event listeners.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // setupView runs before setupListeners, so listeners attach to views that are already
        // configured. The binding is valid in both.
        super.onViewCreated(view, savedInstanceState)
        // Configure UI elements after view is created.
        setupView()

        // Set up event listeners after view configuration.
        setupListeners()
    }

    /**
     * Initializes and styles the UI components.
     * Subclasses should override this to set up their specific views.
     */
    abstract fun setupView()

    /**
     * Sets up all event listeners for the UI.
     * Subclasses should override this to handle user interactions.
     */
    abstract fun setupListeners()
}
