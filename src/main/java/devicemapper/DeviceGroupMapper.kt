package devicemapper

import extensions.ObjectChecks
import com.dalnevan.uae.feature.devices.data.dto.DevicesOptionItem
import com.dalnevan.uae.feature.devices.domain.model.ColorOptionItem
import com.dalnevan.uae.feature.devices.domain.model.Device
import com.dalnevan.uae.feature.devices.domain.model.DeviceGroup
import com.dalnevan.uae.feature.devices.domain.model.DevicePlan
import com.dalnevan.uae.feature.devices.domain.model.StorageOptionItem
import com.dalnevan.uae.model.enums.InventoryStatus
import com.dalnevan.uae.util.formatCurrency
import devicedto.DeviceBrand
import devicedto.DeviceCategory
import devices.model.Brand
import pricing.PriceRounder

/**
 * Stateless mapper; every function reads only its arguments, so the same input lists always give
 * the same sections.
 */
internal object DeviceGroupMapper {

    // ── Public entry point ────────────────────────────────────────────────────────

    /**
     * Builds [Brand] sections (brand key, brand lookup value and list of [DeviceGroup])
     * from the two raw API lists.
     *
     * Steps:
     * 1. Keep only [DevicePlan] entries that have a device brand and belong to the requested [category].
     * 2. Group them by the plan's device brand.
     * 3. Look up the matching brand entry via [findBrandName].
     * 4. Build one [DeviceGroup] per unique plan name inside that brand via
     *    [buildDeviceGroups].
     */
    fun buildBrandSections(
        responseDevicePlanList: List<DevicePlan>,
        responseDevicesOptionList: List<DevicesOptionItem>,
        brands: List<DeviceBrand>,
        category: DeviceCategory,
    ): List<Brand> {
        // keep only plans that have a device brand and a name AND belong to this category
        val filteredPlans = responseDevicePlanList.filter { plan ->
            ObjectChecks.isNotEmpty(plan.extraDetails.deviceBrand) &&
                plan.extraDetails.name != null &&
                (plan.extraDetails.category?.equals(category.category) ?: false)
        }
        // Options configured for this category
        val formatOptions =
            responseDevicesOptionList.firstOrNull { it.category == category.category }
        // groupBy keeps first-seen order, so brands appear in the order of their first matching
        // plan. The !! relies on the filter above having kept only plans with a brand.
        return filteredPlans.groupBy { it.extraDetails.deviceBrand!! }.map { (brandId, plans) ->
            Brand(
                name = brandId,
                iconUrl = findBrandName(brandId, brands),
                devices = buildDeviceGroups(plans, formatOptions, category),
            )
        }
    }

    // ── Private helpers ───────────────────────────────────────────────────────────

    /**
     * Transforms the flat list of [DevicePlan]s for one brand into [DeviceGroup]s —
     * one per unique product name.
     *
     * For each group:
     * - Minimum prices are derived from the [Device] entries inside the group.
     * - [DeviceGroup.colorOptions] is populated only when the category's options
     *   list contains `"colour"`.
     * - [DeviceGroup.storageOptions] is populated only when the options list
     *   contains `"storage"`.
     */
    private fun buildDeviceGroups(
        plans: List<DevicePlan>,
        options: DevicesOptionItem?,
        category: DeviceCategory,
    ): List<DeviceGroup> {
        // Each plan reaching here must carry a name, because the group key is unwrapped with !!
        // when the group is built.
        return plans.groupBy { it.extraDetails.name }.map { (name, namePlans) ->
            val mainPlan = namePlans.first()
            val devices = namePlans.map { it.toDevice() }
            // groupBy never yields an empty group, so minPlan is always non-null here and the 0f
            // and "" fallbacks never apply. The cheapest variant is chosen by priceWithVat.
            val minPlan = devices.minByOrNull { it.priceWithVat }
            val originalPrice = minPlan?.priceWithVat ?: 0f
            val price = minPlan?.price ?: 0f
            val formattedPrice = minPlan?.formattedPrice ?: ""
            // A group is out of stock only when every variant is OUT_OF_STOCK; one variant with
            // any other status keeps it in stock.
            val isOutOfStock = namePlans.all { it.extraDetails.status == InventoryStatus.OUT_OF_STOCK }
            // Takes the link from the first variant in plan order that has one, so that link
            // serves the whole group.
            val specificationsLink = devices.firstOrNull {
                ObjectChecks.isNotEmpty(it.devicePlan.extraDetails.specificationsLink)
            }?.devicePlan?.extraDetails?.specificationsLink
            // Option names are compared in lower case, so "Colour" and "STORAGE" also match. When
            // the category has no options entry, both lists are null and features is null.
            DeviceGroup(
                name = name!!,
                options = null,
                deviceType = category.getDeviceType(),
                categoryLabel = category.label,
                imageUrl = mainPlan.buildImageUrl(),
                discoverMoreLink = specificationsLink,
                manufacturer = mainPlan.extraDetails.deviceBrand!!,
                startingPrice = originalPrice,
                startingPriceWithoutVat = price,
                formattedPrice = formattedPrice,
                currency = "AED",
                devices = devices.sortedBy { it.price },
                colorOptions = if (options?.options?.map { it.lowercase() }
                        ?.contains("colour") == true) buildColorOptions(
                    devices
                ) else null,

                storageOptions = if (options?.options?.map { it.lowercase() }
                        ?.contains("storage") == true) buildStorageOptions(
                    devices
                ) else null,
                devicesFeatures = options?.features,
                isSoldOut = isOutOfStock
            )
        }
    }

    /**
     * Constructs a list of full image URLs from a comma-separated [imageNames] string
     * and a common [imageRootPath] prefix.
     *
     * Example:
     * ```
     * buildImageUrls("img1.jpg,img2.jpg", "https://cdn.example.com/")
     * // → ["https://cdn.example.com/img1.jpg", "https://cdn.example.com/img2.jpg"]
     * ```
     *
     * @param imageNames     Comma-separated list of image file names.
     * @param imageRootPath  Prefix prepended to each name.
     */
    fun buildImageUrls(imageNames: String, imageRootPath: String): List<String> {
        // Both inputs must be non-empty, otherwise there are no URLs. Names are not trimmed and no
        // separator is added: root "r/" with "a,b" gives ["r/a", "r/b"].
        return if (imageNames.isNotEmpty() && imageRootPath.isNotEmpty()) {
            imageNames.split(",").map { "$imageRootPath$it" }
        } else {
            emptyList()
        }
    }

    /**
     * Builds a list of [ColorOptionItem]s for a [DeviceGroup] by grouping all [devices]
     * that share the same [Device.color] value.
     *
     * - The **lowest-priced** variant per colour supplies the prices.
     * - Sorted by colour title.
     */
    private fun buildColorOptions(devices: List<Device>): List<ColorOptionItem> {
        // One entry per distinct colour string; devices without a colour share the "" key.
        // colorHex and images come from the first device in that colour.
        return devices.groupBy { it.color }.map { (color, colorDevices) ->
            val cheapest = colorDevices.minByOrNull { it.price }
            // A colour is out of stock only when none of its variants is available.
            val available = colorDevices.any { it.isAvailable }
            ColorOptionItem(
                title = color,
                id = color,
                subtitle = cheapest?.let { formatCurrency(it.priceWithVat.toDouble(), it.currency) },
                subtitle2 = cheapest?.let { formatCurrency(it.price.toDouble(), it.currency) },
                isSoldOut = !available,
                colorBoxCode = colorDevices.firstOrNull()?.colorHex,
                coloredImages = buildImageUrls(
                    colorDevices.firstOrNull()?.devicePlan?.extraDetails?.images ?: "",
                    colorDevices.firstOrNull()?.devicePlan?.extraDetails?.imagesRootPath ?: ""
                )
            )
        }.sortedBy { it.title }
    }

    /**
     * Builds a list of [StorageOptionItem]s for a [DeviceGroup] by grouping all [devices]
     * that share the same [Device.storage] value.
     *
     * - Only the **lowest-priced** variant per storage size is used for pricing.
     * - Sorted numerically: 16 GB < 32 GB < 64 GB < 128 GB.
     */
    private fun buildStorageOptions(devices: List<Device>): List<StorageOptionItem> {
        // One entry per distinct storage string; devices without storage share the "" key. Pricing
        // follows the same rule as the colour options.
        return devices.groupBy { it.storage }.map { (storage, storageDevices) ->
            val cheapest = storageDevices.minByOrNull { it.price }
            val available = storageDevices.any { it.isAvailable }
            StorageOptionItem(
                id = storage,
                title = storage,
                subtitle = cheapest?.let { formatCurrency(it.priceWithVat.toDouble(), it.currency) },
                subtitle2 = cheapest?.let { formatCurrency(it.price.toDouble(), it.currency) },
                isSoldOut = !available
            )
        }.sortedBy {
            parseInt(it.id).toLong() * if (it.id.contains("TB", ignoreCase = true)) 1024L else 1L
        }
    }

    /**
     * Extracts the integer portion of a storage ID string for numeric comparison.
     *
     * Strips all non-digit characters before parsing.
     * Returns `0` if no digits are found.
     *
     * Examples:
     * - `"16"`   → `16`
     * - `"128"`  → `128`
     * - `"1TB"`  → `1`
     */
    private fun parseInt(id: String): Int {
        // Digits are joined before parsing, so "64 GB" gives 64. A digit run beyond Int range
        // makes toIntOrNull return null, which gives 0.
        return id.replace(Regex("[^0-9]"), "").toIntOrNull() ?: 0
    }

    /**
     * Looks up the brand entry whose [DeviceBrand.title] matches [brandId] (ignoring case).
     *
     * Returns that brand's [DeviceBrand.icon] if found, or `null` if no matching entry
     * exists in [brands].
     */
    private fun findBrandName(brandId: String, brands: List<DeviceBrand>): String? {
        // On duplicate titles the first match wins. The value returned is the icon field.
        return brands.firstOrNull { it.title.equals(brandId, ignoreCase = true) }?.image
    }

    /**
     * Builds the primary thumbnail URL for a [DevicePlan].
     *
     * Combines the plan's `imagesRootPath` with the **first** entry
     * in the plan's comma-separated `images` field.
     *
     * Returns an empty string if any required field is null or empty.
     */
    private fun DevicePlan.buildImageUrl(): String {
        val imageNames = extraDetails.images
        return if (!imageNames.isNullOrEmpty() && !extraDetails.imagesRootPath.isNullOrEmpty()) {
            // Only the first comma-separated name is used, untrimmed. It is appended to the root
            // with no separator added.
            extraDetails.imagesRootPath + imageNames.split(",").first()
        } else {
            ""
        }
    }

    /**
     * Returns `true` if the [DevicePlan] is in stock.
     */
    private fun DevicePlan.isInStock(): Boolean {
        // Any status other than OUT_OF_STOCK, including null, counts as in stock.
        return extraDetails.status != InventoryStatus.OUT_OF_STOCK
    }

    // ── Model mappers ─────────────────────────────────────────────────────────────

    /**
     * Maps a [DevicePlan] to a flat [Device].
     */
    private fun DevicePlan.toDevice(): Device {
        // vat is priceWithVat minus price, then rounded: 105.0 and 100.0 give 5.0 before rounding.
        // A missing storage, colour or hex becomes "".
        return Device(
            id = id,
            name = name,
            imageUrl = buildImageUrl(),
            price = priceVATExc,
            priceWithVat = price,
            vatAmount = PriceRounder.round((price - priceVATExc).toDouble()),
            formattedPrice = priceFormatted,
            currency = "AED",
            storage = extraDetails.storage ?: "",
            color = extraDetails.colour ?: "",
            colorHex = extraDetails.colorHex ?: "",
            isAvailable = isInStock(),
            devicePlan = this
        )
    }
}
