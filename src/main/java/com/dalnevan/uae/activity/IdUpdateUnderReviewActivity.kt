package com.dalnevan.uae.activity

import android.os.Bundle
import android.view.View
import com.dalnevan.uae.databinding.ActivityIdUpdateUnderReviewBinding

/**
 * Final info screen. Closing only finishes it and returns no result.
 */
class IdUpdateUnderReviewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIdUpdateUnderReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.d)
        supportActionBar?.run {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = this@IdUpdateUnderReviewActivity.title
        }

        binding.c.setOnClickListener { onCloseClick(binding.c) }
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private lateinit var binding: ActivityIdUpdateUnderReviewBinding
}
