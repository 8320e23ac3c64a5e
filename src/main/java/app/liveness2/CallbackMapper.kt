/*
 * Function object that pulls the "callback" group out of a string through extractGroup.
 */
package app.liveness2

import app.android.extractGroup

object CallbackMapper : (String) -> String {
    override fun invoke(p1: String): String {
        return extractGroup("callback", p1)
    }
}
