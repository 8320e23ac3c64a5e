package app.moi.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Pairs a numeric code with its message; neither is nullable or defaulted.
 */
data class Result(
    @c_2("code")
    val code: Int,
    @c_2("message")
    val message: String
)
