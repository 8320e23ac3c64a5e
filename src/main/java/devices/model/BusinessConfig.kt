/*
 * Two flags that control the devices new badge and the home-screen device card.
 */
package devices.model

data class BusinessConfig(
    val showDevicesNewBadge: Boolean,
    val showDeviceCardOnHomeScreen: Boolean
)
