/*
 * Supplies the composable slot that the groups card uses as its footer on a free subscription,
 * rendering a small localized label.
 */
package com.dalnevan.uae.ui.home.homepage.groups

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.UdsComponents
import tokens.TextSize

internal object GroupsBadgeComposables {

    val newBadgeContent: @Composable () -> Unit = {
        UdsComponents.PlainText(
            text = stringResource(R.string.s9_HomeScreen_GroupsCard_Badge_New),
            textSize = TextSize.SMALL,
        )
    }
}
