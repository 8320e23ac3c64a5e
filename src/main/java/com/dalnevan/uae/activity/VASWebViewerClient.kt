package com.dalnevan.uae.activity

import android.webkit.WebViewClient

/** The add-on's web pages open inside the viewer's web view rather than in a browser. */
class VASWebViewerClient : WebViewClient()
