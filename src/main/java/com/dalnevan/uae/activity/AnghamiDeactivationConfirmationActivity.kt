package com.dalnevan.uae.activity

import android.os.Bundle
import com.dalnevan.uae.databinding.ActivityAnghamiDeactivationConfirmationBinding

/**
 * Activity which is responsible for showing confirmation success screen
 * once the anghami add-on is deactivated.
 * User will click on the button to close the screen.
 */
class AnghamiDeactivationConfirmationActivity : BaseActivity() {

    private lateinit var binding: ActivityAnghamiDeactivationConfirmationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityAnghamiDeactivationConfirmationBinding.inflate(layoutInflater).also {
            binding = it
        }.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.also {
            it.setDisplayHomeAsUpEnabled(false)
            it.setDisplayShowTitleEnabled(false)
            it.title = ""
        }

        binding.doneButton.setOnClickListener { finish() }
    }
}
