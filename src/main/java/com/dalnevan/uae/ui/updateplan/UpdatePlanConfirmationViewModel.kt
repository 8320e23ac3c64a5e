/*
 * Backs the plan-update confirmation screen. Each intent passed to handleIntent runs one
 * suspending flow collection from an injected use case, or a direct state reset, and writes the
 * results into a private MutableStateFlow that the UI reads through a read-only StateFlow.
 * toUpdatePlanConfirmation and buildPlanUiState are synchronous mappers with no shared state. The
 * first turns a PlanDetailsUiState into the UpdatePlanConfirmation that buildPlanUiState and the
 * GetUpdatePlanConfirmationUiState intent take. The second turns it into display text for the plan
 * card and the payment summary. The payment-method flow is fed from SimNumberStore, so it follows
 * whichever SIM that store emits.
 */
package com.dalnevan.uae.ui.updateplan

import android.text.TextUtils
import com.dalnevan.uae.R
import com.dalnevan.uae.domain.models.renewal.NextRenewalInfo
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.domain.usecases.products.GetProductsUseCase
import com.dalnevan.uae.model.Price
import com.dalnevan.uae.model.enums.CustomerSegment
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.model.enums.RenewalType
import com.dalnevan.uae.ui.updateplan.domain.UpdatePlanConfirmation
import com.dalnevan.uae.util.FeatureFlags
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.TextValue
import app.payment.OfferCategory
import app.home.domain.BuildPaymentMethodUseCase
import paymentsummary.PaymentSummaryRow
import ui.planDetails.PlanDetailsUiState
import planupdate.GetUpdatePlanConfirmationUiStateUseCase
import planupdate.RenewalInfoFlowProvider
import resource.Resource
import resource.Resource2
import app.result.Result2
import app.extensions.toVirginError
import app.uistate.SimNumberStore
import ui.viewmodel.ComposeBaseViewModel
import app.viewmodel.ViewIntent
import java.util.Date
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The two GetProductsUseCase parameters have the same type, so callers must pass them in the right
 * order. getUserProductUseCase feeds the Dismiss intent, and updateUserProductUseCase feeds the
 * Cancel intent.
 */
class UpdatePlanConfirmationViewModel(
    private val getUserProductUseCase: GetProductsUseCase,
    private val updateUserProductUseCase: GetProductsUseCase,
    private val enableAutoRenewPlanUseCase: RenewalInfoFlowProvider,
    private val buildPaymentMethodUseCase: BuildPaymentMethodUseCase,
    private val getUpdatePlanConfirmationUiStateUseCase: GetUpdatePlanConfirmationUiStateUseCase,
) : ComposeBaseViewModel() {

    /**
     * Holds ResourceLoading until the products flow started by the Dismiss intent emits a Failure
     * or a Success. Either of those sets Success(true). Loading emissions leave it unchanged.
     */
    private val _userProductLoadingStateFlow: MutableStateFlow<Resource2<Boolean>> = MutableStateFlow(Resource2.ResourceLoading)
    val userProductLoadingStateFlow: StateFlow<Resource2<Boolean>> =
        _userProductLoadingStateFlow.asStateFlow()

    /**
     * Starts in Loading. The OnUpdatePlan collection moves it to other states, and the Retry
     * intent sets it back to Loading.
     */
    private val _renewalState: MutableStateFlow<UpdatePlanState> = MutableStateFlow(UpdatePlanState.Loading)
    val renewalStateFlow: StateFlow<UpdatePlanState> =
        _renewalState.asStateFlow()

    /**
     * Starts with loading = true, before any SIM details have arrived.
     */
    private val _paymentMethodStateFlow = MutableStateFlow(
        PaymentPreferencesUiState(
            loading = true,
        ),
    )
    private val paymentMethodStateFlow = _paymentMethodStateFlow.asStateFlow()

    /**
     * Updated only by collectUpdatePlanConfirmation. Its initial Loading value lasts until that
     * flow's first emission, because a Loading emission maps to Idle.
     */
    private val _updatePlanConfirmationStateFlow = MutableStateFlow<UpdatePlanConfirmationResult>(UpdatePlanConfirmationResult.Loading)
    val updatePlanConfirmationStateFlow: StateFlow<UpdatePlanConfirmationResult> =
        _updatePlanConfirmationStateFlow.asStateFlow()

    /**
     * Same pattern as the user-product flag, but driven by the Cancel intent through
     * updateUserProductUseCase.
     */
    private val _updateUserProductLoadingStateFlow: MutableStateFlow<Resource2<Boolean>> = MutableStateFlow(Resource2.ResourceLoading)
    val updateUserProductLoadingStateFlow: StateFlow<Resource2<Boolean>> =
        _updateUserProductLoadingStateFlow.asStateFlow()

    /**
     * Suspends until the use-case flow completes, so the handleIntent call that triggers it does
     * not return before then. Each emission replaces the whole state; nothing from the previous
     * value is kept.
     */
    private suspend fun collectUpdatePlanConfirmation(updatePlanConfirmation: UpdatePlanConfirmation) =
        getUpdatePlanConfirmationUiStateUseCase.getUpdatePlanConfirmationUiState(updatePlanConfirmation).collect {
            when (it) {
                is Resource.Success -> {
                    _updatePlanConfirmationStateFlow.update { _ ->
                        UpdatePlanConfirmationResult.Success(it.data)
                    }
                }

                is Resource.Failure -> {
                    // A Failure with no error is wrapped in a plain Exception first, so
                    // toVirginError always gets a non-null throwable.
                    _updatePlanConfirmationStateFlow.update { _ ->
                        UpdatePlanConfirmationResult.Error((it.error ?: Exception()).toVirginError())
                    }
                }

                Resource.Loading -> {
                    _updatePlanConfirmationStateFlow.update { _ ->
                        UpdatePlanConfirmationResult.Idle
                    }
                }
            }
        }

    /**
     * Only the end of loading is exposed here: the product data itself is discarded, and Failure
     * and Success set the same value.
     */
    private suspend fun fetchUserProduct() = getUserProductUseCase.observeProducts().collect {
        when (it) {
            is Resource.Failure -> _userProductLoadingStateFlow.value = Resource2.Success(true)
            Resource.Loading -> {}
            is Resource.Success -> {
                _userProductLoadingStateFlow.value = Resource2.Success(true)
            }
        }
    }

    private suspend fun updateUserProduct() = updateUserProductUseCase.observeProducts().collect {
        when (it) {
            is Resource.Failure -> _updateUserProductLoadingStateFlow.value = Resource2.Success(true)
            Resource.Loading -> {}
            is Resource.Success -> {
                _updateUserProductLoadingStateFlow.value = Resource2.Success(true)
            }
        }
    }

    /**
     * Passes the number, price and optional renewal info unchanged to observeRenewalInfo. Each
     * emission overwrites _renewalState, so the UI sees only the latest stage of the call.
     */
    private suspend fun enableAutoRenew(
        msisdnNumber: String,
        price: Price,
        nextRenewalInfo: NextRenewalInfo?,
    ) =
        enableAutoRenewPlanUseCase.observeRenewalInfo(msisdnNumber, price, nextRenewalInfo)
            .collect {
                when (it) {
                    is Resource.Success -> {
                        _renewalState.update { _ ->
                            UpdatePlanState.Dismissed
                        }
                    }

                    is Resource.Failure -> {
                        // Same null-error fallback as in collectUpdatePlanConfirmation.
                        _renewalState.update { _ ->
                            UpdatePlanState.Error((it.error ?: Exception()).toVirginError())
                        }
                    }

                    Resource.Loading -> {
                        _renewalState.update { _ ->
                            UpdatePlanState.Success
                        }
                    }
                }
            }

    /**
     * When simDetails is null, nothing is requested and the payment state keeps its previous
     * value. map is used only for its side effects on _paymentMethodStateFlow, and the empty
     * collect() runs the flow to completion.
     */
    private suspend fun fetchDefaultPaymentMethod(simDetails: SIMDetails?) {
        simDetails?.let { simDetailsItem ->
            buildPaymentMethodUseCase(
                simDetailsItem.accountNumber,
                simDetailsItem.mobileNumber2.number,
                OfferCategory.ALL.value.toString(),
            ).map { resource ->
                when (resource) {
                    is Result2.Error ->
                        _paymentMethodStateFlow.update {
                            // copy keeps any previously loaded payment method and only flags the
                            // failure.
                            it.copy(isFetching = false, failed = true)
                        }

                    Result2.ResultLoading ->
                        _paymentMethodStateFlow.update {
                            it.copy(isFetching = true, loading = true)
                        }

                    is Result2.Success -> _paymentMethodStateFlow.update {
                        // On Success the state is rebuilt from scratch rather than copied. Any
                        // earlier failed flag is dropped, and the remaining fields take their
                        // constructor defaults.
                        PaymentPreferencesUiState(
                            defaultPaymentMethod = resource.data.defaultPaymentMethod,
                            paymentMethodIcon = resource.data.paymentMethodIcon,
                            paymentMethodText = resource.data.paymentMethodText,
                            isFetching = false,
                        )
                    }
                }
            }.collect()
        }
    }

    /**
     * The Nothing return type means this function never returns normally, so the Confirm branch of
     * handleIntent suspends here for as long as the caller's coroutine is active. coroutineScope
     * waits for its launched child to finish, so SIM emissions are handled one at a time. The
     * payment fetch for one SIM completes before the next SIM's fetch starts.
     */
    private suspend fun fetchPreferredPaymentMethodForSelectedNumber(): Nothing =
        SimNumberStore.simDetailsFlow.collect { simDetails ->
            coroutineScope {
                launch {
                    fetchDefaultPaymentMethod(simDetails)
                }
            }
        }

    /**
     * Returns a label only for a non-null value that is positive or exactly -1f. For example, 0f
     * or null gives null, and 5f gives the free-with-argument string filled with the formatted
     * amount for planType.
     */
    private fun buildFreePlanRewardLabel(value: Float?, planType: PlanType): TextValue? {
        return if (value != null && (value > 0f || value == -1f)) {
            val planValue =
                FormatUtils.formatUsageAmount(value, planType, false)
            // For -1f the formatted amount is shown alone, without the free-with-argument wrapper.
            if (value == -1f) {
                TextValue.FormattedText(planValue)
            } else {
                TextValue.ResourceText(
                    R.string.label_free_with_arg,
                    listOf(planValue),
                )
            }
        } else {
            null
        }
    }

    /**
     * Pure mapping with no state writes, so it can be called again for each new planState. The
     * text values are resource IDs plus arguments, or preformatted strings, resolved later by the
     * UI.
     */
    fun buildPlanUiState(
        planState: PlanDetailsUiState,
        currentDate: Date?,
        updatePlanConfirmation: UpdatePlanConfirmation,
    ): UpdatePlanConfirmationUiState {
        // Falls back to 0 when extendedDetails, product or commitmentDuration is null. That 0 then
        // appears in the card title, the subtitle, the payment title and the total subtitle.
        val commitmentDuration =
            planState.extendedDetails?.product?.commitmentDuration ?: 0

        val cardTitle = TextValue.ResourceText(
            R.string.s5_2_1_UpdatePlan_Confirm_Monthly2Commitment_Label_Title,
            listOf(commitmentDuration),
        )

        // currentDate may be null and is passed as is to formatDateDotted.
        val cardSubTitle = TextValue.ResourceText(
            R.string.s5_2_1_UpdatePlan_Confirm_Monthly2Commitment_Label_Subtitle,
            listOf(FormatUtils.formatDateDotted(currentDate), commitmentDuration),
        )

        // Local Plan
        val localTitle =
            TextValue.ResourceText(R.string.s12_12_1_UpdatePlan_Confirm_Label_PlanLocal)
        // Each plan section below has the same shape: a title resource, an amount and a unit from
        // FormatUtils using the plan's value and type, and an optional reward label.
        val localValuePlan = updatePlanConfirmation.planLocal
        val localValue = TextValue.FormattedText(
            FormatUtils.formatUsageAmount(
                localValuePlan.value,
                localValuePlan.type,
                false,
            ),
        )
        val localUnit = TextValue.FormattedText(
            FormatUtils.formatUsageUnit(
                localValuePlan.value,
                localValuePlan.type,
                true,
            ),
        )
        // The reward total is looked up for the next renewal and this section's plan type. It
        // gives a label only under the rules in buildFreePlanRewardLabel.
        val localRewardText = buildFreePlanRewardLabel(
            value = updatePlanConfirmation.freeRewards.getFreePlanRewardsTotalValue(
                RenewalType.NEXT_RENEW,
                PlanType.VOICE_LOCAL,
            ),
            planType = PlanType.VOICE_LOCAL,
        )

        // Data Plan
        val dataPlanValue = updatePlanConfirmation.dataPlan
        val dataPlanTitle =
            TextValue.ResourceText(R.string.s12_12_1_UpdatePlan_Confirm_Label_PlanData)
        val dataPlanAmount = TextValue.FormattedText(
            FormatUtils.formatUsageAmount(
                dataPlanValue.value,
                dataPlanValue.type,
                false,
            ),
        )
        val dataPlanUnit = TextValue.FormattedText(
            FormatUtils.formatUsageUnit(
                dataPlanValue.value,
                dataPlanValue.type,
                true,
            ),
        )
        val dataRewardText = buildFreePlanRewardLabel(
            value = updatePlanConfirmation.freeRewards.getFreePlanRewardsTotalValue(
                RenewalType.NEXT_RENEW,
                PlanType.DATA,
            ),
            planType = PlanType.DATA,
        )

        // International
        val internationalPlanValue = updatePlanConfirmation.internationalPlan
        val internationalTitle =
            TextValue.ResourceText(R.string.s12_12_1_UpdatePlan_Confirm_Label_PlanInternational)
        val internationalValue = TextValue.FormattedText(
            FormatUtils.formatUsageAmount(
                internationalPlanValue.value,
                internationalPlanValue.type,
                false,
            ),
        )
        val iterationalDataUnit = TextValue.FormattedText(
            FormatUtils.formatUsageUnit(
                internationalPlanValue.value,
                internationalPlanValue.type,
                true,
            ),
        )
        val iterationalRewardText = buildFreePlanRewardLabel(
            value = updatePlanConfirmation.freeRewards.getFreePlanRewardsTotalValue(
                RenewalType.NEXT_RENEW,
                PlanType.VOICE_INTERNATIONAL,
            ),
            planType = PlanType.VOICE_INTERNATIONAL,
        )
        // Compares the float for exact equality: only a stored value of exactly 0.0f sets the
        // pay-as-you-go flag.
        val isInternationalPayAsGo = internationalPlanValue.value == 0.0f

        // Payment section
        val updatePlanPaymentSectionTitle =
            TextValue.ResourceText(
                R.string.s5_2_1_UpdatePlan_Confirm_Monthly2Commitment_Label_PaymentTitle,
                listOf(commitmentDuration),
            )

        // SubTotal
        val planPrice = updatePlanConfirmation.planPrice
        val updatePlanSubtotal = TextValue.ResourceText(
            R.string.s5_2_1_UpdatePlan_Confirm_Label_PaymentSubtotal,
        )
        // The subtotal uses the preformatted original price without VAT. VAT is formatted here
        // from its raw number, and the total uses its own preformatted string. The three figures
        // are not recomputed from one another.
        val updatePlanSubtotalValue = TextValue.FormattedText(
            planPrice.totalPrice.originalPriceWithoutVATFormatted,
        )

        // VAT
        val updatePlanVAT =
            TextValue.ResourceText(R.string.s5_2_1_UpdatePlan_Confirm_Label_PaymentVAT)
        val updatePlanVATValue =
            TextValue.FormattedText(FormatUtils.formatAmount(planPrice.totalPrice.priceVat.toDouble()))

        val updatePlanTotal =
            TextValue.ResourceText(R.string.s12_12_1_UpdatePlan_Confirm_Label_PaymentTotal)

        val upgradePlanTotalValue =
            TextValue.FormattedText(planPrice.totalPrice.totalPriceFormatted)

        val totalValueSubText = TextValue.ResourceText(
            R.string.s5_2_1_UpdatePlan_Confirm_Montly2Commitment_Label_PaymentPriceSubtitle,
            listOf(commitmentDuration),
        )

        // The payment list always has two rows, subtotal then VAT, and only the VAT row carries
        // the asterisk.
        return UpdatePlanConfirmationUiState(
            cardTitle = cardTitle,
            cardSubTitle = cardSubTitle,
            localTitle = localTitle,
            localValue = localValue,
            localUnit = localUnit,
            localRewardText = localRewardText,
            dataTitle = dataPlanTitle,
            dataValue = dataPlanAmount,
            dataUnit = dataPlanUnit,
            dataRewardText = dataRewardText,
            internationalPlanTitle = internationalTitle,
            internationalPlanValue = internationalValue,
            internationalPlanUnit = iterationalDataUnit,
            internationalRewardText = iterationalRewardText,
            internationalPlanIsPayAsGo = isInternationalPayAsGo,
            paymentSectionTitle = updatePlanPaymentSectionTitle,
            paymentSectionList = listOf(
                PaymentSummaryRow(
                    updatePlanSubtotal,
                    updatePlanSubtotalValue,
                ),
                PaymentSummaryRow(
                    updatePlanVAT,
                    updatePlanVATValue,
                    hasAsterisk = true,
                ),
            ),
            totalString = updatePlanTotal,
            totalValue = upgradePlanTotalValue,
            totalValueSubText = totalValueSubText,
            priceTextForPaymentCard = null,
        )
    }

    /**
     * The null check runs first, so getCustomerSegment is not called when there is no user
     * profile. In that case the result is false.
     */
    fun isPayAsYouGo(): Boolean {
        return (
            FeatureFlags.userProfile != null &&
                FeatureFlags.getCustomerSegment() == CustomerSegment.PAYG
            )
    }

    /**
     * super.handleIntent runs before the local dispatch. Every branch except Retry suspends for
     * the whole collection it starts, and Confirm never returns normally. Callers that need to
     * send further intents must therefore send this one from a separate coroutine.
     */
    override suspend fun handleIntent(intent: ViewIntent) {
        super.handleIntent(intent)
        when (intent) {
            is UpdatePlanIntent.Dismiss -> {
                fetchUserProduct()
            }

            is UpdatePlanIntent.GetUpdatePlanConfirmationUiState -> {
                collectUpdatePlanConfirmation(intent.updatePlanConfirmation)
            }

            is UpdatePlanIntent.OnUpdatePlan -> {
                enableAutoRenew(
                    msisdnNumber = intent.mobileNumber,
                    price = intent.planPrice,
                    nextRenewalInfo = intent.nextRenewalInfo,
                )
            }

            is UpdatePlanIntent.Cancel -> {
                updateUserProduct()
            }

            is UpdatePlanIntent.Retry -> {
                // Resets only the renewal state; the renewal request is not sent again.
                _renewalState.update { _ ->
                    UpdatePlanState.Loading
                }
            }

            is UpdatePlanIntent.Confirm -> {
                fetchPreferredPaymentMethodForSelectedNumber()
            }
        }
    }

    /**
     * Builds the confirmation from the next-renewal fields of planState. The three mode flags for
     * upgrade and auto-renewal consent are fixed to false, and the plan-pause consent flag is
     * fixed to true.
     */
    fun toUpdatePlanConfirmation(planState: PlanDetailsUiState): UpdatePlanConfirmation {
        // selectedIds joins the three ids in data, local, international order with commas. For
        // example, ids 12, 7 and 30 give "12,7,30".
        return UpdatePlanConfirmation(
            product = planState.nextRenewalProduct,
            planLocal = planState.localDetailsNextRenew,
            dataPlan = planState.dataDetailsNextRenew,
            internationalPlan = planState.intDetailsNextRenew,
            planPrice = planState.packagePriceNext,
            selectedIds = TextUtils.join(
                ",",
                listOf(
                    planState.dataDetailsNextRenew.id,
                    planState.localDetailsNextRenew.id,
                    planState.intDetailsNextRenew.id,
                ),
            ),
            nextRenewalInfo = planState.nextRenewalInfo,
            freeRewards = planState.rewardsCollection,
            isUpgradeMode = false,
            isAutoRenewalConsentMode = false,
            isAutoRenewalConsentForPlanUpdateMode = false,
            isAutoRenewalConsentForPlanPauseMode = true,
        )
    }
}
