/*
 * Sets up a toolbar screen with two actions. The stores button opens the store locator, and the
 * block button opens the sensitive transaction screen. That screen receives ReplaceSIMActivity's
 * class, the session's number details and two flags set to true. Whether the block button shows,
 * and its label, depend on the session number details read in onCreate. It is shown only for an
 * activated number, and its text is chosen by SIM type. Both click listeners are wired before that
 * visibility check, so the block listener exists even when the button ends up hidden.
 */
package com.dalnevan.uae.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ActivityStoreSimActivationBinding
import com.dalnevan.uae.model.enums.ServiceOrigin
import com.dalnevan.uae.model.enums.SimType
import com.dalnevan.uae.util.SessionManager
import app.extensions.setGone as hide
import app.extensions.setVisible as show

class StoreSIMActivationActivity : BaseActivity2() {

    private lateinit var binding: ActivityStoreSimActivationBinding

    private fun openStoreLocator(view : View) {
        val intent = Intent(this, StoreLocatorActivity::class.java).apply {
            // The store type extra is the raw value of ServiceOrigin.ID_UPDATE, not the enum
            // itself.
            putExtra("EXTRA_STORE_TYPE", ServiceOrigin.ID_UPDATE.value)
        }
        startActivity(intent)
    }

    private fun openSensitiveTransaction(view : View) {
        val intent = Intent(this, SensitiveTransactionActivity::class.java)
        // Passes the class object, not an instance, under this key, next to the number details and
        // the two boolean flags below.
        intent.putExtra(
            "intent_sensitive_trans_class_key",
            ReplaceSIMActivity::class.java
        )
        val numDetails = SessionManager.getNumberDetails()
        intent.putExtra("EXTRA_NUMBER_DETAILS", numDetails)
        intent.putExtra(
            "EXTRA_BLOCK_SIM",
            true
        )
        intent.putExtra(
            "EXTRA_BLOCK_SIM_AND_GET_NEW_ONE",
            true
        )
        startActivity(intent)
        // Finishing here means back from the next screen skips this one.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStoreSimActivationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setStatusBarColorRes(R.color.VIRGIN_RED)
        setSupportActionBar(binding.toolbar)
         supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = this@StoreSIMActivationActivity.title
        }

        val numberDetails = SessionManager.getNumberDetails()
        // Hides the block button early for an unactivated number. The check at the end of onCreate
        // sets its visibility again from the same session data.
        if (!numberDetails!!.isActivated) {
            binding.blockSimButton.visibility = View.GONE
        }

        binding.storesButton.setOnClickListener {
            openStoreLocator(it)
        }
        binding.blockSimButton.setOnClickListener {
            openSensitiveTransaction(it)
        }

        // For an activated number, a PHYSICAL SIM gets the physical-SIM label and any other SIM
        // type gets the eSIM label. A null simType leaves the layout's text. For any number that
        // is not activated, the button is hidden.
        if (SessionManager.getNumberDetails()?.isActivated == true) {
            SessionManager.getNumberDetails()?.simType?.let { simType ->
                if (simType == SimType.PHYSICAL) binding.blockSimButton.text =
                    getString(R.string.s2_2_5_6_LostSIM_PassportWarning_Button_Block)
                else binding.blockSimButton.text =
                    getString(R.string.s2_2_5_6_LostESIM_PassportWarning_Button_Block)

            }
            binding.blockSimButton.show()
        } else {
            binding.blockSimButton.hide()
        }
    }

}
