package app.moi.model

import kotlinx.serialization.Serializable
import w9.c_2

/**
 * Only data is readable outside; errors and succeeded are private constructor properties.
 */
@Serializable
data class LoginResponse(@c_2("data") val data: LoginData,
                         @c_2("errors") private val errors: List<String>,
                         @c_2("succeeded") private val succeeded: Boolean
)
