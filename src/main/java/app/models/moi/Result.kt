/*
 * Pairs a numeric status code with its message text.
 */
package app.models.moi

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("code") private var code: Int,
    @SerializedName("message") private var message: String
)
