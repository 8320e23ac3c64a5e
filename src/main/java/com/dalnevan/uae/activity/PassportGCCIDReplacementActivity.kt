/*
 * Offers a screen for passport or GCC ID replacement with two actions: opening the store locator
 * filtered to ID-update stores, or starting the block-and-replace SIM flow. onCreate inflates the
 * layout, sets up the toolbar, hides the block-SIM action for numbers that are not activated, and
 * only then wires the clicks. It relies on the NumberUtils singleton already holding number
 * details, since the `!!` throws otherwise.
 */
package com.dalnevan.uae.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ActivityPassportGccidReplacmentBinding
import com.dalnevan.uae.model.enums.StoreType
import com.dalnevan.uae.util.NumberUtils

class PassportGCCIDReplacementActivity : BaseActivity() {

    private fun bindEvents() {
        binding.storesButton.setOnClickListener { openStoreLocator(this, it) }
        binding.blockSimButton.setOnClickListener { openSimReplacement(this, it) }
    }

    private fun openStoreLocator(activity: PassportGCCIDReplacementActivity, view: View) {
        val intent = Intent(activity, StoreLocatorActivity::class.java).apply {
            // The store locator receives the enum's value rather than the enum itself.
            putExtra("EXTRA_STORE_TYPE", StoreType.ID_UPDATE.value)
        }
        activity.startActivity(intent)
    }

    private fun openSimReplacement(activity: PassportGCCIDReplacementActivity, view: View) {
        val intent = Intent(activity, SensitiveTransactionActivity::class.java)
        // The sensitive-transaction screen receives ReplaceSIMActivity as the class to continue
        // into, plus both block flags set to true.
        intent.putExtra("intent_sensitive_trans_class_key", ReplaceSIMActivity::class.java)
        intent.putExtra("EXTRA_NUMBER_DETAILS", NumberUtils.getInstance().numberDetails)
        intent.putExtra("EXTRA_BLOCK_SIM", true)
        intent.putExtra("EXTRA_BLOCK_SIM_AND_GET_NEW_ONE", true)
        activity.startActivity(intent)
        // Finishing here removes this screen from the back stack, so returning from the SIM flow
        // skips it.
        activity.finish()
    }

    // *************************** Overriding ************************************

    // region Activity Life Cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPassportGccidReplacmentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setStatusBarColorRes(R.color.VIRGIN_RED)

        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.title = title
        }

        // The block SIM option is only offered for activated numbers
        val numberDetails = NumberUtils.getInstance()
            .numberDetails!!
        if (!numberDetails.isActivated) {
            binding.blockSimButton.visibility = View.GONE
        }

        // Clicks are bound last, after the block button's visibility has been decided.
        bindEvents()
    }

    // endregion
    private lateinit var binding: ActivityPassportGccidReplacmentBinding
}
