/*
 * Deprecated base view model that turns view intents into coroutine work and publishes one-off
 * view actions through a shared flow.
 */
package ui.viewmodel

import app.viewmodel.ViewIntent
import app.home.events.ViewAction

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@Deprecated("This class is deprecated")
abstract class ComposeBaseViewModel : BaseViewModel() {

    /**
     * With replay of 1 and DROP_OLDEST, tryEmit never fails, and a new collector receives only the
     * latest action.
     */
    val viewActions = MutableSharedFlow<ViewAction>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    fun proceed(viewIntent: ViewIntent) {
        // Each intent gets its own coroutine, so several intents can be handled at once.
        viewModelScope.launch {
            handleIntent(viewIntent)
        }
    }

    protected open suspend fun handleIntent(viewIntent: ViewIntent) {
        //Implement this fun in sub classes
    }

    /**
     * Emitting an empty action replaces the replayed one.
     */
    open suspend fun emitEmptyAction(): Boolean = viewActions.tryEmit(EmptyViewAction())

    open fun offerViewAction(viewAction: ViewAction): Boolean {
        return viewActions.tryEmit(viewAction)
    }

}
