/*
 * Shows the result after a reward has been redeemed and sends the user to the home screen, whether
 * they tap continue or press back.
 */
package com.dalnevan.uae.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.PromoCodeSuccessActivityBinding
import com.dalnevan.uae.ui.home.UDSHomeActivity

/**
 * Success page shown after a reward code has been redeemed
 */
class PromoCodeSuccessActivity : VirginBaseActivity() {
    private lateinit var binding: PromoCodeSuccessActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PromoCodeSuccessActivityBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        setSupportActionBar(binding.toolbar)
        // Up navigation is turned off, so the only ways out are the continue button and the back
        // key.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setTitle(R.string.s5_5_4_Redeem_Reward_Success_NavBar_Title)
        setStatusBarColorRes(R.color.VIRGIN_RED)

        setupListeners()
    }

    private fun setupListeners() {
        binding.continueButton.setOnClickListener(View.OnClickListener continueButton@{ v: View? -> goHome() })
    }

    /**
     * The default back handling runs first, then goHome still opens the home screen, so back lands
     * on home and not on an earlier screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        goHome()
    }

    private fun goHome() {
        val intent = Intent(this, UDSHomeActivity::class.java)
        // CLEAR_TOP removes the activities above an existing home instance in the task instead of
        // stacking another one on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_promo_code_success
    }
}
