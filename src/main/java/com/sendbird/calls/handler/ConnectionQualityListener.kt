package com.sendbird.calls.handler

import com.sendbird.calls.ConnectionMetrics

/**
 * ConnectionQualityListener allows for callbacks on connection quality updates.
 */
interface ConnectionQualityListener {
    /**
     * Called when the connection metrics are updated.
     *
     * @param metrics The connection metrics included in [ConnectionMetrics].
     */
    fun onConnectionQualityUpdate(metrics: ConnectionMetrics?)
}
