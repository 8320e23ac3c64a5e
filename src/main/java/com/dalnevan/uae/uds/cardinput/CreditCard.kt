/*
 * Draws a payment card tile as a fixed 170dp tall IconCard. The card stacks three layers: a large
 * brand image, an action button and a column of logo and text. isExpired switches the background
 * gradient, greys the small logo, turns the number yellow and adds an "Expired" badge.
 * isHighlighted only recolours the expiry date. Number, date and holder name are shown exactly as
 * passed, with no formatting here.
 */
package com.dalnevan.uae.uds.cardinput

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.AppColors
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.DrawableRes
import com.dalnevan.uae.uds.TextStyles
import button.ButtonSize

/**
 * onClick reaches only the action button, because IconCard is given no click handler of its own.
 */
@Composable
fun CreditCard(
    modifier: Modifier = Modifier,
    cardNumber: String,
    expiryDate: String,
    cardHolderName: String,
    cardType: CardType = CardType.Visa,
    isExpired: Boolean = false,
    isHighlighted:Boolean = false,
    onClick: () -> Unit = {},
) {
    // Greyscale filter applied to the card logo when the card is expired
    val colorFilter = ColorFilter.colorMatrix(
        ColorMatrix().apply {
            // A saturation of 0 strips all colour and keeps only brightness, so the logo renders
            // grey; the filter is built on every composition but is used only when isExpired is
            // true.
            setToSaturation(0f)
        }
    )

    // The container colour is Transparent so the gradient set on the modifier shows through. The
    // caller's modifier comes first, and full width, 170dp height and the gradient are chained
    // after it.
    CardComponents.IconCard(
        backgroundColor = Color.Transparent,
        cornerRadius = 20.dp,
        modifier = modifier
            .fillMaxWidth()
            .height(170.dp)
            .background(
                brush = if (isExpired) AppColors.peachGradient()
                else AppColors.amberResGradient()
            ),
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // The large brand image is pinned to the top-end corner of a full-size box and is
                // decorative, so it has no content description.
                Image(
                    painter = painterResource(cardType.largeIconRes),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.TopEnd)

                )
            }
            Box(
                modifier = Modifier
                    .width(280.dp)
                    .height(170.dp)
                    .padding(top = 16.dp, end = 16.dp)
            ) {

                // The button has empty text and shows only the icon. Its box is 280dp wide with
                // 16dp end padding, so TopEnd places it near x = 264dp of that box, not against
                // the card's right edge.
                ActionButton.GradientButton(
                    text = "",
                    onClick = onClick,
                    icon = painterResource(DrawableRes.cardActionIcon),
                    size = ButtonSize.ICON_SMALL,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The top gap is 18dp for AmericanExpress and 28dp for every other type, which
                // moves the logo and all text below it.
                Spacer(modifier = Modifier.height(if (cardType == CardType.AmericanExpress) 18.dp else 28.dp))
                // The grey filter from above is applied only to expired cards.
                Image(
                    painter = painterResource(cardType.smallIconRes),
                    contentDescription = null,
                    colorFilter = if (isExpired) colorFilter else null,

                    )
                Spacer(modifier = Modifier.height(28.dp))
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                    // An expired card shows its number in lightYellow; otherwise the default
                    // heading colour is kept.
                    Text(
                        text = cardNumber,
                        style =if (isExpired) TextStyles.heading16SemiBold.copy(color = ColorPalette.lightYellow)
                        else TextStyles.heading16SemiBold,
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // The badge follows the number after the 8dp gap and appears only when the
                    // card is expired.
                    if (isExpired) {
                        Text(
                            text = "Expired",
                            modifier = Modifier
                                .clip(shape = RoundedCornerShape(CornerSize(4.9.dp)))
                                .background(ColorPalette.lightYellow)
                                .padding(horizontal = 7.dp),
                            style = TextStyles.body12SemiBold.copy(color = ColorPalette.white))
                    }
                    Spacer(modifier = Modifier.height(4.dp))
                }
                // The expiry date turns lightYellow when the card is expired or highlighted;
                // isHighlighted changes nothing else on the card.
                Text(
                    text = expiryDate,
                    style = if (isExpired || isHighlighted) TextStyles.body12Regular.copy(color = ColorPalette.lightYellow)
                    else TextStyles.body12Regular

                )
                Spacer(modifier = Modifier.height(4.dp))
                // The holder name always uses the default body style, whatever the card's state.
                Text(
                    text = cardHolderName,
                    style =  TextStyles.body12Regular

                )
            }
        },
    )



}
