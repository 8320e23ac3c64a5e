/*
 * Describes one device plan with its ids, type, unit, validity, prices and extra details.
 */
package app.model2

data class DevicePlan(
    val isChangeBase: Boolean,
    val name: String,
    val type: String,
    val unit: String,
    val extraDetails: DeviceExtraDetails,
    val id: Int,
    val price: Float,
    val priceFormatted: String,
    val priceVATExc: Float,
    val subscriptionID: Int,
    val validity: String,
)
