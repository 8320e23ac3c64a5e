package com.dalnevan.uae.activity

import android.app.Activity
import android.os.Bundle

/**
 * Stand-in for the UAE PASS sign-in screen, whose sign-in service is not part of this build.
 * It signs nobody in: it finishes at once with RESULT_CANCELED and no token, which callers treat
 * as an abandoned sign-in.
 */
class ContinueWithBELMETRAEsimLandingActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
