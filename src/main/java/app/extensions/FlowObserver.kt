package app.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Side effects attached to the flow, such as onEach, run only while it is collected. A cold flow
 * restarts upstream on every return to STARTED.
 */
class FlowObserver<T>(lifecycleOwner: LifecycleOwner, private val flow: Flow<T>) {
    /**
     * Collection is tied to the lifecycle from construction, so the instance need not be kept.
     */
    init {
        // repeatOnLifecycle launches the block in a new coroutine every time the
        // lifecycle is in the STARTED state (or above) and cancels it when it's STOPPED.
        lifecycleOwner.lifecycleScope.launch {
            // This call suspends until the owner is destroyed.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // This allows us to collect from our flow again and again as the lifecycle
                // reaches STARTED and stops collection as the lifecycle reaches STOPPED.
                flow.collect()
            }
        }
    }
}
