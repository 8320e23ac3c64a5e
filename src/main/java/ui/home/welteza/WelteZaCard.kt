/*
 * Renders a white card that summarizes a roaming data plan from a WelteZaUiState: remaining and
 * total data, a progress bar, a boost button, the renewal date and the preferred country with its
 * flag. The plan status sets both the color of the remaining amount and the two flags passed to
 * the progress bar. Tapping boost logs an analytics event, reads the current plan details from
 * PlanDetailsStateHolder and opens a booster purchase through Navigator with an activity-result
 * launcher. When that activity returns RESULT_OK, a PreloadingDismissed event is sent on
 * SharedEventBus.
 */
package ui.home.welteza

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dalnevan.uae.R
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.ui.home.welteza.widget.WelteZaUiState
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.CustomButton
import com.dalnevan.uae.uds.ProgressComposables
import com.dalnevan.uae.util.AnalyticsTracker

import navigation.Navigator
import app.plans2.PlanCard

import state.PlanDetailsStateHolder

import eventbus.PreloadingEvent
import eventbus.SharedEventBus

import button.ButtonSize

@Composable
fun WelteZaCard(welteZaUiState: WelteZaUiState) {
    // Keyed on planStatus, so the color is worked out again only when the status changes. LIMITED
    // and OFFLINE give lightYellow, and every other status gives teal. For example, LOW stays teal
    // here even though the progress bar below still flags it.
    val colorState = remember(welteZaUiState.planStatus) {
        mutableStateOf(
            when (listOf(
                PlanCard.PlanStatus.LIMITED,
                PlanCard.PlanStatus.OFFLINE
            ).contains(welteZaUiState.planStatus)) {
                true -> ColorPalette.lightYellow
                else -> ColorPalette.teal
            }
        )
    }
    val color by colorState

    val context = LocalContext.current
    // Falls back to a placeholder flag when no country icon is known
    val iconState = remember(welteZaUiState.countryFlagRes) {
        // A countryFlagRes of -1 means no flag is known and is replaced by ic_country_nan. Any
        // other value is used directly as the drawable id for the image.
        mutableIntStateOf(
            if (welteZaUiState.countryFlagRes != -1) {
                welteZaUiState.countryFlagRes
            } else {
                R.drawable.ic_country_nan
            }
        )
    }
    val iconRes by iconState
    // The launcher has to be registered during composition, so it is created here and handed to
    // onBoostClick. This is how the purchase screen's result reaches onActivityResult.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onActivityResult = ::onActivityResult
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CardComponents.EmptyCard(
            backgroundColor = ColorPalette.white,
            cornerRadius = 20.dp,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.s6_12_8_OneCountryRoaming_PlanDetailsScreen_Label_CardTitle),
                    style = AppTypography.body14Regular()
                )

                Row(
                    modifier = Modifier.padding(top = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Bottom
                ) {
                    // weight(1f) lets the data column take all the width the button leaves, so the
                    // button keeps its own size at the right edge.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The remaining amount is drawn in the status color, followed by "/
                            // total" in the default heading style. Both strings are shown exactly
                            // as the state provides them, with no formatting here.
                            Text(
                                text = welteZaUiState.remainingData,
                                style = AppTypography.heading26SemiBold().copy(color = color)
                            )
                            Text(
                                text = "/ ${welteZaUiState.totalData}",
                                style = AppTypography.heading20SemiBold()
                            )
                        }

                        // Arguments are positional: progressPercent is measured against a maximum
                        // of 100. The first flag is true for LOW, LIMITED and OFFLINE, and the
                        // second only for LIMITED and OFFLINE, so a LOW plan sets just the first.
                        ProgressComposables.ProgressIndicatorWithStates(
                            welteZaUiState.progressPercent,
                            100,
                            listOf(
                                PlanCard.PlanStatus.LOW,
                                PlanCard.PlanStatus.LIMITED,
                                PlanCard.PlanStatus.OFFLINE
                            ).contains(welteZaUiState.planStatus),
                            listOf(
                                PlanCard.PlanStatus.LIMITED,
                                PlanCard.PlanStatus.OFFLINE
                            ).contains(welteZaUiState.planStatus),
                            modifier = Modifier
                                .padding(top = 4.dp, end = 8.dp)
                                .fillMaxWidth()
                        )
                    }

                    CustomButton.GradientButton(
                        text = stringResource(R.string.s6_12_8_OneCountryRoaming_PlanDetailsScreen_Button_Boost),
                        size = ButtonSize.SMALL,
                        leftIcon = painterResource(R.drawable.ic_uds_plus)
                    ) {
                        onBoostClick(context, launcher)
                    }
                }

                Spacer(modifier = Modifier.height(8.dp))

                // renewalDate is passed as the format argument of the renewal label, so its text
                // is inserted into the localized string unchanged.
                Text(
                    text = stringResource(
                        R.string.s6_12_2_1_OneCountryRoaming_ActivationScreen_Label_PlanRenewal,
                        welteZaUiState.renewalDate
                    ),
                    style = AppTypography.caption11Regular().copy(color = ColorPalette.ocean)
                )

                Spacer(modifier = Modifier.height(24.dp))

                Text(
                    text = stringResource(R.string.s6_12_8_OneCountryRoaming_PlanDetailsScreen_PreferredCountry_Label_PreferredCountry),
                    style = AppTypography.body14Regular()
                )

                Spacer(modifier = Modifier.height(8.dp))

                Row(
                    modifier = Modifier
                        .background(ColorPalette.palePink, RoundedCornerShape(9.dp))
                        .fillMaxWidth()
                        .height(72.dp)
                        .padding(start = 16.dp, end = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null contentDescription makes accessibility services skip the flag, and
                    // the country name beside it carries the meaning. Crop fills the 48 by 48 box
                    // and cuts off any overflow.
                    Image(
                        painter = painterResource(iconRes),
                        modifier = Modifier
                            .width(48.dp)
                            .height(48.dp),
                        contentDescription = null,
                        contentScale = ContentScale.Crop
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    Text(
                        text = welteZaUiState.countryName,
                        style = AppTypography.heading16SemiBold()
                    )
                }
            }
        }
    }
}

/**
 * Only RESULT_OK sends the event. Canceled or any other result codes are ignored, and the returned
 * Intent data is never read.
 */
private fun onActivityResult(activityResult: ActivityResult) {
    if (activityResult.resultCode == android.app.Activity.RESULT_OK) {
        SharedEventBus.send(PreloadingEvent.PreloadingDismissed)
    }
}

/**
 * Runs on tap, not during composition. It reads planDetailsStateFlow.value once at that moment, so
 * the price and date reflect the latest state without a subscription. The plan type is always DATA
 * and auto top-up is always false for this entry point.
 */
private fun onBoostClick(
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    // The event is logged on every tap, before navigation starts.
    AnalyticsTracker.logEvent2("oneCR_roaming_card_boost")
    PlanDetailsStateHolder.planDetailsStateFlow.value.let {
        it.nextRenewalInfo.let { info ->
            Navigator.openBoosterPurchase(
                currentActivity = context,
                planType = PlanType.DATA,
                price = info.price,
                formattedDate = info.formattedDate,
                isAutoTopUp = false,
                launcher = launcher
            )
        }
    }
}
