/*
 * Opens the page named by the EXTRA_URL extra in a WebView with JavaScript and DOM storage on and
 * file and content access off, and answers the page's geolocation prompts with the app's fine
 * location permission. If that permission is missing, the prompt's origin and callback are stored
 * and a runtime request is made; onRequestPermissionsResult then completes the stored callback
 * with a grant or a denial.
 */
package com.dalnevan.uae.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dalnevan.uae.databinding.ActivityVasWebViewerBinding

class VASWebViewerActivity : BaseActivity2() {

    companion object {

        private const val GEO_LOC_PERMISSION_REQUEST = 4545
    }

    // Origin and callback of a geolocation prompt waiting for the permission result
    private var geolocationOrigin: String? = null

    private var geolocationCallback: GeolocationPermissions.Callback? = null

    private lateinit var binding: ActivityVasWebViewerBinding

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebPage() {

        // Without the extra the WebView stays blank and no clients are attached.
        val url = this.intent.getStringExtra("EXTRA_URL") ?: return

        with (binding.webView.settings) {
            javaScriptEnabled = true

            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            databaseEnabled = true
            allowFileAccess = false
            allowContentAccess = false
        }

        binding.webView.webViewClient = VASWebViewerClient()
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(
                geoOrigin: String?, callback: GeolocationPermissions.Callback?) {

                // Clearing first means a prompt answered at once leaves no older origin and
                // callback for a later permission result to reuse.
                this@VASWebViewerActivity.geolocationOrigin = null
                this@VASWebViewerActivity.geolocationCallback = null

                if (ContextCompat.checkSelfPermission(
                        this@VASWebViewerActivity, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {

                    this@VASWebViewerActivity.geolocationOrigin = geoOrigin
                    this@VASWebViewerActivity.geolocationCallback = callback
                    ActivityCompat.requestPermissions(
                        this@VASWebViewerActivity,
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        GEO_LOC_PERMISSION_REQUEST
                    )
                }
                else {
                    // The final false tells the WebView not to retain the grant, so later prompts
                    // from the page come through here again.
                    callback?.invoke(geoOrigin, true, false)
                }
            }
        }

        binding.webView.loadUrl(url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityVasWebViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loadWebPage()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            GEO_LOC_PERMISSION_REQUEST -> {
                // An empty result array, which Android returns when the request is interrupted,
                // counts as a denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    geolocationCallback?.invoke(geolocationOrigin, true, false)
                }
                else {
                    geolocationCallback?.invoke(geolocationOrigin, false, false)
                }
            }
        }
    }


}
