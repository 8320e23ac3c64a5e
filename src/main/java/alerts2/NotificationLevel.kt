package alerts2

import com.google.gson.annotations.SerializedName as SerializedName2

enum class NotificationLevel(val code: Int) {
    @SerializedName2("Error") ERROR(1),

    @SerializedName2("Warning") WARNING(2),

    @SerializedName2("Info") INFO(3),

    @SerializedName2("Success") SUCCESS(4),

    APP_UPDATE(5),

    /**
     * Int.MAX_VALUE keeps UNKNOWN after every other level when sorting by code.
     */
    UNKNOWN(Int.MAX_VALUE),
}
