/*
 * Summarizes add-on subscriptions read from JSON and can be sent through a Parcel. The success
 * count is the absolute difference of the subscribed and failed counts. For example, 5 subscribed
 * and 2 failed give 3, and 2 subscribed and 5 failed also give 3.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import kotlin.math.abs

@StabilityInferred(parameters = 1)
data class AddonsSummary(
  @SerializedName("has_available_addons")
  val hasAvailableAddons: Boolean,
  @SerializedName("number_of_failed_payment_subscription")
  val failedSubscriptionCount: Int,
  @SerializedName("number_of_subscribed_subscriptions")
  val subscriptionCount: Int
) : Parcelable {
  /**
   * Returns number of success payment subscription
   *
   * @return number of success payment subscription
   */
  fun getSuccessSubscriptionCount() = abs(subscriptionCount - failedSubscriptionCount)

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The flag is written as 1 or 0, and createFromParcel reads any non-zero value as true.
    dest.writeInt(if (hasAvailableAddons) 1 else 0)
    dest.writeInt(failedSubscriptionCount)
    dest.writeInt(subscriptionCount)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<AddonsSummary> {
      // Kotlin evaluates arguments left to right, so the three reads match the order that
      // writeToParcel writes them.
      override fun createFromParcel(source: Parcel): AddonsSummary = AddonsSummary(
          source.readInt() != 0, source.readInt(), source.readInt()
      )

      override fun newArray(size: Int): Array<AddonsSummary?> = arrayOfNulls(size)
    }
  }
}
