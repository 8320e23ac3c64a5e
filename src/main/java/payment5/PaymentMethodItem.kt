/*
 * Builds the Compose rows for a payment-method picker: Google Pay, add card, pay amount, saved or
 * new card details, and an expired-card banner. The selectable sections place paymentOptionItem
 * (icon, title, trailing TextButton) inside a white CardComponents.EmptyCard with 20dp corners and
 * 16dp inner padding. They pass the selection flag and click callbacks straight down to that row.
 * Expandable parts use AnimatedContent keyed on a local Boolean state, and they hand that same
 * MutableState to the child content rather than a plain value. Card fields are
 * MutableState<TextFieldValue> objects owned by the caller and passed through unchanged.
 */
package payment5

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.DrawableRes2
import com.dalnevan.uae.uds.StringResIds
import com.dalnevan.uae.uds.UdsComponents
import com.dalnevan.uae.uds.cardinput.CardType

import button.ButtonSize2

/**
 * Shows the Google Pay row and, below it, CardTypeSelectorContent with a change label wired to
 * onChange. isSelected drives the row's button directly and also a local copy that keys the slide
 * animation.
 */
@Composable
fun GooglePaymentItem(
    modifier: Modifier = Modifier,
    isSelected: Boolean = true,
    onSelect: () -> Unit = {},
    onChange: () -> Unit = {}
) {
    // remember takes only the first isSelected value, so without the LaunchedEffect below, later
    // changes from the parent would never reach cardType_local and the animation would not run.
    val cardType_local = remember { mutableStateOf(isSelected) }
    // Keyed on isSelected, so it restarts and copies the new value each time the parent flips it.
    // That write then recomposes AnimatedContent with a new target.
    LaunchedEffect(isSelected) {
        cardType_local.value = isSelected
    }
    CardComponents.EmptyCard(backgroundColor = ColorPalette.getWhite(),
        roundCorner = 20.dp) {
        Column(
            modifier = Modifier
                .padding(16.dp) // Only one padding
        ) {
            paymentOptionItem(iconRes = DrawableRes2.googlePayIcon, title = stringResource(StringResIds.googlePayTitle),
                isSelected = isSelected, onItemClick = onSelect)
            // The content lambda draws the same selector for both states, so the transition only
            // moves it. For a 120px-tall content and target true, the new copy starts 120px below
            // and reaches 0 in 300ms, while the old copy leaves 120px upward in 200ms. The
            // selector receives the state object itself, not its current value.
            AnimatedContent(
                targetState = cardType_local.value,
                transitionSpec = {
                    if (targetState) {
                        // Expanding (from false to true): slide in from bottom, slide out at top
                        slideInVertically(
                            animationSpec = tween(300)
                        ) { height -> height } togetherWith
                                slideOutVertically(
                                    animationSpec = tween(200)
                                ) { height -> -height }
                    } else {
                        // Collapsing (from true to false): slide in from top, slide out at bottom
                        slideInVertically(
                            animationSpec = tween(300)
                        ) { height -> -height } togetherWith
                                slideOutVertically(
                                    animationSpec = tween(200)
                                ) { height -> height }
                    }
                },
                label = "GooglePay Expand Animation"
            ) { isExpanded ->
                CardTypeSelectorContent(
                    paymentLabel = stringResource(StringResIds.changeLabel),
                    onChangeCard = onChange,
                    cardType_local = cardType_local
                )
            }
        }
    }
}


/**
 * Wraps one paymentOptionItem in the standard white card. Unlike the other sections, it applies
 * the caller's modifier to the card itself.
 */
@Composable
fun paymentSection(
    modifier: Modifier = Modifier,
    title: String,
    iconRes: Int,
    isSelected: Boolean = false,
    onItemClick: () -> Unit = {},
) {
    CardComponents.EmptyCard(backgroundColor = ColorPalette.getWhite(),
        roundCorner = 20.dp, modifier = modifier) {
        Column(
            modifier = Modifier
                .padding(16.dp) // Only one padding
        ) {
            paymentOptionItem(iconRes = iconRes, title = title,
                isSelected = isSelected, onItemClick = onItemClick)

        }
    }
}

/**
 * Lays out the icon, an 8dp gap and the title, then a weight(1f) spacer that takes all free width
 * so the TextButton sits at the row's end.
 */
@Composable
fun paymentOptionItem(
    iconRes: Int,
    title: String,
    isSelected: Boolean = false,
    onItemClick: () -> Unit,
) {
    // Remembered so the clickable keeps one interaction source across recompositions. With
    // indication set to null, the row shows no press ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { onItemClick() }
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(8.dp))
        androidx.compose.material3.Text(
            text = title,
            style = AppTypography.heading16SemiBold(),
        )
        Spacer(modifier = Modifier.weight(1f))

        // enabled follows isSelected, so the button only responds while the item is selected. The
        // row's own click above calls onItemClick in either state.
        UdsComponents.TextButton(
            enabled = isSelected,
            size = ButtonSize2.SMALL,
            onClick = {
                onItemClick()
            },
        )
    }
}

/**
 * Add-card variant of paymentSection with a fixed title and icon. Selection and click are passed
 * through as given.
 */
@Composable
fun addCardSection(
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    onItemClick: () -> Unit = {},
) {
    paymentSection(
        modifier = modifier,
        title = stringResource(StringResIds.addCardTitle),
        iconRes = DrawableRes2.addCardIcon,
        isSelected = isSelected,
        onItemClick = onItemClick,
    )
}
/**
 * Option row for paying an amount. When amount is non-null, a highlighted line appears below the
 * row; when it is null, only the row is shown.
 */
@Composable
fun paymentAmountItem(
    modifier: Modifier = Modifier,
    amount: String? = null,
    isSelected: Boolean = false,
    onItemClick: () -> Unit = {},
) {
    CardComponents.EmptyCard(backgroundColor = ColorPalette.getWhite(),
        roundCorner = 20.dp) {
        Column(
            modifier = Modifier
                .padding(16.dp) // Only one padding
        ) {
            paymentOptionItem(iconRes = DrawableRes2.amountIcon, title = stringResource(StringResIds.payAmountTitle),
                isSelected = isSelected,
                onItemClick = onItemClick)
            if (amount != null) {
                Spacer(modifier = Modifier.height(16.dp))
                // The amount string is inserted as given, with no formatting, so "150.00" becomes
                // "AED 150.00". The caller's modifier is applied to this text, not to the card.
                androidx.compose.material3.Text(
                    text = "AED $amount",
                    modifier = modifier
                        .fillMaxWidth()
                        .clip(shape = RoundedCornerShape(9.dp))
                        .background(ColorPalette.getIce())
                        .padding(8.dp),
                    style = AppTypography.body12Regular(),
                )
            }
        }
    }
}
/**
 * Card payment section with two modes chosen by isAddCard. In add-card mode the header toggles an
 * expanding form; otherwise the header reports a change request and shows the saved-card content.
 */
@Composable
fun cardDetailsForm(
    modifier: Modifier = Modifier,
    cardNumber: MutableState<TextFieldValue>,
    expiryDate: MutableState<TextFieldValue>,
    cvv: MutableState<TextFieldValue>,
    cardHolderName: MutableState<TextFieldValue>,
    cardType: CardType = CardType.Visa,
    cardLogoRes: Int? = null,
    lastFourDigits: String? = null,
    changeLabel: String = "Change",
    cancelLabel: String = "Cancel",
    cardActionListener: CardActionListener? = null,
    showDetails: Boolean = false,
    showExpiryDetails: Boolean = false,
    showSaveCardLayout: Boolean = false,
    isAddCard:Boolean=false
) {
    // Seeded once from showSaveCardLayout and never resynced, so later parameter changes do not
    // reach it. The header's isSelected reads the parameter directly.
    val showSaveCard_local = remember { mutableStateOf(showSaveCardLayout) }
    // Shared visibility flag. The header writes it only in add-card mode, and both branches pass
    // this same state object down so the child content works from one value.
    val addCardVisible = remember { mutableStateOf(false) }
    // A saturation of 0 removes all colour, so whatever this filter is applied to in
    // CreditCardAnimationContent draws in grayscale.
    val grayFilter = ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) })
    CardComponents.EmptyCard(backgroundColor = ColorPalette.getWhite(),
        roundCorner = 20.dp) {
        Column(
            modifier = Modifier
                .padding(16.dp) // Only one padding
        ) {
            paymentOptionItem(iconRes = DrawableRes2.cardIcon, title = stringResource(StringResIds.cardPaymentTitle),
                isSelected = showSaveCardLayout,
                onItemClick = {
                    if(isAddCard){
                        // Flips visibility on each tap: the first tap turns false into true and
                        // opens the form, and a second tap closes it.
                        addCardVisible.value = !addCardVisible.value
                    }else{
                        // Safe call: with no listener, the tap does nothing.
                        cardActionListener?.onChangeCard()
                    }

                })
            // In this mode the header never writes addCardVisible, so the transition below runs
            // only when the state handed to CreditCardAnimationContent changes.
            if(!isAddCard){
                Spacer(modifier = Modifier.height(16.dp))
                // Direction depends on the new value. True moves both contents downward, with the
                // new one entering from below and the old one leaving below; false moves both
                // upward. The outgoing content leaves in 100ms, three times faster than the 300ms
                // entry.
                AnimatedContent(
                    targetState = addCardVisible.value, // Observe this state change
                    transitionSpec = {
                        // Define transition based on the state change direction
                        if (targetState) { // When addCardVisible becomes true
                            // Expanding: slide in from bottom, slide out at bottom
                            slideInVertically(
                                animationSpec = tween(300)
                            ) { height -> height } togetherWith
                                    slideOutVertically(
                                        animationSpec = tween(100)
                                    ) { height -> height }
                        } else { // When addCardVisible becomes false
                            // Collapsing: slide in from top, slide out at top
                            slideInVertically(
                                animationSpec = tween(300)
                            ) { height -> -height } togetherWith
                                    slideOutVertically(
                                        animationSpec = tween(100)
                                    ) { height -> -height }
                        }
                    },
                    label = "Change Card Payment Animation" // Unique label
                ) { isExpanded -> // 'isExpanded' will be true/false based on targetState
                    CreditCardAnimationContent(
                        cardNumber = cardNumber,
                        expiryDate = expiryDate,
                        cardHolderName = cardHolderName,
                        cvv = cvv,
                        showSaveCard_local = addCardVisible,
                        cardActionListener = cardActionListener,
                        showSaveCardLayout_mutable = showSaveCard_local,
                        modifier = modifier,
                        showExpiryDetails = showExpiryDetails,
                        cardLogoRes = cardLogoRes,
                        showDetails = showDetails,
                        cardType = cardType,
                        lastFourDigits = lastFourDigits,
                        cancelLabel = cancelLabel,
                        changeLabel = changeLabel,
                        grayFilter = grayFilter
                    )
                }
            }else{
                // Uses the same spec in both directions, so opening and closing both slide
                // downward, each over 300ms.
                AnimatedContent(
                    targetState = addCardVisible.value, // Observe this state change
                    transitionSpec = {
                            // Slide in from bottom, slide out at bottom
                            slideInVertically(
                                animationSpec = tween(300)
                            ) { height -> height } togetherWith
                                    slideOutVertically(
                                        animationSpec = tween(300)
                                    ) { height -> height }

                    },
                    label = "Add Card Payment Animation" // Unique label
                ){
                    // The arguments are positional, so their order (cvv before cardHolderName)
                    // must match AddCardVisibilityContent's parameter list. addCardVisible is
                    // passed so the form shares the header's open state.
                    AddCardVisibilityContent(cardNumber, expiryDate, cvv, cardHolderName, cardActionListener, addCardVisible)
                }
            }

        }
    }
}
/**
 * Banner with an icon and a message on a tinted, rounded background, followed by a 16dp spacer.
 */
@Composable
fun expiredCardMessage(
    expireErrorMessage: String,
    iconRes: Int,
    textColor: Color ,
    backgroundColor: Color
) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(9.dp))
            .background(backgroundColor)
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically) {

        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = expireErrorMessage,
            style =  AppTypography.body12SemiBold().copy(color = textColor),
        )

    }

    // Emitted after the Row as a sibling, so it adds 16dp of space below the banner only when the
    // caller lays these children out in a Column.
    Spacer(modifier = Modifier.height(16.dp))

}
