/*
 * Holds a room type plus custom items, set through a chainable setter that replaces the whole map.
 */
package com.sendbird.calls

class RoomParams(val roomType: RoomType) {

    internal var customItems: Map<String, String> = mapOf()

    fun setCustomItems(customItems: Map<String, String>): RoomParams {
        this.customItems = customItems
        return this
    }
}
