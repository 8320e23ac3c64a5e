/*
 * Holds a price and its discount, both as display strings.
 */
package app.plandetails

import androidx.compose.runtime.Immutable

@Immutable
data class Discount(val price: String, val discount: String)
