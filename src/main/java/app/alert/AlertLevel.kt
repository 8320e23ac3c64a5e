/*
 * Alert severities with numeric codes; Gson reads four by capitalized names, UNKNOWN carrying
 * Int.MAX_VALUE.
 */
package app.alert

import com.google.gson.annotations.SerializedName

enum class AlertLevel(val code: Int) {
    @SerializedName("Error") ERROR(1),
    @SerializedName("Warning") WARNING(2),
    @SerializedName("Info") INFO(3),
    @SerializedName("Success") SUCCESS(4),
    APP_UPDATE(5),
    UNKNOWN(Int.MAX_VALUE)
}
