/*
 * Shows the bound layout and finishes the activity on its own after a fixed delay.
 */
package com.dalnevan.uae.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.dalnevan.uae.databinding.ActivityEsimVerificationPersonalDetailsBinding

class VerificationPersonalDetailsEsimActivity : BaseActivity2() {


    lateinit var binding: ActivityEsimVerificationPersonalDetailsBinding

    private fun closeActivity(activity: VerificationPersonalDetailsEsimActivity) {
        activity.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEsimVerificationPersonalDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        /**
         * Delay for 5 seconds and finish the activity
         */
        Handler(Looper.getMainLooper()).postDelayed(
            {
                // The runnable is posted to the main looper, so finish runs on the UI thread 5000
                // milliseconds after onCreate, whether or not the user has already left.
                closeActivity(this)
            }, 5000
        )

    }
}
