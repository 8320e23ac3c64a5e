/*
 * View model for choosing a phone device during number booking. It reads the number, account and
 * optional vanity product from the shared flow session params and loads the device catalogue into
 * devicesFlow. It then resolves the user's selection against that catalogue. Separately, it saves
 * the chosen plans and forwards the result to plansChannel. findSelectedDevice and
 * getVanityProduct return null until fetchDevices has put data in the flow.
 */
package com.dalnevan.uae.ui.number_booking.phone_selection

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.home.events.BaseViewModel
import devices.catalogue.BrandCatalogue
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.domain.models.plans.SavePlansRequest
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.domain.usecases.products.GetPhoneDevicesUseCase
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.enums.PlanType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import plans3.SavePlansUseCase
import app.result.Response2
import app.result.getDataOrNull

class NumberPhoneSelectionViewModel(
    private val getPhoneDevicesUseCase: GetPhoneDevicesUseCase,
    private val savePlansUseCase: SavePlansUseCase
) : BaseViewModel() {

  /**
   * The param is re-read on every access and cast as non-null, so a missing or wrongly typed entry
   * throws here.
   */
  private val numberDetails: NumberDetails
    get() = VirginApp.getFlowSession().params["EXTRA_NUMBER_DETAILS"] as NumberDetails

  val mobileNumber: String
    get() = numberDetails.mobileNumber.number

  val accountNumber: String?
    get() = VirginApp.getFlowSession().params["account_number"] as String?

  private val _devicesFlow = MutableStateFlow<Response2<BrandCatalogue>>(Response2.ResponseIdle)
  val devicesFlow = _devicesFlow.asStateFlow()

  val devicesResult: BrandCatalogue?
    get() = getDataOrNull(devicesFlow.value)

  /**
   * A Channel delivers each save result to a receiver once instead of keeping it like the state
   * flow.
   */
  val plansChannel = Channel<Response2<Unit>>()

  var selectedDeviceId: String = ""
  var selectedBrand: String = ""
  var selectedModel: String = ""
  var selectedColor: String = ""

  fun fetchDevices(loadCache: Boolean) {
    viewModelScope.launch {
      // Only the broadband device plan type is requested; the single value is joined into a
      // comma-separated string.
      getPhoneDevicesUseCase.getPhoneDevices(
              mobileNumber,
              accountNumber,
              VirginApp.getFlowSession().params["DATA_VANITY_PRODUCT"] as Product?,
              TextUtils.join(",", listOf(PlanType.BROADBAND_DEVICE.value)),
              loadCache,
              hasVanityProduct())
          .collectIntoState(_devicesFlow)
    }
  }

  fun findSelectedDevice(): BrandCatalogue.DeviceExtraDetails? {
    val devices = devicesResult ?: return null
    // The key is the four selection fields joined with no separator, so "12", "A", "B", "red" look
    // up "12ABred". Empty fields add nothing to the key.
    return devices.mapDevices?.get(selectedDeviceId + selectedBrand + selectedModel + selectedColor)
  }

  fun hasVanityProduct(): Boolean {
    // This checks the flow session param, while getVanityProduct reads the product from the loaded
    // catalogue.
    return VirginApp.getFlowSession().params["DATA_VANITY_PRODUCT"] != null
  }

  fun getVanityProduct(): Product? {
    return devicesResult?.product
  }

  /**
   * The mobileNumber parameter shadows the property of the same name, and the last request field
   * is always null.
   */
  fun savePlans(mobileNumber: String, planIds: String, fulfillmentMethod: Int, pinCode: String?) {
    viewModelScope.launch {
      savePlansUseCase.savePlans(
              SavePlansRequest(mobileNumber, planIds, fulfillmentMethod, pinCode, null))
          .forwardToChannel(plansChannel)
    }
  }
}
