/*
 * Shows the confirmation after a SIM deactivation and routes the user onward. readIntentExtras
 * reads the block-and-replace flag, and onCreate swaps the title, body and button texts by the
 * profile's ID type only when that flag is set, then wires both buttons. When the flag is set, the
 * primary button opens the SIM order or eSIM flow; otherwise it opens the store locator for an ID
 * update, and in both cases it then closes this screen. The secondary button opens the eSIM flow
 * only when the flag is set and otherwise just closes.
 */
package com.dalnevan.uae.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ActivityDeactivateSimConfirmationBinding
import com.dalnevan.uae.model.enums.CustomerSegment
import com.dalnevan.uae.model.enums.IdType
import com.dalnevan.uae.model.enums.ServiceOrigin
import com.dalnevan.uae.util.FeatureFlags
import com.dalnevan.uae.util.UserSession

class ActivityDeactivateSIMConfirmation : BaseActivity2() {
    private lateinit var binding: ActivityDeactivateSimConfirmationBinding

    /**
     * True when the caller asked to block the SIM and get a new one; it defaults to false when the
     * intent lacks the extra, and it decides both the texts and where each button leads.
     */
    private var blockSimAndGetNewOne: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeactivateSimConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The flag comes from readIntentExtras, so it must already be read when this runs. When it
        // is false no text is set here and the layout keeps its inflated texts and buttons.
        if (blockSimAndGetNewOne) {
            val userProfile = UserSession.getUserProfile()
            // EID holders get the single-button variant with the cancel button hidden; every other
            // ID type gets the passport variant with both buttons shown.
            if (userProfile.idType == IdType.EID) {
                binding.titleLabel.text = getString(R.string.s2_2_5_4_LostSIM_SIMBlocked_Label_Title)

                binding.bodyLabel.text = getString(R.string.s2_2_5_4_LostSIM_SIMBlocked_Label_Body)

                binding.doneButton.text = getString(R.string.s2_2_5_4_LostSIM_SIMBlocked_Button_OK)
                binding.doneButton.setOnClickListener { onOkButtonClick(it) }
                binding.cancelButton.visibility = View.GONE
            } else {
                binding.titleLabel.text = getString(R.string.s2_2_5_5_LostSIM_SIMBlockedPassport_Label_Title)

                binding.bodyLabel.text = getString(R.string.s2_2_5_5_LostSIM_SIMBlockedPassport_Label_Body)

                binding.doneButton.text =
                    getString(R.string.s2_2_5_5_LostSIM_SIMBlockedPassport_Button_Store)
                binding.cancelButton.text =
                    getString(R.string.s2_2_5_5_LostSIM_SIMBlockedPassport_Button_OK)
                binding.cancelButton.visibility = View.VISIBLE
            }
        }
        binding.doneButton.setOnClickListener { onPrimaryButtonClick(it) }
        binding.cancelButton.setOnClickListener { onSecondaryButtonClick(it) }
    }

    override fun readIntentExtras() {
        super.readIntentExtras()

        val intent = intent
        blockSimAndGetNewOne = intent.getBooleanExtra("EXTRA_BLOCK_SIM_AND_GET_NEW_ONE", false)
    }

    private fun onPrimaryButtonClick(v: View) {
        if (blockSimAndGetNewOne) {
            // Broadband-segment customers go to the SIM order screen flagged as a lost SIM; all
            // other segments go to eSIM activation, and the block flag passed on is true because
            // this branch requires it.
            if (FeatureFlags.getInstance().checkSegment() == CustomerSegment.BROADBAND) {
                startActivity(
                    Intent(
                        this@ActivityDeactivateSIMConfirmation,
                        GetYourSimNowActivity::class.java
                    ).apply { putExtra(GetYourSimNowActivity.EXTRA_LOST_SIM, true) })
            } else {
                val intent =
                    Intent(this@ActivityDeactivateSIMConfirmation, ESIMActivationActivity::class.java)
                intent.putExtra("EXTRA_IS_BLOCK_SIM", blockSimAndGetNewOne)
                startActivity(intent)
            }
        } else {
            val intent = Intent(this@ActivityDeactivateSIMConfirmation, StoreLocatorActivity::class.java)
            intent.putExtra("EXTRA_STORE_TYPE", ServiceOrigin.ID_UPDATE.value)
            startActivity(intent)
        }
        // Runs after every branch, so this screen leaves the back stack whichever screen was
        // opened.
        finish()
    }

    private fun onSecondaryButtonClick(v: View) {
        // With the flag set, the secondary button also opens eSIM activation, whatever the
        // segment; without it, the button only dismisses the screen.
        if (blockSimAndGetNewOne) {
            val intent = Intent(this@ActivityDeactivateSIMConfirmation, ESIMActivationActivity::class.java)
            intent.putExtra("EXTRA_IS_BLOCK_SIM", blockSimAndGetNewOne)
            startActivity(intent)
            finish()
        } else finish()
    }

    private fun onOkButtonClick(v: View) {
        if (FeatureFlags.getInstance().checkSegment() == CustomerSegment.BROADBAND) {
            startActivity(
                Intent(
                    this@ActivityDeactivateSIMConfirmation,
                    GetYourSimNowActivity::class.java
                ).apply { putExtra(GetYourSimNowActivity.EXTRA_LOST_SIM, true) })
        } else {
            val intent = Intent(this@ActivityDeactivateSIMConfirmation, ESIMActivationActivity::class.java)
            intent.putExtra("EXTRA_IS_BLOCK_SIM", blockSimAndGetNewOne)
            startActivity(intent)
        }
    }
}
