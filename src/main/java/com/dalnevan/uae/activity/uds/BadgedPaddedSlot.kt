/*
 * Wraps the given content in a VirginBadgedBox with offsetX of -16 dp and
 * BadgeDemoContents.secondBadge, adapting the content through BadgedBoxContent.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import badge.VirginBadgedBox

internal class BadgedPaddedSlot(
    private val content: @Composable () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        VirginBadgedBox(
            content = BadgedBoxContent(content),
            offsetX = -16.dp,
            badge = BadgeDemoContents.secondBadge,
        )
    }

}
