/*
 * Renders the icon of one tab item through the shared IconComponents instance.
 */
package com.dalnevan.uae.uds

import androidx.compose.runtime.Composable

class TabIconContent(
    private val item: TabButtonItem,
) {
    @Composable
    fun content() {
        IconComponents.instance.Icon(item.icon)
    }
}
