/*
 * Reads the single boolean argument of the pause-plan screen out of a navigation bundle, and fails
 * fast when it is absent.
 */
package com.dalnevan.uae.feature_account_termination.presentation.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

public data class PausePlanInsteadFragmentArgs(
  public val onlyTerminationPopup: Boolean,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PausePlanInsteadFragmentArgs {
      // Points the bundle at this class's loader before any value is read from it.
      bundle.classLoader = PausePlanInsteadFragmentArgs::class.java.classLoader
      val __onlyTerminationPopup : Boolean
      // A missing key throws rather than falling back to false, so every caller must put the flag
      // in the bundle.
      if (bundle.containsKey("onlyTerminationPopup")) {
        __onlyTerminationPopup = bundle.getBoolean("onlyTerminationPopup")
      } else {
        throw IllegalArgumentException("Required argument \"onlyTerminationPopup\" is missing and does not have an android:defaultValue")
      }
      return PausePlanInsteadFragmentArgs(__onlyTerminationPopup)
    }
  }
}
