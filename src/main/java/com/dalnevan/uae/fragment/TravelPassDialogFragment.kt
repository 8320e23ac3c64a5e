/*
 * Shows a centered dialog sized to the display minus the action bar, and logs an analytics event
 * plus a screen view each time it resumes. A checkbox stores its inverted state in default shared
 * preferences on every change. Builder supplies an optional TravelPassListener through the
 * constructor, and bring shows the dialog under TAG. The got-it button dismisses the dialog and
 * then notifies the listener, while a tap on the content layout only dismisses it.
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
import com.dalnevan.uae.databinding.TravelPassDialogFragmentBinding
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.PrefsHelper

class TravelPassDialogFragment(
    var listener: TravelPassListener? = null
) : BaseBindingDialogFragment<TravelPassDialogFragmentBinding>() {


    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> TravelPassDialogFragmentBinding get() {
        return TravelPassDialogFragmentBinding::inflate
    }

    fun bring(manager: FragmentManager) {
        this.show(manager, TAG)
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
        // Sizing failures are swallowed, so the analytics calls below still run when measuring
        // throws.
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
            dialog!!.window!!.setLayout(screenWidthDp, screenHeightDp - actionBarHeight)
        } catch (e: Exception) {
            // Do nothing
        }
        // This runs on every resume, including a return from the background, so one showing can
        // log the event and screen view more than once.
        AnalyticsTracker.logEvent2(
            "Roaming_travelpass_popuup_viewed",
            AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()),
        )
        AnalyticsTracker.trackScreenView("19.3_Roaming_travelpass_popup")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The button is wired only when listener is non-null at view creation; otherwise this
        // class gives gotItButton no handler.
        if (listener != null)
            binding.gotItButton.setOnClickListener {
                // Dismissal is requested before the callback, so the listener receives a fragment
                // that is already being dismissed.
                this.dismiss()
                listener!!.onClick(this)
            }

        binding.contentLayout.setOnClickListener {
            this.dismiss()
        }

        // Stores the inverse of the checkbox: checking it writes false and unchecking writes true.
        // apply writes asynchronously, and nothing is written unless the box changes.
        binding.showAgainCheckbox.setOnCheckedChangeListener { compoundButton, checked ->
            PrefsHelper.getDefaultPrefs().edit()
                .putBoolean("PREF_ROAMING_TRAVEL_PASS_DIALOG:", !checked)
                .apply()
        }
    }

    /**
     * Holds at most one listener; withListener replaces any earlier one, and build passes it, or
     * null if never set, to a new fragment.
     */
    class Builder {
        private var listener: TravelPassListener? = null

        fun withListener(listener: TravelPassListener): Builder {
            this.listener = listener
            return this
        }

        fun build(): TravelPassDialogFragment {
            return TravelPassDialogFragment(
                listener
            )
        }
    }

    /**
     * Declared as a fun interface so a lambda can be passed; it receives the dialog that was
     * tapped.
     */
    fun interface TravelPassListener {
        fun onClick(fragment: TravelPassDialogFragment)
    }

    companion object {
        @JvmField
        val TAG: String = TravelPassDialogFragment::class.java.simpleName
    }
}
