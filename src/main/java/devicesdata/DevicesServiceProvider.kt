/*
 * Declares a single accessor that supplies a BusinessConfig to callers.
 */
package devicesdata

import devices.model.BusinessConfig

interface DevicesServiceProvider {
    fun getDevicesService(): BusinessConfig
}
