/*
 * Restores the termination screen's optional capping details from a navigation Bundle. A missing
 * key gives null rather than an error.
 */
package com.dalnevan.uae.ui.simcapping

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dalnevan.uae.model.SIMsCappingDetails
import java.io.Serializable

data class TerminationFragmentArgs(
    val simCappingDetails: SIMsCappingDetails? = null,
): NavArgs{
    override fun toString(): String =
        "SIMsCappingTerminationFragmentArgs(simCappingDetails=$simCappingDetails)"

    companion object{
        @JvmStatic
        fun fromBundle(bundle: Bundle): TerminationFragmentArgs {
            // Sets the class loader so that app classes stored in the Bundle can be unmarshalled
            // when read.
            bundle.classLoader = TerminationFragmentArgs::class.java.classLoader
            val __simCappingDetails : SIMsCappingDetails?
            if (bundle.containsKey("simCappingDetails")) {
                // The type check runs only when the key is present. A type that is neither
                // Parcelable nor Serializable fails with UnsupportedOperationException before any
                // cast.
                if (Parcelable::class.java.isAssignableFrom(SIMsCappingDetails::class.java) ||
                    Serializable::class.java.isAssignableFrom(SIMsCappingDetails::class.java)
                ) {
                    __simCappingDetails = bundle.get("simCappingDetails") as SIMsCappingDetails?
                } else {
                    throw UnsupportedOperationException(SIMsCappingDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __simCappingDetails = null
            }
            return TerminationFragmentArgs(__simCappingDetails)
        }
    }
}
