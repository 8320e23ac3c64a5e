/*
 * Shown to a blacklisted user, this screen offers only two actions: close it, or open the
 * contact-us flow through AppNavigator.
 */
package com.dalnevan.uae.activity

import android.os.Bundle
import com.dalnevan.uae.databinding.ActivityBlacklistedUserBinding
import app.nav.AppNavigator

/**
 * Activity shown to a blacklisted user.
 */
class BlacklistedUserActivity : BaseActivity() {

    private lateinit var binding: ActivityBlacklistedUserBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBlacklistedUserBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnClose.setOnClickListener {
            finish()
        }
        binding.btnMessageUs.setOnClickListener {
            showContactDialog()
        }
    }

    private fun showContactDialog() = AppNavigator.openContactUs(this)
}
