/*
 * Declares a user lookup contract that also inherits clear() from CacheStore.
 */
package app.chat.storage

import com.sendbird.android.internal.caching.a1_2
import com.sendbird.android.user.User

interface UserDao : CacheStore {
    fun findUsers(list: List<a1_2>?): List<User?>?
}
