/*
 * Draws the unselected checkbox drawable as a 36 dp icon tinted light yellow.
 * NumbersComposables.emptySlot uses it as its slot content.
 */
package com.dalnevan.uae.uds.numbers

import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.uds.R
import com.dalnevan.uae.uds.lightYellow

object IconContent {
    @Composable
    fun renderContent() {
        Icon(
            painter = painterResource(id = R.drawable.i_checkbox_unselected),
            contentDescription = "",
            modifier = Modifier.requiredSize(36.dp),
            tint = lightYellow
        )
    }
}
