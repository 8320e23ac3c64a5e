/*
 * Extension that wraps any z1_2 in a new CoroutineWrapper.
 */
package app.connection

import kotlinx.coroutines.z1_2

fun z1_2.toWrapper(): CoroutineWrapper {
    return CoroutineWrapper(this)
}
