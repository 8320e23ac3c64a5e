/*
 * Contract for a device row: id, display texts, icon and new flag.
 */
package devices.model

interface DeviceSummary {
    val id: String
    val title: String
    val subtitle: String?
    val iconUrl: String?
    val badgeText: String?
    val isNew: Boolean
}
