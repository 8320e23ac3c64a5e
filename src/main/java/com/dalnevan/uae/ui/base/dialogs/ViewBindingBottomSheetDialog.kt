package com.dalnevan.uae.ui.base.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import app.extensions.createBindingInstance
import app.extensions.setGone
import app.extensions.setVisible
import com.dalnevan.uae.R
import com.dalnevan.uae.fragment.BaseBottomSheetDialogFragmentV2
import com.dalnevan.uae.util.ProgressDialogs
import com.afollestad.materialdialogs.MaterialDialog as LoadingDialog

/**
 * A base [BottomSheetDialogFragment] that integrates [ViewBinding].
 *
 * This class provides a central place to handle view binding, reducing boilerplate code in subclasses.
 *
 * @param VB The type of the ViewBinding object.
 */
abstract class ViewBindingBottomSheetDialog<VB : ViewBinding?> : BaseBottomSheetDialogFragmentV2() {
    // Declare a private backing property for the ViewBinding object.
    private var _binding: VB? = null

    /**
     * Provides non-nullable access to the ViewBinding object.
     * This accessor is safe to use within the lifecycle of the fragment's view.
     * It will throw an IllegalArgumentException if accessed before `onCreateView()`
     * or after `onDestroyView()` has been called.
     */
    protected val binding get() = requireNotNull(_binding)

    /**
     * The default progress loading dialog, created on first use by [showProgress].
     */
    protected var progressDialog: LoadingDialog? = null

    /**
     * Inflates and returns the root view of the fragment's layout.
     *
     * This method overrides `onCreateView` and handles the view binding inflation automatically.
     * Subclasses should use `binding.root` to get the root view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Must be assigned before the next line, because binding throws while _binding is null.
        _binding = createBindingInstance(inflater, container)
        return binding.root
    }

    /**
     * Cleans up resources when the view is destroyed.
     *
     * This is crucial to prevent memory leaks, as the fragment instance
     * can outlive its view.
     */
    override fun onDestroyView() {
        // After this, binding throws until the next onCreateView.
        super.onDestroyView()
        // Null the binding object to prevent memory leaks.
        _binding = null
    }

    /**
     * Called immediately after `onCreateView()` has returned.
     *
     * This method ensures that UI initialization occurs only after the view
     * has been successfully inflated and is available.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Both setup hooks run after inflation, so they can use binding. Views are configured
        // before listeners are attached.
        super.onViewCreated(view, savedInstanceState)
        // Set up UI components.
        setupView()
        // Set up event listeners.
        setupListeners()
    }

    /**
     * Initializes and styles the UI components.
     * Subclasses must override this to set up their specific views and UI properties.
     */
    abstract fun setupView()

    /**
     * Sets up event listeners for UI components.
     * Subclasses must override this to handle user interactions.
     */
    abstract fun setupListeners()

    /**
     * Optionally overrides the default progress dialog with a custom view.
     *
     * @return The View to use as the progress indicator, or `null` to use the default.
     */
    open fun overrideProgress(): View? = null

    /**
     * Shows the progress loading dialog.
     *
     * This method can use a custom view provided by [overrideProgress] or a default loading dialog.
     */
    fun showProgress(
        @StringRes titleRes: Int = R.string._loading,
        @StringRes messageRes: Int = R.string._please_wait,
    ) {
        // overrideProgress() is evaluated twice, so it should return the same view both times.
        if (overrideProgress() != null) {
            overrideProgress()?.setVisible()
        } else {
            // Only the first successful call creates the dialog, so later titleRes and messageRes
            // values are ignored.
            if (progressDialog == null) {
                // When the fragment has no context, no dialog is created and the call does
                // nothing, without throwing.
                context?.let {
                    progressDialog =
                        ProgressDialogs.showProgressWithTitle(
                            it,
                            getString(titleRes),
                            getString(messageRes),
                        )
                }
            }
            // Null-safe, so it is a no-op if creation was skipped. It also re-shows a dialog
            // dismissed earlier.
            progressDialog?.show()
        }
    }

    /**
     * Hides the progress loading dialog.
     *
     * This method hides the custom view provided by [overrideProgress] or dismisses the default dialog.
     */
    fun hideProgress() {
        // Safe when nothing is showing. The dialog instance is kept so the next showProgress
        // reuses it.
        overrideProgress()?.setGone()
        progressDialog?.dismiss()
    }
}
