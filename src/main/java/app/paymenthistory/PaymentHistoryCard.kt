/*
 * Draws the payment history card for the "other" payment type from a read-only
 * PaymentHistoryUiState. An AnimatedContent keyed on the loading flag fades between a skeleton
 * placeholder and the loaded card. The loaded card shows a title with the total spent, a month
 * caption, a payments/refunds legend, a bar chart of uiState.otherBars and a "show history"
 * button. Every user event leaves through the nullable CardActions, and nothing here writes back
 * into the state. If actions is null, each tap is dropped by the safe calls, and the card still
 * renders normally.
 */
package app.paymenthistory

import chartconfig.AppConfig
import chartconfig.AxisLabelConfig
import chartconfig.BarConfig
import chartconfig.GridConfig
import chartconfig.LabelCount
import chartconfig.LineStyle
import chartconfig.PlanCardData
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import chart.BarChart
import com.dalnevan.uae.R
import com.dalnevan.uae.ui.payment.screen.PaymentType
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.AppColors as GradientBrushes
import com.dalnevan.uae.uds.AppTypography as TextStyles
import com.dalnevan.uae.uds.ActionButton
import app.ui.styles.ButtonSize
import app.ui.placeholder.SkeletonComponents
import payment4.CardActions
import payment4.PaymentHistoryUiState

/**
 * The composable is internal, so it can only be used inside this module. It reads six fields of
 * uiState: loading, failed, totalSpentOther, month, otherBars and emptyStateLabels. It also
 * reaches two callbacks on actions. The skeleton's tap calls onPaymentHistoryClick(), while the
 * loaded card's button calls onPaymentTypeClick(PaymentType.OTHER). A caller wiring CardActions
 * must handle both, because the loading or failed skeleton and the loaded card report through
 * different methods. The function returns nothing and keeps no state of its own.
 */
@Composable
internal fun OtherCardSection(
    uiState: PaymentHistoryUiState,
    actions: CardActions?
) {
    // The animation is keyed only on uiState.loading, so it fades only when loading starts or
    // ends. Changes to totals, month or bars while the state stays loaded recompose in place
    // without a fade. The lambda parameter is just that Boolean target. Both branches read the
    // enclosing uiState, so during a fade the outgoing branch already shows the newest data rather
    // than the data it was shown with.
    AnimatedContent(
        targetState = uiState.loading,
        modifier = Modifier.padding(horizontal = 16.dp),
        transitionSpec = {
            fadeIn() togetherWith fadeOut()
        }, label = "PaymentHistoryOtherCard animation"
    ) { _uiState ->
        if (_uiState) {
            // The placeholder is a fixed 310dp tall and fills the width, so the slot keeps a
            // stable height while loading is true. Tapping it forwards to
            // actions?.onPaymentHistoryClick(), the only callback reachable before data arrives.
            // This holds whether the skeleton is plain or showing the failure message.
            SkeletonComponents.skeletonWithType(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(310.dp),
                text = if (uiState.failed) {
                    // The failure title appears only when loading and failed are both true. For
                    // example, loading=true with failed=false passes null and gives a plain
                    // skeleton. loading=true with failed=true passes the generic failure string.
                    // loading=false shows the loaded card whatever failed holds, so a failure that
                    // should stay visible must keep loading set to true.
                    stringResource(R.string.Generic_SkeletonLoadingFailed_Label_Title)
                } else null,
                onClick = { actions?.onPaymentHistoryClick() }
            )
        } else {
            // The loaded card puts title and total at opposite ends with at least 8dp between
            // them. The total is formatted through label_price and clipped to one ellipsized line.
            // The legend is right-aligned: an azure-gradient square marks payments and a charcoal
            // square marks refunds. The chart's remember is keyed on otherBars, so an equal list
            // keeps the stored instance and a changed one replaces it. Bars are 3dp wide with 6dp
            // gaps, y labels carry the currency postfix, both grid line sets are enabled (solid,
            // dashed), and animate=false means new data draws without motion.
            CardComponents.ToggleCard(
                color = ColorPalette.cardBackground,
                radius = 20.dp,
                content = {
                    Column(
                        modifier = Modifier.padding(16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        content = {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically,
                                content = {
                                    // Payment History Label
                                    Text(
                                        text = stringResource(R.string.s7_1_2_Payments_History_Label_Payments),
                                        style = TextStyles.heading16SemiBold(),
                                    )
                                    Spacer(modifier = Modifier.width(8.dp))
                                    // Total SpentPayments Label
                                    Text(
                                        text = stringResource(R.string.label_price, uiState.totalSpentOther),
                                        style = TextStyles.body14Regular(),
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                    )
                                }
                            )
                            Spacer(modifier = Modifier.height(2.dp))
                            // Payment History Month Label
                            Text(
                                text = stringResource(
                                    R.string.s7_1_2_Payments_History_Label_SpentIn,
                                    uiState.month
                                ),
                                style = TextStyles.caption11Regular()
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.End,
                                verticalAlignment = Alignment.CenterVertically,
                                content = {
                                    Box(
                                        modifier = Modifier
                                            .size(8.dp)
                                            .background(
                                                brush = GradientBrushes.azureGradient(),
                                                shape = RoundedCornerShape(2.dp)
                                            )
                                    )
                                    Spacer(modifier = Modifier.width(8.dp))

                                    //Payment Label
                                    Text(
                                        text = stringResource(R.string.s7_1_2_Payments_History_Label_LegendPayments),
                                        style = TextStyles.caption11Regular()
                                            .copy(color = ColorPalette.ocean)
                                    )
                                    Spacer(modifier = Modifier.width(8.dp))
                                    Box(
                                        modifier = Modifier
                                            .size(8.dp)
                                            .background(
                                                ColorPalette.charcoal,
                                                RoundedCornerShape(2.dp)
                                            )
                                    )
                                    Spacer(modifier = Modifier.width(8.dp))
                                    // Refunds Label
                                    Text(
                                        text = stringResource(R.string.s7_1_2_Payments_History_Label_LegendRefunds),
                                        style = TextStyles.caption11Regular()
                                            .copy(color = ColorPalette.ocean)
                                    )
                                }
                            )


                            Spacer(modifier = Modifier.height(32.dp))
                            /** Payments and refunds per month chart **/
                            BarChart(
                                bars = remember(uiState.otherBars) { uiState.otherBars },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(156.dp),
                                barConfig = BarConfig(
                                    spacing = 6.dp, // space between bars
                                    barWidth = 3.dp, // width of the bar
                                    cornerRadius = 2.dp,
                                ),
                                yAxisLabelConfig = PlanCardData(
                                    style = TextStyles.overline11SemiBold
                                        .copy(color = ColorPalette.ocean),
                                    labelPosition = AppConfig.LabelPosition.End,
                                    padding = 6.dp,
                                    postfix = stringResource(R.string.label_currency_uae),
                                    postfixStyle = TextStyles.caption11Regular()
                                        .copy(color = ColorPalette.ocean)
                                ),
                                xAxisLabelConfig = AxisLabelConfig(
                                    enabled = true,
                                    padding = 4.dp,
                                    style = TextStyles.caption11Regular()
                                        .copy(color = ColorPalette.ocean)
                                ),
                                gridConfig = GridConfig(
                                    true,
                                    GridConfig.Lines(true, LineStyle.Solid, SolidColor(ColorPalette.ice)),
                                    GridConfig.Lines(true, LineStyle.Dashed(), SolidColor(ColorPalette.ice))
                                ),
                                labelCount = LabelCount(4, 3, 2),
                                animate = false,
                                emptyChartPlaceholder = uiState.emptyStateLabels
                            )
                            Spacer(modifier = Modifier.height(24.dp))

                            /** Show History Button**/
                            ActionButton.GradientButton(
                                text = stringResource(R.string.s7_1_2_Payments_History_Button_ShowHistory),
                                modifier = Modifier.align(Alignment.End),
                                size = ButtonSize.SMALL,
                                onClick = {
                                    actions?.onPaymentTypeClick(PaymentType.OTHER)
                                }
                            )
                        }
                    )
                }
            )
        }
    }
}
