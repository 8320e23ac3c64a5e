/*
 * Drives a device purchase screen by picking a color and storage variant from one device group and
 * resolving the matching device. It keeps that device, the selection and two toggles in a state
 * flow. Loading runs once from init and fills the state, and the selection and toggle methods copy
 * that state, so they only work after it exists. A separate pending-purchase flow collects payment
 * method, CVV and verification hash, and showShareSheet combines it with the selected device to
 * build and start the payment processor.
 */
package jaldelin

import androidx.lifecycle.viewModelScope
import ui.viewmodel.BaseViewModel
import checkout.PaymentHandler as PaymentProcessor
import com.dalnevan.uae.feature.devices.domain.model.Device
import com.dalnevan.uae.feature.devices.domain.model.DeviceGroup
import com.dalnevan.uae.model.enums.ProductType
import com.dalnevan.uae.ui.home.UDSHomeActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.payment.PaymentMethodType

class JaldeLinViewModel(
    private val deviceGroup: DeviceGroup
) : BaseViewModel() {

    /**
     * Creates a view model bound to one device group, which findDevice searches on every selection
     * change.
     */
    interface Factory {
        fun create(deviceGroup: DeviceGroup): JaldeLinViewModel
    }

    private val _state = MutableStateFlow<DeviceDetailsUiState?>(null)
    val state: StateFlow<DeviceDetailsUiState?> = _state.asStateFlow()

    private val _sheet = MutableStateFlow<PaymentProcessor?>(null)
    val sheet: StateFlow<PaymentProcessor?> = _sheet.asStateFlow()

    /**
     * Initializers and init run in declaration order, so _state and _sheet already exist here,
     * while _pendingPurchase is created afterwards; loading never touches it.
     */
    init {
        loadDeviceOptions(deviceGroup)
    }

    private val _pendingPurchase = MutableStateFlow<PaymentConfig?>(null)
    val pendingPurchase: StateFlow<PaymentConfig?> = _pendingPurchase.asStateFlow()

    fun loadDeviceOptions(deviceGroup: DeviceGroup) {
        viewModelScope.launch {
            // The first color and first storage option form the default selection, and the device
            // matching both becomes the initial selected device.
            val initialColor = deviceGroup.colorOptions?.firstOrNull()?.id
            val initialStorage = deviceGroup.storageOptions?.firstOrNull()?.id
            val initialDevice = findDevice(color = initialColor, storage = initialStorage)
            _state.value = DeviceDetailsUiState(
                deviceGroup = deviceGroup,
                storageOptions = deviceGroup.storageOptions,
                colorOptions = deviceGroup.colorOptions,
                deviceFeature = deviceGroup.devicesFeatures,
                selectedColor = deviceGroup.colorOptions?.firstOrNull()?.id ?: "",
                selectedStorage = deviceGroup.storageOptions?.firstOrNull()?.id,
                selectedColorImages = deviceGroup.colorOptions?.firstOrNull()?.coloredImages
                    ?: listOf(deviceGroup.imageUrl),
                selectedDevice = initialDevice,
                showPricesWithVat = false,
                isTermsAccepted = false,
            )
        }
    }

    fun selectColor(colorId: String) {
        viewModelScope.launch {
            // The non-null assertion throws if this runs before loadDeviceOptions has stored a
            // state.
            val currentState = _state.value!!
            val newDevice = findDevice(color = colorId, storage = currentState.selectedStorage)
            // Images fall back to an empty list when the color id is not among the options,
            // whereas the initial load falls back to the group image.
            _state.value = currentState.copy(
                selectedColor = colorId,
                selectedColorImages = currentState.colorOptions
                    ?.find { it.id == colorId }
                    ?.coloredImages ?: listOf(),
                selectedDevice = newDevice
            )
        }
    }

    fun selectStorage(storageId: String) {
        viewModelScope.launch {
            val currentState = _state.value!!
            // Changing storage keeps the current color, so picking storage "256" with color
            // "black" selects the device having both, or null if none exists.
            val newDevice = findDevice(color = currentState.selectedColor, storage = storageId)
            _state.value = currentState.copy(
                selectedStorage = storageId,
                selectedDevice = newDevice
            )
        }
    }

    /**
     * Flips acceptance on each call, and isPurchasable reads the result.
     */
    fun toggleTermsAndConditions() {
        viewModelScope.launch {
            val currentState = _state.value!!
            _state.value = currentState.copy(
                isTermsAccepted = !currentState.isTermsAccepted
            )
        }
    }

    fun toggleWithVat() {
        viewModelScope.launch {
            val currentState = _state.value!!
            _state.value = currentState.copy(
                showPricesWithVat = !currentState.showPricesWithVat
            )
        }
    }

    fun initPendingPurchase(paymentMethod: PaymentMethodType?, cvv: String?) {
        _pendingPurchase.value = PaymentConfig(paymentMethod, cvv)
    }

    fun updatePendingPurchase(
        paymentMethod: PaymentMethodType? = null,
        cvv: String? = null,
        verificationHash: String? = null,
        skipPendingCheck: Boolean = false
    ) {
        // Null arguments leave their fields unchanged, and nothing changes at all until
        // initPendingPurchase has created a config.
        paymentMethod?.let { _pendingPurchase.value = _pendingPurchase.value?.copy(paymentMethodType = it) }
        cvv?.let { _pendingPurchase.value = _pendingPurchase.value?.copy(cvv = it) }
        verificationHash?.let { _pendingPurchase.value = _pendingPurchase.value?.copy(verificationHash = it) }
        // Unlike the other fields, this flag is always overwritten, so calling with only a CVV
        // resets it to false.
        _pendingPurchase.value = _pendingPurchase.value?.copy(skipPendingCheck = skipPendingCheck)
    }
    fun selectedColorTitle(): String? {
        val currentState = _state.value ?: return null
        return currentState.colorOptions
            ?.find { it.id == currentState.selectedColor }
            ?.title
    }

    fun selectedStorageTitle(): String? {
        val currentState = _state.value ?: return null
        return currentState.storageOptions
            ?.find { it.id == currentState.selectedStorage }
            ?.title
    }

    /**
     * A purchase needs both a resolved device for the current color and storage and accepted
     * terms.
     */
    fun isPurchasable(): Boolean {
        val currentState = _state.value ?: return false
        return currentState.selectedDevice != null && currentState.isTermsAccepted
    }

    fun showShareSheet(activity: UDSHomeActivity, paymentCallback: PaymentProcessor.PaymentCallback) {
        // Returns without building a sheet when there is no pending purchase or no selected
        // device.
        val pc = _pendingPurchase.value ?: return
        _state.value?.selectedDevice?.let {
            // The built processor is started at once and exposed through sheet. The device id
            // becomes its plan id.
            _sheet.value = PaymentProcessor.Builder(activity)
                .setChannel(ProductType.DEVICE)
                .setPaymentMethod(pc.paymentMethodType)
                .setSaveCard(pc.skipPendingCheck)
                .setBillingAddress(pc.cvv)
                .setPlanIds(it.id.toString())
                .setVerificationHash(pc.verificationHash)
                .setThreeDsHandler(activity.googlePayManager)
                .setCallback(paymentCallback)
                .build().apply { start() }
        }
    }

    // A group with a single variant always resolves to that device.
    private fun findDevice(color: String?, storage: String?): Device? {
        if (deviceGroup.devices.size == 1) return deviceGroup.devices.first()
        // Both fields must be equal, so a null color or storage matches only devices whose field
        // is also null. No match yields null.
        return deviceGroup.devices.find {
            it.storage == storage && it.color == color
        }
    }
}
