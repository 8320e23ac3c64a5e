/*
 * Shows a centred dialog with activate and cancel buttons. Activate calls onContinue on an
 * optional InteractionListener and then dismisses; cancel only dismisses. Callers create it with
 * newInstance and attach a listener with setInteractionListener, which returns the same dialog so
 * the calls can be chained before it is shown.
 */
package com.dalnevan.uae.fragment

import android.app.Dialog
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalnevan.uae.databinding.FragmentDialogEsimDownloadInfoBinding
import com.dalnevan.uae.util.DimensionUtils

class ESIMDownloadInfoDialogFragment : BaseBindingDialogFragment<FragmentDialogEsimDownloadInfoBinding>() {
    /**
     * Held only in this field, not in arguments, so it must be set on each instance; when it is
     * null, activate just dismisses.
     */
    private var interactionListener: InteractionListener? = null

    override val bindingInflater: Function3<LayoutInflater, ViewGroup?, Boolean, FragmentDialogEsimDownloadInfoBinding> get() {
        return DownloadInfoBindingInflater
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: android.os.Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.activateButton.setOnClickListener {
            onActivateClick()
        }
        binding.cancelButton.setOnClickListener {
            onCancelClick()
        }
    }

    override fun onCreateDialog(savedInstanceState: android.os.Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        // Centres the window; its width is set later, in onResume.
        window?.setGravity(Gravity.CENTER)
        return dialog
    }

    override fun onResume() {
        super.onResume()
        try {
            val metrics = DisplayMetrics()
            if (activity != null) {
                val display = requireActivity().windowManager.defaultDisplay
                display.getMetrics(metrics)
                // On every resume the width becomes the screen width minus twice dpToPx(32) and
                // the height wraps content. For a 1080 px screen where dpToPx returns 88, the
                // width is 1080 - 176 = 904.
                val deviceWidth = metrics.widthPixels
                val margin = DimensionUtils.dpToPx(32f, activity).toInt() * 2
                when {
                    // The single-branch when acts as a null check on the window; the catch below
                    // ignores any failure and keeps the default size.
                    dialog!!.window != null ->
                        dialog!!.window!!.setLayout(
                            deviceWidth - margin,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        )
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun onActivateClick() {
        if (interactionListener != null) {
            // The listener runs before dismiss(), while the dialog is still showing.
            interactionListener!!.onContinue()
        }
        dismiss()
    }

    fun onCancelClick() {
        dismiss()
    }

    fun setInteractionListener(interactionListener: InteractionListener?): ESIMDownloadInfoDialogFragment {
        this.interactionListener = interactionListener
        return this
    }

    interface InteractionListener {
        fun onContinue()
    }

    companion object {
        val TAG: String = ESIMDownloadInfoDialogFragment::class.java.name

        @JvmStatic
        fun newInstance(): ESIMDownloadInfoDialogFragment {
            return ESIMDownloadInfoDialogFragment()
        }
    }
}

private object DownloadInfoBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentDialogEsimDownloadInfoBinding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean,
    ): FragmentDialogEsimDownloadInfoBinding {
        return FragmentDialogEsimDownloadInfoBinding.inflate(p1, p2, p3)
    }
}
