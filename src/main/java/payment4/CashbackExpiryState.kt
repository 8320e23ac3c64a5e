/*
 * Four cashback expiry cases; every case except NotExpiry carries the cashback value as a string,
 * and ExpiryDate adds a date.
 */
package payment4

sealed class CashbackExpiryState {
    data object NotExpiry : CashbackExpiryState()
    data class ExpiryToday(val cashbackValue: String) : CashbackExpiryState()
    data class ExpiryDate(val cashbackValue: String, val date: String) : CashbackExpiryState()
    data class Expiry(val cashbackValue: String) : CashbackExpiryState()
}
