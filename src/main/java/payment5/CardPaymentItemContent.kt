/*
 * Draws one saved payment card in one of two layouts, chosen by the isAdding argument of Content:
 * an expanded panel or a compact one-line row. The expanded panel shows an optional expired or
 * blocked banner, the full card drawing, a caption and two action buttons. The compact row shows
 * only the card icon and last four digits. The card text and visibility flags are MutableState
 * handles shared with the caller. Button handlers call the listener first and then write those
 * flags, so the owner of the state recomposes. Content extends AnimatedContentScope, so it must be
 * called from inside an AnimatedContent content block.
 */
package payment5

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.DrawableRes2
import com.dalnevan.uae.uds.StringResIds
import com.dalnevan.uae.uds.TextStyles
import com.dalnevan.uae.uds.cardinput.CardType
import com.dalnevan.uae.uds.cardinput.CreditCard
import buttons.ButtonSize

/**
 * The MutableState parameters are handles owned by the caller: reading them here subscribes this
 * UI to their changes, and writing them changes the caller's state too.
 */
class CardPaymentItemContent(
    private val modifier: Modifier,
    private val isExpired: Boolean,
    private val expiredDays: Int?,
    private val isBlocked: Boolean,
    private val cardNumber: MutableState<TextFieldValue>,
    private val cardName: MutableState<TextFieldValue>,
    private val expiry: MutableState<TextFieldValue>,
    private val cardType: CardType,
    private val title: String?,
    private val listener: CardActionListener?,
    private val secondaryLabel: String,
    private val primaryLabel: String,
    private val fullCardVisible: MutableState<Boolean>,
    private val addCardVisible: MutableState<Boolean>,
    private val tint: ColorFilter?
) {
    /**
     * isAdding chooses the expanded panel (true) or the compact row (false). The constructor
     * modifier is applied only to the compact row; the panel builds its own padding modifier.
     */
    @Composable
    internal fun AnimatedContentScope.Content(
        isAdding: Boolean
    ) {
        if (isAdding) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Expired takes priority over blocked: when both are true, only the expiry banner
                // appears. A null expiredDays puts an empty string into the message.
                if (isExpired) {
                    expiredDaysMessage(
                        stringResource(StringResIds.expiredDaysMessage, expiredDays?.toString().orEmpty()),
                        DrawableRes2.warningIcon,
                        ColorPalette.teal, ColorPalette.peach
                    )
                } else if (isBlocked) {
                    expiredDaysMessage(
                        stringResource(StringResIds.blockedMessage),
                        DrawableRes2.infoIcon,
                        ColorPalette.white, ColorPalette.lightYellow
                    )
                }
                // The card drawing reads the current field text on each recomposition; tapping it
                // calls onPrimary only when a listener is set.
                CreditCard(
                    cardNumber = cardNumber.value.text,
                    cardHolder = cardName.value.text,
                    expiryDate = expiry.value.text,
                    cardType = cardType,
                    isBlocked = isBlocked,
                    isExpired = isExpired,
                    onClick = { listener?.onPrimary() }
                )

                Spacer(modifier = Modifier.height(16.dp))

                // A null title renders as empty text, which still takes its place between the two
                // spacers.
                Text(
                    text = title.orEmpty(),
                    style = TextStyles.caption11Regular,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(24.dp))
                // Both buttons use weight(1f), so they split the row width equally after the 15dp
                // gap.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ActionButton.OutlinedButton(
                        text = secondaryLabel,
                        modifier = Modifier.weight(1f),
                        size = ButtonSize.MEDIUM
                    ) {
                        // The listener runs before the flag flips, so it sees the old visibility
                        // value; for example, false becomes true after the call.
                        listener?.onFullCard()
                        fullCardVisible.value = !fullCardVisible.value
                    }
                    Spacer(modifier = Modifier.width(15.dp))
                    ActionButton.GradientButton(
                        text = primaryLabel,
                        modifier = Modifier.weight(1f),
                        size = ButtonSize.MEDIUM
                    ) {
                        // Unlike the toggle above, this always leaves the full card hidden and the
                        // add-card flag true, whatever their previous values.
                        listener?.onAddCard()
                        fullCardVisible.value = false
                        addCardVisible.value = true
                    }
                }
            }
        } else {
            // --- SMALL CARD ROW ---
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(9.dp))
                    .background(ColorPalette.ice)
                    .padding(8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The tint is applied only when the card is blocked; a null tint means no filter
                // even then.
                Image(
                    painter = painterResource(cardType.getSmallIconRes()),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    colorFilter = if (isBlocked) {
                        tint
                    } else {
                        null
                    }
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = "**** ${("%s").format(cardNumber.value.text.takeLast(4))}",
                    style = if (isBlocked) {
                        TextStyles.body12Regular.copy(color = ColorPalette.lightYellow)
                    } else {
                        TextStyles.body12Regular
                    }

                )
                // The badge and its leading spacer are added only for blocked cards.
                if (isBlocked) {
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = "Blocked",
                        style = TextStyles.body12SemiBold.copy(color = ColorPalette.white),
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.9.dp))
                            .background(ColorPalette.lightYellow)
                            .padding(horizontal = 7.dp, vertical = 0.dp)
                    )
                }
                // This weighted spacer takes the remaining width and pushes the view button to the
                // right edge.
                Spacer(modifier = Modifier.weight(1f))
                ActionButton.OutlinedButton(
                    text = stringResource(StringResIds.viewCardLabel),
                    size = ButtonSize.INFO,
                    verticalPadding = true
                ) {
                    // Only the visibility flag flips here; no listener callback is made, unlike
                    // the expanded panel's secondary button.
                    fullCardVisible.value = !fullCardVisible.value
                }
            }
        }
    }

}
