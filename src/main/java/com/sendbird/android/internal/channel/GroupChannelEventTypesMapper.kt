/*
 * Maps a group channel collection to the key set of its message repository.
 */
package com.sendbird.android.internal.channel

import collection.GroupChannelCollection

internal object GroupChannelEventTypesMapper : (GroupChannelCollection) -> Set<String> {
    override fun invoke(it: GroupChannelCollection): Set<String> {
        return it.messageRepository.keys()
    }
}
