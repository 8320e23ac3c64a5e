/*
 * Hosts the family-accounts update flow. The activity sets a red status bar and a toolbar with an
 * up button and the activity title, then places UpdateFamilyAccountsFragment into
 * container_fragment on first creation. The back-to-profile flag read from the intent reaches the
 * fragment as an argument under the same key.
 */
package com.dalnevan.uae.ui.updatefamily

import android.os.Bundle
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ActivityFragmentHolderDarkToolbarBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UpdateFamilyAccountsActivity : UpdateFamilyActivityBase() {
    lateinit var binding: ActivityFragmentHolderDarkToolbarBinding
    /**
     * Stays false when the intent has no extras or lacks the key, because getBoolean defaults to
     * false.
     */
    private var shouldBackToProfileScreen = false

    /**
     * Recreation runs this again but keeps whatever fragment the container already held.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarColorRes(R.color.VIRGIN_RED)

        binding = ActivityFragmentHolderDarkToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
            title = this@UpdateFamilyAccountsActivity.title
        }

        // Built before the first-creation check but used only inside it, and it captures the
        // flag's current value, so readIntentExtras must already have run for the intent's value
        // to reach the fragment.
        val bundle = Bundle().apply {
            putBoolean("EXTRA_SHOULD_BACK_TO_PROFILE_SCREEN", shouldBackToProfileScreen)
        }
        if (savedInstanceState == null) {
            val fragment = UpdateFamilyAccountsFragment()
            fragment.arguments = bundle

            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container_fragment, fragment)
                .commit()
        }
    }

    override fun readIntentExtras() {
        super.readIntentExtras()
        intent?.extras?.let {
            shouldBackToProfileScreen = it.getBoolean("EXTRA_SHOULD_BACK_TO_PROFILE_SCREEN")
        }
    }

    companion object
}
