package app.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun <T> Flow<T>.throttleFirst(intervalMillis: Long): Flow<T> = flow {
    // Each window opens at the value that was emitted, and the first value is always
    // emitted.
    var lastEmissionTime = System.currentTimeMillis()
    var hasEmittedInWindow = false

    collect { value ->
        val currentTime = System.currentTimeMillis()
        val timeSinceLastWindow = currentTime - lastEmissionTime

        if (timeSinceLastWindow >= intervalMillis) {
            // New window started
            lastEmissionTime += (timeSinceLastWindow / intervalMillis) * intervalMillis
            hasEmittedInWindow = false
        }

        if (!hasEmittedInWindow) {
            // Emit the value and mark the window as complete
            emit(value)
            lastEmissionTime = currentTime
            hasEmittedInWindow = true
        }
    }
}
