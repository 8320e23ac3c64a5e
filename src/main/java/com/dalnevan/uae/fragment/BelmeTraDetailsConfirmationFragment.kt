/*
 * Reads the signed-in profile from SessionManager once, when the view is created, and fills the
 * five ID labels from it. Continue writes the profile's customer ID to the default preferences. It
 * then asks the flow session to proceed with its current params unchanged, so the next step gets
 * the stored ID from the preferences and not from the params.
 */
package com.dalnevan.uae.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.databinding.FragmentBelmetraVerificationPersonalDetailsBinding
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.PrefsHelper
import com.dalnevan.uae.util.SessionManager

/**
 * Signup step ui_belmetra_signup_document_sharing_confirmation. Shows the ID details of the
 * profile; continue keeps the ID number for the signature step's eligibility check and moves the
 * flow on.
 */
class BelmeTraDetailsConfirmationFragment : BaseBindingFragment<FragmentBelmetraVerificationPersonalDetailsBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): BelmeTraDetailsConfirmationFragment = BelmeTraDetailsConfirmationFragment()
    }

    /**
     * The base class inflates the view through this reference.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBelmetraVerificationPersonalDetailsBinding
        get() = FragmentBelmetraVerificationPersonalDetailsBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val profile = SessionManager.getUserProfile()
        binding.firstNameLabel.text = profile.firstName
        binding.lastNameLabel.text = profile.lastName
        binding.dateOfBirthLabel.text = FormatUtils.formatDate(profile.birthDate)
        binding.nationalityLabel.text = profile.nationality
        binding.idNumberLabel.text = profile.customerId

        binding.continueButton.setOnClickListener {
            // apply() updates the in-memory preferences at once and writes to disk later, so reads
            // made after the proceed call below already find the new value.
            PrefsHelper.getDefaultPrefs().edit()
                .putString("PREF_BELMETRA_ESIM_ID_DETAILS_IDN", profile.customerId).apply()
            VirginApp.getFlowSession().proceed(requireActivity(), VirginApp.getFlowSession().params)
        }
    }
}
