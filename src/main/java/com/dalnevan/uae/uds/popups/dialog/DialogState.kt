package com.dalnevan.uae.uds.popups.dialog

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@Stable
class DialogState(visible: Boolean, private val scope: CoroutineScope) {

  /** The event flow that's used to request dismissal of the dialog. */
  private val events: MutableSharedFlow<Any> = MutableSharedFlow(1, 1)

  internal val getEvents: MutableSharedFlow<Any>
    get() = events

  @set:JvmName("updateVisible")
  private var visible by mutableStateOf(visible)

  internal fun isVisible() = visible

  /** The same as [isVisible], for callers that read it as a property. */
  @get:JvmName("getIsVisible")
  val isVisible: Boolean get() = visible

  fun hide() {
    setVisible(false)
  }

  fun setVisible(visible: Boolean) {
    this.visible = visible
  }

  /** Shows the dialog. */
  fun show() {
    setVisible(true)
    // Clears a replayed dismissal from an earlier showing, so a new collector does not close the
    // dialog immediately.
    events.resetReplayCache()
  }

  /** Dismisses the dialog. */
  fun dismiss() {
    // emit suspends, so it runs in the scope. A replay of one keeps the event for collectors that
    // subscribe later.
    scope.launch {
      events.emit(Any())
    }
  }
}
