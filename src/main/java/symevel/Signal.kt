/*
 * Singleton view intents marking an operation as empty, pending or finished.
 */
package symevel

import app.viewmodel.ViewIntent

sealed class Signal : ViewIntent {
    object Empty : Signal()

    object Pending : Signal()

    object Finished : Signal()
}
