package com.dalnevan.uae.activity

import android.content.Intent
import android.os.Bundle
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ActivityBelmetraRenewYourIdBinding

/**
 * Asks the user to renew their Emirates ID through UAE PASS; continuing opens the UAE PASS sign-in.
 */
class RenewIDWithBELMETRAActivity : VirginBaseActivity() {

    private lateinit var binding: ActivityBelmetraRenewYourIdBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBelmetraRenewYourIdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColorRes(R.color.VIRGIN_RED)
        setSupportActionBar(binding.toolbarActionbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.continueWithBELMETRAButton.setOnClickListener {
            startActivity(Intent(this, ContinueWithBELMETRAActivity::class.java))
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
