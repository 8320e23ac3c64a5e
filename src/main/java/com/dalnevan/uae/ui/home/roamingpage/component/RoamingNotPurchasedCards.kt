/*
 * Draws fixed-height placeholder cards, each made of a filled rounded rectangle with a dashed
 * outline painted behind a short stack of text and a small gradient button with a plus icon. Every
 * card is a stateless composable grouped in one object. Each reads its strings and icon from
 * resources on every composition and passes the button tap straight to the caller's onClick
 * lambda, which defaults to doing nothing. Cards that take isDataCard use it to choose between the
 * data and minutes label, while the others have a fixed label. No card shares state with another,
 * so they can be used in any order or combination.
 */
package com.dalnevan.uae.ui.home.roamingpage.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dalnevan.uae.R
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.ActionButton as CustomButton

import app.ui.styles.ButtonSize

/**
 * The object holds no fields, so its composables behave as plain functions under a shared name.
 */
object RoamingNotPurchasedCards {
    /**
     * Builds a 150dp-tall column. After 10dp top and 30dp bottom padding, 110dp is left for the
     * label, the 8dp gap, the heading, the 16dp gap and the button. The button text is fixed to
     * the data wording.
     */
    @Composable
    fun showGetDataCard(onClick: () -> Unit = {}) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(150.dp)
                .drawBehind {
                    // drawBehind comes before padding in the modifier chain, so both shapes fill
                    // the whole 150dp card rather than the padded area. The fill is drawn first so
                    // the dashed outline lands on top of it. Reversing the two calls would paint
                    // the fill over the inner half of the stroke.
                    drawRoundRect(
                        color = ColorPalette.ice,
                        cornerRadius = CornerRadius(9.dp.toPx()),
                    )

                    // Dash lengths are converted from dp at the current density, so the pattern
                    // scales with the screen. For example, at density 2.0 each dash is 8px with a
                    // 6px gap, repeating every 14px from phase 0. The stroke is centred on the
                    // rectangle's edge, so half of its 1dp width lies outside the card bounds.
                    val dashedStroke = Stroke(
                        width = 1.dp.toPx(),
                        pathEffect = PathEffect.dashPathEffect(
                            floatArrayOf(4.dp.toPx(), 3.dp.toPx()),
                            0f
                        )
                    )

                    // Uses the same 9dp corner radius as the fill, so the dashes follow the filled
                    // shape's edge exactly.
                    drawRoundRect(
                        color = ColorPalette.teal,
                        cornerRadius = CornerRadius(9.dp.toPx()),
                        style = dashedStroke
                    )
                }
                .padding(start = 12.dp, end = 12.dp, top = 10.dp, bottom = 30.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // The column's default horizontal alignment is start, so this label sits at the
            // top-left inside the padding.
            Text(
                text = stringResource(R.string.s6_3_1_Roaming_NotPurchased_Label_Data),
                style = AppTypography.body14SemiBold
            )
            Spacer(modifier = Modifier.height(8.dp))
            // copy replaces only the colour of the heading style and keeps its size and weight.
            // align centres just this child, not the whole column.
            Text(
                text = stringResource(R.string.s6_3_1_Roaming_Label_Not_Purchased),
                style = AppTypography.heading26SemiBold.copy(color = ColorPalette.rose),
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The caller's onClick is forwarded unchanged, so the card itself takes no action when
            // tapped.
            CustomButton.GradientButton(
                text = stringResource(R.string.s6_3_1_Roaming_NotPurchased_Button_GetData),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                size = ButtonSize.SMALL,
                startIcon = painterResource(R.drawable.ic_uds_plus),
                onClick = onClick
            )
        }
    }

    /**
     * Shares the 150dp layout and spacing of the data card, but the top label follows isDataCard
     * while the button always shows the pass wording. Calling it with no arguments gives the data
     * label and a button that does nothing.
     */
    @Composable
    fun showGetPassCard(isDataCard: Boolean = true, onClick: () -> Unit = {}) {// For GetPass
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(150.dp)
                .drawBehind {
                    drawRoundRect(
                        color = ColorPalette.ice,
                        cornerRadius = CornerRadius(9.dp.toPx()),
                    )

                    val dashedStroke = Stroke(
                        width = 1.dp.toPx(),
                        pathEffect = PathEffect.dashPathEffect(
                            floatArrayOf(4.dp.toPx(), 3.dp.toPx()),
                            0f
                        )
                    )

                    drawRoundRect(
                        color = ColorPalette.teal,
                        cornerRadius = CornerRadius(9.dp.toPx()),
                        style = dashedStroke
                    )
                }
                .padding(start = 12.dp, end = 12.dp, top = 10.dp, bottom = 30.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // The label is re-chosen on every recomposition, so a change to isDataCard from the
            // caller switches the text without any state kept here.
            Text(
                text = if (isDataCard) {
                    stringResource(R.string.s6_3_1_Roaming_NotPurchased_Label_Data)
                } else {
                    stringResource(R.string.s6_3_1_Roaming_NotPurchased_Label_Minutes)
                },
                style = AppTypography.body14SemiBold
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.s6_3_1_Roaming_Label_Not_Purchased),
                style = AppTypography.heading26SemiBold.copy(color = ColorPalette.rose),
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.height(16.dp))
            CustomButton.GradientButton(
                text = stringResource(R.string.s6_3_5_Roaming_NotPurchased_Button_GetPass),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                size = ButtonSize.SMALL,
                startIcon = painterResource(R.drawable.ic_uds_plus),
                onClick = onClick
            )
        }
    }


    /**
     * Same layout as the data card, with both the label and the button text fixed to the minutes
     * wording.
     */
    @Composable
    fun showGetMinutesCard(onClick: () -> Unit = {}) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(150.dp)
                .drawBehind {
                    drawRoundRect(
                        color = ColorPalette.ice,
                        cornerRadius = CornerRadius(9.dp.toPx()),
                    )

                    val dashedStroke = Stroke(
                        width = 1.dp.toPx(),
                        pathEffect = PathEffect.dashPathEffect(
                            floatArrayOf(4.dp.toPx(), 3.dp.toPx()),
                            0f
                        )
                    )

                    drawRoundRect(
                        color = ColorPalette.teal,
                        cornerRadius = CornerRadius(9.dp.toPx()),
                        style = dashedStroke
                    )
                }
                .padding(start = 12.dp, end = 12.dp, top = 10.dp, bottom = 30.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = stringResource(R.string.s6_3_1_Roaming_NotPurchased_Label_Minutes),
                style = AppTypography.body14SemiBold
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.s6_3_1_Roaming_Label_Not_Purchased),
                style = AppTypography.heading26SemiBold.copy(color = ColorPalette.rose),
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.height(16.dp))
            CustomButton.GradientButton(
                text = stringResource(R.string.s6_3_1_Roaming_NotPurchased_Button_GetMinutes),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                size = ButtonSize.SMALL,
                startIcon = painterResource(R.drawable.ic_uds_plus),
                onClick = onClick
            )
        }
    }

    /**
     * A Box rather than a Column, so its children are placed independently instead of being
     * stacked. The 126dp height minus 10dp top and bottom padding leaves a 106dp area. The button
     * is centred in that area, which puts its midpoint 63dp from the card's top. Unlike the other
     * cards, there is no not-purchased heading.
     */
    @Composable
    fun showAddPackCard(isDataCard: Boolean = true, onClick: () -> Unit = {}) {// For Addpack
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(126.dp)
                .drawBehind {
                    drawRoundRect(
                        color = ColorPalette.ice,
                        cornerRadius = CornerRadius(9.dp.toPx()),
                    )

                    val dashedStroke = Stroke(
                        width = 1.dp.toPx(),
                        pathEffect = PathEffect.dashPathEffect(
                            floatArrayOf(4.dp.toPx(), 3.dp.toPx()),
                            0f
                        )
                    )

                    drawRoundRect(
                        color = ColorPalette.teal,
                        cornerRadius = CornerRadius(9.dp.toPx()),
                        style = dashedStroke
                    )
                }
                .padding(start = 12.dp, end = 12.dp, top = 10.dp, bottom = 10.dp)
        ) {
            // With no align modifier, the label takes the Box default of top-start. It is drawn
            // before the button, so the button paints over it if the two ever overlap.
            Text(
                text = if (isDataCard) {
                    stringResource(R.string.s6_3_1_Roaming_NotPurchased_Label_Data)
                } else {
                    stringResource(R.string.s6_3_1_Roaming_NotPurchased_Label_Minutes)
                },
                style = AppTypography.body14SemiBold
            )
            // Alignment.Center centres the button on both axes of the padded area, independent of
            // the label's height.
            CustomButton.GradientButton(
                text = stringResource(R.string.s6_3_5_Roaming_NotPurchased_Button_AddPack),
                modifier = Modifier.align(Alignment.Center),
                size = ButtonSize.SMALL,
                startIcon = painterResource(R.drawable.ic_uds_plus),
                onClick = onClick,
            )
        }
    }

    /**
     * Keeps the column layout of the 150dp cards but at 126dp with only 10dp bottom padding, which
     * leaves 106dp for the content stack. The label follows isDataCard, and the button always
     * shows the pack wording.
     */
    @Composable
    fun showGetPackCard(isDataCard: Boolean = true, onClick: () -> Unit = {}) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(126.dp)
                .drawBehind {
                    drawRoundRect(
                        color = ColorPalette.ice,
                        cornerRadius = CornerRadius(9.dp.toPx()),
                    )

                    val dashedStroke = Stroke(
                        width = 1.dp.toPx(),
                        pathEffect = PathEffect.dashPathEffect(
                            floatArrayOf(4.dp.toPx(), 3.dp.toPx()),
                            0f
                        )
                    )

                    drawRoundRect(
                        color = ColorPalette.teal,
                        cornerRadius = CornerRadius(9.dp.toPx()),
                        style = dashedStroke
                    )
                }
                .padding(start = 12.dp, end = 12.dp, top = 10.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = if (isDataCard) {
                    stringResource(R.string.s6_3_1_Roaming_NotPurchased_Label_Data)
                } else {
                    stringResource(R.string.s6_3_1_Roaming_NotPurchased_Label_Minutes)
                },
                style = AppTypography.body14SemiBold
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.s6_3_1_Roaming_Label_Not_Purchased),
                style = AppTypography.heading26SemiBold.copy(color = ColorPalette.rose),
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            // This gap is 8dp rather than the 16dp used in the taller cards, which keeps the
            // label, heading and button inside the shorter height.
            Spacer(modifier = Modifier.height(8.dp))
            // The trailing comma after onClick is allowed by Kotlin and does not change the call.
            CustomButton.GradientButton(
                text = stringResource(R.string.s6_3_5_Roaming_NotPurchased_Button_GetPack),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                size = ButtonSize.SMALL,
                startIcon = painterResource(R.drawable.ic_uds_plus),
                onClick = onClick,
            )
        }
    }
}
