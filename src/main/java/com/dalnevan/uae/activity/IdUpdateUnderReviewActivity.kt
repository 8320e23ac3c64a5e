/*
 * Shows an informational screen with an up-enabled toolbar and a got-it button that finishes the
 * activity, returning to whatever is below it on the back stack.
 */
package com.dalnevan.uae.activity

import android.os.Bundle
import android.view.View
import com.dalnevan.uae.databinding.ActivityIdUpdateUnderReviewBinding

class IdUpdateUnderReviewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIdUpdateUnderReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarActionbar)
        supportActionBar?.run {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = this@IdUpdateUnderReviewActivity.title
        }

        binding.gotItButton.setOnClickListener { onCloseClick(binding.gotItButton) }
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private lateinit var binding: ActivityIdUpdateUnderReviewBinding
}
