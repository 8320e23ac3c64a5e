/*
 * Declares a clearable lookup that turns a list of cache parameters into users.
 */
package chat.cache

import com.sendbird.android.internal.caching.a1_2
import com.sendbird.android.user.User

interface UserDao : Clearable {
    fun getUsers(userCacheParamsList: List<a1_2>): List<User>
}
