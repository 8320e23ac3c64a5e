/*
 * Picks the device groups to show: every group across all brands when the selected brand is null
 * or empty, otherwise only the groups of the brand whose name matches case-insensitively.
 */
package app.devices

import com.dalnevan.uae.feature.devices.domain.model.DeviceGroup
import devices.model.Brand

class DeviceGroupFilter {

    private fun findBrandGroups(
        brands: List<Brand>,
        brandName: String,
    ): List<DeviceGroup> {
        // first throws NoSuchElementException when no brand matches, so the selected name must
        // exist in brands.
        return brands.first { brand ->
            brand.name.equals(brandName, ignoreCase = true)
        }.devices
    }

    private fun flattenGroups(brands: List<Brand>): List<DeviceGroup> {
        val allGroups = mutableListOf<DeviceGroup>()
        brands.forEach { brand ->
            allGroups.addAll(brand.devices)
        }
        return allGroups
    }

    fun filterDeviceGroups(
        brands: List<Brand>,
        selectedBrand: String?,
    ): List<DeviceGroup> = if (selectedBrand.isNullOrEmpty()) {
        flattenGroups(brands)
    } else {
        findBrandGroups(brands, selectedBrand)
    }

}
