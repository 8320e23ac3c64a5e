/*
 * Holds display and status data for one phone number entry; name, selection flag and plan type are
 * mutable, while every other field is fixed at construction, and numberState defaults to a normal
 * service status.
 */
package numbers

import app.ui.styles.PlanType
import app.ui.styles.ServiceStatus
import pairs.BundlePairs
import pairs.LabelValuePair
import com.dalnevan.uae.uds.menu.MenuItem

data class NumberDetails(
    var name: String,
    val numberFormatted: String,
    val number: String = "",
    val isPrimary: Boolean = false,
    var isSelected: Boolean = false,
    var numberType: PlanType = PlanType.NORMAL,
    val numberState: LabelValuePair<ServiceStatus, String> =
        BundlePairs.of(ServiceStatus.NORMAL, ""),
    val numberOptions: List<MenuItem.Option> = emptyList(),
    val isBroadband: Boolean = false,
    val isPendingTermination: Boolean = false,
    val hasPendingMNPRequest: Boolean = false,
    val isPendingHibernation: Boolean = false,
)
