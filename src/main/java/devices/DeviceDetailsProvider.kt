/*
 * Contract for supplying a single BusinessConfig2, returned by getDevice.
 */
package devices

import app.model2.BusinessConfig2

interface DeviceDetailsProvider {
    fun getDevice(): BusinessConfig2
}
