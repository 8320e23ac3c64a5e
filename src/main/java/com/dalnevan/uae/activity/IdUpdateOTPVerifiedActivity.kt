/*
 * Shows an ID scan information dialog when continue is tapped, and back navigation on this screen
 * is disabled. Confirming the dialog starts VerificationScanActivity in ID-update mode for an EID
 * document and forwards the account numbers extra this activity was started with. It then finishes
 * this activity and dismisses the dialog.
 */
package com.dalnevan.uae.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ActivityIdUpdateOtpVerifiedBinding
import com.dalnevan.uae.fragment.AppDialog
import com.dalnevan.uae.model.enums.IdentityDocumentType
import com.dalnevan.uae.util.DialogUtils

class IdUpdateOTPVerifiedActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityIdUpdateOtpVerifiedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayShowHomeEnabled(true)
            // Home-as-up is off, so the toolbar has no back arrow, in line with the empty
            // onBackPressed below.
            setDisplayHomeAsUpEnabled(false)
            title = this@IdUpdateOTPVerifiedActivity.title
        }
        binding.continueButton.setOnClickListener { showIdScanInfo(binding.continueButton) }
    }

    private fun showIdScanInfo(view: View) {
        DialogUtils.showAnimationDialog(
            context = this,
            title = getString(R.string.Generic_IDScanInfoPopup_Label_Title),
            message = getString(R.string.Generic_IDScanInfoPopup_Label_Body),
            tag = "id_update_in_progress",
            buttonText = getString(R.string.Generic_IDScanInfoPopup_Button_CTA),
            listener = ScanLaunchListener(this)
        )

    }

    /**
     * Reads the activity's own intent at click time, so the forwarded account numbers are the ones
     * this screen was started with, or null if that extra was absent.
     */
    private class ScanLaunchListener(private val activity: IdUpdateOTPVerifiedActivity) : AppDialog.ClickListener {
        override fun onClick(dialog: AppDialog) {

            activity.run {
                startActivity(Intent(this, VerificationScanActivity::class.java).also { intent ->
                    intent.putExtra("EXTRA_ID_TYPE", IdentityDocumentType.EID)
                    intent.putExtra("intent_is_id_update_mode_key", true)
                    intent.putExtra("EXTRA_ACCOUNTS_NUMBERS", getIntent().getStringExtra("EXTRA_ACCOUNTS_NUMBERS"))
                })
                // Finishing here keeps this screen out of the back stack, so leaving the scan
                // screen does not return to it.
                finish()
            }
            dialog.dismiss()

        }
    }

    /**
     * Because super is not called, a back press has no effect here.
     */
    override fun onBackPressed() {
        // override empty to avoid going back
    }

    private lateinit var binding: ActivityIdUpdateOtpVerifiedBinding
}
