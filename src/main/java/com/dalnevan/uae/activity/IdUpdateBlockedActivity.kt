/*
 * Shows a countdown to the time an ID update becomes unblocked, passed in the intent as epoch
 * milliseconds. A main-thread runnable redraws it once a second while the screen is resumed and
 * stops when the unblock time passes.
 */
package com.dalnevan.uae.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ActivityIdUpdateBlockedBinding
import kotlin.math.abs
import org.joda.time.Period
import org.joda.time.format.PeriodFormatterBuilder

class IdUpdateBlockedActivity : BaseActivity2() {

    private lateinit var binding: ActivityIdUpdateBlockedBinding

    /**
     * Set from EXTRA_UNBLOCK_DATE with a default of 0; with 0 the time is already past, so no
     * countdown text is ever set.
     */
    private var unblockDateMillis: Long = 0

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Posted in onResume and removed in onPause, so ticking stops while the screen is paused.
     */
    private val tickRunnable: Runnable = object : Runnable {
        override fun run() {
            updateCountdown()
            // Keep ticking only until the unblock time is reached
            if (System.currentTimeMillis() < unblockDateMillis) {
                handler.postDelayed(this, 1000)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIdUpdateBlockedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setTitle(getString(R.string.s18_15_4_IDUpdate_Blocked_Navbar_Title))
        }

        binding.btnClose.setOnClickListener { finish() }

        updateCountdown()
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(tickRunnable)
    }

    override fun onResume() {
        super.onResume()
        handler.post(tickRunnable)
    }

    override fun readIntentExtras() {
        super.readIntentExtras()
        unblockDateMillis = intent.getLongExtra("EXTRA_UNBLOCK_DATE", 0)
    }

    // Shows the time left until the unblock date as HH:mm:ss
    fun updateCountdown() {

        val timeLeft = Period(
            abs(System.currentTimeMillis() - unblockDateMillis)
        )

        // Past the unblock time the text stays as last drawn and ticking stops; moving the field
        // to now makes later runs stop too.
        if (System.currentTimeMillis() > unblockDateMillis) {
            unblockDateMillis = System.currentTimeMillis()
            handler.removeCallbacks(tickRunnable)
            return
        }

        // Each field prints at least two digits: 3,723,500 ms left prints 01:02:03, milliseconds
        // are dropped, and a day or more shows as hours above 24.
        val formatter = PeriodFormatterBuilder()
            .printZeroAlways()
            .minimumPrintedDigits(2)
            .appendHours()
            .appendSeparator(":")
            .printZeroAlways()
            .minimumPrintedDigits(2)
            .appendMinutes()
            .appendSeparator(":")
            .printZeroAlways()
            .minimumPrintedDigits(2)
            .appendSeconds()
            .toFormatter()

        binding.tvCountdown.text = formatter.print(timeLeft)
    }

    companion object
}
