package com.dalnevan.uae.uds

import com.dalnevan.uae.uds.DropDownInputDefault as DropDownInput
import kotlinx.coroutines.delay

// Invokes the callback with the item after a 100 ms delay
internal class DelayedInvokeCoroutine(
    private val callback: (DropDownInput) -> Unit,
    private val item: DropDownInput
) {
    suspend fun invokeSuspend() {
        // Cancellable: if the scope is cancelled during the delay, callback never runs.
        delay(100)
        callback(item)
    }
}
