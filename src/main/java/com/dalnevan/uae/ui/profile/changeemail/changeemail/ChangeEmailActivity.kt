/*
 * Hosts the change-email screen: it reads the current address from a launch-intent extra, renders
 * ChangeEmailScreen under custom system bar colors, logs a screen view on every resume, and
 * finishes when up is clicked.
 */
package com.dalnevan.uae.ui.profile.changeemail.changeemail

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.dalnevan.uae.designsystem.ColorPalette
import com.dalnevan.uae.util.AnalyticsTracker

class ChangeEmailActivity : ChangeEmailHiltActivity() {

    @Composable
    override fun RenderContent() {
        ApplySystemBarColors(
            statusBar = ColorPalette.blushWhite,
            navBar = Color.Transparent,
            isIconDark = false
        )
        ChangeEmailScreen(
            onUpClick = ::closeScreen,
            currentEmailAddress = currentEmailAddress
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so returning from the background logs the screen again.
        AnalyticsTracker.trackScreen("2.4.7_Change_email_new_email")
    }

    private fun closeScreen() {
        finish()
    }

    /**
     * Lazy, so the intent is read on first composition; a missing extra yields an empty string.
     */
    private val currentEmailAddress: String by lazy { readEmailFromIntent() }

    private fun readEmailFromIntent(): String {
        return intent.getStringExtra(VERIFICATION_CODE_EXTRA) ?: ""
    }

    companion object {
        /** Name of the intent extra read by this activity. */
        fun getVerificationCodeExtra() = VERIFICATION_CODE_EXTRA

        /**
         * Private; other code reaches this key only through getVerificationCodeExtra.
         */
        private const val VERIFICATION_CODE_EXTRA = "EXTRA_VERIFICATION_CODE"
    }
}
