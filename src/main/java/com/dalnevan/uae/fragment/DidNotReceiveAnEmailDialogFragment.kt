/*
 * Shows a centered dialog, laid out from its generated view binding, that offers a close button
 * and a send-again button. A caller passes a Listener through the constructor or the Builder, then
 * shows the dialog with bring. When the view is created the buttons are wired to that listener.
 * Each time the dialog resumes its window is stretched to the screen width and the screen height
 * minus the action bar.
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
import com.dalnevan.uae.databinding.DidNotReceiveAnEmailDialogFragmentBinding

@StabilityInferred(parameters = 0)
class DidNotReceiveAnEmailDialogFragment(var listener: Listener? = null) :
    BaseBindingDialogFragment<DidNotReceiveAnEmailDialogFragmentBinding>() {
    /**
     * Shows the dialog under TAG, so other code can look it up in the FragmentManager by that tag.
     */
    fun bring(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }

    /**
     * The base class calls this to inflate the binding; the function takes the inflater, the
     * parent and the attach-to-parent flag.
     */
    override val bindingInflater: Function3<LayoutInflater, ViewGroup?, Boolean, DidNotReceiveAnEmailDialogFragmentBinding> get() {
        return DidNotReceiveAnEmailDialogFragmentBinding::inflate
    }

    class Builder {
        private var listener: Listener? = null
        fun withListener(listener: Listener): Builder {
            this.listener = listener
            return this
        }

        /**
         * If withListener was never called, the fragment is built with a null listener.
         */
        fun build(): DidNotReceiveAnEmailDialogFragment {
            return DidNotReceiveAnEmailDialogFragment(listener)
        }
    }

    interface Listener {
        fun onRetry(fragment: DidNotReceiveAnEmailDialogFragment?)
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
            val metrics = DisplayMetrics()
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics)
            val width = metrics.widthPixels
            val height = metrics.heightPixels

            // size the popup to the screen, leaving room for the action bar
            val tv = TypedValue()
            requireActivity().getTheme()
                .resolveAttribute(android.R.attr.actionBarSize, tv, true)
            // Example: a 1920 px tall screen with a 168 px action bar gives a window 1752 px tall.
            val actionBarHeight = resources.getDimensionPixelSize(tv.resourceId)
            dialog!!.window!!
                .setLayout(width,
                    height - actionBarHeight)
        } catch (e: Exception) {
            // resizing is best-effort; keep the default layout on failure
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a listener, neither button gets a click handler.
        if (listener != null) {
            binding.closeButton.setOnClickListener { dismiss() }
            binding.sendAgainButton.setOnClickListener {
                // Dismisses before calling onRetry, so the callback receives a fragment that is
                // already dismissing.
                dismiss()
                listener!!.onRetry(this)
            }
        }
    }

    companion object {
        /**
         * JvmField exposes TAG to Java callers as a static field.
         */
        @JvmField
        val TAG: String = DidNotReceiveAnEmailDialogFragment::class.java.simpleName
    }
}
