/*
 * Holds a loyalty cashback response that Gson fills through the SerializedName keys and that
 * Parcelize makes Parcelable, so it can pass between Android components. The outer class wraps a
 * Data payload with links, a message and a success flag. Its two helpers widen the cashback Floats
 * to Double for FormatUtils. Data adds rounded points, a formatted grace date and a non-null lock
 * reason.
 */
package com.dalnevan.uae.model

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dalnevan.uae.util.DateUtils
import com.dalnevan.uae.util.FormatUtils
import kotlinx.parcelize.Parcelize
import kotlin.math.roundToInt

@Parcelize
@SuppressLint("ParcelCreator")
data class LoyaltyProfile(
    @SerializedName("data")     val data: Data,
    @SerializedName("links")    val links: List<String>,
    @SerializedName("message")  val message: String,
    @SerializedName("success")  val success: Boolean
) : Parcelable {

    /**
     * Reads from the Data payload, so data must be non-null even though Gson can leave it unset
     * when the key is absent.
     */
    fun formattedAccumulatedCashbac(): String = FormatUtils.formatAmount(data.accumulatedCashback.toDouble())

    fun formattedEtaCashbac(): String = FormatUtils.formatAmount(data.estimatedCashback.toDouble())

    @Parcelize
    @SuppressLint("ParcelCreator")
    data class Data(
        @SerializedName("accumulatedCashback") val accumulatedCashback: Float,
        @SerializedName("estimatedCashback")   val estimatedCashback: Float,
        @SerializedName("currentPoints")       val currentPointsValue: Float,
        @SerializedName("currentTierId")       val currentTierId: Int,
        @SerializedName("currentTierName")     val currentTierName: String,
        @SerializedName("eligible")            val eligible: Boolean,
        @SerializedName("identifierType")      val identifierType: String,
        @SerializedName("identifierValue")     val identifierValue: String,
        @SerializedName("lastEarnedCashback")  val lastEarnedCashback: Float,
        @SerializedName("locked")              val locked: Boolean,
        @SerializedName("lockedStateReason")   @JvmField var lockedStateReason: LockStateReason?,
        @SerializedName("maxTierPoints")       val maxTierPoints: Float,
        @SerializedName("minTierPoints")       val minTierPoints: Float,
        @SerializedName("gracePeriod")         val gracePeriod: Int,
        @SerializedName("highestTier")         val isHighestTier: Boolean,
        @SerializedName("pointsTillNextTier")  val pointsTillNextTier: Float,
        @SerializedName("gracePeriodDate")     val gracePeriodDate: Long
    ) : Parcelable {
        @Parcelize
        enum class LockStateReason : Parcelable {
            @SerializedName("active") ACTIVE,
            @SerializedName("payg") PAYG,
            @SerializedName("paused") PAUSED,
            @SerializedName("suspended") SUSPENDED,
            @SerializedName("grace_period") GRACE_PERIOD,
            @SerializedName("not_eligible") NOT_ELIGIBLE,
            @SerializedName("disabled") DISABLED,
            UNKNOWN // Not a server value; returned when no lock state reason is set
        }

        // The Long passes through DateUtils.toDate before formatting, so its unit is whatever that
        // method expects.
        fun formattedGracePeriodDate(): String = FormatUtils.formatDate(DateUtils.toDate(gracePeriodDate))

        // roundToInt rounds halves up, so 149.5 gives 150 and 149.4 gives 149. It throws on NaN.
        val currentPoints: Int
            get() = currentPointsValue.roundToInt()

        // Maps a null reason to UNKNOWN, so callers never receive null.
        fun getLockedStateReason(): LockStateReason = lockedStateReason ?: LockStateReason.UNKNOWN
    }
}
