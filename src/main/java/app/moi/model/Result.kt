/*
 * A Gson model of a status pair: a numeric code plus message text.
 */
package app.moi.model

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String
)
