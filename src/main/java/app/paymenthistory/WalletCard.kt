/*
 * Renders the wallet spending card for payment history, cross-fading between a skeleton
 * placeholder and the finished card according to uiState.loading. The loaded card stacks, from top
 * to bottom, a title row with the wallet total, a month caption, a legend, a line chart of
 * uiState.walletLines and a button. All visible text comes from string resources, with uiState
 * values formatted into them. Taps go to the nullable viewModel through safe calls, so with a null
 * viewModel the skeleton and the button do nothing when tapped.
 */
package app.paymenthistory

import chartconfig.AppConfig
import chartconfig.AxisLabelConfig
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
import app.ui.placeholder.SkeletonComponents
import app.ui.styles.ButtonSize
import chart.LineChart
import com.dalnevan.uae.R
import com.dalnevan.uae.ui.payment.screen.PaymentType
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.ActionButton as CustomButton
import com.dalnevan.uae.uds.AppColors as GradientBrushes
import payment4.CardActions
import payment4.PaymentHistoryUiState

@Composable
fun WalletCard(uiState: PaymentHistoryUiState, viewModel: CardActions?) {
    // The content lambda must branch on targetState rather than uiState.loading, so that the
    // outgoing and incoming states each keep their own layout while fadeIn and fadeOut run
    // together.
    AnimatedContent(
        targetState = uiState.loading, modifier = Modifier.padding(horizontal = 16.dp),
        transitionSpec = {
            fadeIn() togetherWith fadeOut()
        }, label = "PaymentHistoryWallerCard animation"
    ) { targetState ->
        if (targetState) {
            // Skeleton placeholder while loading; shows an error title once loading has failed
            SkeletonComponents.skeletonWithType(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(310.dp),
                text = if (uiState.failed) {
                    // When failed is false the text is null, so the skeleton shows no title while
                    // loading is still in progress.
                    stringResource(R.string.Generic_SkeletonLoadingFailed_Label_Title)
                } else null,
                onClick = { viewModel?.onPaymentHistoryClick() })
        } else {
            // Shown only once loading is false, as a white card with 20dp rounded corners whose
            // inner padding is applied by the Column below.
            CardComponents.ShapedCard(
                color = ColorPalette.white,
                radius = 20.dp
            ) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // SpaceBetween pushes the title to the start edge and the total to the end
                    // edge, keeping them vertically centred against each other.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            stringResource(R.string.s7_1_2_Payments_History_Label_TitleWallet),
                            style = AppTypography.heading16SemiBold()
                        )
                        Spacer(Modifier.width(8.dp))
                        // The total is formatted into the label_price resource and limited to one
                        // ellipsised line, so a long amount is cut short instead of wrapping the
                        // row; the 8dp spacer before it keeps a gap from the title.
                        Text(
                            stringResource(
                                R.string.label_price, uiState.totalSpentWallet
                            ),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTypography.body14Regular()
                        )
                    }
                    Spacer(Modifier.height(2.dp))
                    // The month from uiState is formatted into the caption resource, so the text
                    // follows whatever value the state holds.
                    Text(
                        stringResource(R.string.s7_1_2_Payments_History_Label_SpentInWallet, uiState.month),
                        style = AppTypography.caption11Regular()
                    )
                    Spacer(Modifier.height(8.dp))
                    // This legend row is aligned to the end and pairs an 8dp azure gradient
                    // swatch, rounded by 2dp, with the balance label in ocean colour.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            modifier = Modifier
                                .size(8.dp)
                                .background(
                                    GradientBrushes.azureGradient(),
                                    RoundedCornerShape(2.dp)
                                )
                        )
                        Spacer(Modifier.width(8.dp))
                        Text(
                            stringResource(id = R.string.s7_1_2_Payments_History_Label_LegendBalance),
                            style = AppTypography.caption11Regular()
                                .copy(color = ColorPalette.ocean)
                        )
                    }

                    Spacer(Modifier.height(32.dp))

                    // Draws the wallet lines in a fixed 156dp-high chart without animation or
                    // point markers. The grid uses a solid and a dashed line style in the ice
                    // colour. Y-axis labels sit at the end position with the currency suffix
                    // appended, and emptyStateLabels is handed over as the placeholder for the
                    // empty case.
                    LineChart(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(156.dp),
                        animate = false,
                        items = remember(key1 = uiState.walletLines) {
                            // remember is keyed on walletLines, so the chart receives the same
                            // list instance across recompositions until walletLines compares
                            // unequal to the previous value.
                            uiState.walletLines
                        }, gridConfig = GridConfig(
                            true,
                            GridConfig.Lines(true, LineStyle.Solid, SolidColor(ColorPalette.ice)),
                            GridConfig.Lines(true, LineStyle.Dashed(), SolidColor(ColorPalette.ice))
                        ), yAxisLabelConfig = PlanCardData(
                            style = AppTypography.overline11SemiBold
                                .copy(color = ColorPalette.ocean),
                            labelPosition = AppConfig.LabelPosition.End,
                            padding = 6.dp,
                            postfix = stringResource(R.string.label_currency_uae),
                            postfixStyle = AppTypography.caption11Regular()
                                .copy(color = ColorPalette.ocean)
                        ), xAxisLabelConfig = AxisLabelConfig(
                            enabled = true,
                            style = AppTypography.caption11Regular()
                                .copy(color = ColorPalette.ocean),
                            padding = 4.dp,
                        ), labelCount = LabelCount(4, 3, 2),
                        showPoints = false,
                        emptyChartPlaceholder = uiState.emptyStateLabels
                    )
                    Spacer(Modifier.height(24.dp))
                    // The button is aligned to the end inside the Column. Its tap passes
                    // PaymentType.WALLET so that the handler can tell this request apart from
                    // other payment types.
                    CustomButton.GradientButton(
                        stringResource(R.string.s7_1_2_Payments_History_Button_ShowHistory),
                        modifier = Modifier.align(Alignment.End),
                        size = ButtonSize.SMALL,
                        onClick = { viewModel?.onPaymentTypeClick(PaymentType.WALLET) })
                }
            }
        }
    }
}
