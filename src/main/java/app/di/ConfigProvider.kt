/*
 * Reports device brand and model from BusinessConfigManager, building a fresh BusinessConfig2 with
 * two lookups on each read of device.
 */
package app.di

import app.model2.BusinessConfig2
import com.dalnevan.uae.util.BusinessConfigManager
import devices.DeviceDetailsProvider

class ConfigProvider : DeviceDetailsProvider {

    override val device: BusinessConfig2
        get() = BusinessConfig2(
            brand = BusinessConfigManager.getInstance().config.brand(),
            model = BusinessConfigManager.getInstance().config.model()
        )
}
