package symevel

import app.viewmodel.ViewIntent as Marker2

/**
 * Each signal is a single stateless object, so equality means identity.
 */
sealed class Signal : Marker2 {
    object Empty : Signal()

    object Pending : Signal()

    object Finished : Signal()
}
