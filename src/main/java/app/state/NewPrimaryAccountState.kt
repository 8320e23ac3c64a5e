/*
 * Form state for a new primary account; every field defaults to blank or false.
 */
package app.state

data class NewPrimaryAccountState(
    val isLoading: Boolean = false,
    val terminatePrimaryNumberOnly: Boolean = false,
    val accountNumber: String = "",
    val mobileNumber: String = "",
    val mobileNumberForApi: String = "",
    val name: String = ""
)
