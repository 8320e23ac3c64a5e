/*
 * Rebuilds loyalty screen arguments from a navigation Bundle. Each of profile, tiers and balance
 * is read under its own key. A missing key gives null rather than an error, so any subset of the
 * three may be present.
 */
package com.dalnevan.uae.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dalnevan.uae.model.Balance
import com.dalnevan.uae.model.LoyaltyProfile
import com.dalnevan.uae.model.LoyaltyTiers
import java.io.Serializable

data class LoyaltyRewardsFragmentArgs(
    val profile: LoyaltyProfile? = null,
    val tiers: LoyaltyTiers? = null,
    val balance: Balance? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoyaltyRewardsFragmentArgs {
            // Sets the Bundle's class loader to the app's, so Parcelable or Serializable app
            // classes can be unmarshalled when read.
            bundle.classLoader = LoyaltyRewardsFragmentArgs::class.java.classLoader
            val profile: LoyaltyProfile? = if (bundle.containsKey("profile")) {
                // The type check runs only when the key is present. It throws
                // UnsupportedOperationException if the class is neither Parcelable nor
                // Serializable.
                if (!Parcelable::class.java.isAssignableFrom(LoyaltyProfile::class.java) && !Serializable::class.java.isAssignableFrom(
                        LoyaltyProfile::class.java)) {
                    throw UnsupportedOperationException(LoyaltyProfile::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null gives null. A value of any other type throws
                // ClassCastException from the nullable cast.
                bundle.get("profile") as LoyaltyProfile?
            } else {
                null
            }

            // Same present, check and cast pattern as profile, under the key "tiers".
            val tiers: LoyaltyTiers? = if (bundle.containsKey("tiers")) {
                if (!Parcelable::class.java.isAssignableFrom(LoyaltyTiers::class.java) && !Serializable::class.java.isAssignableFrom(
                        LoyaltyTiers::class.java)) {
                    throw UnsupportedOperationException(LoyaltyTiers::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.get("tiers") as LoyaltyTiers?
            } else {
                null
            }

            // Same pattern again under "balance"; the three reads are independent of each other.
            val balance: Balance? = if (bundle.containsKey("balance")) {
                if (!Parcelable::class.java.isAssignableFrom(Balance::class.java) && !Serializable::class.java.isAssignableFrom(
                        Balance::class.java)) {
                    throw UnsupportedOperationException(Balance::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.get("balance") as Balance?
            } else {
                null
            }

            return LoyaltyRewardsFragmentArgs(profile, tiers, balance)
        }
    }
}
