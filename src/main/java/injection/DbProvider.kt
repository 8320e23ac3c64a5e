/*
 * Declares a single-method factory that builds a w_2 store from d_2 params.
 */
package injection

import com.sendbird.android.internal.caching.w_2
import com.sendbird.android.params.d_2

fun interface DbProvider {
    fun create(params: d_2): w_2
}
