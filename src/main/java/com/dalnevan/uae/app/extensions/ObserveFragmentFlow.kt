package com.dalnevan.uae.app.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.result.Response2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects [flow] while the fragment's view is started: [onLoading] gets true while the result is
 * awaited and false once it arrives, and a success's data goes to [onSuccess].
 */
fun <T> Fragment.observeFragmentFlow(
    flow: Flow<Response2<T>>,
    onLoading: (Boolean) -> Unit = {},
    onSuccess: (T) -> Unit = {},
) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect {
                when (it) {
                    Response2.ResponseIdle, Response2.ResponseEmpty -> onLoading(true)
                    is Response2.ResponseSuccess -> { onLoading(false); onSuccess(it.data) }
                    is Response2.ResponseFailure -> onLoading(false)
                }
            }
        }
    }
}
