/*
 * Runs a bottom sheet, closed neither by back press, outside tap nor drag, in which the user picks
 * a reason and cancels a delivery. onViewCreated wires the radio group, the free-text field and
 * the two buttons, then requests the reason list. On success, the reasons are mapped and shown as
 * radio buttons. Choosing a button or typing in the other-reason field updates the shared reason
 * string, and confirm is enabled only while that string is longer than MIN_TEXT_COUNT. Confirming
 * sends the reason with the flow session's account number; on success the stored delivery id is
 * cleared, the sheet is dismissed and onDeliveryCancelled runs.
 */
package com.dalnevan.uae.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.FragmentDialogDeliveryCancellationBinding
import com.dalnevan.uae.model.CancelReason
import com.dalnevan.uae.util.AssetJsonLoader
import com.dalnevan.uae.util.DeliveryUtils
import com.dalnevan.uae.util.DialogFactory
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class DeliveryCancellationDialogFragment : BaseBottomSheetDialogFragmentV2(), RadioGroup.OnCheckedChangeListener {

    companion object {
        /**
         * Exclusive lower bound: with 3, a four-character reason enables confirm but "abc" does
         * not.
         */
        private const val MIN_TEXT_COUNT = 3

        @JvmField
        val TAG = DeliveryCancellationDialogFragment::class.java.name

        @JvmStatic
        fun newInstance(): DeliveryCancellationDialogFragment {
            return DeliveryCancellationDialogFragment().apply {
                arguments = bundleOf(
                )
            }
        }
    }

    lateinit var binding: FragmentDialogDeliveryCancellationBinding

    /**
     * Holds the current reason; it is written by the radio selection and by the other-reason
     * watcher, and read when confirm is tapped.
     */
    var reason: String = ""

    /**
     * Set by the host to learn of a successful cancellation; it is invoked after dismiss().
     */
    var onDeliveryCancelled: (() -> Unit)? = null

    private val cancellationReasonsListener: VirginCallback<List<CancelReason>> = object : VirginCallback<List<CancelReason>>() {
        override fun onError(call: Call<List<CancelReason>>?, response: ResponseBody?, virginError: VirginError) {
        }

        override fun onSuccess(call: Call<List<CancelReason>>?, response: List<CancelReason>?, raw: Response<*>?) {
            // A null body adds nothing, so the radio group stays empty.
            if (null != response) {
                bindReasonsToUI(
                    AssetJsonLoader.toReasonMap(response)
                )
            }
        }
    }

    private val submitCancellationListener: VirginCallback<Void?> = object : VirginCallback<Void?>() {
        override fun onError(call: Call<Void?>?, response: ResponseBody?, virginError: VirginError) {
            // The sheet stays open on failure, so confirm can be tapped again with the same
            // reason.
            DialogFactory.errorDialogFor(requireActivity(), virginError)
        }

        override fun onSuccess(call: Call<Void?>?, response: Void?, raw: Response<*>?) {
            // Order on success: clear the stored delivery id, close the sheet, then notify the
            // host.
            DeliveryUtils.clearDeliveryId()
            dismiss()
            onDeliveryCancelled?.invoke()
        }
    }

    private fun bindReasonsToUI(reasonMap: Map<Int, String>?) {
        // A null or empty map adds no buttons.
        if (reasonMap?.isNotEmpty() == true) {
            /*
             * Radio layout params
             * */
            val layoutParams = RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT,
            )

            /*
             * Radio checked color
             * */
            val colorStateList = ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_checked)
                ), intArrayOf(
                    ContextCompat.getColor(requireContext(), R.color.VERY_LIGHT_GRAY),
                    ContextCompat.getColor(requireContext(), R.color.VIRGIN_RED)
                )
            )

            val reasonLength: Int = reasonMap.size

            // Buttons are built for keys 1 through the map size. Keys outside that range are never
            // shown, and a missing key gives a button with null text; for example, keys 1, 2 and 3
            // give three buttons with ids 1, 2 and 3.
            for (i in 1..reasonLength) {
                val radioButton = RadioButton(requireContext()).also {
                    it.text = reasonMap[i]
                    // The map key becomes the view id, which onCheckedChanged uses to find the
                    // checked button.
                    it.id = i
                    it.textSize = 15f
                    it.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.primary_text)
                    )
                    it.typeface = ResourcesCompat.getFont(requireContext(), R.font.tajawal_regular)
                    // Right-to-left layout puts each radio indicator on the right, with the text
                    // starting beside it.
                    it.layoutDirection = View.LAYOUT_DIRECTION_RTL
                    it.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                    it.gravity = Gravity.START
                    it.buttonTintList = colorStateList
                    it.layoutParams = layoutParams
                }
                binding.reasonsRadioGroup.addView(radioButton)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the root becomes this fragment's view.
        binding = FragmentDialogDeliveryCancellationBinding.inflate(
            LayoutInflater.from(this.context), null, false
        )
        return binding.root
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        binding.apply {
            // A cleared selection passes -1, which finds no view and gives null.
            val radioButton: RadioButton? = root.findViewById(checkedId)
            // With a null button, this becomes the string "null", which takes the else branch.
            val reasonText = radioButton?.text.toString()

            /*
             * Reason Others
             * */
            if (reasonText.equals(getString(R.string.label_other), true)) {
                otherReasonContainer.visibility = View.VISIBLE
                // Takes what is already typed, which is empty after any earlier switch away,
                // because the else branch clears the field.
                reason = otherReasonEditText.text.toString()
            } else {
                otherReasonContainer.visibility = View.GONE
                // Clearing the field runs the watcher, which rewrites reason from the now-empty
                // text before the selected button's text is assigned below.
                otherReasonEditText.setText("")
                if (null != radioButton) {
                    reason = radioButton.text.toString()
                }
            }
            // For example, a selected reason "Late" (4 characters) enables confirm.
            confirmButton.isEnabled = (reason.length > MIN_TEXT_COUNT)
        }
    }

    private fun setupViews() {
        // Back presses and outside taps no longer close the sheet; it closes through dismissButton
        // or a successful cancellation.
        isCancelable = false

        binding.apply {

            /*
             * Reason Selection
             * */
            reasonsRadioGroup.setOnCheckedChangeListener(this@DeliveryCancellationDialogFragment)

            /*
             * Reason Others
             * */
            otherReasonEditText.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Every edit replaces reason with the full field text and re-checks the
                        // length rule, so typing while "other" is selected drives the confirm
                        // button.
                        reason = otherReasonEditText.text.toString()
                        confirmButton.isEnabled = (reason.length > MIN_TEXT_COUNT)
                    }
                }
            )

            /*
             * Buttons
             * */
            dismissButton.setOnClickListener {
                dismiss()
            }
            confirmButton.setOnClickListener {
                // Sends the reason as it stands at tap time.
                cancelDelivery(reason)
            }
        }
    }

    private fun getReasons() {
        ApiClient2.createServiceN(requireActivity()).getCancellationReasons()
            .enqueue(
                cancellationReasonsListener.showDialogWithTitle(
                    requireActivity(), R.string._loading, R.string._please_wait
                )
            )
    }

    private fun cancelDelivery(reason: String) {
        // The account number comes from the flow session params and is null if the session or the
        // key is absent; it is passed on unchanged.
        val accountNumber = VirginApp.getFlowSession()?.params?.get("account_number") as String?
        ApiClient2.createServiceN(requireActivity()).cancelDelivery(accountNumber, null, reason)
            .enqueue(
                submitCancellationListener.showDialogWithTitle(
                    requireActivity(), R.string._cancelling, R.string._please_wait
                )
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as BottomSheetDialog).behavior.setDraggable(false)
        setupViews()
        // Listeners are attached before the reasons are requested, so buttons added later already
        // report to onCheckedChanged.
        getReasons()
    }
}
