/*
 * Receives deep links, shows a loading layout, routes by the URI's last path segment and then
 * closes itself. If the intent carries no data, it stays open on the loading layout.
 */
package com.dalnevan.uae.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dalnevan.uae.R
import com.dalnevan.uae.util.DeepLinkRouter

/**
 * Handles inbound deep links
 */
class AppLinkActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loading)
        handleDeepLink()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without setIntent, handleDeepLink would keep reading the intent that first started the
        // activity.
        setIntent(intent)
        handleDeepLink()
    }

    private fun handleDeepLink() {
        intent.also { intent ->
            intent.action
            val deepLink = intent.data
            deepLink?.also {
                DeepLinkRouter.routeByKey(this, deepLink.lastPathSegment)
                finish()
            }
        }
    }
}
