/*
 * Loads the consent text for the minor conversion as soon as the view model is created, then on
 * switchToMinor submits that consent and sends the conversion request. Results go out through
 * reviewResults. The shared state is consentDetails, which is filled asynchronously by the fetch
 * started in init. If switchToMinor runs before a successful fetch, the consent step is skipped
 * silently and only the conversion request is sent.
 */
package com.dalnevan.uae.ui.number_management.minor_sim

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.dalnevan.uae.model.ConsentDetails
import com.dalnevan.uae.model.IDScanResults
import com.dalnevan.uae.model.ReviewType
import com.dalnevan.uae.model.enums.ConsentType
import com.dalnevan.uae.util.FormatUtils
import consent.usecase.ConsentByCodeUseCase
import consent.usecase.ConsentJsonUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.elmelor.ConvertToMinorReq
import app.usecases.me.GetReviewsUseCase as ConvertMinorUseCase
import app.result.Response2
import extensions.forwardToChannel
import resource.Resource2
import ui.viewmodel.BaseViewModel

class MinorIDScanResultViewModel(
    private val convertMinorUseCase: ConvertMinorUseCase,
    private val getConsentUseCase: ConsentByCodeUseCase,
    private val submitConsentUseCase: ConsentJsonUseCase
) : BaseViewModel() {

    /**
     * Stays null until the consent flow emits a Success, and is read later by buildSubmissionJson.
     */
    private var consentDetails: ConsentDetails? = null

    /**
     * Receives the outcome of each conversion request for the UI to consume.
     */
    val reviewResults = Channel<Response2<ReviewType>>()

    init {
        fetchConsent()
    }

    //region consent
    private fun fetchConsent() {
        viewModelScope.launch {
            getConsentUseCase.fetchConsentByCode(ConsentType.CONVERT_MINOR.id)
                .collect(object : FlowCollector<Resource2<ConsentDetails>> {
                    override suspend fun emit(value: Resource2<ConsentDetails>) {
                        handleConsentResult(value)
                    }
                })
        }
    }

    private fun handleConsentResult(result: Resource2<ConsentDetails>) {
        // Only a Success stores data. Other states leave the previous value in place, so
        // consentDetails stays null if no fetch ever succeeds.
        when (result) {
            is Resource2.Success -> consentDetails = result.data
            else -> {}
        }
    }
    //endregion

    //region convert
    fun switchToMinor(
        idScanResult: IDScanResults,
        msisdn: String,
        accountNumber: String,
        frontImage: ByteArray,
        backImage: ByteArray
    ) {
        viewModelScope.launch {
            // This suspends until the consent flow finishes collecting, so consent is sent, or
            // skipped, before the conversion request starts.
            submitConsent(idScanResult, msisdn)
            val request = ConvertToMinorReq(
                firstname = idScanResult.firstName,
                lastname = idScanResult.surName,
                dateOfBirth = FormatUtils.formatDateTime(idScanResult.dateOfBirth),
                eidNumber = idScanResult.documentNumber,
                eidExpiry = FormatUtils.formatDateTime(idScanResult.expiryDate),
                nationality = idScanResult.nationality,
                idType = idScanResult.idType.value.toString(),
                gender = idScanResult.gender,
                accountNumber = accountNumber,
                frontImage, backImage
            )
            // The use case's result is passed on to reviewResults through forwardToChannel.
            val convertResult = convertMinorUseCase(request)
            convertResult.forwardToChannel(reviewResults)
        }
    }
    //endregion

    //region submit consent
    private suspend fun submitConsent(
        idScanResult: IDScanResults,
        msisdn: String
    ) {
        // A null result, from missing consent details or a serialization error, means no consent
        // is submitted.
        val submissionJson = buildSubmissionJson(idScanResult, msisdn) ?: return

        submitConsentUseCase.submitConsent(submissionJson)
            .collect(object : FlowCollector<Resource2<Any?>> {
                // Emissions are discarded, and collecting only drives the flow to run.
                override suspend fun emit(value: Resource2<Any?>) {
                    // results are ignored
                }
            })
    }

    private fun buildSubmissionJson(
        idScanResult: IDScanResults,
        msisdn: String
    ): String? {
        // Dates here go through formatDate, while the conversion request uses formatDateTime.
        return try {
            consentDetails?.let { details ->
                Gson().toJson(
                    details.getSubmissionDetailsForConvertMinor(
                        idScanResult.idType.name,
                        idScanResult.documentNumber,
                        FormatUtils.formatDate(idScanResult.expiryDate),
                        FormatUtils.formatDate(idScanResult.dateOfBirth),
                        msisdn,
                        true
                    )
                )
            }
        } catch (e: Exception) {
            // Any exception from building or serializing the submission is printed and turned into
            // null.
            e.printStackTrace()
            null
        }
    }
    //endregion
}
