/*
 * Shows a centered dialog after a failed QR scan, offering to scan again or to enter the number by
 * hand. The caller passes in a Listener through setInteractionListener. Each button forwards its
 * choice to that listener and then dismisses the dialog. The listener lives only in a plain field,
 * so a dialog the system recreates has none, and its buttons then only dismiss.
 */
package com.dalnevan.uae.fragment

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.dalnevan.uae.databinding.FragmentDialogQrScanErrorBinding
import com.dalnevan.uae.util.DimensionUtils

class SimActivationQRScanErrorDialogFragment : BaseBindingDialogFragment<FragmentDialogQrScanErrorBinding>() {

    companion object {
        val TAG: String = SimActivationQRScanErrorDialogFragment::class.java.name

        @JvmStatic
        fun newInstance() = SimActivationQRScanErrorDialogFragment()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDialogQrScanErrorBinding
        get() = FragmentDialogQrScanErrorBinding::inflate

    private var interactionListener: Listener? = null

    interface Listener {
        fun onScanAgain()
        fun onEnterManually()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setGravity(Gravity.CENTER)
        return dialog
    }

    override fun onResume() {
        super.onResume()
        try {
            val displayMetrics = DisplayMetrics()
            if (null != activity) {
                requireActivity().windowManager
                    .defaultDisplay
                    .getMetrics(displayMetrics)
                // Width is the screen width less 32 dp on each side: if dpToPx gives 96 px, a 1080
                // px screen yields 1080 - 2 × 96 = 888 px. Any exception in this block is
                // swallowed and the dialog keeps its default size.
                val width = displayMetrics.widthPixels - DimensionUtils.dpToPx(32f, activity).toInt() * 2
                dialog!!.window!!.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            }
        } catch (e: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnScanAgain.setOnClickListener { onScanAgainClick() }
        binding.btnEnterManually.setOnClickListener { onEnterManuallyClick() }
    }

    private fun onScanAgainClick() {
        // The listener is told before dismiss; with none set, the click only closes the dialog.
        interactionListener?.onScanAgain()
        dismiss()
    }

    private fun onEnterManuallyClick() {
        interactionListener?.onEnterManually()
        dismiss()
    }

    /**
     * Returns this dialog through apply, so the call can be chained after newInstance; passing
     * null clears the listener.
     */
    fun setInteractionListener(listener: Listener?) = apply {
        interactionListener = listener
    }
}
