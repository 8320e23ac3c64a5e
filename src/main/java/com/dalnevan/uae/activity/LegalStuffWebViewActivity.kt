package com.dalnevan.uae.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dalnevan.uae.databinding.ActivityLegalStuffWebviewBinding

/**
 * Shows a legal document (terms, privacy, agreements) from EXTRA_URL under the title EXTRA_TITLE,
 * with a progress bar while the page loads.
 */
class LegalStuffWebViewActivity : BaseActivity2() {

    private lateinit var binding: ActivityLegalStuffWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLegalStuffWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = intent.getStringExtra("EXTRA_TITLE")
        // A dark toolbar is tagged so the menus pick their dark variants.
        if (intent.getBooleanExtra("EXTRA_DARK_TOOLBAR", false)) {
            binding.toolbar.tag = "darkToolbar"
        }

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding.progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progressBar.visibility = View.GONE
            }
        }
        // Without a URL the page stays blank.
        intent.getStringExtra("EXTRA_URL")?.let { binding.webView.loadUrl(it) }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
