/*
 * Shows a screen whose continue button opens the user profile screen (built by
 * UserProfileActivity2.NAVIGATOR with false) and then finishes itself, so back does not return
 * here.
 */
package com.dalnevan.uae.activity

import android.os.Bundle
import android.view.View
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ActivityBelmetraIdRenewSuccessBinding

class BELMETRAIdRenewSuccessActivity : BaseActivity2() {
    lateinit var binding:ActivityBelmetraIdRenewSuccessBinding

    /**
     * Layout id reported to the base class; onCreate still sets the content view from the inflated
     * binding.
     */
    override fun getLayoutResId(): Int = R.layout.activity_belmetra_id_renew_success

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityBelmetraIdRenewSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.continueButton.setOnClickListener {
            openProfile(it)
        }

    }

    private fun openProfile(view: View) {
        startActivity(UserProfileActivity2.NAVIGATOR.createIntent(this, false))
        finish()
    }
}
