/*
 * Builds a Compose home-screen card that shows call-minute usage and a preferred country, all read
 * from one DorneTixHomeScreeCardUiState. DorneTixHomeCard draws a white card with 20dp corners. It
 * first hands the balance figures, progress bar and validity text to UsageContent, then shows the
 * country label, flag and name. When the plan status is LOW or OFFLINE, it adds an info banner
 * whose button leads to an international booster. The only state held is the remembered balance
 * color in UsageContent, and the only outward effect is the booster callback.
 */
package dornetix.homewidget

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dalnevan.uae.R
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.util.AnalyticsTracker

import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.ProgressComposables
import com.dalnevan.uae.uds.UdsCardComposable

import app.ui.styles.AlertType as BannerType
import com.dalnevan.uae.ui.home.dornetix.homewidget.DorneTixHomeScreeCardUiState

import app.plans2.PlanCard.PlanStatus

/**
 * Stateless apart from its child: every value shown comes from the passed UI state. The caller's
 * callback runs only from the banner button, right after the click analytics event is logged, so
 * the event is recorded even if the callback navigates away.
 */
@Composable
fun DorneTixHomeCard(
    dorneTixHomeScreeCardUiState: DorneTixHomeScreeCardUiState,
    onAddInternationalBoosterClicked: () -> Unit,
) {
    // The outer column adds 16dp side and 24dp top padding but no bottom padding, so the spacing
    // below the card is left to the surrounding layout.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp)
    ) {
        CardComponents.EmptyCard(
            color = ColorPalette.white,
            radius = 20.dp, modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(16.dp),
            ) {
                // Usage figures come first, so the country block always sits 24dp below the
                // validity caption.
                UsageContent(dorneTixHomeScreeCardUiState)

                Spacer(modifier = Modifier.height(24.dp))

                Text(
                    text = stringResource(id = R.string.s6_11_7_OneCountryCalling_PlanDetailsScreen_PreferredCountry_Label_PreferredCountry),
                    style = AppTypography.body14Regular
                )

                Spacer(modifier = Modifier.height(8.dp))

                // The row has a fixed 72dp height and centers its children vertically, so the 48dp
                // flag leaves 12dp above and below it inside the pale pink rounded background.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .background(
                            ColorPalette.palePink,
                            RoundedCornerShape(9.dp)
                        )
                        .fillMaxWidth()
                        .height(72.dp)
                        .padding(start = 16.dp, end = 16.dp)
                ) {
                    // The flag has a null content description, so accessibility services skip it
                    // and the country name beside it carries the meaning. Crop fills the 48 by 48
                    // box and clips any image whose aspect ratio differs.
                    Image(
                        painter = painterResource(
                            id = dorneTixHomeScreeCardUiState.countryFlagResId
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .width(48.dp)
                            .height(48.dp),
                        contentScale = ContentScale.Crop
                    )

                    Spacer(modifier = Modifier.width(12.dp))

                    Text(
                        text = dorneTixHomeScreeCardUiState.countryName,
                        style = AppTypography.heading16SemiBold
                    )
                }

                // Offer an international booster when the plan is running low or offline
                if(listOf(PlanStatus.LOW, PlanStatus.OFFLINE).contains(dorneTixHomeScreeCardUiState.planCellMode)) {
                    // The spacer sits inside the condition, so no empty 24dp gap is left when the
                    // banner is hidden. The banner and color rules differ: LOW shows the banner
                    // with a teal balance, while LIMITED turns the balance yellow with no banner.
                    Spacer(modifier = Modifier.height(24.dp))

                    // The banner has a single button (label1 and onClick1). Its click handler
                    // sends four analytics parameters that identify the button, its text, the
                    // screen and the element type.
                    UdsCardComposable.renderCard(
                        type = BannerType.INFO,
                        subtitle = stringResource(id = R.string.s6_11_7_OneCountryCalling_PlanDetailsScreen_CommsCard_Text),
                        title = "",
                        label1 = stringResource(R.string.s6_11_7_OneCountryCalling_PlanDetailsScreen_CommsCard_Button),
                        onClick1 = {
                            AnalyticsTracker.logEvent2(
                                "button_clicked",
                                AnalyticsParam("item_id", "s6.11.7_DorneTix_PlanDetailsScreen_CommsCard_Button"),
                                AnalyticsParam("item_text", "Get Intl. booster"),
                                AnalyticsParam("screen_name", "6.11_one_country_calls_home"),
                                AnalyticsParam("type", "button")
                            )
                            onAddInternationalBoosterClicked()
                        },
                    )
                }
            }
        }
    }
}

/**
 * Shows remaining minutes against total minutes, a progress bar whose state flags are derived from
 * planCellMode, and a caption with the days of validity left.
 */
@Composable
fun UsageContent(
    dorneTixHomeScreeCardUiState: DorneTixHomeScreeCardUiState
) {
    // The state is keyed on planCellMode, so the color is recomputed only when the status changes
    // and is never written elsewhere. For example, LIMITED or OFFLINE give lightYellow, while LOW
    // or any other status give teal.
    val colorState = remember(dorneTixHomeScreeCardUiState.planCellMode) {
        mutableStateOf(
            when (dorneTixHomeScreeCardUiState.planCellMode) {
                PlanStatus.LIMITED, PlanStatus.OFFLINE -> {
                    ColorPalette.lightYellow
                }
                else -> {
                    ColorPalette.teal
                }
            }
        )
    }

    val balanceAvailableMinutes = dorneTixHomeScreeCardUiState.balanceAvailableMinutes
    val totalMinutes = dorneTixHomeScreeCardUiState.totalMinutes
    val validityDays = dorneTixHomeScreeCardUiState.validityDays

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = stringResource(id = R.string.s6_11_7_OneCountryCalling_PlanDetailsScreen_Label_CardTitle),
            style = AppTypography.body14Regular
        )

        Spacer(modifier = Modifier.height(8.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The balance number takes the heading style recolored by the remembered state. The
            // following text formats totalMinutes into its string resource, so the row reads as
            // balance next to total.
            Text(
                text = balanceAvailableMinutes.toString()
                , style = AppTypography.heading26SemiBold.copy(color = colorState.value)
            )

            Text(
                text = stringResource(
                    id = R.string.s6_11_7_OneCountryCalling_PlanDetailsScreen_PlanUsage_Label_CurrentBalance,
                    totalMinutes
                ),
                style = AppTypography.heading20SemiBold
            )
        }

        Spacer(modifier = Modifier.height(6.dp))

        // The flags nest. LOW sets only isCompleted; LIMITED and OFFLINE set both isCompleted and
        // isFailed; any other status sets neither.
        ProgressComposables.ProgressIndicatorWithStates(
            current = balanceAvailableMinutes,
            total = totalMinutes,
            isCompleted = listOf(
                PlanStatus.LOW,
                PlanStatus.LIMITED,
                PlanStatus.OFFLINE
            ).contains(dorneTixHomeScreeCardUiState.planCellMode),
            isFailed = listOf(
                PlanStatus.LIMITED,
                PlanStatus.OFFLINE
            ).contains(dorneTixHomeScreeCardUiState.planCellMode)
        )

        Spacer(modifier = Modifier.height(8.dp))

        // validityDays is passed twice: first as the quantity that selects the locale's plural
        // form, then as the format argument. For example, in English 1 selects the one form and 5
        // the other form.
        Text(
            text = pluralStringResource(
                id = R.plurals.s6_11_7_OneCountryCalling_PlanDetailsScreen_Label_ValidityText,
                validityDays, validityDays
            ),
            style = AppTypography.caption11Regular
        )
    }
}
