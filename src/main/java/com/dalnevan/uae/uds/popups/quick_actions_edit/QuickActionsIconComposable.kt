/*
 * Draws the quick-actions edit icon as a Material 3 Icon, loading its painter from a drawable
 * resource and tinting it with the palette's light yellow.
 */
package com.dalnevan.uae.uds.popups.quick_actions_edit

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.DrawableRes2

internal object QuickActionsIconComposable {
    /**
     * Call only from a composable scope, because painterResource and Icon read composition locals.
     */
    @Composable
    fun QuickActionsIcon() {
        Icon(
            painter = painterResource(id = DrawableRes2.quickActionsEditIcon),
            contentDescription = "contentDescription",
            tint = ColorPalette.lightYellow,
        )
    }
}
