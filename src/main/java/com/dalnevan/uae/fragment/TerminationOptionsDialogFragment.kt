/*
 * Presents a centered dialog that offers two termination choices and a dismiss button, routing
 * each tap to an optional OptionsListener held in a constructor property. Builder collects the
 * three listeners and passes them to the constructor, and bring shows the result under TAG. A
 * choice button gets a click handler only when its listener is non-null at view creation. That
 * handler calls the listener first and then logs an analytics event carrying the text of that
 * choice's body label. The dismiss button always dismisses after notifying closeListener, whereas
 * choice taps leave any closing to the listener.
 */
package com.dalnevan.uae.fragment

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.dalnevan.uae.databinding.FragmentDialogTerminationOptionsBinding
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.util.AnalyticsTracker

/**
 * Because every parameter has a default, a no-argument constructor also exists, and an instance
 * created that way, including one the FragmentManager recreates, starts with all three listeners
 * null.
 */
class TerminationOptionsDialogFragment(
    var terminatePrimaryNumberListener: OptionsListener? = null,
    var terminateAllNumbersListener: OptionsListener? = null,
    var closeListener: OptionsListener? = null
) :
    BaseBindingDialogFragment<FragmentDialogTerminationOptionsBinding>() {

    fun bring(manager: FragmentManager) {
        this.show(manager, TAG)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDialogTerminationOptionsBinding get() {
        return FragmentDialogTerminationOptionsBinding::inflate
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        if (window != null) {
            window.setGravity(Gravity.CENTER)
        }
        return dialog
    }

    override fun onResume() {
        super.onResume()
        try {
            // Size the dialog to the full screen minus the action bar height
            val metrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
            val screenWidthDp = metrics.widthPixels
            val screenHeightDp = metrics.heightPixels
            val typedValue = TypedValue()
            requireActivity().theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)
            val actionBarHeight =
                resources.getDimensionPixelSize(typedValue.resourceId)
            // The window takes the full display width and the height minus the action bar, both in
            // pixels; any failure here is ignored and the default size stays.
            dialog!!.window!!.setLayout(screenWidthDp, screenHeightDp - actionBarHeight)
        } catch (e: Exception) {
            // Do nothing
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The check runs once, here. A listener assigned after view creation leaves the button
        // unwired, while one cleared later makes the tap skip the callback but still log.
        if (terminatePrimaryNumberListener != null)
            binding.terminatePrimaryOnlyButton.setOnClickListener {
                terminatePrimaryNumberListener?.onClick(this)
                AnalyticsTracker.logEvent2(
                    "Account_termination_primary",
                    AnalyticsParam("value", binding.terminatePrimaryOnlyBodyLabel.text.toString())
                )
            }

        if (terminateAllNumbersListener != null)
            binding.terminateAllNumbersButton.setOnClickListener {
                terminateAllNumbersListener?.onClick(this)
                // The event value is the current text of the matching body label, read after the
                // listener has returned.
                AnalyticsTracker.logEvent2(
                    "Account_termination_primary",
                    AnalyticsParam("value", binding.terminateAllNumberBodyLabel.text.toString())
                )
            }

        binding.dismissButton.setOnClickListener {
            closeListener?.onClick(this)
            // closeListener runs while the dialog is still showing; dismissal follows whether or
            // not a listener is set.
            this.dismiss()
        }
    }

    /**
     * Each with* call overwrites the earlier value and returns the same Builder for chaining.
     * Unset listeners stay null, and every build call creates a new fragment that shares the same
     * listener objects.
     */
    class Builder {
        private var terminatePrimaryNumberListener: OptionsListener? = null
        private var terminateAllNumbersListener: OptionsListener? = null
        private var closeListener: OptionsListener? = null

        fun withTerminatePrimaryNumberListener(listener: OptionsListener): Builder {
            this.terminatePrimaryNumberListener = listener
            return this
        }

        fun withTerminateAllNumbersListener(listener: OptionsListener): Builder {
            this.terminateAllNumbersListener = listener
            return this
        }

        fun withCloseListener(listener: OptionsListener): Builder {
            this.closeListener = listener
            return this
        }

        fun build(): TerminationOptionsDialogFragment {
            return TerminationOptionsDialogFragment(
                terminatePrimaryNumberListener,
                terminateAllNumbersListener,
                closeListener
            )
        }
    }

    /**
     * Declared as a fun interface so a Kotlin lambda can serve as a listener; the fragment
     * argument lets the listener dismiss or inspect the dialog.
     */
    fun interface OptionsListener {
        fun onClick(fragment: TerminationOptionsDialogFragment)
    }

    companion object {
        /**
         * bring uses this simple class name as the FragmentManager tag.
         */
        @JvmField
        val TAG: String = TerminationOptionsDialogFragment::class.java.simpleName
    }
}
