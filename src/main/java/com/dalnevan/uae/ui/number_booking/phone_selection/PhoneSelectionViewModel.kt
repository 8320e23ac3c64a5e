/*
 * Loads a catalogue of devices for the number held in the app's flow session, lets the screen
 * match the user's chosen options against it, and saves plans. fetchDevices reads the number
 * details, account number and vanity product from the session, then feeds the use case result into
 * state. brandCatalogue, product and findSelectedDevice all read whatever state holds at that
 * moment, starting from ResponseEmpty. savePlans reports its result through plansChannel instead
 * of state.
 */
package com.dalnevan.uae.ui.number_booking.phone_selection

import androidx.lifecycle.viewModelScope
import devices.catalogue.BrandCatalogue
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.domain.models.plans.SavePlansRequest
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.domain.usecases.plans.SavePlansUseCase
import com.dalnevan.uae.domain.usecases.products.GetPhoneDevicesUseCase
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.enums.PlanType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import resource.Resource2
import app.result.Response2
import app.result.getDataOrNull
import extensions.forwardToState
import extensions.forwardToChannel
import ui.viewmodel.BaseViewModel

class PhoneSelectionViewModel(
    private val getPhoneDevicesUseCase: GetPhoneDevicesUseCase,
    private val savePlansUseCase: SavePlansUseCase
) : BaseViewModel() {

    /**
     * Stays ResponseEmpty until fetchDevices forwards a use case result into it.
     */
    private val mutableState = MutableStateFlow<Response2<BrandCatalogue>>(Response2.ResponseEmpty)
    val state = mutableState.asStateFlow()
    /**
     * Channel() has no buffer, so a send waits until a collector receives it.
     */
    val plansChannel = Channel<Resource2<Unit>>()

    /**
     * These start empty and are set by the screen before findSelectedDevice, which joins them into
     * one lookup key.
     */
    var deviceBrand = ""
    var deviceModel = ""
    var deviceColor = ""
    var deviceStorage = ""

    /**
     * The cast throws if the session has no such param or holds another type, and mobileNumber and
     * fetchDevices depend on it.
     */
    private val numberDetails: NumberDetails
        get() = VirginApp.getFlowSession().params["EXTRA_NUMBER_DETAILS"] as NumberDetails

    fun fetchDevices(forceRefresh: Boolean) {
        viewModelScope.launch {
            // The plan type list has one entry, so joinToString yields that value with no comma;
            // vanityFlow is true exactly when the product passed here is non-null.
            forwardToState(
                getPhoneDevicesUseCase.getPhoneDevices(
                    mobileNumber,
                    accountNumber.orEmpty(),
                    VirginApp.getFlowSession().params["DATA_VANITY_PRODUCT"] as Product?,
                    listOf(PlanType.BROADBAND_DEVICE.value).joinToString(","),
                    forceRefresh,
                    vanityFlow
                ),
                mutableState
            )
        }
    }

    val mobileNumber: String
        get() = numberDetails.mobileNumber.number

    /**
     * May be null, in which case fetchDevices sends an empty string.
     */
    val accountNumber: String?
        get() = VirginApp.getFlowSession().params["account_number"] as String?

    val vanityFlow: Boolean
        get() = VirginApp.getFlowSession().params["DATA_VANITY_PRODUCT"] != null

    val brandCatalogue: BrandCatalogue?
        get() = state.value.getDataOrNull()

    val product: Product?
        get() = brandCatalogue?.product

    // Devices are keyed by brand, model, color and storage joined together.
    fun findSelectedDevice(): BrandCatalogue.DeviceExtraDetails? {
        // For example, brand "A", model "B1", color "Red" and storage "64" look up the key
        // "AB1Red64"; an empty field adds nothing to the key.
        return brandCatalogue?.mapDevices?.get(deviceBrand + deviceModel + deviceColor + deviceStorage)
    }

    /**
     * Uses the number passed in, not the mobileNumber property, and leaves the request's last
     * field null.
     */
    fun savePlans(mobileNumber: String, planIds: String, mobileCategory: Int, accountNum: String?) {
        viewModelScope.launch {
            (
                savePlansUseCase.savePlans(
                    SavePlansRequest(
                        mobileNumber,
                        planIds,
                        mobileCategory,
                        accountNum,
                        null
                    )
                )
            ).forwardToChannel(plansChannel)
        }
    }
}
