/*
 * Lists the states a device can be in, each tied to a private numeric id from 1 to 6.
 */
package com.dalnevan.uae.feature.devices.domain.model

import kotlinx.serialization.Serializable

@Serializable
enum class DeviceStatus(
    private val id: Int,
) {
    AVAILABLE(1),
    RESERVED(2),
    ACTIVE(3),
    HIDDEN(4),
    DEACTIVATED(5),
    OUT_OF_STOCK(6),
}
