/*
 * Shows a booster purchase screen. On first composition it asks BoosterViewModel to fetch boosters
 * for planType, then draws the carousel of offers, a VAT toggle and a payment section, and passes
 * the chosen item and payment details to the caller on pay. selectedIndex and isVatPriceEnabled
 * are local remembered state. selectedIndex is reset from the view model's carousel items whenever
 * that list changes, and otherwise follows carousel swipes. The caller is handed a lambda that
 * shows the success dialog, and closing that dialog calls onCloseClick.
 */
package com.dalnevan.uae.ui.boosters

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import alerts.ErrorPopups
import carousel.CarouselAnimatedContent
import carousel.CarouselDataItem
import com.dalnevan.uae.designsystem.AppColors2
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import payment.PaymentSection
import payment.preferences.PaymentCardViewModel
import app.payment.PaymentMethodType

/**
 * Both view models default to Hilt-provided instances, and their state flows are collected with
 * lifecycle awareness, so collection pauses while the lifecycle is below started.
 */
@Composable
fun BoosterActivationScreen(
    viewModel: BoosterViewModel = hiltViewModel(),
    paymentViewModel: PaymentCardViewModel = hiltViewModel(),
    planType: Int,
    boosterActivationScreenUiState: BoosterActivationUiState,
    supportFragmentManager: FragmentManager,
    onPayButtonClicked: (
        selectedItem: CarouselDataItem?,
        cvv: String?,
        isGooglePay: Boolean,
        paymentMethodType: PaymentMethodType?
    ) -> Unit,
    onActivationSuccessCallback: (callback: () -> Unit) -> Unit,
    onBoosterInfoClick: () -> Unit = {},
    onCloseClick: () -> Unit = {}
) {
    val boosterUiState by viewModel.state.collectAsStateWithLifecycle()
    val paymentPreferencesUiState by paymentViewModel.uiState.collectAsStateWithLifecycle()
    val success = rememberDialogState()

    // The carousel reads this value as isSelected and VatToggleRow reads it as checked, so one
    // value drives both. It starts on and survives recomposition only, not configuration change.
    val isVatPriceEnabled = remember { mutableStateOf(true) }

    val selectedIndex = remember { mutableIntStateOf(0) }

    // Keep selectedIndex in sync when boosterCarouselUiState changes
    LaunchedEffect(boosterUiState.boosterCarouselUiState.dataItems) {
        val dataItems = boosterUiState.boosterCarouselUiState.dataItems
        val selectedItemIndex = dataItems.indexOfFirst { it.isSelected }

        // indexOfFirst gives -1 when no item is flagged or the list is empty, which falls back to
        // 0. For example, items [a, b(selected), c] give 1, and no flagged item gives 0.
        selectedIndex.updateSelectedIndex(if (selectedItemIndex >= 0) selectedItemIndex else 0)
    }

    // The Unit key runs the fetch once on entering composition, so a later change of planType does
    // not refetch.
    LaunchedEffect(Unit) {
        viewModel.proceed(BoosterAction.FetchBooster(planType = planType))
    }

    LaunchedEffect(Unit) {
        // The caller keeps this lambda and invokes it after a successful activation to make the
        // success dialog visible.
        onActivationSuccessCallback { success.show() }
    }

    if (success.isVisible) {
        BoosterCloseButton(
            onCloseButtonClick = { onCloseClick() },
        )
    }

    val carouselUiState = boosterUiState.boosterCarouselUiState

    // This is null before items load or if the index is out of range. A null item disables the pay
    // button and sends an amount of 0.
    val selectedDataItem =
        carouselUiState.dataItems.getOrNull(selectedIndex.getSelectedIndex())

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors2.blushWhite()),
        verticalArrangement = Arrangement.Top
    ) {
        // These arguments match a different BoosterActivationScreen overload, so this call is not
        // recursion.
        BoosterActivationScreen(boosterActivationScreenUiState, onCloseClick)

        Spacer(modifier = Modifier.height(52.dp))

        // description text
        Text(
            text = boosterActivationScreenUiState.planDescription,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp)
                .align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = AppTypography.normalTextStyle14()
        )

        // Together with the weight-1 spacer further down, this splits leftover height 1.6 to 1
        // between the gap above the carousel and the gap above the payment section.
        Spacer(modifier = Modifier.weight(1.6f))

        CarouselAnimatedContent(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            validityText = boosterActivationScreenUiState.validityText,
            carouselUiState = carouselUiState,
            isSelected = isVatPriceEnabled.getValue(),
            selectedIndex = selectedIndex.getSelectedIndex(),
            onSelectedIndexChanged = { index ->
                selectedIndex.updateSelectedIndex(index)
            }
        )

        //Booster info Card
        BoosterInfoCard(
            modifier = Modifier.padding(horizontal = 26.dp),
            boosterActivationScreenUiState = boosterActivationScreenUiState,
            onButtonClick = onBoosterInfoClick
        )

        // The roaming flag changes only this gap, which is 34dp when the card applies and 42dp
        // otherwise.
        if (boosterActivationScreenUiState.shouldShowRoamingCommunicationCard) {
            Spacer(modifier = Modifier.height(34.dp))
        } else {
            Spacer(modifier = Modifier.height(42.dp))
        }

        VatToggleRow(
            modifier = Modifier
                .wrapContentWidth()
                .align(Alignment.CenterHorizontally),
            checked = isVatPriceEnabled.getValue(),
            onCheckedChange = { isVatPriceEnabled.updateVatPriceEnabled(it) }
        )

        Spacer(modifier = Modifier.weight(1f))

        PaymentSection(
            viewModel = paymentViewModel,
            supportFragmentManager = supportFragmentManager,
            paymentCardState = paymentPreferencesUiState,
            amount = (selectedDataItem?.price ?: 0.0).toFloat(),
            isButtonEnabled = selectedDataItem != null,
            onPayClick = {
                if (selectedDataItem != null) {
                    // isGooglePay is always false on this path. The CVV and method type are null
                    // when no card or default method is stored.
                    onPayButtonClicked(
                        selectedDataItem,
                        paymentPreferencesUiState.creditCardDetails?.getCVV(),
                        false,
                        paymentPreferencesUiState.defaultPaymentMethod?.type
                    )
                }
            }
        )

        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
fun BoosterCloseButton(onCloseButtonClick: () -> Unit) {
    // No button is drawn here. ErrorPopups hosts BoosterSuccessScreen in a content dialog, and
    // that screen's close action triggers onCloseButtonClick.
    ErrorPopups.showContentDialog {
        BoosterSuccessScreen(onClose = onCloseButtonClick)
    }
}

//Extension functions
private fun MutableState<Boolean>.getValue() = this.value

private fun MutableState<Boolean>.updateVatPriceEnabled(value: Boolean) {
    this.value = value
}

/**
 * These helpers only read and write intValue on the state holder.
 */
private fun MutableIntState.getSelectedIndex() = this.intValue

private fun MutableIntState.updateSelectedIndex(value: Int) {
    this.intValue = value
}
