package session

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** Tells listeners that the signed-in session changed, so they reload what belongs to the user. */
object SessionEvents {
    private val changes = MutableSharedFlow<Unit>(replay = 1)

    fun notifySessionChanged() {
        changes.tryEmit(Unit)
    }

    fun sessionChanges(): Flow<Unit> = changes
}
