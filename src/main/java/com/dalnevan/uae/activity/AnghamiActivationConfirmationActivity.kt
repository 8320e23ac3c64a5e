package com.dalnevan.uae.activity

import android.os.Bundle
import com.dalnevan.uae.databinding.ActivityAnghamiActivationConfirmationBinding

/**
 * Activity which is responsible for showing confirmation success screen
 * once the anghami add-on is activated.
 * User will click on the button to close the screen.
 */
class AnghamiActivationConfirmationActivity : BaseActivity() {

    private lateinit var binding: ActivityAnghamiActivationConfirmationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityAnghamiActivationConfirmationBinding.inflate(layoutInflater).also {
            binding = it
        }.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.also {
            // There is no up button here; the close button and back are the only exits, and both
            // land past the activation screen, which finished before this one opened.
            it.setDisplayHomeAsUpEnabled(false)
            it.setDisplayShowTitleEnabled(false)
            it.title = ""
        }

        binding.doneButton.setOnClickListener { finish() }
    }
}
