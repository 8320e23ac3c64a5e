/*
 * Collects identity and signature data for onboarding and sends it to the injected use cases.
 * saveSignature, submitOnboardingDetails, submitVerificationDetails and analyzeFace each launch a
 * coroutine in viewModelScope, call one use case, and pass its result with a matching channel to
 * setValue. Most request fields are read from MoiStateHolder (scan results, face data, signature
 * image, location, authorization) and from the user session, so those must be filled before the
 * submit methods run. One stored preference, read once, chooses the passport or EID path and
 * decides which document fields are filled or left empty. fetchMoiAuthorization stores the
 * authorization in MoiStateHolder, and submitOnboardingDetails later reads its token from there.
 */
package com.dalnevan.uae.ui.moi

import androidx.annotation.RequiresPermission
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.dalnevan.uae.model.ConsentDetails
import com.dalnevan.uae.model.DocumentType2 as DocumentKind
import com.dalnevan.uae.model.enums.ActivationStage
import com.dalnevan.uae.model.enums.ConsentType
import com.dalnevan.uae.model.enums.IdentityDocumentType
import com.dalnevan.uae.model.enums.SimChangeReason
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.Prefs
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.UserSession
import consent.usecase.ConsentByCodeUseCase
import app.uae.location.IsUaeUserUseCase
import app.uae.location.NetworkState as UaeUserStatus
import app.extensions.encodeStringBase64 as checked
import extensions.toBase64
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.moi.model.AnalyzeFaceResp as AnalyzeFaceResponse
import app.models.moi.MoiOnboardingResp as CappingResponse
import app.models.moi.MoiOnboardingReq as ChangeRequest
import app.models.moi.CustomerSummary as IdentityDetails
import app.models.moi.MoiAnalyzeDocumentResp as MoiAnalyzeDocumentResponse
import app.common.ActionResponse
import app.models.moi.MoiDetailsVerificationReq as ProfileUpdate
import app.onboarding.FetchProfileUseCase
import app.onboarding.OnBoardingUseCase
import app.onboarding.ProfileUseCase
import app.onboarding.SubmitSignatureUseCase
import app.onboarding.VerifyCodeUseCase
import app.onboarding.VerifyDetailsUseCase
import resource.Resource2
import ui.viewmodel.BaseViewModel

/**
 * The use cases come in through the constructor; no method here creates them.
 */
class MoiViewModel(
    private val moiAuthorizationUseCase: FetchProfileUseCase,
    private val moiOnBoardingUseCase: OnBoardingUseCase,
    private val moiDetailsVerificationUseCase: VerifyDetailsUseCase,
    private val moiSaveSignatureUseCase: SubmitSignatureUseCase,
    private val moiCheckEligibilityUseCase: ProfileUseCase,
    private val moiFaceAnalyze: VerifyCodeUseCase,
    private val getConsentUseCase: ConsentByCodeUseCase,
    private val isUaeUserUseCase: IsUaeUserUseCase
) : BaseViewModel() {

    /**
     * Stays null until getConsent receives a Success, and keeps its last value if later results
     * fail.
     */
    private var consentDetails: ConsentDetails? = null
    /**
     * Lazy, so the preference is read once per view model and later changes to it are not seen. A
     * missing key reads as true, which selects the passport path.
     */
    private val eidTypeSelected: Boolean by lazy { Prefs.getBoolean("PREF_MOI_EID_TYPE_SELECTED", true) }

    // The stored preference being set maps to the passport document type
    val documentType =
        (if (isEidTypeSelected()) IdentityDocumentType.PASSPORT else IdentityDocumentType.EID).value.toString()
    /**
     * Starts false and is published as isLoadingFlow; no method here changes it.
     */
    private val _isLoading = MutableStateFlow(false)

    /**
     * Starts false and is published as isSubmittingFlow; no method here changes it.
     */
    private val _isSubmitting = MutableStateFlow(false)

    /**
     * Each channel uses the default rendezvous capacity, so a send waits until a collector
     * receives it, and each item goes to one receiver only. The public vals expose the channel
     * object itself, not a read-only Flow.
     */
    private val channelOnBoardingResponse = Channel<Resource2<CappingResponse>>()
    val onboardingFlow = channelOnBoardingResponse

    private val channelVerificationResponse = Channel<Resource2<ActionResponse>>()
    val verificationFlow = channelVerificationResponse

    private val channelAuthorizationResponse = Channel<Resource2<MoiAnalyzeDocumentResponse>>()
    val authorizationFlow = channelAuthorizationResponse

    private val channelFaceAnalyzeResponse = Channel<Resource2<AnalyzeFaceResponse>>()
    val faceAnalysisFlow = channelFaceAnalyzeResponse

    private val channelSignatureResponse = Channel<Resource2<ActionResponse>>()
    val signatureFlow = channelSignatureResponse

    private val channelSaveResponse = Channel<Resource2<Unit>>()
    val saveFlow = channelSaveResponse

    /**
     * Callers must hold coarse or fine location permission before calling, because the use case's
     * flow depends on location access.
     */
    @RequiresPermission(anyOf = ["android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"])
    fun observeEligibility(): Flow<UaeUserStatus> = isUaeUserUseCase()

    val isLoadingFlow = _isLoading

    val isSubmittingFlow = _isSubmitting

    /**
     * Returns the cached preference, so every branch in one instance agrees on the document path.
     */
    private fun isEidTypeSelected() = eidTypeSelected

    /**
     * The signature image is read from MoiStateHolder when the coroutine runs, so it must already
     * be stored there. The session id is sent as the number, and the type is always the
     * activation-SIM reason.
     */
    fun saveSignature() {
        viewModelScope.launch {
            setValue(moiSaveSignatureUseCase.submitSignature(
                accountNumber = UserSession.getUserProfile().accountNumber,
                number = SessionManager.getSessionId(),
                signatureImageBase64 = MoiStateHolder.signatureImage.toBase64(),
                signatureType = SimChangeReason.ACTIVATION_SIM.value
            ), signatureFlow)
        }
    }

    /**
     * authorization and scanResults are read from MoiStateHolder before the launch, so the request
     * uses the holder's values at call time. The account's token falls back to an empty string
     * when any link in the authorization chain is null. Gender "1" becomes "M" and any other value
     * becomes "F". The single mrzText fills all three MRZ lines. documentNumber and
     * registrantNumber exclude each other: with the flag true, documentNumber carries the scanned
     * number and registrantNumber is null, and with the flag false it is the other way round.
     */
    fun submitOnboardingDetails(authorizationToken: String?) {
        val authorization = MoiStateHolder.authorization
        val scanResults = MoiStateHolder.scanResults
        viewModelScope.launch {
            setValue(moiOnBoardingUseCase.onboard(
                authorizationToken,
                ChangeRequest(
                    emailAddress = UserSession.getUserProfile().email.orEmpty(),
                    faceData = MoiStateHolder.scanData,
                    faceDataHash = MoiStateHolder.scanHash,
                    birthDate = FormatUtils.formatIsoDate(scanResults.dateOfBirth),
                    croppedPortrait = scanResults.faceImageBase64,
                    dataPageScan = scanResults.frontImageBase64,
                    documentIssueDate = FormatUtils.formatIsoDate(scanResults.issueDate),
                    documentNationality = scanResults.country.codeISO3,
                    documentNumber = if (isEidTypeSelected()) scanResults.documentNumber else null,
                    expiryDate = FormatUtils.formatIsoDate(scanResults.expiryDate),
                    gender = if (scanResults.gender == "1") "M" else "F",
                    issuingAuthority = scanResults.issuer,
                    mrzLine1 = scanResults.mrzText,
                    mrzLine2 = scanResults.mrzText,
                    mrzLine3 = scanResults.mrzText,
                    primaryIdentifier = scanResults.firstName,
                    residencyType = documentType,
                    secondaryIdentifier = scanResults.surName,
                    identifierType = documentType,
                    token = authorization?.authorization?.loginResponse?.data?.token ?: "",
                    registrantNumber = if (!isEidTypeSelected()) scanResults.documentNumber else null,
                    transactionId = "",
                    secondPageScan = scanResults.backImageBase64
                )
            ), onboardingFlow)
        }
    }

    /**
     * The whole supportingDocument is turned into JSON by Gson and then passed through checked,
     * and its transaction and subscriber ids are also sent as separate fields. With the flag true,
     * only passportDocument gets the front scan and both EID fields are empty. With the flag
     * false, the EID front and back get the scans and passportDocument is empty. Null summary
     * strings become empty strings and a null genderId becomes -1, while profession, sponsor,
     * passport number and Arabic name pass through as they are, including null.
     */
    fun submitVerificationDetails(authorizationToken: String?, customerSummary: IdentityDetails) {
        val identity = MoiStateHolder.identity
        val scanResults = MoiStateHolder.scanResults
        val supportingDocument = MoiStateHolder.supportingDocument
        viewModelScope.launch {
            setValue(moiDetailsVerificationUseCase.verifyDetails(
                authorizationToken,
                ProfileUpdate(
                    faceOnboardingDocment = Gson().toJson(supportingDocument).checked(),
                    efrTransactionId = supportingDocument.resp.faceOnboardingResponse.intermediaryTransactionId,
                    livencessDocument = identity.data.checked(),
                    analyzeDocument = "",
                    passportDocument = if (isEidTypeSelected()) scanResults.frontImageBase64 else "",
                    eidFrontDocument = if (!isEidTypeSelected()) scanResults.frontImageBase64 else "",
                    eidBackDocument = if (!isEidTypeSelected()) scanResults.backImageBase64 else "",
                    signatureDocument = MoiStateHolder.signatureImage.toBase64(),
                    signatureDocumentType = if (isEidTypeSelected()) {
                        // The if expression yields a DocumentKind, and the following .id is read
                        // from whichever branch was chosen.
                        DocumentKind.PASSPORT
                    } else {
                        DocumentKind.EID
                    }.id,
                    subscriberId = supportingDocument.resp.faceOnboardingResponse.subscriberId,
                    latitude = MoiStateHolder.latitude,
                    longitude = MoiStateHolder.longitude,
                    processId = ActivationStage.Activation.id.toString(),
                    dob = customerSummary.birthDate.orEmpty(),
                    expiryDate = customerSummary.idExpiryDate.orEmpty(),
                    issueDate = customerSummary.idIssueDate.orEmpty(),
                    firstName = customerSummary.firstName.orEmpty(),
                    gender = customerSummary.genderId ?: -1,
                    idNumber = customerSummary.idNumber.orEmpty(),
                    nationality = customerSummary.nationalityCode.orEmpty(),
                    surName = customerSummary.surname.orEmpty(),
                    idType = documentType,
                    profession = customerSummary.occupationName,
                    sponsorName = customerSummary.sponsorName,
                    passportNumber = customerSummary.passportNumber,
                    arabicName = customerSummary.fullArabicName
                )
            ), verificationFlow)
        }
    }

    /**
     * Passes all three arguments to the use case unchanged and sends its result through
     * faceAnalysisFlow.
     */
    fun analyzeFace(verifyCode: String?, value: String, token: String) {
        viewModelScope.launch {
            setValue(moiFaceAnalyze.verifyCode(verifyCode, value, token), faceAnalysisFlow)
        }
    }

    /**
     * Checks only for null, so empty strings pass. For example, idNumber "" with both dates set
     * returns true. submitVerificationDetails would turn these nulls into empty strings, so this
     * check is the only place that tells null apart from empty.
     */
    fun hasRequiredFields(customerSummary: IdentityDetails): Boolean =
        customerSummary.idNumber != null
                && customerSummary.idExpiryDate != null
                && customerSummary.idIssueDate != null

    /**
     * Every emission, including any non-success state, is stored with setAuthorization, so the
     * holder keeps the last one collected.
     */
    fun fetchMoiAuthorization(token: String?) {
        viewModelScope.launch {
            moiAuthorizationUseCase.execute(token)
                .collect { MoiStateHolder.setAuthorization(it) }
        }
    }

    /**
     * Uses the SIGNUP consent code. Only Success results update consentDetails, and every other
     * state is ignored without changing the stored value.
     */
    fun getConsent() {
        viewModelScope.launch {
            getConsentUseCase.fetchConsentByCode(ConsentType.SIGNUP.id)
                .collect {
                    when (it) {
                        is Resource2.Success -> consentDetails = it.data
                        else -> {}
                    }
                }
        }
    }
}
