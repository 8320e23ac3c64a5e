/*
 * Builds a details-verification request from the customer summary, face analysis, ID scan results
 * and onboarding response, then runs it through the view model's use case. Most values are read
 * straight from those inputs, while the signature image and the coordinates come from
 * MoiScanStore. Images and the serialized onboarding response are base64-encoded before being
 * placed in the request. The use case's flow is then passed to collectIntoState, which is given
 * the view model's authorization channel for the results.
 */
package com.dalnevan.uae.ui.moi

import extensions.encodeBytesBase64
import extensions.encodeStringBase64
import events.collectIntoState
import app.models.moi.CustomerSummary
import models.FaceAnalyzeResult
import app.models.moi.MoiDetailsVerificationReq
import app.models.moi.MoiOnboardingResp as MoiOnboardingResponse
import com.google.gson.Gson
import com.dalnevan.uae.model.enums.IdentityDocumentType as DocumentType
import com.dalnevan.uae.model.IDScanResults
import com.dalnevan.uae.model.enums.ActivationStage

class SubmitVerificationDetailsLambda(
    private val customerSummary: CustomerSummary,
    private val faceAnalyze: FaceAnalyzeResult,
    private val viewModel: MoiViewModel,
    private val scanResults: IDScanResults,
    private val onboardingResponse: MoiOnboardingResponse
) {
    /**
     * Suspending, so it must be called from a coroutine; it reads the view model's
     * isEidTypeSelected and documentType at call time, so changing them before this call changes
     * the request that is built.
     */
    suspend fun submitVerificationDetails() {
        // Missing text fields in the summary are sent as empty strings rather than null, so every
        // one of these request fields gets a value.
        val firstName = customerSummary.firstName ?: ""
        val surname = customerSummary.surname ?: ""
        val idNumber = customerSummary.idNumber ?: ""
        val birthDate = customerSummary.birthDate ?: ""
        val idExpiryDate = customerSummary.idExpiryDate ?: ""
        val nationalityCode = customerSummary.nationalityCode ?: ""
        // A missing gender id is sent as -1 instead of null.
        val genderId = customerSummary.genderId?.toInt() ?: -1
        val idIssueDate = customerSummary.idIssueDate ?: ""
        val fullArabicName = customerSummary.fullArabicName
        val encodedImage = faceAnalyze.imageBase64.encodeStringBase64()

        val eidFrontImage = if (!viewModel.isEidTypeSelected) scanResults.frontImageBase64 else ""
        val passportFrontImage =
            if (viewModel.isEidTypeSelected) scanResults.frontImageBase64 else ""
        val backImage = if (!viewModel.isEidTypeSelected) scanResults.backImageBase64 else ""

        val signatureImage = MoiScanStore.getSignatureImage().encodeBytesBase64()
        val ocrVerifyId =
            if (viewModel.isEidTypeSelected) DocumentType.PASSPORT.id else DocumentType.EID.id
        val accessToken = onboardingResponse.resp.details.token
        val latitude = MoiScanStore.getLatitude()
        val longitude = MoiScanStore.getLongitude()
        // The entire onboarding response is serialized to JSON with Gson and then base64-encoded,
        // and it is sent alongside the token and code taken from it below.
        val onboardingJson = Gson().toJson(onboardingResponse).encodeStringBase64()
        val statusCode = onboardingResponse.resp.details.code
        // The description field carries the Activation stage id converted to text, not free-form
        // wording.
        val description = ActivationStage.Activation.id.toString()
        val documentType = viewModel.documentType
        val sponsorNameValue = customerSummary.sponsorName
        val passportNumberValue = customerSummary.passportNumber
        val occupationNameValue = customerSummary.occupationName


        val request = MoiDetailsVerificationReq(
            onboardingJson64 = onboardingJson,
            accessToken = accessToken,
            faceImage = encodedImage,
            signatureImage = "",
            eidFrontImage = eidFrontImage,
            passportFrontImage = passportFrontImage,
            backImage = backImage,
            signature = signatureImage,
            ocrVerifyId = ocrVerifyId,
            statusCode = statusCode,
            latitude = latitude,
            longitude = longitude,
            description = description,
            birthDate = birthDate,
            idExpiryDate = idExpiryDate,
            idIssueDate = idIssueDate,
            firstName = firstName,
            genderId = genderId,
            idNumber = idNumber,
            nationalityCode = nationalityCode,
            surname = surname,
            documentType = documentType,
            occupation = occupationNameValue,
            sponsorName = sponsorNameValue,
            passportNumber = passportNumberValue,
            fullArabicName = fullArabicName
        )

        // The request goes to the use case, and the flow it returns is handed to collectIntoState
        // with authorizationChannel.
        val detailsFlow = viewModel.detailsVerificationUseCase.execute(request)
        viewModel.collectIntoState(
            flow = detailsFlow,
            channel = viewModel.authorizationChannel
        )
    }
}
