/*
 * Keeps one telemetry instance, created when this object initializes, and returns it to every
 * caller.
 */
package app.telemetry

import kotlinx.atomicfu.atomic
import telemetry.Telemetry
import telemetry.createTelemetry

/**
 * Holds the shared telemetry instance.
 */
object TelemetryHolder {
    private val telemetry = atomic(createTelemetry())
    fun getTelemetry(): Telemetry = telemetry.value
}
