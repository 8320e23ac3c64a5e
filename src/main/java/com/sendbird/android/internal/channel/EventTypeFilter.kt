/*
 * A predicate that is true only when its argument is a GroupChannelCollection, so null gives
 * false.
 */
package com.sendbird.android.internal.channel

import collection.GroupChannelCollection

object EventTypeFilter : (Any?) -> Boolean {
    override fun invoke(o: Any?): Boolean {
        return o is GroupChannelCollection
    }
}
