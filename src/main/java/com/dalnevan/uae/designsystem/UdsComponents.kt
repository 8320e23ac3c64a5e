package com.dalnevan.uae.designsystem

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import com.dalnevan.uae.uds.TopAppBarContent

/** Design-system components under the names the screens use. */
object UdsComponents {
    /** The screen's top bar: [title], a back button calling [onBackNavigation], and [trailingIcon] at the end. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun TopBar(title: String, onBackNavigation: () -> Unit, trailingIcon: @Composable () -> Unit = {}) =
        TopAppBarContent.TopBar(title = title, onNavigationClick = onBackNavigation, actions = trailingIcon)
}
