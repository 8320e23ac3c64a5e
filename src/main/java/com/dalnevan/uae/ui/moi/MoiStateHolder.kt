/*
 * Holds, in one process-wide object, the data gathered across the MOI identity verification
 * screens, so later steps can read what earlier ones stored. Most values sit in a
 * MutableStateFlow: Resource-typed flows hold the authorization, document, scan results, liveness
 * and supporting document, and plain string flows hold scan data, hash and location. The signature
 * is a plain byte array. Setters write the current value and getters read it, and only the
 * authorization is also exposed as a read-only StateFlow for observers. Getters that use !!
 * require their setter to have stored a Success first.
 */
package com.dalnevan.uae.ui.moi

import com.dalnevan.uae.model.IDScanResults
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.models.moi.MoiOnboardingResp as CappingResponse
import app.moi.model.Livencess as Liveness
import app.moi.model.MoiAuthorization
import app.models.moi.MoiDocumentAnalyze as NavigationEvent
import resource.Resource
import resource.dataOrNull as unwrap

/**
 * Shared state of the MOI identity verification flow.
 */
object MoiStateHolder {

    /**
     * Every Resource flow starts as Loading, which stands for "not yet set"; the nullable
     * setters map null back to that state.
     */
    private val authorizationFlow = MutableStateFlow<Resource<MoiAuthorization>>(
        Resource.Loading)
    /**
     * This read-only view is handed out through authorizationFlowSync, so callers can observe the
     * flow but not write to it.
     */
    private val authorizationFlowReadOnly = authorizationFlow.asStateFlow()

    private val documentFlow = MutableStateFlow<Resource<NavigationEvent>>(
        Resource.Loading)

    private val scanResultsFlow = MutableStateFlow<Resource<IDScanResults>>(
        Resource.Loading)
    private val identityFlow = MutableStateFlow<Resource<Liveness>>(Resource.Loading)
    private val supportingDocumentFlow = MutableStateFlow<Resource<CappingResponse>>(
        Resource.Loading)
    /**
     * The string flows have no separate not-set state; their getters return whatever was last
     * written, or the initial value.
     */
    private val scanDataFlow = MutableStateFlow<String>("")
    private val scanHashFlow = MutableStateFlow<String>("")
    private val latitudeFlow = MutableStateFlow<String>("")
    private val longitudeFlow = MutableStateFlow<String>("")
    /**
     * This is a plain public var rather than a flow, so it can be written directly as well as
     * through updateSignatureImage.
     */
    var signatureImage: ByteArray = ByteArray(0)

    /**
     * The !! throws when unwrap yields null, so read this only after setIdentity has stored a
     * non-null value; setIdentity(null) puts it back to Loading.
     */
    val identity: Liveness
        get() = identityFlow.value.unwrap()!!

    val scanData: String
        get() = scanDataFlow.value

    val scanHash: String
        get() = scanHashFlow.value

    val latitude: String
        get() = latitudeFlow.value

    val longitude: String
        get() = longitudeFlow.value

    /**
     * setScanResults accepts only non-null values, so nothing here returns scan results to Loading
     * once they are set.
     */
    val scanResults: IDScanResults
        get() = scanResultsFlow.value.unwrap()!!

    /**
     * Unlike the other Resource getters, this one is nullable and has no !!, so callers can check
     * it after clearAuthorization.
     */
    val authorization: MoiAuthorization?
        get() = authorizationFlow.value.unwrap()

    val authorizationFlowSync: StateFlow<Resource<MoiAuthorization>>
        get() = authorizationFlowReadOnly

    val supportingDocument: CappingResponse
        get() = supportingDocumentFlow.value.unwrap()!!

    fun clearAuthorization() {
        authorizationFlow.value = Resource.Loading
    }

    fun setDocument(document: NavigationEvent?) {
        if (document == null) {
            documentFlow.value = Resource.Loading
            return
        }

        documentFlow.value = Resource.Success(document)
    }

    fun setIdentity(identity: Liveness?) {
        if (identity == null) {
            identityFlow.value = Resource.Loading
            return
        }

        identityFlow.value = Resource.Success(identity)
    }

    fun setScanResults(moiMicroblinkIDScanResults: IDScanResults) {
        scanResultsFlow.value = Resource.Success(moiMicroblinkIDScanResults)
    }

    /**
     * This is the only Resource setter that takes a whole Resource instead of wrapping its
     * argument in Success, so callers can store any state directly.
     */
    fun setAuthorization(moiAuthorization: Resource<MoiAuthorization>) {
        authorizationFlow.value = moiAuthorization
    }

    fun setSupportingDocument(supportingDocument: CappingResponse?) {
        if (supportingDocument == null) {
            supportingDocumentFlow.value = Resource.Loading
            return
        }

        supportingDocumentFlow.value = Resource.Success(supportingDocument)
    }

    @JvmName("updateSignatureImage")
    fun setSignatureImage(signatureImageAsByteArray: ByteArray) {
        this.signatureImage = signatureImageAsByteArray
    }

    fun setScanData(data: String) {
        scanDataFlow.value = data
    }

    fun setScanHash(hash: String) {
        scanHashFlow.value = hash
    }

    /**
     * Both coordinates are stored as strings exactly as passed, with no parsing or checks.
     */
    fun setLocation(lat: String, long: String) {
        latitudeFlow.value = lat
        longitudeFlow.value = long
    }
}
