/*
 * True for any collection whose cacheKey differs from the held user's userId, and false when they
 * are equal.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.user.User
import collection.BaseCollection

internal class GroupChannelNotSelfFilter(private val user: User) : (BaseCollection) -> Boolean {
    override fun invoke(it: BaseCollection): Boolean {
        return it.cacheKey != user.userId
    }
}
