/*
 * Holds the login flag, the token-validity flag and an optional ID-update status so they can be
 * passed between screens.
 */
package com.dalnevan.uae.feature.idupdate.navigation

import android.os.Parcelable
import com.dalnevan.uae.model.IDUpdateStatusDetails
import com.dalnevan.uae.model.IdUpdateStatusSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The class is both Parcelable and Serializable; the status field uses its own serializer, and
 * callers may omit it because it defaults to null.
 */
@Parcelize
@Serializable
data class BelmeTraLoginParam(
    val isBelmeTraLoggedIn: Boolean,
    val isValidBelmeTraToken: Boolean,
    @Serializable(with = IdUpdateStatusSerializer::class)
    val idStatus: IDUpdateStatusDetails.IDUpdateStatus? = null
) : Parcelable
