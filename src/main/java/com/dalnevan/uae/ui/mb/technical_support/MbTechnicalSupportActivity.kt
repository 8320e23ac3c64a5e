/*
 * Collects a mobile number for technical support, validates it and hands it to the view model in
 * E.164 form without the plus sign. The base activity drives initViews, initListeners and
 * observeViewModel. A text watcher formats the number as it is typed and enables the continue
 * button only while the field is non-empty. Continue runs validatePhoneNumber and then
 * getE164Number, both parsing against the same country code, and the view model posts the outcome
 * to resultChannel. A success read from that channel logs an event and closes the screen, while
 * cancel logs and closes without sending.
 */
package com.dalnevan.uae.ui.mb.technical_support

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.activity.viewModels
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ActivityMbTechnicalSupportBinding
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.CountryListType as CountryLookup
import com.dalnevan.uae.util.InputValidator
import com.dalnevan.uae.util.PhoneNumberTextWatcher as PhoneFormatTextWatcher
import com.dalnevan.uae.view.VirginButton
import extensions.launchRepeatOnLifecycleFlow as bindFlow
import extensions.onClick
import kotlinx.coroutines.flow.receiveAsFlow

class MbTechnicalSupportActivity :
    MbTechnicalSupportBaseActivity<ActivityMbTechnicalSupportBinding, MbTechnicalSupportViewModel>() {

    val viewModel: MbTechnicalSupportViewModel by viewModels()

    /**
     * Resolved once per instance and null if the lookup has no entry. The same value drives
     * parsing, region validation and the as-you-type formatter, so all three agree on the region.
     */
    private val countryCode: String? = CountryLookup.getCountryByIso3("ARE")?.code

    companion object {
        fun createIntent(context: Context) = Intent(
            context,
            MbTechnicalSupportActivity::class.java
        )
    }

    private fun updateSendButtonState() = with(binding) {
        btnContinue.isEnabled = !TextUtils.isEmpty(mobileNumberEdit.text)
    }

    // E.164 form of the entered number without the leading plus
    private fun getE164Number(): String {
        try {
            val number = PhoneNumberUtil.getInstance().parse(
                binding.mobileNumberEdit.text.toString(),
                countryCode
            )
            // E.164 output carries a leading plus, so a formatted value such as +12345678901 is
            // returned as 12345678901.
            return PhoneNumberUtil.getInstance().format(
                number,
                PhoneNumberUtil.PhoneNumberFormat.E164
            ).replace("+", "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only when parsing or formatting throws, so callers get an empty string instead
        // of an exception. onSendClicked calls this only after validatePhoneNumber has parsed the
        // same text with the same country code.
        return ""
    }

    private fun onSendClicked(button: VirginButton) {
        // When the library check fails, validation has already set the field error and focus. If
        // InputValidator rejects the text, it returns false without marking the field.
        if (validatePhoneNumber()) {
            viewModel.sendContactDetails(getE164Number())
        }
    }

    private fun onCancelClicked(button: VirginButton) {
        AnalyticsTracker.logEvent2("mbb_misisdn_dismissed")
        finish()
    }

    private fun onSaveSuccess(result: Unit) {
        AnalyticsTracker.logEvent2("mbb_msisdn_saved")
        finish()
    }

    /**
     * Two-stage check: InputValidator first, then the library's region validity, with a numeric
     * range still accepted when the country code equals AE, ignoring case.
     */
    private fun validatePhoneNumber(): Boolean = with(binding) {
        if (!InputValidator.isValidPhoneNumber(mobileNumberEdit.text.toString())) return false

        try {
            val phoneUtil = PhoneNumberUtil.getInstance()
            val number: PhoneNumber = phoneUtil.parse(mobileNumberEdit.text.toString(), countryCode)
            val isValid = phoneUtil.isValidNumberForRegion(number, countryCode)

            if (isValid) {
                return true
            }

            // AE numbers in the 58 range are accepted even when the library rejects them
            val isSpecialNumber = "AE".equals(countryCode, true)
                    && number.nationalNumber > 579_999_999 && number.nationalNumber < 590_000_000

            // For input 0581234567 the national number is 581234567, which lies inside the range,
            // so execution falls through to return true even though the library rejected it.
            if (!isSpecialNumber) {
                mobileNumberEdit.error = getString(R.string.error_phone_not_valid)
                mobileNumberEdit.requestFocus()
                return false
            }

        } catch (_: Exception) {
            // Unparseable text is treated exactly like an invalid number.
            mobileNumberEdit.error = getString(R.string.error_phone_not_valid)
            mobileNumberEdit.requestFocus()
            return false
        }

        return true
    }

    override fun initListeners() = with(binding) {
        val formatter = object: PhoneFormatTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The super call keeps the as-you-type formatting, and the button state is then
                // refreshed after every edit, including deletions.
                super.onTextChanged(s, start, before, count)
                updateSendButtonState()
            }
        }
        // Uses the same country code as parsing, so digits are grouped the way that region's
        // numbers are parsed.
        formatter.setFormatter(PhoneNumberUtil.getInstance().getAsYouTypeFormatter(countryCode))
        mobileNumberEdit.addTextChangedListener(formatter)
    }

    override fun initViews() = with(binding) {
        setActionBarTitle(getString(R.string.s26_12_1_MBB_TechSupport_NavBar_Title))

        AnalyticsTracker.logEvent2("mbb_msisdn_popup_displayed")

        // The casts assume both layout buttons are VirginButton views.
        onClick(btnContinue) { onSendClicked(it as VirginButton) }
        onClick(btnCancel) { onCancelClicked(it as VirginButton) }
    }

    override fun observeViewModel() {
        // The channel is read as a lifecycle-bound flow, and each Resource is delivered once. Only
        // success is handled here, and it is what closes the screen after a save.
        bindFlow(viewModel.resultChannel.receiveAsFlow(), onSuccess = {
            onSaveSuccess(it)
        })
    }

    override fun getAnalyticsScreenName() = "mbb-msisdn"

    override fun getTrackingName() = "26.12.1_mbb_techsupport_msisdn"
}
