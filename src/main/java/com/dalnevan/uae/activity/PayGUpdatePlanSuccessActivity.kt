/*
 * Shows a confirmation screen with the amount charged for a pay-as-you-go plan change. When the
 * close button is tapped, it restarts the app at the home screen. readIntentExtras fills
 * chargedAmount, which setupViews formats into the label, so the extra must be read before
 * setupViews runs in onCreate.
 */
package com.dalnevan.uae.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ActivityPaygUpdatePlanSuccessBinding
import com.dalnevan.uae.ui.home.UDSHomeActivity

class PayGUpdatePlanSuccessActivity : BaseActivity() {
    private lateinit var binding: ActivityPaygUpdatePlanSuccessBinding

    private lateinit var chargedAmount:String

    private fun navigateToHome() {
        val homeIntent = Intent(this, UDSHomeActivity::class.java)
        // makeRestartActivityTask adds NEW_TASK and CLEAR_TASK, so home opens in a fresh task and
        // Back cannot come back here.
        val restartIntent = Intent.makeRestartActivityTask(homeIntent.component)
        restartIntent.putExtra("EXTRA_IS_CHILD_REFRESH", true)
        startActivity(restartIntent)
        finish()
    }

    private fun setupViews() {
        setStatusBarColorRes(R.color.VIRGIN_RED)

        binding.lottieAnimationView.animation
        binding.chargedAmountLabel.text = getString(R.string.s12_12_Plan_PayGSuccess_Label_ChargedAmount,chargedAmount)

        binding.closeButton.setOnClickListener{this.onContinueClicked(it)}
    }

    private fun onContinueClicked(view: View) {
        navigateToHome()
    }

    override fun readIntentExtras() {
        super.readIntentExtras()
        val extras = intent.extras
        // The amount is required: a missing extras bundle or a missing string under
        // EXTRA_CHARGED_AMOUNT throws here, so senders should use the constant rather than
        // retyping the key.
        chargedAmount = extras?.getString(EXTRA_CHARGED_AMOUNT)!!

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPaygUpdatePlanSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }

    companion object {

        const val EXTRA_CHARGED_AMOUNT = "EXTRA_CHARGED_AMOUNT "
    }
}
