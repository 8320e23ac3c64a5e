/*
 * Explains an ID-related block on the line and offers two ways forward. readIntentExtras loads the
 * ID update status details. setupViews then picks the navbar, title, body and button texts by
 * whether the update is under review and by whether the session's number is activated, and wires
 * the buttons. The primary button routes by the same status, and the block button starts a
 * sensitive-transaction screen aimed at SIM replacement.
 */
package com.dalnevan.uae.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ActivityRejectExpiredIdBinding
import com.dalnevan.uae.model.IDUpdateStatusDetails
import com.dalnevan.uae.util.SessionManager

class ActivityRejectExpiredID : BaseActivity2() {
    private lateinit var binding: ActivityRejectExpiredIdBinding

    /**
     * This is lateinit and is set only in readIntentExtras; setupViews and the click handlers read
     * it, so reading it before the extra is loaded throws UninitializedPropertyAccessException.
     */
    private lateinit var idUpdateStatusDetails: IDUpdateStatusDetails

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRejectExpiredIdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColorRes(R.color.VIRGIN_RED)
        setupViews()
    }

    override fun readIntentExtras() {
        super.readIntentExtras()

        idUpdateStatusDetails = intent.extras?.get(
            "EXTRA_ID_UPDATE_STATUS_DETAILS"
        ) as IDUpdateStatusDetails
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(true)
            actionBar.title = title
        }

        // May be null; a null value is treated the same as a number that is not activated.
        val numberDetails = SessionManager.getNumberDetails()
        if (idUpdateStatusDetails.status == IDUpdateStatusDetails.IDUpdateStatus.UNDER_REVIEW) {
            supportActionBar!!.title =
                getString(R.string.s18_14_2_IDUpdate_InReview_Navbar_Title)
            binding.titleLabel.text = getString(R.string.s18_14_2_IDUpdate_InReview_Label_Title)
            binding.bodyLabel.text = getString(R.string.s18_14_2_IDUpdate_InReview_Label_Body)
            binding.updateIdButton.text = getString(R.string.s18_14_2_IDUpdate_InReview_Button_OK)
            if (numberDetails == null || !numberDetails.isActivated) {
                binding.blockSimButton.text =
                    getString(R.string.s2_2_5_2_LostSIM_ExpiredID_Button_BlockMySIM)
            } else {
                binding.blockSimButton.text =
                    getString(R.string.s2_2_5_2_LostSIM_ExpiredID_Button_BlockMySIM)
            }
        } else {
            supportActionBar!!.title =
                getString(R.string.s2_2_5_2_LostSIM_ExpiredID_NavBar_Title)
            binding.titleLabel.text = getString(R.string.s2_2_5_2_LostSIM_ExpiredID_Label_Title)
            binding.updateIdButton.text =
                getString(R.string.s2_2_5_2_LostSIM_ExpiredID_Button_UpdateID)
            // Outside review, a missing or inactive number gets the SIM-blocked body and no block
            // button, while an active number keeps the button so the user can block it.
            if (numberDetails == null || !numberDetails.isActivated) {
                binding.bodyLabel.text =
                    getString(R.string.s2_2_5_2_LostSIM_ExpiredID_Label_Body_SIMBlocked)
                binding.blockSimButton.visibility = View.GONE
            } else {
                binding.bodyLabel.text =
                    getString(R.string.s2_2_5_2_LostSIM_ExpiredID_Label_Body)
                binding.blockSimButton.text =
                    getString(R.string.s2_2_5_2_LostSIM_ExpiredID_Button_BlockMySIM)
            }
        }
        binding.updateIdButton.setOnClickListener { onPrimaryButtonClick(it) }
        binding.blockSimButton.setOnClickListener { onBlockSimButtonClick(it) }
    }

    private fun onPrimaryButtonClick(v: View) {
        // Under review and initiated both open their status screen and close this one; any other
        // status opens the user profile and leaves this screen in the back stack.
        if (idUpdateStatusDetails.status == IDUpdateStatusDetails.IDUpdateStatus.UNDER_REVIEW) {
            startActivity(Intent(this@ActivityRejectExpiredID, IdUpdateUnderReviewActivity::class.java))
            finish()
        } else if (idUpdateStatusDetails.status == IDUpdateStatusDetails.IDUpdateStatus.INITIATED) {
            startActivity(Intent(this@ActivityRejectExpiredID, IdUpdateInitiatedActivity::class.java))
            finish()
        } else {
            startActivity(UserProfileActivity2.NAVIGATOR.createIntent(this, false))
        }
    }

    private fun onBlockSimButtonClick(v: View) {
        val intent = Intent(this, SensitiveTransactionActivity::class.java)
        // The target class itself is passed as the extra value, along with the current number
        // details and a block flag, before this screen closes.
        intent.putExtra(
            "intent_sensitive_trans_class_key",
            ReplaceSIMActivity::class.java
        )
        intent.putExtra("EXTRA_NUMBER_DETAILS", SessionManager.getNumberDetails())
        intent.putExtra("EXTRA_BLOCK_SIM", true)
        startActivity(intent)
        finish()
    }
}
