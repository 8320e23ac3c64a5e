package com.dalnevan.uae.activity

import android.os.Bundle
import android.view.View
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ActivityTalviRexCancelBinding
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.HtmlUtils
import com.dalnevan.uae.util.UserSession

/**
 * Account Termination - Cancel Request Screen (S2-19).
 *
 * Displays a confirmation screen with:
 * - Description mentioning the scheduled date
 * - Two buttons: "No" (result canceled) and "Yes" (result OK)
 */
class TalviRexCancelActivity : BaseActivity2() {

    private lateinit var binding: ActivityTalviRexCancelBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTalviRexCancelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarActionbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowHomeEnabled(false)
        }

        setStatusBarColorRes(R.color.VIRGIN_RED)

        // The date is read from UserSession rather than intent extras, then formatted dotted and
        // inserted into the HTML description.
        val renewalDate = UserSession.getScheduledActionDate2()
        val formattedDate = FormatUtils.formatDateDotted(renewalDate)
        HtmlUtils.setHtmlText(
            this@TalviRexCancelActivity,
            getString(R.string.s2_19_Termination_Cancel_Label_Desc, formattedDate),
            binding.descriptionTextView
        )

        /**
         * On click "No" button, closes the screen with a canceled result
         */
        binding.closeButton.setOnClickListener { onCancelClicked(it) }

        /**
         * On click "Yes" button, closes the screen with an OK result
         */
        binding.confirmButton.setOnClickListener { onConfirmClicked(it) }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // No result is set on back, so the caller receives the default RESULT_CANCELED, the same
        // as tapping "No".
        this.finish()
        super.onBackPressed()
    }

    private fun onCancelClicked(v: View) {
        // Callers tell the two buttons apart only by result code. Neither button attaches a data
        // intent.
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun onConfirmClicked(v: View) {
        setResult(RESULT_OK)
        finish()
    }
}
