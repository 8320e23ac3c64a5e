/*
 * Renders a roaming data card with usage text and a progress bar, a boost action, the renewal
 * date, an optional low-data warning card and a preferred-country picker. Plan data comes in
 * read-only through welteZaUiState, while selectedCountry is a MutableState held by the caller
 * that this screen both reads and writes when a country is picked. Both boost entry points open
 * the booster purchase flow through Navigator2 with one shared activity-result launcher. When that
 * flow returns RESULT_OK, updatePlanAfterBoosterPurchase sends PreloadingDismissed on
 * SharedEventBus. One remembered flag chooses between showing the boost button and showing the
 * warning card.
 */
package com.dalnevan.uae.ui.home.welteza.activation

import android.app.Activity
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dalnevan.uae.R
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.Country
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.ActionButton as CustomButton
import com.dalnevan.uae.uds.ProgressComposables
import com.dalnevan.uae.uds.UdsCardComposable
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import com.dalnevan.uae.ui.home.welteza.widget.WelteZaUiState
import com.dalnevan.uae.ui.home.dornetix.activation.CountryListPopup
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.CountryFlagResolver

import app.plans2.PlanCard
import app.navigation2.Navigator2
import state.PlanDetailsStateHolder
import eventbus.PreloadingEvent
import eventbus.SharedEventBus

import app.ui.styles.AlertType as BannerType
import app.ui.styles.ButtonSize

/**
 * The caller owns selectedCountry, so a pick made in the popup is visible outside this composable
 * and survives its recompositions.
 */
@Composable
fun ActivationScreen(
    welteZaUiState: WelteZaUiState,
    selectedCountry: MutableState<Country?>,
) {
    // Controls whether CountryListPopup is composed. The Select and Change buttons show it, and it
    // is dismissed after a country is picked.
    val countriesListPopupDialogState = rememberDialogState()
    val context = LocalContext.current

    // The launcher is registered during composition so it can be handed to Navigator2; its
    // callback passes every returned ActivityResult to the top-level
    // updatePlanAfterBoosterPurchase.
    val updatePlanAfterBoosterPurchase = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        updatePlanAfterBoosterPurchase(result)
    }

    // Keyed on planCellMode, so the flag is recomputed from scratch whenever the mode changes. For
    // example, LOW gives true: the warning card shows and the boost button hides. Close sets it to
    // false, but a later switch to LIMITED recomputes true and shows the card again.
    var showLowBalanceCommCard =
        remember(welteZaUiState.planCellMode) {
            mutableStateOf(
                welteZaUiState.planCellMode in listOf(
                    PlanCard.PlanStatus.LOW, PlanCard.PlanStatus.LIMITED, PlanCard.PlanStatus.OFFLINE
                )
            )
        }

    // White rounded container that wraps the whole screen's content.
    CardComponents.EmptyCard(
        color = ColorPalette.white,
        radius = 20.dp,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Column(Modifier.padding(horizontal = 16.dp)) {
            Text(
                modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                text = stringResource(
                    R.string.s6_12_2_1_OneCountryRoaming_ActivationScreen_Label_Card_Label_Title
                ),
                style = AppTypography.body14Regular,
                textAlign = TextAlign.Start,
            )

            // Bottom alignment lines the boost button up with the bottom of the progress bar
            // instead of the top of the usage text.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // weight(1f) gives this column all width left after the 16dp spacer and the
                // optional button, so the usage text and bar stretch when the button is hidden.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Both amounts arrive as preformatted strings with units; only the slash
                        // separator is added here.
                        Text(
                            text = welteZaUiState.availableRoamingDataWithUnitText,
                            style = AppTypography.heading26SemiBold
                        )
                        Text(
                            text = "/ ${welteZaUiState.totalRoamingDataWithUnitText}",
                            style = AppTypography.heading20SemiBold
                        )
                    }

                    Spacer(modifier = Modifier.height(6.dp))
                    // With total fixed at 100, progressBarLevel is read as a percentage. LOW,
                    // LIMITED and OFFLINE mark the bar completed, but only LIMITED and OFFLINE
                    // mark it failed, so LOW shows completed without failure. These checks read
                    // planCellMode directly and are not affected by closing the warning card.
                    ProgressComposables.ProgressIndicatorWithStates(
                        current = welteZaUiState.progressBarLevel,
                        total = 100,
                        isCompleted = welteZaUiState.planCellMode in listOf(
                            PlanCard.PlanStatus.LOW, PlanCard.PlanStatus.LIMITED, PlanCard.PlanStatus.OFFLINE
                        ),
                        isFailed = welteZaUiState.planCellMode in listOf(
                            PlanCard.PlanStatus.LIMITED, PlanCard.PlanStatus.OFFLINE
                        )
                    )
                }
                Spacer(
                    modifier = Modifier.width(16.dp)
                )
                // boost button area
                if (!showLowBalanceCommCard.value) {
                    // Logs the boost event, then reads planDetailsStateFlow's current value at
                    // click time. The flow is not collected here, so its changes do not recompose
                    // this screen. Its next renewal date and remaining days are passed to the
                    // purchase flow.
                    CustomButton.GradientButton(
                        stringResource(R.string.s6_3_1_OneCountryRoaming_RoamingScreen_UsageLevel_Card_Button_Boost),
                        size = ButtonSize.SMALL,
                        startIcon = painterResource(R.drawable.ic_uds_plus),
                        onClick = {
                            AnalyticsTracker.logEvent2("oneCR_roaming_card_boost")
                            PlanDetailsStateHolder.planDetailsStateFlow.value.run {
                                Navigator2.openBoosterPurchase(
                                    context,
                                    PlanType.DATA,
                                    nextRenewalInfo.nextRenewalDate,
                                    nextRenewalInfo.renewalRemainingDays,
                                    showDidYouKnowInfoInConfirmation = false,
                                    launcher = updatePlanAfterBoosterPurchase,
                                )
                            }
                        }
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The renewal date string from the UI state is inserted into the formatted resource
            // text.
            Text(
                text = stringResource(
                    R.string.s6_12_2_1_OneCountryRoaming_ActivationScreen_Label_PlanRenewal,
                    welteZaUiState.renewalDate
                ), style = AppTypography.caption11Regular.copy(color = ColorPalette.ocean)
            )

            // Low Balance CommCard Area
            if (showLowBalanceCommCard.value) {
                Spacer(modifier = Modifier.height(12.dp))
                // The first action opens the same booster flow as the boost button but logs no
                // analytics event. The second action clears the flag, which hides this card and
                // brings the boost button back.
                UdsCardComposable.renderCard(
                    type = BannerType.WARNING,
                    title = stringResource(R.string.s6_12_2_1_OneCountryRoaming_ActivationScreen_LowDataWarningCommCard_Label_Title),
                    subtitle = stringResource(R.string.s6_12_2_1_OneCountryRoaming_ActivationScreen_LowDataWarningCommCard_Label_Body),
                    label1 = stringResource(R.string.s6_12_2_1_OneCountryRoaming_ActivationScreen_LowDataWarningCommCard_Button_Boost),
                    onClick1 = {
                        PlanDetailsStateHolder.planDetailsStateFlow.value.run {
                            Navigator2.openBoosterPurchase(
                                context,
                                PlanType.DATA,
                                nextRenewalInfo.nextRenewalDate,
                                nextRenewalInfo.renewalRemainingDays,
                                showDidYouKnowInfoInConfirmation = false,
                                launcher = updatePlanAfterBoosterPurchase,
                            )
                        }
                    },
                    label2 = stringResource(R.string.s6_12_2_1_OneCountryRoaming_ActivationScreen_LowDataWarningCommCard_Button_Close),
                    onClick2 = { showLowBalanceCommCard.value = false }
                )
            }

            Text(
                modifier = Modifier.padding(top = 24.dp, bottom = 8.dp),
                text = stringResource(R.string.s6_12_8_OneCountryRoaming_PlanDetailsScreen_PreferredCountry_Label_PreferredCountry),
                style = AppTypography.body14Regular,
                textAlign = TextAlign.Start,
            )
            // The popup exists only while its dialog state is visible, and it is given the current
            // selection so it can show it.
            if (countriesListPopupDialogState.isVisible) {
                // On selection, logs a button event, writes the new country into the caller's
                // state and dismisses the dialog. The write recomposes the branch below into its
                // selected form.
                CountryListPopup(
                    dialogState = countriesListPopupDialogState,
                    countriesList = welteZaUiState.countriesList,
                    country = selectedCountry.value,
                    onCountrySelected = {
                        AnalyticsTracker.logEvent2(
                            "button_clicked",
                            AnalyticsParam(
                                "item_id",
                                "s6.12.2.1_WelteZa_ActivationScreen_PreferredCountry_Button_Select"
                            ),
                            AnalyticsParam(
                                "item_text",
                                "Select"
                            ),
                            AnalyticsParam(
                                "screen_name",
                                "6.12.2_one_country_roaming_setup"
                            ),
                            AnalyticsParam(
                                "type",
                                "button"
                            )
                        )
                        selectedCountry.value = it
                        countriesListPopupDialogState.dismiss()
                    },
                )
            }
            // A null selection shows a Select prompt; any selected country shows its flag, its
            // name and a Change button.
            if (selectedCountry.value == null) {
                // Country not selected
                // ============================================ Card for country not selected
                // Preferred Country
                Row(
                    modifier = Modifier
                        .background(
                            ColorPalette.palePink,
                            shape = RoundedCornerShape(9.dp)
                        )
                        .fillMaxWidth()
                        .height(72.dp)
                        .padding(start = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.s6_12_2_1_OneCountryRoaming_ActivationScreen_PreferredCountry_Label_NotSelected),
                        style = AppTypography.heading24SemiBold,
                        textAlign = TextAlign.Start,
                    )
                    Spacer(Modifier.weight(1f))

                    // Tracks the overlay screen view before showing the country popup.
                    CustomButton.GradientButton(
                        stringResource(R.string.s6_12_2_1_OneCountryRoaming_ActivationScreen_PreferredCountry_Button_Select),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        size = ButtonSize.STATIC_SMALL,
                        onClick = {
                            AnalyticsTracker.trackScreenView("11.25_one_country_roaming_country_overlay")
                            countriesListPopupDialogState.show()
                        })
                }
            } else {
                // Country has been selected
                Row(
                    modifier = Modifier
                        .background(
                            ColorPalette.palePink,
                            shape = RoundedCornerShape(9.dp)
                        )
                        .fillMaxWidth()
                        .height(72.dp)
                        .padding(start = 16.dp, end = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The value was non-null when this branch was chosen, but a MutableState read
                    // cannot be smart-cast, so the code falls back to an empty string.
                    val countryCode = selectedCountry.value?.code ?: ""
                    // The flag drawable id is looked up from the country code through the context
                    // and then loaded as a painter.
                    val painter = painterResource(
                        id = CountryFlagResolver.getFlagResource(context, countryCode)
                    )
                    Image(
                        painter = painter,
                        contentDescription = "Country background",
                        modifier = Modifier.size(48.dp),
                        contentScale = ContentScale.Crop
                    )
                    Column {
                        Text(
                            modifier = Modifier.padding(start = 16.dp),
                            text = selectedCountry.value?.name ?: "",
                            style = AppTypography.heading16SemiBold,
                            textAlign = TextAlign.Start,
                        )
                        // Reopens the same popup as Select but tracks no screen view.
                        CustomButton.TextButton(
                            stringResource(R.string.s6_12_2_1_OneCountryRoaming_ActivationScreen_Button_Change),
                            size = ButtonSize.SMALL,
                            onClick = {
                                countriesListPopupDialogState.show()
                            })
                    }
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Only RESULT_OK sends PreloadingDismissed; a cancelled or any other result code leaves state as
 * it is.
 */
private fun updatePlanAfterBoosterPurchase(activityResult: ActivityResult) {
    if (activityResult.resultCode == Activity.RESULT_OK) {
        SharedEventBus.send(PreloadingEvent.PreloadingDismissed)
    }
}
