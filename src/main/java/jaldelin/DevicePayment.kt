/*
 * Renders a device payment card: subtotal, VAT and total rows formatted by PriceRounder, a terms
 * checkbox with an HTML label, and a PaymentWallet that reports the chosen method to the caller.
 * Amounts come from the passed Device, while the checkbox's analytics and the wallet's enabled
 * flag come from the view model's state and isPurchasable(). The checkbox keeps a local Compose
 * flag and also calls the view model's toggle, so the two move together from a shared starting
 * value. HtmlText wraps a platform TextView so a string resource holding HTML can show links
 * inside Compose.
 */
package jaldelin

import android.graphics.Typeface
import android.widget.TextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.payment.PaymentMethodType
import app.payment3.PaymentWallet
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AppCheckbox
import com.dalnevan.uae.designsystem.AppColors
import com.dalnevan.uae.designsystem.AppColors2
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.feature.devices.domain.model.Device
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.util.AnalyticsTracker
import pricing.PriceRounder

/**
 * Device may be null. Each price row then gets a null amount with currency "AED", and the wallet
 * gets 0.0. Terms clicks and pay clicks are passed straight to the caller's lambdas, with no
 * handling here.
 */
@Composable
fun PaymentSection(
    viewModel: JaldeLinViewModel,
    modifier: Modifier = Modifier,
    device: Device?,
    categoryLabel: String,
    onTermsClicked: () -> Unit,
    onPayClick: (PaymentMethodType?, String?) -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and
    // reading the value subscribes this composable to recomposition when it changes.
    val pendingPurchase by viewModel.pendingPurchase.collectAsStateWithLifecycle()
    AppColors.surface(
        modifier = modifier.fillMaxWidth(),
        color = AppColors2.white,
        cornerRadius = 16.dp,
    ) {
        Column(
            Modifier, Arrangement.Top, Alignment.Start
        ) {
            AppColors.surface(
                modifier = Modifier.fillMaxWidth(),
                color = AppColors2.white,
                cornerRadius = 16.dp,
            ) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "Price & Payment", style = AppTypography.semiBoldTextStyle16Tertiary()
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "Subtotal",
                            style = AppTypography.normalTextStyle14(),
                            textAlign = TextAlign.Start
                        )
                        // The currency falls back to "AED" when the device or its currency is
                        // null. The price is handed to PriceRounder unchanged, nullable.
                        Text(
                            text = PriceRounder.toThousands(device?.price, device?.currency ?: "AED"),
                            style = AppTypography.normalTextStyle14(),
                            textAlign = TextAlign.Start
                        )
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The "5%" in the label is fixed text. The amount beside it is the
                        // device's vatAmount and is not computed from this rate.
                        Text(
                            text = "VAT 5%", style = AppTypography.normalTextStyle14()
                        )
                        // vatAmount is turned into a Double before formatting; a null device or
                        // amount stays null through the safe calls.
                        Text(
                            text = PriceRounder.toThousands(
                                device?.vatAmount?.toDouble(),
                                device?.currency ?: "AED"
                            ),
                            style = AppTypography.normalTextStyle14(),
                            textAlign = TextAlign.Start
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "Total",
                            style = AppTypography.semiBoldTextStyle20()
                        )
                        // The total is the device's own priceWithVat, not a sum of the two rows
                        // above, so it matches them only if the Device data agrees.
                        Text(
                            text = PriceRounder.toThousands(device?.priceWithVat, device?.currency ?: "AED"),
                            style = AppTypography.semiBoldTextStyle20(),
                            textAlign = TextAlign.Start
                        )
                    }
                    // The checkbox state is held locally with remember and starts from the view
                    // model's isTermsAccepted whenever this section enters composition. The view
                    // model keeps its own toggle, and both flip in the same handler.
                    var termsChecked by remember { mutableStateOf(viewModel.state.value?.isTermsAccepted == true) }
                    Spacer(modifier = Modifier.height(32.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // On each toggle the analytics event is logged first, and only if the view
                        // model's state has a selectedDevice. That device, not the device
                        // parameter, supplies id, name, price and tax. Then the local flag takes
                        // the new value and the view model toggles. That toggle takes no argument,
                        // so it flips its own value rather than copying checked.
                        AppCheckbox.Checkbox(
                            onCheckedChange = { checked ->
                                viewModel.state.value?.selectedDevice?.let { device ->
                                    AnalyticsTracker.logEvent2(
                                        "devices_see_specifications_cta_clicked",
                                        AnalyticsParam("item_id", device.id),
                                        AnalyticsParam("item_name", device.name),
                                        AnalyticsParam("item_category", categoryLabel),
                                        AnalyticsParam("price", device.price),
                                        AnalyticsParam("tax", device.vatAmount),
                                    )
                                }
                                termsChecked = checked
                                viewModel.toggleTermsAndConditions()
                            },
                            isChecked = termsChecked
                        )
                        Spacer(modifier = Modifier.width(16.dp))
                        // The label weight follows the local flag: semibold when checked, which
                        // HtmlText turns into a bold typeface, and normal otherwise.
                        HtmlText(
                            html = stringResource(R.string.label_legal_agree),
                            style = if (termsChecked) AppTypography.semiBoldTextStyle14() else AppTypography.normalTextStyle14(),
                            onLinkClick = {
                                onTermsClicked()
                            },
                        )
                    }
                    Spacer(modifier = Modifier.height(44.dp))
                    // isPurchasable() is called during composition, so the enabled state is
                    // re-read only when this composable recomposes. With no device the wallet is
                    // shown an amount of 0.0.
                    PaymentWallet(
                        amount = device?.priceWithVat?.toDouble() ?: 0.0,
                        enabled = viewModel.isPurchasable(),
                        onPayClick = { method, methodSubType ->
                            onPayClick(method, methodSubType)
                        },
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }
        }
    }
}

/**
 * Shows an HTML string in a TextView and reports taps on the view through onLinkClick. Only
 * fontSize, color and a SemiBold weight from style are applied; other style fields are ignored.
 */
@Composable
fun HtmlText(
    html: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    onLinkClick: (String) -> Unit
) {
    // The factory builds the view once. The update block runs after creation and again on
    // recomposition, re-parsing the HTML in compact mode each time. textSize takes fontSize.value
    // as sp, so 14.sp becomes 14sp. Only FontWeight.SemiBold maps to DEFAULT_BOLD, so Bold or
    // Medium show as DEFAULT.
    AndroidView(
        factory = { context ->
            TextView(context).apply {
                // LinkMovementMethod makes URL spans from the parsed HTML react to taps and open
                // their targets.
                movementMethod =
                    android.text.method.LinkMovementMethod.getInstance()
                setOnClickListener {
                    onLinkClick(this.text.toString())
                }
            }
        },
        modifier = modifier,
        update = { textView ->
            textView.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
            textView.textSize = style.fontSize.value
            textView.setTextColor(style.color.toArgb())
            textView.typeface =
                if (style.fontWeight == FontWeight.SemiBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    )
}
