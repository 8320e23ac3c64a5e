/*
 * Builds the navigation directions that leave the loyalty entry screen. One action carries no
 * arguments, and the other packs an optional profile, tiers and balance into a Bundle. The
 * constructor is private, so callers get directions only from the companion factories. The rewards
 * action's data class is private too, so callers see it only as a NavDirections.
 */
package com.dalnevan.uae.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalnevan.uae.R
import com.dalnevan.uae.model.Balance
import com.dalnevan.uae.model.LoyaltyProfile
import com.dalnevan.uae.model.LoyaltyTiers
import java.io.Serializable

@StabilityInferred(parameters = 1)
class LoyaltyEntryFragmentDirections private constructor() {
  private data class ActionLoyaltyEntryFragmentToLoyaltyRewardsFragment(
    private val profile: LoyaltyProfile? = null,
    private val tiers: LoyaltyTiers? = null,
    private val balance: Balance? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_loyaltyEntryFragment_to_loyaltyRewardsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Each argument is stored as Parcelable if its class implements Parcelable, and otherwise
        // as Serializable. If the class implements neither, its key is left out. The check is on
        // the class, not the value, so a null value is still put under its key.
        if (Parcelable::class.java.isAssignableFrom(LoyaltyProfile::class.java)) {
          result.putParcelable("profile", this.profile as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LoyaltyProfile::class.java)) {
          result.putSerializable("profile", this.profile as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(LoyaltyTiers::class.java)) {
          result.putParcelable("tiers", this.tiers as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LoyaltyTiers::class.java)) {
          result.putSerializable("tiers", this.tiers as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(Balance::class.java)) {
          result.putParcelable("balance", this.balance as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Balance::class.java)) {
          result.putSerializable("balance", this.balance as Serializable?)
        }
        return result
      }
  }

  companion object {
    /**
     * The loyalty screen action carries no arguments, so the target gets an empty argument set.
     */
    fun toLoyaltyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loyaltyEntryFragment_to_loyaltyFragment)

    /**
     * Any of the three values may be null; each one is passed unchanged into the bundle built by
     * the arguments getter.
     */
    fun toLoyaltyRewardsFragment(
      profile: LoyaltyProfile?,
      tiers: LoyaltyTiers?,
      balance: Balance?
    ): NavDirections = ActionLoyaltyEntryFragmentToLoyaltyRewardsFragment(profile, tiers, balance)
  }
}
