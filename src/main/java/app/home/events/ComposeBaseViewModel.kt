/*
 * Launches handleIntent on viewModelScope for each view intent. ViewActions, including resets, go
 * to a shared flow that replays the latest action to new collectors.
 */
package app.home.events

import app.viewmodel.ViewIntent

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

abstract class ComposeBaseViewModel: BaseViewModel() {

    /**
     * With one replay slot and DROP_OLDEST, tryEmit never returns false; each new action
     * overwrites the one being replayed.
     */
    val viewActions = MutableSharedFlow<ViewAction>(
        replay = 1, extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    fun proceed(viewIntent: ViewIntent) {
        viewModelScope.launch {
            handleIntent(viewIntent)
        }
    }

    protected open suspend fun handleIntent(viewIntent: ViewIntent) {
        // YOUR RESPONSIBILITY TO FILL THIS!!!
    }

    open suspend fun offerReset(): Boolean {
        return viewActions.tryEmit(ResetViewAction())
    }

    open fun offerAction(viewAction: ViewAction): Boolean {
        return viewActions.tryEmit(viewAction)
    }
}
