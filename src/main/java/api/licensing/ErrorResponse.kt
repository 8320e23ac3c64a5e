/*
 * Holds an error code, message and details; every field is nullable and mutable.
 */
package api.licensing

import o9.c_2

data class ErrorResponse(
    @field:c_2("error_code") var errorCode: Int?,
    @field:c_2("error_message") var errorMessage: String?,
    @field:c_2("error_details") var errorDetails: String?
)
