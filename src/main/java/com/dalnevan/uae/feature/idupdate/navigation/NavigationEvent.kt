/*
 * Defines the serializable navigation destinations and back commands for the ID-update flow as one
 * sealed hierarchy, so a `when` over it can be exhaustive. Cases with no payload are data objects,
 * and cases with arguments are data classes whose properties are encoded with them. Each case sets
 * its type tag explicitly through `@SerialName`, so the encoded form does not follow the Kotlin
 * class names.
 */
package com.dalnevan.uae.feature.idupdate.navigation

import com.dalnevan.uae.core.domain.model.VirginError
import com.dalnevan.uae.model.IDUpdateStatusDetails
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The tag strings here are what encoded routes carry, so changing one stops previously encoded
 * values from decoding, while renaming the Kotlin types does not affect them.
 */
@SerialName("com.dalnevan.uae.feature.idupdate.navigation.IdUpdateNavigationRoute")
@Serializable
sealed interface NavigationEvent {

    @SerialName("com.dalnevan.uae.feature.idupdate.navigation.IdUpdateNavigationRoute.NavigateBackToProfile")
    @Serializable
    data object NavigateBackToProfile : NavigationEvent

    @SerialName("com.dalnevan.uae.feature.idupdate.navigation.IdUpdateNavigationRoute.NavigateToIdStatusRoute")
    @Serializable
    data class NavigateToIdStatusRoute(val idStatusValue:Int) : NavigationEvent{
        /**
         * Maps the stored Int back to a status by scanning `entries` for a matching `value`;
         * `first` throws `NoSuchElementException` when no entry matches, so only values taken from
         * an existing status should be passed in.
         */
        fun getIdUpdateStatus():IDUpdateStatusDetails.IDUpdateStatus = IDUpdateStatusDetails.IDUpdateStatus.entries.first { it.value == idStatusValue }
    }
  /**
   * `error` defaults to null, so this route can be created without any error details.
   */
  @SerialName("com.dalnevan.uae.feature.idupdate.navigation.IdUpdateNavigationRoute.IdUpdateFailureRoute")
    @Serializable
    data class IdUpdateFailureRoute(val error: VirginError? = null) : NavigationEvent

  @SerialName("com.dalnevan.uae.feature.idupdate.navigation.IdUpdateNavigationRoute.IdUpdateTerminationScreenRoute")
    @Serializable
    data object IdUpdateTerminationScreenRoute : NavigationEvent

    @SerialName("com.dalnevan.uae.feature.idupdate.navigation.IdUpdateNavigationRoute.IdUpdateSuccessRoute")
    @Serializable
    data class IdUpdateSuccessRoute(val idStatusValue:Int) : NavigationEvent

    @SerialName("com.dalnevan.uae.feature.idupdate.navigation.IdUpdateNavigationRoute.StoreLocatorRoute")
    @Serializable
    data object StoreLocatorRoute : NavigationEvent


    @Serializable
    @SerialName("com.dalnevan.uae.feature.idupdate.navigation.IdUpdateNavigationRoute.BelmeTraLoginRoute")
    data class BelmeTraLoginRoute(val belmeTraLoginParam: BelmeTraLoginParam) : NavigationEvent

    @SerialName("com.dalnevan.uae.feature.idupdate.navigation.IdUpdateNavigationRoute.LoginRoute")
    @Serializable
    data class LoginRoute (val accountNumber:String) : NavigationEvent

    @SerialName("com.dalnevan.uae.feature.idupdate.navigation.IdUpdateNavigationRoute.IdUpdateMethodsRoute")
    @Serializable
    data object IdUpdateMethodsRoute : NavigationEvent

    @SerialName("com.dalnevan.uae.feature.idupdate.navigation.IdUpdateNavigationRoute.OpenBelmeTraAppRoute")
    @Serializable
    data class OpenBelmeTraAppRoute(val url: String) : NavigationEvent

    @SerialName("com.dalnevan.uae.feature.idupdate.navigation.IdUpdateNavigationRoute.IdUpdateBelmeTraDocumentSharingRoute")
    @Serializable
    data class IdUpdateBelmeTraDocumentSharingRoute(val accountNumbers: String? = null) : NavigationEvent

    /**
     * Defaults to false when the caller does not pass `backToProfile`.
     */
    @SerialName("com.dalnevan.uae.feature.idupdate.navigation.IdUpdateNavigationRoute.UpdateFamilyAccountsRoute")
    @Serializable
    data class UpdateFamilyAccountsRoute(val backToProfile: Boolean = false) : NavigationEvent

    @SerialName("com.dalnevan.uae.feature.idupdate.navigation.IdUpdateNavigationRoute.NavigateBack")
    @Serializable
    data object NavigateBack : NavigationEvent

}
