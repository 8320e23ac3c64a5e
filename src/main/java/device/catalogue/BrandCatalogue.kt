/*
 * Models a device catalogue as a nested tree: brand, device type, named device, colour, then
 * storage capacity, with an out-of-stock flag at every level below brand. Beside the tree, a
 * string-keyed map holds per-device prices, plan extras and id lists, along with an optional
 * product. These types only carry values, and nothing here derives one level's stock flag from
 * another's, so whoever builds them must keep the levels consistent.
 */
package device.catalogue

import com.dalnevan.uae.domain.models.devicesubscription.ZensionDetailsTimeline
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.model.PackPrice
import com.dalnevan.uae.model.PlanExtraDetails
import com.dalnevan.uae.model.Price

data class BrandCatalogue(
    val brands: List<DeviceBrandDetails>,
    val mapDevices: Map<String, DeviceExtraDetails>,
    val product: Product?
) {
    data class DeviceBrandDetails(val deviceBrand: String, val listDeviceCatalogue: List<DeviceTypeCatalogue>)
    data class DeviceTypeCatalogue(val deviceType: String, val outOfStock: Boolean, val listDevice: List<DeviceTypeDetails>)
    data class DeviceTypeDetails(val deviceName: String,
                                 val deviceDetails: List<DeviceDetails>,
                                 val startPrice: Price,
                                 val outOfStock: Boolean)
    data class DeviceDetails(val colorName: String,
                             val colorHex: String,
                             val capacity: List<DeviceCapacity>,
                             val images: List<String>,
                             val outOfStock: Boolean)
    data class DeviceCapacity(
        val capacity: Long,
        val storage: String,
        val outOfStock: Boolean
    )
    /**
     * Only devicePrice is required here, while pack price, plan extras and the timeline may each
     * be null.
     */
    data class DeviceExtraDetails(val packPrice: PackPrice?,
                                  val devicePrice: Price,
                                  val extraDetails: PlanExtraDetails?,
                                  val outOfStock: Boolean,
                                  val zensionTimeline: ZensionDetailsTimeline?,
                                  val ids: List<Int>)
}
