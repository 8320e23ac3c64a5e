/*
 * Shows a centred dialog whose title comes from a string resource passed to create, with a
 * continue button that dismisses it. The title id is read lazily from arguments, where -1 means
 * none was given, and setupView applies it once the view exists. In onResume the window is sized
 * from the display metrics, leaving side margins and a gap of two action-bar heights. The screen
 * name reported for analytics depends on the current environment and signup type.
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
import androidx.annotation.StringRes
import com.dalnevan.uae.databinding.FragmentDialogEntertainerBinding
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.DimensionUtils
import com.dalnevan.uae.util.FlowManager
import extensions.clickWithDelay

class EntertainerInfoDialogFragment : BaseBindingDialogFragment<FragmentDialogEntertainerBinding>() {
    /**
     * Read once, on first access; a missing bundle and a missing key both give -1, and setupView
     * then keeps the layout's own title.
     */
    val title: Int by lazy {
        arguments?.getInt(
            ARG_STRING_TITLE, -1
        ) ?: -1
    }

    override val bindingInflater: Function3<LayoutInflater, ViewGroup?, Boolean, FragmentDialogEntertainerBinding> get() {
        return EntertainerBindingInflater
    }

    override val analyticsScreenName: String get() {
        // Checked in order: the default environment takes priority, then ST signup, and otherwise
        // the OL name is used.
        return if (FlowManager.isDefaultEnvironment()) "12.5.1.a_Plan_info_popup_new_SIM" else if (AnalyticsTracker.isStSignup()) "ST_12.5.1_Plan_popup" else "OL_12.5.1_Plan_popup"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        window?.setGravity(Gravity.CENTER)
        return dialog
    }

    override fun onResume() {
        super.onResume()
        try {
            val deviceWidth: Int
            val deviceHeight: Int
            val metrics = DisplayMetrics()
            // Metrics are filled only when an activity with a window manager and a display is
            // present.
            activity?.let { activity ->
                activity.windowManager?.let { wm ->
                    wm.defaultDisplay?.getMetrics(metrics)
                }
            }
            deviceWidth = metrics.widthPixels
            deviceHeight = metrics.heightPixels
            val tv = TypedValue()
            activity?.let { activity ->
                activity.theme?.resolveAttribute(
                    android.R.attr.actionBarSize,
                    tv,
                    true
                )
            }
            // If actionBarSize did not resolve, resourceId stays 0 and getDimensionPixelSize
            // throws; the empty catch then leaves the window at its default size.
            val actionBarHeight: Int = resources.getDimensionPixelSize(tv.resourceId)

            val margin = DimensionUtils.dpToPx(16f, activity).toInt() * 2
            val width = deviceWidth - margin
            // Example: on a 1080 x 2340 screen with a 147 px action bar and dpToPx(16) of 44, the
            // window becomes 1080 - 88 = 992 wide and 2340 - 294 = 2046 tall.
            val height = deviceHeight - actionBarHeight * 2
            dialog?.let { dialog ->
                dialog.window?.setLayout(
                    width,
                    height
                )
            }
        } catch (e: Exception) {
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun setupView() {
        val localBinding = binding
        if (title != -1) {
            localBinding.titleLabel.setText(title)
        }
        // dismissAllowingStateLoss lets the click close the dialog even after the host has saved
        // its state.
        clickWithDelay(localBinding.continueButton) {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        val TAG = EntertainerInfoDialogFragment::class.java.name
        const val ARG_STRING_TITLE = "ARG_STRING_TITLE"

        /**
         * Creates the dialog, passing the title string resource as an argument.
         * @param resId title string resource id
         * @return new dialog fragment instance
         */
        fun create(@StringRes resId: Int): EntertainerInfoDialogFragment {
            val fragment = EntertainerInfoDialogFragment()
            val args = Bundle()
            args.putInt(ARG_STRING_TITLE, resId)
            fragment.arguments = args
            return fragment
        }
    }
}

/**
 * File-private adapter that hands the inflater, parent and attach flag to the generated binding's
 * inflate.
 */
private object EntertainerBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentDialogEntertainerBinding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean,
    ): FragmentDialogEntertainerBinding {
        return FragmentDialogEntertainerBinding.inflate(p1, p2, p3)
    }
}
