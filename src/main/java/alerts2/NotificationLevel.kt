/*
 * Four levels take capitalized JSON names through Gson; UNKNOWN carries Int.MAX_VALUE as its code.
 */
package alerts2

import com.google.gson.annotations.SerializedName

enum class NotificationLevel(val code: Int) {
    @SerializedName("Error") ERROR(1),

    @SerializedName("Warning") WARNING(2),

    @SerializedName("Info") INFO(3),

    @SerializedName("Success") SUCCESS(4),

    APP_UPDATE(5),

    UNKNOWN(Int.MAX_VALUE),
}
