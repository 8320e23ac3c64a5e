/*
 * Shows a toolbar screen whose body is a WebView loading one fixed web page. Before loading,
 * JavaScript, automatic window opening and DOM storage are enabled on it.
 */
package com.dalnevan.uae.activity

import android.annotation.SuppressLint
import android.os.Bundle
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ActivitySustainabilityLearnMoreBinding

class SustainabilityLearnMoreActivity : BaseActivity2() {

    private lateinit var binding: ActivitySustainabilityLearnMoreBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySustainabilityLearnMoreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setStatusBarColorRes(R.color.VIRGIN_RED)

        setSupportActionBar(binding.toolbar)

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setTitle(title)
        }

        // Called after setContentView, because the WebView comes from the inflated binding.
        setupWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webView.apply {
            // Settings are applied before loadUrl, so the first page load already runs with
            // JavaScript and DOM storage on.
            with(settings) {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                domStorageEnabled = true
            }

            loadUrl("https://www.telco.example/sustainability/")
        }
    }

}
