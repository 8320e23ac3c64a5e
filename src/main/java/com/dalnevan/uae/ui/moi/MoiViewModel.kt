package com.dalnevan.uae.ui.moi

import androidx.annotation.RequiresPermission
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.dalnevan.uae.model.ConsentDetails
import com.dalnevan.uae.model.DocumentKind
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
import eligibility.UaeUserStatus
import extensions.checked
import extensions.toBase64
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.moi.model.AnalyzeFaceResp as AnalyzeFaceResponse
import app.models.moi.MoiOnboardingResp as CappingResponse
import app.models.moi.MoiOnboardingReq as ChangeRequest
import app.moi.model.IdentityDetails
import app.moi.model.MoiAnalyzeDocumentResp as MoiAnalyzeDocumentResponse
import app.models.moi.MoiDetailsVerificationReq as ProfileUpdate
import app.onboarding.FetchProfileUseCase
import app.onboarding.OnBoardingUseCase
import app.onboarding.ProfileUseCase
import app.onboarding.SubmitSignatureUseCase
import app.onboarding.VerifyCodeUseCase
import app.onboarding.VerifyDetailsUseCase
import resource.Resource2
import ui.viewmodel.BaseViewModel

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

    private var consentDetails: ConsentDetails? = null
    /**
     * Read once, on first use, and cached for the life of this ViewModel, so later changes to the
     * preference are not seen here. Defaults to true when the preference has never been written.
     */
    private val eidTypeSelected: Boolean by lazy { Prefs.getBoolean("PREF_MOI_EID_TYPE_SELECTED", true) }

    // The stored preference being set maps to the passport document type
    val documentType =
        (if (isEidTypeSelected()) IdentityDocumentType.PASSPORT else IdentityDocumentType.EID).value.toString()
    private val _isLoading = MutableStateFlow(false)

    private val _isSubmitting = MutableStateFlow(false)

    /**
     * Each Channel() here uses the default rendezvous capacity, so a send suspends until a
     * receiver takes the value. Each value reaches only one receiver, unlike a StateFlow.
     */
    private val channelOnBoardingResponse = Channel<Resource2<CappingResponse>>()
    val onboardingFlow = channelOnBoardingResponse

    private val channelVerificationResponse = Channel<Resource2<Unit>>()
    val verificationFlow = channelVerificationResponse

    private val channelAuthorizationResponse = Channel<Resource2<MoiAnalyzeDocumentResponse>>()
    val authorizationFlow = channelAuthorizationResponse

    private val channelFaceAnalyzeResponse = Channel<Resource2<AnalyzeFaceResponse>>()
    val faceAnalysisFlow = channelFaceAnalyzeResponse

    private val channelSignatureResponse = Channel<Resource2<Unit>>()
    val signatureFlow = channelSignatureResponse

    private val channelSaveResponse = Channel<Resource2<Unit>>()
    val saveFlow = channelSaveResponse

    /**
     * Callers must hold coarse or fine location permission; the annotation lets lint flag call
     * sites that do not check for it.
     */
    @RequiresPermission(anyOf = ["android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"])
    fun observeEligibility(): Flow<UaeUserStatus> = isUaeUserUseCase.execute()

    val isLoadingFlow = _isLoading

    val isSubmittingFlow = _isSubmitting

    private fun isEidTypeSelected() = eidTypeSelected

    /**
     * The reason sent is always ACTIVATION_SIM, whatever flow led here.
     */
    fun saveSignature() {
        viewModelScope.launch {
            moiSaveSignatureUseCase(
                msisdn = UserSession.getUserProfile().accountNumber,
                token = SessionManager.sessionToken,
                signature = MoiStateHolder.signatureImage.toBase64(),
                simReplacement = SimChangeReason.ACTIVATION_SIM.value
            ).collectIn(signatureFlow)
        }
    }

    fun submitOnboardingDetails(authorizationToken: String?) {
        // The authorization and scan-result references are captured when this is called.
        // Reassigning them in MoiStateHolder afterwards does not change this request.
        val authorization = MoiStateHolder.authorization
        val scanResults = MoiStateHolder.scanResults
        viewModelScope.launch {
            // Exactly one of eidNumber and passportNumber is non-null, chosen by the stored
            // document-type flag. Gender "1" maps to "M"; any other value, including empty, maps
            // to "F". accountNumber falls back to an empty string if any link in the login chain
            // is null.
            moiOnBoardingUseCase(
                token = authorizationToken,
                request = ChangeRequest(
                    email = UserSession.getUserProfile().email,
                    idHash = MoiStateHolder.scanData,
                    dataHash = MoiStateHolder.scanHash,
                    dob = FormatUtils.formatDateForMoi(scanResults.dateOfBirth),
                    pictureTaken = scanResults.faceImageBase64,
                    pictureSource = scanResults.frontImageBase64,
                    expDate = FormatUtils.formatDateForMoi(scanResults.issueDate),
                    nationality = scanResults.country.codeISO3,
                    eidNumber = if (isEidTypeSelected()) scanResults.documentNumber else null,
                    expDateEid = FormatUtils.formatDateForMoi(scanResults.expiryDate),
                    gender = if (scanResults.gender == "1") "M" else "F",
                    issuingDate = scanResults.issuer,
                    safeguardID = scanResults.mrzText,
                    scanData = scanResults.mrzText,
                    idText = scanResults.mrzText,
                    name1 = scanResults.firstName,
                    passportExp = documentType,
                    name2 = scanResults.surName,
                    passportIssue = documentType,
                    accountNumber = authorization?.loginResponse?.data?.loginData?.value ?: "",
                    passportNumber = if (!isEidTypeSelected()) scanResults.documentNumber else null,
                    imsi = "",
                    backPictureSource = scanResults.backImageBase64
                )
            ).collectIn(onboardingFlow)
        }
    }

    /**
     * Null text fields in customerSummary are sent as empty strings and a null cityId as -1. City,
     * gender, email and title are passed through unchanged.
     */
    fun submitVerificationDetails(authorizationToken: String?, customerSummary: IdentityDetails) {
        val identity = MoiStateHolder.identity
        val scanResults = MoiStateHolder.scanResults
        val supportingDocument = MoiStateHolder.supportingDocument
        viewModelScope.launch {
            moiDetailsVerificationUseCase(
                token = authorizationToken,
                profile = ProfileUpdate(
                    supporting_document = Gson().toJson(supportingDocument).checked(),
                    account_number = supportingDocument.details.info.accountId,
                    event_signature = identity.data.checked(),
                    termAgreement = "",
                    front_side_image = if (isEidTypeSelected()) scanResults.frontImageBase64 else "",
                    front_mrz = if (!isEidTypeSelected()) scanResults.frontImageBase64 else "",
                    back_mrz = if (!isEidTypeSelected()) scanResults.backImageBase64 else "",
                    signature = MoiStateHolder.signatureImage.toBase64(),
                    identity_type = if (isEidTypeSelected()) {
                        // Uses the same flag-to-type mapping as documentType, so identity_type and
                        // sim_replacement stay consistent.
                        DocumentKind.PASSPORT
                    } else {
                        DocumentKind.EID
                    }.id,
                    account_type = supportingDocument.details.info.accountType,
                    lat = MoiStateHolder.latitude,
                    lng = MoiStateHolder.longitude,
                    customer_status = ActivationStage.Activation.id.toString(),
                    address = customerSummary.address.orEmpty(),
                    nationality = customerSummary.nationality.orEmpty(),
                    occupation = customerSummary.occupation.orEmpty(),
                    name2 = customerSummary.firstName.orEmpty(),
                    city_id = customerSummary.cityId ?: -1,
                    mobile = customerSummary.mobile.orEmpty(),
                    dob = customerSummary.dob.orEmpty(),
                    name1 = customerSummary.lastName.orEmpty(),
                    sim_replacement = documentType,
                    residential_location = customerSummary.city,
                    gender = customerSummary.gender,
                    email = customerSummary.email,
                    title = customerSummary.title
                )
            ).collectIn(verificationFlow)
        }
    }

    fun analyzeFace(verifyCode: String?, value: String, token: String) {
        viewModelScope.launch {
            moiFaceAnalyze(verifyCode, value, token)
                .collectIn(faceAnalysisFlow)
        }
    }

    /**
     * Only these three fields are required. The other customerSummary fields are given defaults
     * when the profile is submitted.
     */
    fun hasRequiredFields(customerSummary: IdentityDetails): Boolean =
        customerSummary.mobile != null
                && customerSummary.nationality != null
                && customerSummary.occupation != null

    /**
     * Results are not sent to a channel. Every emitted Resource2 overwrites the stored
     * authorization, so a later non-success emission replaces an earlier success.
     */
    fun fetchMoiAuthorization(token: String?) {
        viewModelScope.launch {
            moiAuthorizationUseCase(token)
                .collect { MoiStateHolder.setAuthorization(it) }
        }
    }

    /**
     * Only a Success result is kept. Other results leave consentDetails unchanged, which stays
     * null until a fetch succeeds.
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
