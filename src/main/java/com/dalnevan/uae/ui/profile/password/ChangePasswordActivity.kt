/*
 * Hosts the change-password Compose screen, applying system bar colours before drawing it.
 */
package com.dalnevan.uae.ui.profile.password

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.dalnevan.uae.designsystem.AppColors2

class ChangePasswordActivity : ChangePasswordBaseActivity() {

    private fun finishActivity() {
        finish()
    }

    @Composable
    override fun RenderContent() {
        ApplySystemBarColors(AppColors2.blushWhite, Color.Transparent, false)
        // The screen's back action is routed to finish(), which closes this activity.
        ChangePasswordScreen(onBackPressed = { finishActivity() })
    }
}
