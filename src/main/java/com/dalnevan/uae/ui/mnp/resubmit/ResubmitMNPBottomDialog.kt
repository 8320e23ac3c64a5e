/*
 * Shows a bottom sheet asking the user to confirm resubmitting a transfer request for their mobile
 * number. The number and SIM details are read lazily from the fragment arguments. When the user
 * taps Continue, those details go to the view model. When the view model's result channel reports
 * success, the sheet opens a success animation dialog and dismisses itself. The caller's callback
 * runs only once that animation has finished.
 */
package com.dalnevan.uae.ui.mnp.resubmit

import com.dalnevan.uae.ui.base.dialogs.ViewModelBottomSheetDialog

import android.os.Build
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import extensions.clickWithDelay
import app.extensions.observe
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.DialogMnpResubmitBinding
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.fragment.SuccessfullyAnimationDialog
import com.dalnevan.uae.model.NumberDetails
import kotlinx.coroutines.flow.receiveAsFlow

class ResubmitMNPBottomDialog :
    ViewModelBottomSheetDialog<DialogMnpResubmitBinding, ResubmitMNPViewModel>() {

    companion object {
        const val ARG_MNP_DETAILS = "ARG_MNP_DETAILS"
        const val ARG_SIM_DETAILS = "ARG_SIM_DETAILS"
        fun newInstance(
            numberDetails: NumberDetails?,
            simDetails: SIMDetails?,
            callback: () -> Unit,
        ): ResubmitMNPBottomDialog {
            val fragment = ResubmitMNPBottomDialog()

            fragment.successCallback = callback

            fragment.arguments = bundleOf(
                ARG_MNP_DETAILS to numberDetails,
                ARG_SIM_DETAILS to simDetails,
            )
            return fragment
        }
    }

    /**
     * Set only through newInstance; otherwise the empty default means a finished animation just
     * closes that dialog.
     */
    private var successCallback: () -> Unit = {}

    private val mnpDetails: NumberDetails?
            by lazy {
                arguments?.let {
                    // From API 33 the typed getParcelable is used; older versions use the untyped
                    // call with a safe cast, so a missing or mismatched value gives null rather
                    // than throwing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelable(ARG_MNP_DETAILS, NumberDetails::class.java)
                    } else {
                        it.getParcelable<Parcelable>(ARG_MNP_DETAILS) as? NumberDetails
                    }
                }
            }

    private val simDetails: SIMDetails?
            by lazy {
                arguments?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelable(ARG_SIM_DETAILS, SIMDetails::class.java)
                    } else {
                        it.getParcelable<Parcelable>(ARG_SIM_DETAILS) as? SIMDetails
                    }
                }
            }

    override val viewModel: ResubmitMNPViewModel by viewModels()

    /**
     * Either value may be null; it is passed on unchanged and the view model sends null fields in
     * its place.
     */
    private fun resubmit() {
        viewModel.requestResubmitMNP(mnpDetails, simDetails)
    }

    private fun showSuccessAnimation() {
        val listener = object : SuccessfullyAnimationDialog.AnimationListener {
            override fun onAnimationFinished(dialog: SuccessfullyAnimationDialog) {
                successCallback.invoke()
                dialog.dismissAllowingStateLoss()
            }
        }
        val message = this.getString(R.string.label_request_resubmited)
        val dialog = SuccessfullyAnimationDialog.newInstance(listener, message, true)
        // The animation dialog is shown on the parent manager before this sheet is dismissed, so
        // it is not hosted by the sheet that is closing.
        dialog.show(parentFragmentManager, SuccessfullyAnimationDialog::class.java.simpleName)
        dismissAllowingStateLoss()
    }

    override fun setupListeners() {
        // Closing dismisses without contacting the view model, so no request is sent.
        clickWithDelay(binding.closeButton) { dismissAllowingStateLoss() }
        clickWithDelay(binding.continueButton) { resubmit() }
    }

    override fun setupView() {
        viewModel.trackPopupViewed()
    }

    override fun subscribeUI() {
        with(viewModel) {
            // Only the success case is handled here, and with receiveAsFlow each result is
            // received by one collector only.
            observe(resubmitResult.receiveAsFlow(), onSuccess = {
                showSuccessAnimation()
            })
        }
    }
}
