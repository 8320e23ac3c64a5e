/*
 * Lays out the profile's tab row and the content of the selected tab. The caller owns the selected
 * index and gets taps through onTabSelected. Tab 0 shows the header above the profile screen, and
 * any other index shows the My ID content.
 */
package com.dalnevan.uae.ui.profile.myaccount.pager

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.R
import com.dalnevan.uae.ui.profile.myaccount.ProfileContent
import com.dalnevan.uae.ui.profile.myaccount.ProfileScreen
import com.dalnevan.uae.ui.profile.myaccount.ProfileScreenListener
import com.dalnevan.uae.ui.profile.myaccount.UserProfileUiState

/**
 * The profile's two tabs: Profile (the user's card and the account actions) and My ID (the ID
 * actions). [selectedTab] 0 is Profile, 1 is My ID; a tab is enabled while the state allows it.
 */
@Composable
fun ProfileHorizontalTabPager(
    profileScreenListener: ProfileScreenListener,
    userProfileUiState: UserProfileUiState,
    selectedTab: Int,
    onTabSelected: (Int) -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        // The indicator follows selectedTab as given; the row itself keeps no selection.
        TabRow(selectedTabIndex = selectedTab) {
            Tab(selected = selectedTab == 0, onClick = { onTabSelected(0) },
                text = { Text(stringResource(R.string.s1_1_1_Profile_Tab_Profile)) })
            // Disabling only blocks taps. A caller can still pass 1, for example when opening on
            // My ID, so the tab is shown while disabled.
            Tab(selected = selectedTab == 1, onClick = { onTabSelected(1) }, enabled = userProfileUiState.enableMyIdTabButtons,
                text = { Text(stringResource(R.string.s1_1_1_Profile_Tab_MyID)) })
        }
        // Any index other than 0 shows the My ID content.
        if (selectedTab == 0) {
            Column(Modifier.padding(horizontal = 24.dp)) {
                // Only the header gets the 24 dp side padding; the screen below it runs full
                // width.
                ProfileHeader(profileScreenListener, userProfileUiState)
            }
            // The scroll state is remembered inside this branch. Switching to My ID drops it, so
            // Profile returns scrolled to the top.
            ProfileScreen(profileScreenListener, userProfileUiState, rememberScrollState())
        } else {
            ProfileContent(profileScreenListener, userProfileUiState)
        }
    }
}
