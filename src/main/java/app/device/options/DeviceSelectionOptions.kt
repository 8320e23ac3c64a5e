/*
 * Storage and colour choices built for one device group.
 */
package app.device.options

data class DeviceSelectionOptions(
    val storageOptions: List<OptionItem>,
    val colorOptions: List<OptionItem>
)
