/*
 * Shows a confirmation message for pausing a plan, with an up action on the toolbar. setupViews
 * reads the next payment date from the intent, moves it back 30 days and puts the formatted result
 * into the styled body text. The confirm button only closes the screen.
 */
package com.dalnevan.uae.activity

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ActivityPausePlanConfirmatioonBinding
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.ViewUtils2
import java.util.Calendar
import java.util.Date

@StabilityInferred(parameters = 0)
class PausePlanConfirmationActivity : VirginBaseActivity() {
    private lateinit var binding: ActivityPausePlanConfirmatioonBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPausePlanConfirmatioonBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        setupViews()
    }

    private fun setupViews() {
        setStatusBarColorRes(R.color.VIRGIN_RED)
        setSupportActionBar(binding.toolbarActionbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        supportActionBar!!.title = getTitle()
        // The extra must be present and be a Date, or the !! or the cast throws.
        val date = intent!!.extras!!["EXTRA_NEXT_PAYMENT_DATE"] as Date
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Calendar arithmetic rolls over month and year boundaries, so a next payment date on the
        // 5th of a month gives a date in the previous month.
        calendar.add(Calendar.DATE, -30)
        val date2 = calendar.time
        binding.descLabel.text = ViewUtils2.styleText(this, getString(R.string.s24_5_Pause_Info6_12_Label_Body, FormatUtils.formatDateDotted(date2)))
        binding.confirmButton.setOnClickListener { finish() }
    }

    companion object
}
