/*
 * Open base class for device details; id and quantity are private.
 */
package app.model2

open class DeviceInfo(
    private val deviceId: String?,
    private val quantity: Int,
    val deviceName: String,
    val deviceCategory: String,
    val code: String?,
    val size: Int,
)
