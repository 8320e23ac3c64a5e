/*
 * Bottom sheet for entering or editing a partner code, prefilled with the current code passed to
 * newInstance. Submit posts a PartnerCodeEvent with the typed text on the default EventBus, shows
 * the confirmation sheet, and dismisses itself; Cancel only dismisses. PartnerCodeTextWatcher
 * keeps the submit button enabled only while the field holds text.
 */
package com.dalnevan.uae.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalnevan.uae.databinding.FragmentDialogPartnerCodeBinding
import events.PartnerCodeEvent
import org.greenrobot.eventbus.EventBus

/**
 * Bottom sheet dialog for adding partner code.
 */
class PartnershipCodeEntryDialogFragment : BaseBottomSheetDialogFragmentV2() {

    companion object {

        val TAG: String = PartnershipCodeEntryDialogFragment::class.java.name

        val ARG_CURRENT_PARTNER_CODE = "ARG_CURRENT_PARTNER_CODE"

        @JvmStatic
        fun newInstance(currentPartnerCode: String?): PartnershipCodeEntryDialogFragment {
            val fragment = PartnershipCodeEntryDialogFragment()
            val bundle = Bundle()
            bundle.putString(
                ARG_CURRENT_PARTNER_CODE,
                currentPartnerCode
            )
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var binding: FragmentDialogPartnerCodeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDialogPartnerCodeBinding.inflate(
            LayoutInflater.from(context),
            null, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // A null code leaves the field empty. The text is set before the watcher is attached, so
        // prefilling does not fire the watcher, and the button's first enabled state comes from
        // the layout.
        binding.partnerCodeEditText.setText(arguments?.getString(ARG_CURRENT_PARTNER_CODE))
        binding.partnerCodeEditText.addTextChangedListener(
            PartnerCodeTextWatcher(
                binding,
                this
            )
        )

        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        binding.submitButton.setOnClickListener {
            // Sends the raw, untrimmed text, so an entry of " AB " is posted exactly as typed.
            EventBus.getDefault().post(PartnerCodeEvent(binding.partnerCodeEditText.text.toString()))
            // Shown through the parent fragment manager before this sheet dismisses itself, so the
            // confirmation does not belong to this fragment and stays up after the dismissal.
            PartnershipCodeAddedConfirmationDialog.newInstance()
                .show(parentFragmentManager, PartnershipCodeAddedConfirmationDialog.TAG)
            dismiss()
        }
    }

    class PartnerCodeTextWatcher(
        private val binding: FragmentDialogPartnerCodeBinding,
        private val fragment: PartnershipCodeEntryDialogFragment
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Reads the field through the fragment's binding rather than from `s`, which gives the
            // same text. Deleting the last character leaves length 0 and disables submit, while a
            // field holding only spaces still counts as non-empty.
            binding.submitButton.isEnabled =
                fragment.binding.partnerCodeEditText.text.toString().isNotEmpty()
        }

        override fun afterTextChanged(s: Editable) {}
    }
}
