/*
 * Renders a DeviceGroupCard for the device group at a lazy-list index; the index must lie within
 * groups.
 */
package com.dalnevan.uae.feature.devices.view.newphone

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.model2.DeviceGroup

class DeviceItemContent(private val groups: List<DeviceGroup>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        DeviceGroupCard(groups[index])
    }
}
