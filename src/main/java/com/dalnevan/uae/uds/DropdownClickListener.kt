package com.dalnevan.uae.uds

import com.dalnevan.uae.uds.DropDownInputDefault as DropDownInput
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Click handler: marks the row as selected, then invokes the callback after a short delay
internal class DropdownClickListener(
    private val selected: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val callback: (DropDownInput) -> Unit,
    private val item: DropDownInput
) : () -> Unit {
    override fun invoke() {
        // Set synchronously so the row highlights at once; the callback follows about 100 ms
        // later.
        selected.value = true
        // Every click launches a new coroutine, so repeated clicks each invoke the callback.
        scope.launch {
            DelayedInvokeCoroutine(callback, item).invokeSuspend()
        }
    }
}
