/*
 * A centered dialog offers two choices, a mobile plan and home internet, and hands each click to
 * an optional listener. The Builder collects the two listeners and passes them to the constructor,
 * and bring shows the dialog under TAG. At creation the window is centered. On each resume it is
 * resized to the display width and the display height minus the action bar height, and a view
 * event is logged. onViewCreated wires the two buttons, so a listener must be set before the view
 * exists to take effect.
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
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentManager
import com.dalnevan.uae.databinding.FragmentDialogMbbBinding
import com.dalnevan.uae.util.AnalyticsTracker

@StabilityInferred(parameters = 0)
class MBBDialogFragment(var mobilePlanClickListener: ClickListener?,
                        var homeInternetClickListener: ClickListener?) :
    BaseBindingDialogFragment<FragmentDialogMbbBinding>() {
    /**
     * Each listener receives the dialog itself so it can dismiss it or act on it after the choice.
     */
    interface ClickListener {
        fun onClick(dialog: MBBDialogFragment?)
    }

    /**
     * Either listener may be left unset and is then passed to the constructor as null.
     */
    class Builder {
        private var mobilePlanClickListener: ClickListener? = null
        private var homeInternetClickListener: ClickListener? = null

        fun build(): MBBDialogFragment {
            return MBBDialogFragment(
                mobilePlanClickListener,
                homeInternetClickListener
            )
        }

        /**
         * Returns the same builder so calls can be chained before build().
         */
        fun withHomeInternetClickListener(homeInternetClickListener: ClickListener): Builder {
            this.homeInternetClickListener = homeInternetClickListener
            return this
        }

        fun withMobilePlanClickListener(mobilePlanClickListener: ClickListener): Builder {
            this.mobilePlanClickListener = mobilePlanClickListener
            return this
        }
    }

    /**
     * Shows the dialog under TAG, so the manager can find it later by that tag.
     */
    fun bring(manager: FragmentManager) {
        show(manager, TAG)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDialogMbbBinding get() {
        return FragmentDialogMbbBinding::inflate
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setGravity(Gravity.CENTER)
        return dialog
    }

    // Function to handle dialog resuming and create custom height and width
    override fun onResume() {
        // Example: a 1080×2340 px display and a 56dp action bar at density 2.75 (154 px) give a
        // 1080×2186 layout; if any step throws, the dialog keeps its default size and the event
        // below is still logged.
        super.onResume()
        try {
            //obtain display dimension
            val dm = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(dm)
            val displayWidth = dm.widthPixels
            val displayHeight = dm.heightPixels

            //get action bar height
            val typedValue =
                TypedValue()
            requireActivity().theme.resolveAttribute(
                android.R.attr.actionBarSize,
                typedValue,
                true
            )
            // The resolved attribute's resource id is read back as a dimension and converted to
            // whole pixels.
            val actionBarHeight = resources.getDimensionPixelSize(typedValue.resourceId)

            //calculate max height
            val maxHeight = displayHeight - actionBarHeight

            dialog!!.window!!.setLayout(displayWidth, maxHeight)
        } catch (e: Exception) {
        }
        AnalyticsTracker.logEvent2("chat_overlay_viewed")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With a null mobile plan listener, a click only logs the event.
        if (binding.mobilePlanButton != null) {
            binding.mobilePlanButton.setOnClickListener{
                AnalyticsTracker.logEvent2("chat_overlay_ mobileplan_clicked")
                mobilePlanClickListener?.onClick(this)
            }
        }
        // Checked once here: a home internet listener assigned after the view is created never
        // gets wired to the button.
        if (homeInternetClickListener != null) {
            binding.homeInternetButton.setOnClickListener{
                AnalyticsTracker.logEvent2("chat_overlay_ homeinternet_clicked")
                homeInternetClickListener!!.onClick(this)
            }
        }

    }

    /**
     * Plain simple class name, exposed as a static field for Java callers.
     */
    companion object {
        @JvmField
        val TAG = MBBDialogFragment::class.java.simpleName
    }
}
