/*
 * Shows a centered, nearly full-screen dialog that offers a choice between changing the password
 * and changing the email, and hands the choice back to the caller. The listeners come from the
 * constructor, usually filled in through Builder, and are read when the view is created or
 * clicked. Each choice passes this fragment to ChangeActionListener.onSelected, leaving the caller
 * to dismiss it or go on. Tapping the root layout or the close button dismisses the dialog.
 */
package com.dalnevan.uae.fragment

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentManager
import com.dalnevan.uae.databinding.FragmentChangeEmailOrPasswordBinding

@StabilityInferred(parameters = 0)
class ChangeEmailOrPasswordDialogFragment(
    var changePasswordListener: ChangeActionListener? = null,
    var changeEmailListener: ChangeActionListener? = null
) : BaseBindingDialogFragment<FragmentChangeEmailOrPasswordBinding>() {

    companion object {
        /**
         * Fragment tag passed to show() by bring(), so callers can look the dialog up in the
         * FragmentManager.
         */
        @JvmField
        val TAG: String = ChangeEmailOrPasswordDialogFragment::class.java.simpleName
    }

    fun bring(manager: FragmentManager) {
        show(manager, TAG)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChangeEmailOrPasswordBinding get() = FragmentChangeEmailOrPasswordBinding::inflate

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setGravity(Gravity.CENTER)
        }
    }

    /**
     * The window size is set here, after the dialog window exists, to fill the display width and
     * the display height minus one action bar height.
     */
    override fun onResume() {
        super.onResume()
        try {
            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            val typedValue = TypedValue()
            requireActivity().theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)
            // If actionBarSize resolves to a resource id that is not a dimension, this throws, and
            // the catch below leaves the default dialog size. Example: a 1080x2340 display with a
            // 168px action bar gives a 1080x2172 window.
            val actionBarHeight =
                resources.getDimensionPixelSize(typedValue.resourceId)
            dialog!!.window!!.setLayout(width, height - actionBarHeight)
        } catch (ignored: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding field is nullable, so this card exists only in some layout variants; the
        // password listener is read at click time, so it may be set after the view is created.
        binding.mobilePlanCard?.setOnClickListener {
            changePasswordListener?.onSelected(this)
        }

        // The email card gets a click handler only if a listener is present when the view is
        // created; assigning one later has no effect on the card.
        if (changeEmailListener != null) {
            binding.homeInternetCard.setOnClickListener {
                changeEmailListener!!.onSelected(this)
            }
        }

        binding.rootLayout.setOnClickListener {
            dismiss()
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }

    }

    /**
     * Both listeners are optional; build() passes whatever has been set, including null.
     */
    @StabilityInferred(parameters = 0)
    class Builder() {
        private var passwordListener: ChangeActionListener? = null
        private var emailListener: ChangeActionListener? = null

        fun withPasswordListener(listener: ChangeActionListener): Builder {
            passwordListener = listener
            return this
        }

        fun withEmailListener(listener: ChangeActionListener): Builder {
            emailListener = listener
            return this
        }

        fun build(): ChangeEmailOrPasswordDialogFragment {
            return ChangeEmailOrPasswordDialogFragment(passwordListener, emailListener)
        }
    }

    interface ChangeActionListener {
        fun onSelected(fragment: ChangeEmailOrPasswordDialogFragment)
    }
}
