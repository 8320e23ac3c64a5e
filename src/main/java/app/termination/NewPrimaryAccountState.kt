/*
 * Immutable state for a new primary account; every field defaults to false or an empty string.
 */
package app.termination

data class NewPrimaryAccountState(
    val isLoading: Boolean = false,
    val terminatePrimaryNumberOnly: Boolean = false,
    val accountNumber: String = "",
    val mobileNumber: String = "",
    val mobileNumberForApi: String = "",
    val name: String = ""
)
