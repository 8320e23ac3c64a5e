package com.dalnevan.uae.uds

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
* DropdownMenuDelayedAction
*
* Waits briefly, then passes the chosen item to [onClick] and toggles the menu's expanded state.
*/
suspend fun DropdownMenuDelayedAction(onClick: (DropDownMenuItem) -> Unit, item: DropDownMenuItem, state: MutableState<Boolean>){
    // Suspends 100 ms first; the menu toggles only after onClick returns.
    delay(100)
    onClick(item)
    setMenuExpanded(state,!isMenuExpanded(state))
}
