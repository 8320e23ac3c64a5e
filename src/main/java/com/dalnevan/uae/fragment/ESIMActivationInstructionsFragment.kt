/*
 * Shows eSIM installation instructions: the fragment reads a NumberDetails from its arguments,
 * renders that number's eSIM profile link as a QR code image and wires the OK, share and hint
 * controls. It should be built with newInstance so that onCreate finds the details under
 * ARG_NUMBER_DETAILS. onViewCreated relies on onCreate having filled numberDetails before it
 * encodes. OK and share clicks go to the parent fragment when that parent implements
 * InvitationListener. Analytics events are logged in onCreate and, for the MOI flow, again in
 * onViewCreated.
 */
package com.dalnevan.uae.fragment

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.google.zxing.common.BitMatrix as BarcodeMatrix
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.databinding.FragmentEsimActivationInstructionsBinding
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.BusinessConfigManager
import com.dalnevan.uae.util.ViewUtils2
import flow.FlowFlagHelper
import invitation.InvitationListener
import com.google.zxing.qrcode.QRCodeWriter as QrEncoder

class ESIMActivationInstructionsFragment : BaseBindingFragment<FragmentEsimActivationInstructionsBinding>() {
    @JvmField
    var numberDetails: NumberDetails? = null
    /**
     * Set in onAttach only when the parent fragment implements InvitationListener; otherwise it
     * stays null and OK and share clicks do nothing.
     */
    private var interactionListener: InvitationListener? = null

    override val bindingInflater: Function3<LayoutInflater, ViewGroup?, Boolean, FragmentEsimActivationInstructionsBinding> get() {
        return InstructionsBindingInflater
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        if (parent is InvitationListener) {
            interactionListener = parent
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // The event name depends on isBroadband(); the method, variant and origin parameters are
        // the same in both cases.
        AnalyticsTracker.logEvent2(
            if (isBroadband()) {
                "MBB_signup_SIM_activated"
            } else {
                "signup_sim_activated"
            },
            AnalyticsParam("method", "eSIM"),
            AnalyticsParam("item_variant", "eSIM incompatible"),
            AnalyticsParam(
                "origin",
                AnalyticsTracker.getTrackingFlag(),
            ),
        )
        if (isBroadband()) {
            AnalyticsTracker.trackScreenView("MBB_signup_SIM_activated")
        }
        // Details are read only when arguments exist; without them numberDetails stays null, and
        // the QR step in onViewCreated then throws, which is caught and logged.
        if (arguments != null) {
            numberDetails =
                requireArguments().getParcelable<NumberDetails>(
                    ARG_NUMBER_DETAILS,
                )
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: android.os.Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnOk.setOnClickListener {
            onOkClick()
        }
        binding.layoutSharingWidget.btnShare.setOnClickListener {
            onShareClick()
        }
        binding.labelHint.setOnClickListener {
            startHelpCenterCorrespondingContent("esim-installation-instructions")
        }

        // The sharing widget shows only when the business config has MGM enabled; otherwise it is
        // GONE and takes no layout space.
        binding.layoutSharingWidget.root.visibility =
            if (BusinessConfigManager.getInstance().config
                    .isMgmEnabled
            ) View.VISIBLE else View.GONE
        ViewUtils2.setText(
            activity, R.string.label_esim_instructions_hint, binding.labelHint,
        )
        // Any failure in this block, including a null numberDetails or an encoding error, is
        // caught and logged, and the QR image view is left without a bitmap.
        try {
            val qrCodeWriter = QrEncoder()
            // MARGIN 0 asks the encoder for no quiet-zone border, so the code fills the whole 500
            // by 500 matrix.
            val hintMap =
                hashMapOf(EncodeHintType.MARGIN to 0)
            val bitMatrix: BarcodeMatrix? =
                qrCodeWriter.encode(
                    numberDetails!!.geteSIMProfileLink(),
                    BarcodeFormat.QR_CODE,
                    500,
                    500,
                    hintMap,
                )
            val qrImage: ImageView = binding.imgQrCode
            qrImage.setImageBitmap(createBitmap(bitMatrix!!))
        } catch (e: Exception) {
            Log.e("ESIMActivationInstr", "Could not build eSIM QR code", e)
        }
        // The MOI screen view is tracked only when the current flow session parameters mark MOI as
        // selected.
        if (FlowFlagHelper.isMoiSelected(VirginApp.getFlowSession().params)) {
            AnalyticsTracker.trackScreenView("moi_esim_activation")
        }
    }

    private fun onOkClick() {
        if (interactionListener != null) {
            interactionListener!!.onProceed()
        }
    }

    private fun onShareClick() {
        if (interactionListener != null) {
            interactionListener!!.onSendInvitation()
        }
    }

    /**
     * Converts the bit matrix to an ARGB_8888 bitmap pixel by pixel. Set modules become opaque
     * black (-0x1000000, the ARGB value 0xFF000000) and unset modules are fully transparent (0).
     */
    private fun createBitmap(matrix: BarcodeMatrix): Bitmap {
        val width: Int = matrix.width
        val height: Int = matrix.height
        val pixels = IntArray(width * height)
        for (y in 0..<height) {
            // Pixels are stored row by row, so with width 500 the module at x=3, y=2 lands at
            // index 2*500+3 = 1003.
            val offset = y * width
            for (x in 0..<width) {
                pixels[offset + x] =
                    if (matrix.get(x, y)
                    ) -0x1000000
                    else 0
            }
        }
        val bitmap =
            Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.ARGB_8888,
            )
        // The stride equals the width because the array holds one row after another with no
        // padding.
        bitmap.setPixels(
            pixels,
            0,
            width,
            0,
            0,
            width,
            height,
        )

        return bitmap
    }

    companion object {
        private const val ARG_NUMBER_DETAILS = "ARG_NUMBER_DETAILS"

        /**
         * Puts the NumberDetails into the arguments bundle, where onCreate reads it back with
         * getParcelable.
         */
        @JvmStatic
        fun newInstance(numberDetails: NumberDetails): ESIMActivationInstructionsFragment {
            val fragment = ESIMActivationInstructionsFragment()
            val args =
                bundleOf(
                    ARG_NUMBER_DETAILS to numberDetails,
                )
            fragment.arguments = args
            return fragment
        }
    }
}

/**
 * File-private adapter that passes the inflater, parent and attach flag straight to the generated
 * binding's inflate.
 */
private object InstructionsBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentEsimActivationInstructionsBinding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean,
    ): FragmentEsimActivationInstructionsBinding {
        return FragmentEsimActivationInstructionsBinding.inflate(p1, p2, p3)
    }
}
