package com.dalnevan.uae.activity

import com.dalnevan.uae.databinding.ActivityDataSharingBinding
import com.dalnevan.uae.model.Contact
import com.dalnevan.uae.util.FormatUtils

/**
 * Called with the entered text to refresh the continue button and the selected contact.
 */
class NumberInputHandler(private val binding: ActivityDataSharingBinding, private val activity: DataSharingActivity) :
    (String) -> Unit {
    private var typedContact: Contact? = null

    override fun invoke(it: String) {
        binding.continueButton.isEnabled = activity.isFormValid()
        // A contact is built from the typed number when none is selected yet, and rebuilt when the
        // selected one was built here from an earlier number. Once set, it is
        // kept even if the form later becomes invalid.
        if (binding.continueButton.isEnabled &&
            (activity.selectedContact == null || activity.selectedContact === typedContact)
        ) {
            val number = FormatUtils.formatUaeNumber(binding.mobileNumberEdit.text.toString())
            typedContact = Contact(number, "", 0, null)
            activity.selectedContact = typedContact
        }
    }
}
