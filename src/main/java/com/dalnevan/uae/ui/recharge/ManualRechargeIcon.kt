/*
 * Shows an icon button that opens the help center at the manual recharge page, using an icon from
 * a shared holder.
 */
package com.dalnevan.uae.ui.recharge

import android.content.Context
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import app.navigation2.Navigator2

class ManualRechargeIcon(private val context: Context) {

    @Composable
    fun Content() {
        IconButton(onClick = { openManualRecharge(context) }) {
            // With no icon in the holder, the button draws nothing but still handles taps.
            HelpIconHolder.helpIcon?.invoke()
        }
    }

    private fun openManualRecharge(context: Context) {
        Navigator2.openHelpCenterRouter(context, screenHelpLinkSlug = "manual-recharge")
    }
}
