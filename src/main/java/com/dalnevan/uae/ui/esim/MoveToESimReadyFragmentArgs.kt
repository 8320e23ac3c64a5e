/*
 * Holds the single required argument of the eSIM ready screen, the otp string, and rebuilds it
 * from the fragment's argument Bundle. fromBundle throws IllegalArgumentException when the "otp"
 * key is missing or maps to null. Instances compare and hash by otp.
 */
package com.dalnevan.uae.ui.esim

import android.os.Bundle
import androidx.navigation.NavArgs

class MoveToESimReadyFragmentArgs(
    public val otp: String,
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other::class.java != this::class.java) return false
    other as MoveToESimReadyFragmentArgs

    if (otp != other.otp) return false

    return true
  }

  override fun hashCode(): Int {
    var result = otp.hashCode()
    return result
  }

  override fun toString(): String =
      "MoveToESimReadyFragmentArgs(" +
          "otp=" + otp +
          ")"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MoveToESimReadyFragmentArgs {
      bundle.setClassLoader(MoveToESimReadyFragmentArgs::class.java.classLoader)
      val __otp : String?
      if (bundle.containsKey("otp")) {
        __otp = bundle.getString("otp")
        if (__otp == null) {
          throw IllegalArgumentException("Argument \"otp\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"otp\" is missing and does not have an android:defaultValue")
      }
      return MoveToESimReadyFragmentArgs(__otp)
    }
  }
}
