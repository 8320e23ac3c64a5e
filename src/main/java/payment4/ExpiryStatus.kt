/*
 * Three expiry outcomes; only AboutExpiry carries a day count.
 */
package payment4

sealed class ExpiryStatus {

    data object Valid : ExpiryStatus()
    data class AboutExpiry(val daysToExpiry: Int) : ExpiryStatus()
    data object Expired : ExpiryStatus()
}
