package com.dalnevan.uae.ui.base.dialogs

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import app.extensions.createBindingInstance
import app.extensions.setGone
import app.extensions.setVisible
import com.dalnevan.uae.R
import com.dalnevan.uae.fragment.BaseBindingDialogFragment
import com.dalnevan.uae.util.DimensionUtils
import com.dalnevan.uae.util.ProgressDialogs
import com.afollestad.materialdialogs.MaterialDialog as LoadingDialog

/**
 * A base [DialogFragment] that simplifies view binding and handles common dialog patterns.
 *
 * This class manages the lifecycle of a [ViewBinding] object, handles progress indicators,
 * and provides hooks for customizing dialog appearance (e.g., full-screen, centered).
 *
 * @param VB The specific type of [ViewBinding] to be used.
 */
abstract class ViewBindingDialogFragment<VB : ViewBinding> : BaseBindingDialogFragment<VB>() {
    // A reference to the progress loading dialog for the fragment.
    protected var progressDialog: LoadingDialog? = null

    /**
     * Overrides the default binding inflation to use the `createBindingInstance` extension function.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB =
        { inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean ->
            createBindingInstance(inflater, container, attachToParent)
        }

    /**
     * Called immediately after `onCreateView()`.
     *
     * Initializes the UI components and sets up event listeners.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Runs after the base class has set up the binding, so both hooks can use it. setupView
        // runs before setupListeners.
        super.onViewCreated(view, savedInstanceState)
        // Call the overridden setupView method.
        setupView()
        // Call the overridden setupListeners method.
        setupListeners()
    }

    /**
     * Initializes and styles the UI components.
     * Subclasses should override this to set up their specific views and UI properties.
     */
    abstract fun setupView()

    /**
     * Sets up event listeners for UI components.
     * Subclasses should override this to handle user interactions.
     */
    abstract fun setupListeners()

    /**
     * Called when the fragment is resumed.
     *
     * This method applies custom sizing and positioning logic based on the `isFullScreenWithPadding`
     * and `isFullWidthWithPadding` flags.
     */
    override fun onResume() {
        // Sizing is applied on every resume, so it is recomputed each time the dialog comes back
        // to the foreground.
        super.onResume()
        // Both flags may be true. In that case the full-width step runs second and replaces the
        // height with WRAP_CONTENT.
        if (isFullScreenWithPadding()) {
            fullSizeWithPaddings()
        }

        if (isFullWidthWithPadding()) {
            fullWidthWithPadding()
        }
    }

    /**
     * Creates the dialog.
     *
     * This method also applies the centering logic for the dialog window.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Gravity only sets the window position. Width and height are set later in onResume.
        val dialog = super.onCreateDialog(savedInstanceState)
        if (centerDialog()) {
            dialog.window?.setGravity(Gravity.CENTER)
        }
        return dialog
    }

    /**
     * Applies a full-screen layout with a fixed padding for the dialog.
     *
     * The padding is derived from `DimensionUtils.dpToPx(32f, activity)` and subtracted from the screen width;
     * the action bar height is subtracted from the screen height.
     */
    private fun fullSizeWithPaddings() {
        // Any Exception is swallowed, which leaves the window at its previous size.
        try {
            // If activity is null, the metrics stay at zero, so width and height are computed from
            // zero.
            val displayMetrics = DisplayMetrics()
            activity
                ?.windowManager
                ?.defaultDisplay
                ?.getMetrics(displayMetrics)

            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels

            // Resolve the action bar height.
            val typedValue = TypedValue()
            // If the attribute does not resolve, resourceId stays 0. getDimensionPixelSize then
            // throws Resources.NotFoundException, which the catch below absorbs.
            activity?.theme?.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)
            val actionBarHeight = resources.getDimensionPixelSize(typedValue.resourceId)

            // Calculate dimensions with padding.
            val padding = DimensionUtils.dpToPx(32f, activity).toInt()
            // With a screen 1080 px wide and a padding of 84 px, the dialog is 996 px wide. The
            // padding is subtracted once in total, not once per side.
            val dialogWidth = width - padding
            // Only the action bar height is taken off the height; no padding is applied
            // vertically.
            val dialogHeight = height - actionBarHeight

            // Set the dialog window's layout.
            dialog
                ?.window
                ?.setLayout(dialogWidth, dialogHeight)
        } catch (e: Exception) {
        }
    }

    /**
     * Applies a full-width layout with a fixed padding for the dialog.
     *
     * The padding is derived from `DimensionUtils.dpToPx(32f, activity)` and subtracted from screen width.
     */
    private fun fullWidthWithPadding() {
        // Any Exception is swallowed, which leaves the window at its previous size.
        try {
            val displayMetrics = DisplayMetrics()
            activity
                ?.windowManager
                ?.defaultDisplay
                ?.getMetrics(displayMetrics)

            val width = displayMetrics.widthPixels

            // Resolve the action bar height.
            val typedValue = TypedValue()
            activity?.theme?.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)

            // Calculate dimensions with padding.
            val padding = DimensionUtils.dpToPx(32f, activity).toInt()
            // Example: a screen 720 px wide with 64 px of padding gives a dialog 656 px wide.
            val dialogWidth = width - padding

            // Set the dialog window's layout.
            dialog
                ?.window
                ?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        } catch (e: Exception) {
        }
    }

    /**
     * Overridable method to determine if the dialog should be full-screen with padding.
     *
     * @return `true` if full-screen with padding should be applied, `false` otherwise.
     */
    protected open fun isFullScreenWithPadding(): Boolean = false

    /**
     * Overridable method to determine if the dialog should be full-width with padding.
     *
     * @return `true` if full-width with padding should be applied, `false` otherwise.
     */
    protected open fun isFullWidthWithPadding(): Boolean = false

    /**
     * Overridable method to determine if the dialog should be centered.
     *
     * @return `true` if the dialog should be centered, `false` otherwise.
     */
    protected open fun centerDialog(): Boolean = false

    /**
     * Overridable method to provide a custom progress indicator view.
     *
     * @return A custom [View] for the progress indicator or `null` to use the default dialog.
     */
    open fun overrideProgress(): View? = null

    /**
     * Shows the loading progress.
     *
     * This method will either display a custom view provided by `overrideProgress()` or a default
     * [LoadingDialog].
     */
    fun showProgress(
        @StringRes titleRes: Int = R.string._loading,
        @StringRes messageRes: Int = R.string._please_wait,
    ) {
        // overrideProgress() is evaluated twice, so it should return the same view both times.
        if (overrideProgress() != null) {
            overrideProgress()?.setVisible()
        } else {
            // The dialog is created once, so only the first call's texts are used. Without a
            // context, nothing is created.
            if (progressDialog == null) {
                context?.let { context ->
                    progressDialog =
                        ProgressDialogs.showProgressWithTitle(
                            context,
                            getString(titleRes),
                            getString(messageRes),
                        )
                }
            }
            // Null-safe, and it re-shows a dialog dismissed earlier.
            progressDialog?.show()
        }
    }

    /**
     * Hides the loading progress.
     *
     * This method will hide a custom view provided by `overrideProgress()` or dismiss the default
     * [LoadingDialog].
     */
    fun hideProgress() {
        // Safe when nothing is showing. The dismissed dialog is kept for the next showProgress.
        overrideProgress()?.setGone()
        progressDialog?.dismiss()
    }
}
