/*
 * Maps a lazy-list index to a key by applying keyOf to the device group at that index.
 */
package com.dalnevan.uae.feature.devices.view.newphone

import app.model2.DeviceGroup

class DeviceListItemMapper(
    private val keyOf: (DeviceGroup) -> Any?,
    private val groups: List<DeviceGroup>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = keyOf(groups[index])
}
