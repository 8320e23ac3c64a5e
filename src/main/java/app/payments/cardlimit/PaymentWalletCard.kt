/*
 * Renders the wallet section of the payment preferences screen as one composable that cross-fades
 * between a loading skeleton and the finished card. The choice comes from the loading flags of two
 * states: the payment preferences state and the auto-credit state. The finished card shows a
 * header with the optional remaining balance, a fixed info caption and an optional cashback expiry
 * warning. Below these sits the auto-credit section, which reads the view model directly. Every
 * user action is forwarded to the nullable CardActions, so with null actions the taps do nothing.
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
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.TextStyles
import com.dalnevan.uae.uds.UdsCardComposable
import app.ui.styles.AlertType as BannerType
import app.payment.mode.AutoCreditScreen as AutoCreditUi
import app.ui.placeholder.SkeletonComponents
import payment4.AutoCreditUiState
import payment4.CardActions
import payment4.CashbackExpiryState
import payment4.PaymentPreferencesUiState
import payment4.PaymentScreenViewModel

@Composable
fun PaymentWalletCard(
    viewModel: PaymentScreenViewModel,
    uiState: PaymentPreferencesUiState,
    autoCreditUiState: AutoCreditUiState,
    cardActions: CardActions?,
) {
    // The target is true while either source is still loading, e.g. uiState.loading false and
    // autoCreditUiState.isLoading true still shows the skeleton; the real card appears only once
    // both are false, and each flip fades one branch in while the other fades out.
    AnimatedContent(
        targetState = uiState.loading || autoCreditUiState.isLoading,
        transitionSpec = {
            fadeIn() togetherWith fadeOut()
        },
        label = "PaymentWalletCard animation",
        modifier = Modifier.padding(horizontal = 16.dp)
    ) { targetState ->
        if (targetState) {
            SkeletonComponents.titledCardSkeleton(
                modifier = Modifier
                    .height(293.dp),
                text = run {
                    // The failure label is shown only inside the skeleton branch, so a failed
                    // state shows it only while one of the loading flags is also set; otherwise
                    // the skeleton gets null text.
                    if (uiState.failed || autoCreditUiState.failed) {
                        stringResource(id = R.string.Generic_SkeletonLoadingFailed_Label_Title)
                    } else {
                        null
                    }
                },
            ) {
                // The trailing lambda given to the skeleton forwards to the change-default-card
                // action; the safe call makes it a no-op when cardActions is null.
                cardActions?.onChangeDefaultCardClick()
            }
        } else {
            CardComponents.ToggleCard(
                color = ColorPalette.white,
                radius = 20.dp,
            ) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(R.string.s7_1_1_Payments_WalletCard_Label),
                                style = TextStyles.heading16SemiBold
                            )

                            Spacer(modifier = Modifier.width(4.dp))

                            Icon(
                                modifier = Modifier,
                                painter = painterResource(id = R.drawable.ic_uds_arrow_right),
                                contentDescription = null,
                                tint = Color.Unspecified
                            )

                        }

                        // The balance text is omitted entirely for an empty remainingBalance
                        // string rather than formatting an empty price.
                        if (uiState.balanceDetailsUiState.remainingBalance.isNotEmpty()) {
                            Text(
                                text = stringResource(
                                    id = R.string.label_price,
                                    uiState.balanceDetailsUiState.remainingBalance
                                ),
                                style = TextStyles.body14Regular,
                            )
                        }

                    }

                    Spacer(modifier = Modifier.height(8.dp))

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // With fill = false, the text may take at most 0.7 of the 1.2 total weight
                        // (about 58% of the row width) and the spacer reserves the rest, so the
                        // caption wraps before reaching the right edge.
                        Text(
                            modifier = Modifier.weight(0.7f, fill = false),
                            text = stringResource(R.string.s7_1_1_Payments_WalletCard_Label_Info),
                            style = TextStyles.caption11Regular,
                        )
                        Spacer(modifier = Modifier.weight(0.5f, fill = false))
                    }
                    // The warning banner and the 16 dp gap above it appear only for a cashback
                    // state other than NotExpiry.
                    if (uiState.balanceDetailsUiState.cashbackExpiryState != CashbackExpiryState.NotExpiry) {
                        Spacer(modifier = Modifier.height(16.dp))
                        // Each expiry case picks its template: Expiry and ExpiryDate share the
                        // dated template, with Expiry filling the date placeholder with "", and
                        // ExpiryToday uses its own single-argument template.
                        val text = when (val cashback = uiState.balanceDetailsUiState.cashbackExpiryState) {
                            is CashbackExpiryState.Expiry -> {
                                stringResource(
                                    id = R.string.s7_1_1_Payments_WalletCard_Label_Info_Loyalty_Cashback,
                                    cashback.cashbackValue,
                                    ""
                                )
                            }

                            is CashbackExpiryState.ExpiryDate -> {
                                stringResource(
                                    id = R.string.s7_1_1_Payments_WalletCard_Label_Info_Loyalty_Cashback,
                                    cashback.cashbackValue,
                                    cashback.date
                                )
                            }

                            // Kept so the when expression covers every case, although the check
                            // above keeps this branch from being taken.
                            CashbackExpiryState.NotExpiry -> ""
                            is CashbackExpiryState.ExpiryToday -> {
                                stringResource(
                                    id = R.string.s7_1_1_Payments_WalletCard_Label_Info_Loyalty_Cashback_Today,
                                    cashback.cashbackValue,
                                )
                            }
                        }

                        // The chosen text becomes the title of a warning-type banner card.
                        UdsCardComposable.renderCard(
                            type = BannerType.WARNING,
                            title = text
                        )
                    }

                    Spacer(modifier = Modifier.height(16.dp))

                    // The auto-credit block takes the view model itself instead of
                    // autoCreditUiState. Its help and add-credit callbacks map to the mandate and
                    // settings actions, and both do nothing when cardActions is null.
                    AutoCreditUi(
                        viewModel = viewModel,
                        onHelpClicked = {
                            cardActions?.onMandateAutoCreditClick()
                        },
                        onAddCredit = {
                            cardActions?.onAutoCreditSettingsChange()
                        }
                    )

                }
            }
        }
    }
}
