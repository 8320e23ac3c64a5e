/*
 * Holds the results of an ID scanning flow in one process-wide singleton, so that separate screens
 * can pass data to each other. Setters write each result into its own MutableStateFlow, and
 * getters read the current value back synchronously. Document, ID-detail and passport results are
 * wrapped in Response2, and a null argument resets them to ResponseIdle. Only authorization is
 * exposed as an observable flow.
 */
package com.dalnevan.uae.ui.moi

import app.models.moi.MoiAuthorization
import app.models.moi.MoiDocumentAnalyze
import app.moi.model.Livencess as MoiIdDetails
import app.models.moi.MoiOnboardingResp as MoiOnboardingResponse
import app.result.Response2
import app.result.getDataOrNull

import com.dalnevan.uae.model.IDScanResults

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object MoiScanStore {
    /**
     * Replaced with the whole Response2 the caller passes, so it can hold states other than idle
     * and success.
     */
    private val authorizationState = MutableStateFlow<Response2<MoiAuthorization>>(Response2.ResponseIdle)
    /**
     * This is a read-only view of a StateFlow. New collectors get the latest value first, and a
     * value equal to the current one is not re-emitted.
     */
    val authorizationStateFlow: SharedFlow<Response2<MoiAuthorization>> = authorizationState.asSharedFlow()

    /**
     * No getter here reads this state; it is only written by setEidCard.
     */
    private val eidCardState = MutableStateFlow<Response2<MoiDocumentAnalyze>>(Response2.ResponseIdle)
    private val scanResultsState = MutableStateFlow<Response2<IDScanResults>>(Response2.ResponseIdle)
    private val idDetailsState = MutableStateFlow<Response2<MoiIdDetails>>(Response2.ResponseIdle)

    private val passportState = MutableStateFlow<Response2<MoiOnboardingResponse>>(Response2.ResponseIdle)

    fun setEidCard(eidCard: MoiDocumentAnalyze?) {
        if (eidCard == null) {
            MoiScanStore.eidCardState.value = Response2.ResponseIdle
        } else {
            MoiScanStore.eidCardState.value = Response2.ResponseSuccess(eidCard)
        }
    }
    /**
     * The !! throws NullPointerException if getDataOrNull yields null, for example after
     * setIdDetails(null).
     */
    val idDetails: MoiIdDetails
        get() = idDetailsState.value.getDataOrNull()!!

    fun setIdDetails(idDetails: MoiIdDetails?) {
        if (idDetails == null) {
            idDetailsState.value = Response2.ResponseIdle
        } else {
            MoiScanStore.idDetailsState.value = Response2.ResponseSuccess(idDetails)
        }
    }

    private val scannedDataState = MutableStateFlow<String>("")
    val scannedData: String
        get() = scannedDataState.value
    fun setScannedData(data: String) {
        scannedDataState.value = data
    }

    private val hashState = MutableStateFlow<String>("")
    val hash: String
        get() = hashState.value
    fun setHash(hash: String) {
        hashState.value = hash
    }

    private val latitudeState = MutableStateFlow<String>("")
    private val longitudeState = MutableStateFlow<String>("")
    val latitude: String
        get() = latitudeState.value
    val longitude: String
        get() = longitudeState.value

    /**
     * Both coordinates are kept as the given strings; no parsing or range check is done here.
     */
    fun setLocation(lat: String, long: String) {
        latitudeState.value = lat
        longitudeState.value = long
    }

    /**
     * Throws like idDetails if getDataOrNull yields null, and no setter here resets this state to
     * idle.
     */
    val scanResults: IDScanResults
        get() = scanResultsState.value.getDataOrNull()!!

    fun setScanResults(moiMicroblinkIDScanResults: IDScanResults) {
        MoiScanStore.scanResultsState.value = Response2.ResponseSuccess(moiMicroblinkIDScanResults)

    }

    /**
     * Nullable, unlike the other results, so callers must handle a missing authorization.
     */
    val authorization: MoiAuthorization?
        get() = authorizationState.value.getDataOrNull()

    /**
     * Starts as an empty array and is a plain mutable field, not backed by a flow.
     */
    var signatureImage : ByteArray = ByteArray(0)

    fun setAuthorization(moiAuthorization: Response2<MoiAuthorization>) {
        MoiScanStore.authorizationState.value = moiAuthorization
    }
    /**
     * Throws via !! when getDataOrNull yields null, for example after setPassport(null).
     */
    val passport: MoiOnboardingResponse
        get() = passportState.value.getDataOrNull()!!

    fun setPassport(passport: MoiOnboardingResponse?) {
        if (passport == null) {
            passportState.value = Response2.ResponseIdle
        } else {
            MoiScanStore.passportState.value = Response2.ResponseSuccess(passport)
        }
    }
}
