/*
 * Maps an integer product type to an IntChoice: 5 is Single, 2 to 4 are Middle, and anything else
 * is Empty.
 */
package app.products

import app.model2.IntChoice

internal object ProductTypeMapper {
    fun toProductType(productType: Int): IntChoice =
        when (productType) {
            1 -> IntChoice.Empty
            2 -> IntChoice.Middle
            3 -> IntChoice.Middle
            4 -> IntChoice.Middle
            5 -> IntChoice.Single
            else -> IntChoice.Empty
        }
}
