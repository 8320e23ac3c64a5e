// Stand-in for Corbind's material module (ru.ldralighieri.corbind.material, not served here):
// the tab-selection flow of a TabLayout, as the app's fragment extensions collect it.
package ru.ldralighieri.corbind.material

import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Emits the tab selected when collection starts, if any, then each newly selected tab. */
fun TabLayout.selections(): Flow<TabLayout.Tab> = callbackFlow {
    val listener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) { trySend(tab) }
        override fun onTabUnselected(tab: TabLayout.Tab) {}
        override fun onTabReselected(tab: TabLayout.Tab) {}
    }
    getTabAt(selectedTabPosition)?.let { trySend(it) }
    addOnTabSelectedListener(listener)
    awaitClose { removeOnTabSelectedListener(listener) }
}
