/*
 * Screen where the user picks one of four number ranges and names a new SIM, then sends both to
 * the multi-SIM API's addSimForMember. Tapping a range button records its text and enables
 * continue, and continue reads the name field and enqueues the request through one reusable
 * callback. On success the account number and SIM name go to the flow session's proceed; errors
 * open specific or generic dialogs. Back press is always consumed and asks for confirmation before
 * ending the whole flow.
 */
package com.dalnevan.uae.ui.number_booking.new_sim

import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.FragmentNumberBookingNewSimNameBinding
import com.dalnevan.uae.fragment.AppDialog
import com.dalnevan.uae.model.AddSIMResponse
import com.dalnevan.uae.ui.base.fragment.ViewBindingFragment
import com.dalnevan.uae.util.DialogUtils
import extensions.getTextValue
import app.extensions.hideKeyboard
import extensions.clickWithDelay
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class NumberBookingNewSimNameFragment :
    ViewBindingFragment<FragmentNumberBookingNewSimNameBinding>() {

    /**
     * Text of the last tapped range button, empty until one is tapped, and sent unchanged as the
     * range in the request.
     */
    private var selectedRange: String = ""

    override fun setupView() {

    }

    override fun setupListeners() {
        with(binding) {
            clickWithDelay(continueButton) {
                onContinueClicked()
            }

            // One handler serves all four buttons; it receives the tapped view and casts it to
            // RadioButton, so only radio buttons belong in this list.
            clickWithDelay(
                rangeOneButton,
                rangeTwoButton,
                rangeThreeButton,
                rangeFourButton
            ) {
                hideKeyboard()
                continueButton.isEnabled = true
                selectedRange = (it as android.widget.RadioButton).text.toString()
            }
        }
    }

    protected override val analyticsScreenName: String? get() = "2.11_New_SIM_start"

    protected override val titleResId: Int get() = R.string.title_number_booking_add_sim

    fun onContinueClicked() {
        addNewSIM(binding.simNameEditText.getTextValue())
    }

    /**
     * Returning true consumes the back press, so the screen is left only through the dialog's
     * confirm button, which ends the flow.
     */
    override fun onBackPressed(): Boolean {
        DialogUtils.showConfirmationDialog(
            requireActivity(),
            getString(R.string.s18_14_2_d_IDUpdate_AddSIM_CancellationPopup_Label_Title),
            getString(R.string.s18_14_2_d_IDUpdate_AddSIM_CancellationPopup_Label_Body),
            R.drawable.ic_alert_triangle_red,
            getString(R.string.s18_14_2_d_IDUpdate_AddSIM_CancellationPopup_Button_Okay),
            { dialog ->
                dialog.dismiss()
                VirginApp.getFlowSession().getNavigator().finishFlow(requireContext())
            },
            getString(R.string.s18_14_2_d_IDUpdate_AddSIM_CancellationPopup_Button_Cancel),
            { dialog ->
                dialog.dismiss()
            },
            AppDialog.Orientation2.HORIZONTAL
        )
        return true
    }

    companion object {
        @JvmStatic
        fun newInstance(): NumberBookingNewSimNameFragment {
            return NumberBookingNewSimNameFragment()
        }
    }

    private inner class AddNewSimCallback : VirginCallback<AddSIMResponse>() {

        override fun onSuccess(
            call: Call<AddSIMResponse>,
            response: AddSIMResponse?,
            httpResponse: Response<*>?
        ) {
            if (!isHolderActivityAlive) return

            // A null body ends the callback with no navigation and no dialog.
            if (response == null) {
                return
            }

            // The name is read from the field again here, so text edited after tapping continue is
            // what gets forwarded.
            val map = hashMapOf<String, Any?>(
                "account_number" to response.accountNumber,
                "sim_name" to binding.simNameEditText.getTextValue()
            )

            VirginApp.getFlowSession().proceed(activity, map)
        }

        override fun onError(call: Call<AddSIMResponse>, error: ResponseBody, virginError: VirginError) {
            // Errors 389 and 605 show their own dialogs, and other errors reach the generic dialog.
            // Nothing is shown once the fragment is detached or the activity is gone.
            if (!isAdded || !isHolderActivityAlive) return
            when {
                // Error 389 offers help-center content for the number-limit-exceeded topic or a
                // dismiss button, and the return skips the generic dialog.
                virginError.isError389() -> {
                    DialogUtils.showConfirmationDialog(
                        activity,
                        getString(R.string.s2_11_SIMLimit_Popup_Label_Title),
                        getString(R.string.s2_11_SIMLimit_Popup_Label_Body),
                        getString(R.string.s2_12_1_SIMMergeLimit_Popup_Button_MoreInfo),
                        { dialog ->
                            startHelpCenterCorrespondingContentScreen("number-limit-exceeded")
                        },
                        getString(R.string.s2_12_1_SIMMergeLimit_Popup_Button_Ok),
                        { dialog -> dialog.dismiss() }
                    )
                    return
                }
                // Error 605 has a single close button that finishes the hosting activity.
                virginError.isError605() -> {
                    DialogUtils.showConfirmationDialog(
                        activity,
                        getString(R.string.Generic_ErrorPopup_605_Label_Title),
                        getString(R.string.Generic_ErrorPopup_605_Label_Body),
                        getString(R.string.Generic_Error_Unknown_Action_Close),
                    {
                        activity?.finish()
                    })
                    return
                }
                !isHolderActivityAlive -> return
            }

            DialogUtils.showErrorDialog(activity, virginError)
        }

    }

    /**
     * Created along with the fragment and reused for every request, so the progress dialog and the
     * result go through the same object.
     */
    private val addNewSIMCallback = AddNewSimCallback()

    protected fun addNewSIM(name: String) {
        addNewSIMCallback.showDialogWithTitle(
            activity, R.string._saving,
            R.string._please_wait
        )

        // The call runs asynchronously, and its result arrives in addNewSIMCallback.
        ApiClient.getMultiSimApi(activity).addSimForMember(name, selectedRange)
            .enqueue(addNewSIMCallback)
    }
}
