/*
 * Draws the payment-method card of a preferences screen from a PaymentPreferencesUiState. It
 * crossfades between a skeleton placeholder while loading and the full card once loaded. For a
 * card-type default method, the expiry state picks the caption text and the colours of the caption
 * and the method name. The skeleton's tap and the card's button both call
 * onChangeDefaultCardClick, and nothing happens when actions is null. The composable keeps no
 * state of its own and rebuilds everything from uiState on each recomposition.
 */
package app.payments.cardlimit

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.payment.PaymentMethodType
import app.ui.placeholder.SkeletonComponents
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.ActionButton as CustomButton
import app.ui.styles.ButtonSize
import payment4.CardActions
import payment4.ExpiryStatus
import payment4.PaymentPreferencesUiState

@Composable
fun PaymentMethodCard(
    uiState: PaymentPreferencesUiState,
    actions: CardActions?
) {
    // Only a change of uiState.loading starts the fade. Changes to other fields while the card is
    // loaded recompose in place without animation.
    AnimatedContent(targetState = uiState.loading,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        modifier = Modifier.padding(horizontal = 16.dp), label = "PaymentMethodCard animation"
    ) { isLoading ->
        when {
            isLoading -> {
                // While loading, the failed flag picks the skeleton text: the failure label when
                // true, null otherwise. The skeleton stays tappable and calls the same callback as
                // the card's button.
                SkeletonComponents.twoLinesCompactSkeleton(
                    text = if (uiState.failed)
                        stringResource(R.string.Generic_SkeletonLoadingFailed_Label_Title)
                    else null,
                    onClick = {
                        actions?.onChangeDefaultCardClick()
                    }
                )
            }

            else -> {
                val cardColor: Color
                var methodTextColor: Color
                val roundedCornerShape: Dp = 20.dp

                // These values hold when there is no default method or it is not a card: the
                // select-primary caption in teal, the method name in teal and a white card.
                var labelText = stringResource(R.string.s7_1_1_Payments_MethodCard_Label_SelectPrimary)
                var labelColor = ColorPalette.teal
                cardColor = ColorPalette.white
                methodTextColor = ColorPalette.teal

                // Because of the safe call, a null default method compares null with CARD, which
                // is false, so the defaults are kept.
                if (uiState.defaultPaymentMethod?.type == PaymentMethodType.CARD) {
                    when (uiState.creditCardExpiryState) {
                        is ExpiryStatus.AboutExpiry -> {
                            // The explicit cast repeats the type check the is branch already made.
                            // The value of daysToExpiry fills the format argument of the
                            // expires-in string, so 5 yields that string formatted with 5.
                            labelText = stringResource(
                                R.string.s7_1_1_Payments_MethodCard_Label_ExpiresIn,
                                (uiState.creditCardExpiryState as ExpiryStatus.AboutExpiry).daysToExpiry
                            )
                            labelColor = ColorPalette.coral
                            methodTextColor = ColorPalette.teal
                        }

                        // An expired card turns both the caption and the method name coral. An
                        // about-to-expire card turns only the caption coral and leaves the name
                        // teal.
                        ExpiryStatus.Expired -> {
                            labelText = stringResource(R.string.s7_1_1_Payments_MethodCard_Label_Expired)
                            labelColor = ColorPalette.coral
                            methodTextColor = ColorPalette.coral
                        }

                        // A valid card gets the same caption and colours as the defaults.
                        ExpiryStatus.Valid -> {
                            labelText = stringResource(R.string.s7_1_1_Payments_MethodCard_Label_SelectPrimary)
                            labelColor = ColorPalette.teal
                            methodTextColor = ColorPalette.teal
                        }
                    }
                }

                CardComponents.ToggleCard(
                    color = cardColor,
                    radius = roundedCornerShape
                ) {
                    Column(
                        modifier = Modifier
                            .padding(16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = stringResource(id = R.string.s7_1_1_Payments_MethodCard_Label_PaymentMethod),
                                style = AppTypography.heading16SemiBold
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            // The icon and method text are shown only when paymentMethodText is
                            // non-empty. In that case paymentMethodIcon is read as a drawable
                            // resource id.
                            if (uiState.paymentMethodText.isNotEmpty()) {
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.Start
                                ) {
                                    // An Unspecified tint draws the icon in its own colours
                                    // instead of tinting it.
                                    Icon(
                                        painter = painterResource(id = uiState.paymentMethodIcon),
                                        contentDescription = null,
                                        modifier = Modifier.size(24.dp),
                                        tint = Color.Unspecified
                                    )
                                    Spacer(modifier = Modifier.width(6.dp))
                                    Text(
                                        text = uiState.paymentMethodText,
                                        style = AppTypography.body14Regular.copy(color = methodTextColor)
                                    )
                                }
                            }
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Weight 0.5 with fill false on both the caption and the spacer caps
                            // the caption at half the row width, so longer text wraps. Shorter
                            // text takes only the width it needs.
                            Text(
                                text = labelText,
                                style = AppTypography.caption11Regular.copy(color = labelColor),
                                modifier = Modifier.weight(
                                    weight = 0.5F,
                                    fill = false
                                ),
                            )
                            Spacer(modifier = Modifier.weight(weight = 0.5F, fill = false))
                        }
                        // The button reads change-method when a default method exists and add-card
                        // when it is null. Either label calls the same onChangeDefaultCardClick
                        // callback.
                        val txtBtn = if (uiState.defaultPaymentMethod != null)
                            stringResource(id = R.string.s7_1_1_Payments_MethodCard_Button_ChangeMethod)
                        else stringResource(id = R.string.s7_1_1_Payments_MethodCard_Button_AddCard)
                        // Alignment.End follows the layout direction, so the button sits at the
                        // trailing edge of the column in both left-to-right and right-to-left
                        // layouts.
                        CustomButton.GradientButton(
                            text = txtBtn,
                            modifier = Modifier.align(Alignment.End),
                            size = ButtonSize.SMALL,
                            onClick = {
                                actions?.onChangeDefaultCardClick()
                            }
                        )
                    }
                }
            }
        }
    }

}
