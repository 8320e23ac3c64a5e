/*
 * Hosts the SMS verification screen in a Hilt-injected activity that sets the system bar colors,
 * closes itself on back and logs a screen view.
 */
package com.dalnevan.uae.ui.profile.changeemail.verification

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.dalnevan.uae.designsystem.AppColors2
import com.dalnevan.uae.util.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RequestChangeEmailVerificationSmsActivity : ChangeEmailVerificationHiltActivity() {
    @Composable
    override fun RenderContent() {
        ApplySystemBarColors(statusBar = AppColors2.blushWhite, Color.Transparent, false)
        ChangeEmailVerificationSmsScreen { finish() }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this activity logs the screen again.
        AnalyticsTracker.trackScreen("2.4.6_Change_email_verification")
    }
}
