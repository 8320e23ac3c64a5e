package com.dalnevan.uae.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Model class denoting if a contact details is valid or not on the backend.
 * @property isValid flag indicating whether the contact is valid
 */
@Parcelize
data class ContactValidation(
    @field:SerializedName("is_valid")
    val isValid: Boolean
) : Parcelable
