/*
 * Copies a User's fields and adds that user's role in a direct call, serialized under the JSON key
 * "role".
 */
package com.sendbird.calls

import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

class DirectCallUser(
    user: User,
    @field:SerializedName("role")
    val role: DirectCallUserRole,
) : User(user.userId, user.nickname, user.profileUrl, user.metaData, user.isActive)
