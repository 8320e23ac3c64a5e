/*
 * Renders the card spend limit section of the payment settings as a Compose column: a header with
 * a help icon and an on/off switch, a usage summary with a progress bar, an editing panel with
 * minus and plus steppers around a numeric field, and an animated action area at the bottom. The
 * class keeps no state of its own. The switch, the edit-mode flag, the element position and the
 * field value are MutableState objects owned by the caller, so every write here recomposes this
 * content and anything else that reads them. Switching on opens the editor and reports the element
 * position. Switching off closes it and, when a limit is already active, asks for confirmation
 * before calling the disable action.
 */
package app.payments.cardlimit

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.extensions.parseIntOrZero
import app.payment.PaymentMethodType
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.ActionButton as CustomButton
import com.dalnevan.uae.uds.ProgressComposables
import com.dalnevan.uae.uds.RadioButton2
import com.dalnevan.uae.designsystem.AppTextField
import app.ui.styles.ButtonSize
import modifiers.paddingStart
import modifiers.paddingTop
import payment4.CardActions
import payment4.CardSpendLimitUiState
import payment4.PaymentPreferencesUiState
import kotlin.math.ceil
import kotlin.math.floor

/**
 * Every argument is held as a read-only reference, but click handlers write into the MutableState
 * arguments in place, so the same instances have to survive recomposition for edits to persist.
 */
class CardLimitContent(
    private val cardSpendLimitUiState: CardSpendLimitUiState,
    private val paymentPreferences: PaymentPreferencesUiState,
    private val cardActions: CardActions?,
    private val cardLimitEnabled: MutableState<Boolean>,
    private val onPositionChanged: ((Int) -> Unit)?,
    private val localContext: Context,
    private val isEditMode: MutableState<Boolean>,
    private val elementPosition: MutableIntState,
    private val spendLimitValue: MutableState<TextFieldValue>
) {

    @Composable
    fun RenderContent() {
        // animateContentSize springs the column's height with stiffness 1000f whenever the
        // caption, usage block or editor appears or disappears, so the content below slides
        // instead of jumping.
        Column(
            modifier = Modifier.animateContentSize(
                animationSpec = spring(
                    stiffness = 1000f,
                )
            ).paddingTop(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {


            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(id = R.string.s7_1_1_Payments_CardLimit_Label),
                        style = AppTypography.heading16SemiBold
                    )

                    Spacer(modifier = Modifier.width(4.dp))

                    Icon(
                        modifier = Modifier
                            .size(16.dp)
                            .clickable {
                                // cardActions is optional; when it is null, tapping the icon does
                                // nothing.
                                cardActions?.onSpendLimitHelpClick()
                            },
                        painter = painterResource(id = R.drawable.ic_uds_blue_info),
                        contentDescription = null,
                        tint = ColorPalette.lightYellow,
                    )
                }
                // Read during composition, so the switch follows the editMode value of
                // cardLimitEnabled that the handler below writes. It reflects the local choice,
                // not cardSpendLimitUiState.enabled.
                val isCardLimitEnabled = cardLimitEnabled.editMode

                // check if wallet is default payment method
                val paymentMethodCheck = paymentPreferences.defaultPaymentMethod
                // The switch is locked only when the default method is the wallet. A null default
                // method compares unequal to WALLET, so in that case the switch stays enabled.
                val enabledToggle = paymentMethodCheck?.type != PaymentMethodType.WALLET


                RadioButton2.ToggleSwitch(
                    onCheckedChange = { isChecked ->

                        if (isChecked) {
                            // Switching on sets both flags, so the caption hides and the editor
                            // opens. It then reports elementPosition so the caller can react to
                            // where this section sits.
                            cardLimitEnabled.editMode = true
                            isEditMode.enabled = true
                            onPositionChanged?.invoke(elementPosition.elementPosition)

                        } else {

                            // Switching off clears both flags at once. The confirmation appears
                            // only when cardSpendLimitUiState reports an active limit; otherwise
                            // switching off just closes the editor.
                            isEditMode.enabled = false
                            cardLimitEnabled.editMode = false

                            if (cardSpendLimitUiState.enabled) {

                                // Confirming delegates to onDisableSpendLimitClick. Cancelling
                                // sets the editMode value of cardLimitEnabled back to true, so the
                                // switch shows on again, while isEditMode.enabled stays false and
                                // the editor stays closed.
                                showDisableSpendLimitPopup(localContext,
                                    disableAction = {
                                        cardActions?.onDisableSpendLimitClick()
                                    },
                                    cancelAction = {
                                        cardLimitEnabled.editMode = true
                                    }
                                )
                            }

                        }

                    },
                    checked = isCardLimitEnabled,
                    enabled = enabledToggle
                )
            }


            // The explanatory caption is shown only while the switch is off.
            if (!cardLimitEnabled.editMode) {
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    modifier = Modifier.paddingStart(16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        modifier = Modifier.weight(0.75f, fill = false),
                        text = stringResource(id = R.string.s7_1_1_Payments_CardLimit_Label_Info),
                        style = AppTypography.caption11Regular
                    )
                    Spacer(modifier = Modifier.weight(0.5f, fill = false))
                }
            }



            // The usage block depends only on cardSpendLimitUiState.enabled, not on the switch. It
            // therefore stays visible after switching off until the state reports the limit as
            // disabled.
            if (cardSpendLimitUiState.enabled) {
                Spacer(modifier = Modifier.height(16.dp))
                // Joins two label_price strings with a slash, remaining first. For example, a
                // remaining limit of 300 and a current limit of 1000 give the formatted 300, a
                // slash, then the formatted 1000.
                val initialText = (stringResource(
                    id = R.string.label_price,
                    cardSpendLimitUiState.remainLimit
                ) + "/" + stringResource(
                    id = R.string.label_price,
                    cardSpendLimitUiState.currentSpendLimit
                )
                        )
                val textStyle = AppTypography.body14Regular
                Text(
                    text = initialText,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = textStyle
                )

                Spacer(modifier = Modifier.height(4.dp))

                Box(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    contentAlignment = Alignment.TopStart
                ) {

                    ProgressComposables.ProgressIndicatorWithStates(
                        cardSpendLimitUiState.barValue,
                        100,
                        cardSpendLimitUiState.reachedLimit,
                        modifier=Modifier.fillMaxWidth()
                    )
                }

                Spacer(modifier = Modifier.height(4.dp))

                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = cardSpendLimitUiState.remainingIn,
                    style = AppTypography.caption11Regular.copy(color = ColorPalette.ocean)
                )
            }

            if (isEditMode.enabled) {
                // Modifier order matters here. The first padding leaves a margin outside the
                // rounded ice background, and the second insets the content inside it; swapping
                // them would paint the background out to the edges.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 0.dp)
                        .background(color = ColorPalette.ice, shape = RoundedCornerShape(9.dp))
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(id = R.string.s7_1_1_Payments_CardLimit_Label_ChangeLimitTitle),
                        style = AppTypography.heading16SemiBold
                    )

                    Spacer(modifier = Modifier.height(18.dp))

                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The minus button is enabled only while the parsed field value is
                        // strictly above minSpendLimit.
                        val subBoolResult = cardSpendLimitUiState.minSpendLimit < spendLimitValue.value.text.parseIntOrZero()

                        // Subtracting 25 and rounding up to a multiple of 25 gives the largest
                        // multiple strictly below the current value: 130 gives ceil(105/25) = 5,
                        // so 125, and 125 gives ceil(100/25) = 4, so 100. The result is then
                        // raised to minSpendLimit if it is lower; with a minimum of 110, 125 steps
                        // to 110.
                        CustomButton.GradientButton(
                            text = "",
                            modifier = Modifier.width(40.dp),
                            size = ButtonSize.ICON_MEDIUM,
                            startIcon = painterResource(R.drawable.ic_uds_minus),
                            enabled = subBoolResult,
                            onClick = {
                                // step down to the previous multiple of 25, not below the minimum
                                val calculation = ceil(
                                    ((spendLimitValue.value.text.parseIntOrZero() - 25).toDouble() / 25))
                                val newValue = calculation.toInt() * 25

                                spendLimitValue.value =
                                    spendLimitValue.value.copy(
                                        text = newValue.coerceAtLeast(
                                            cardSpendLimitUiState.minSpendLimit
                                        ).toString()
                                    )
                            },
                        )

                        Spacer(modifier = Modifier.width(24.dp))

                        // The field writes raw input into spendLimitValue with no range check.
                        // Only the step buttons clamp to minSpendLimit and maxSpendLimit, and both
                        // enable checks are recomputed from whatever text is present.
                        AppTextField(
                            textValue = spendLimitValue,
                            modifier = Modifier.weight(1f),
                            title = "",
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Number,
                                imeAction = ImeAction.Done
                            ),
                            isScrollable = true,
                            onValueChanged = { spendLimitValue.value = it },
                        )


                        Spacer(modifier = Modifier.width(24.dp))

                        // The plus button is enabled only while the parsed field value is strictly
                        // below maxSpendLimit.
                        val addBoolResult = cardSpendLimitUiState.maxSpendLimit > spendLimitValue.value.text.parseIntOrZero()

                        // Adding 25 and rounding down gives the smallest multiple of 25 strictly
                        // above the current value: 130 gives floor(155/25) = 6, so 150, and 150
                        // gives floor(175/25) = 7, so 175. The result is then capped at
                        // maxSpendLimit; with a maximum of 160, 150 steps to 160.
                        CustomButton.GradientButton(
                            text = "",
                            modifier = Modifier.width(40.dp),
                            size = ButtonSize.ICON_MEDIUM,
                            startIcon = painterResource(R.drawable.ic_uds_plus),
                            enabled = addBoolResult,
                            onClick = {
                                // step up to the next multiple of 25, not above the maximum
                                val calculation = floor(
                                    ((spendLimitValue.value.text.parseIntOrZero() + 25).toDouble() / 25)
                                )
                                val newValue = calculation.toInt() * 25

                                spendLimitValue.value =
                                    spendLimitValue.value.copy(
                                        text = newValue.coerceAtMost(
                                            cardSpendLimitUiState.maxSpendLimit
                                        ).toString()
                                    )
                            },
                        )

                    }

                    Spacer(modifier = Modifier.height(6.dp))

                    Text(
                        text = stringResource(id = R.string.label_price_per_month),
                        style = AppTypography.body12Regular
                    )
                }
            }


            // Cross-fades the action area, aligned to the column's end, whenever
            // isEditMode.enabled changes. Each copy receives its own target state as enabled, so
            // the outgoing content keeps its old value while it fades. CardSpendLimitContent gets
            // the column scope, this AnimatedContent scope and the same shared states, so its
            // buttons can change the flags this section reads.
            AnimatedContent(
                targetState = isEditMode.enabled,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "Buttons animation",
                modifier = Modifier.align(Alignment.End),
            ) { enabled ->

                CardSpendLimitContent(
                    this@Column,
                    cardSpendLimitUiState,
                    cardLimitEnabled,
                    isEditMode,
                    spendLimitValue,
                    onPositionChanged,
                    cardActions,
                    elementPosition
                ).invoke(this@AnimatedContent, enabled)
            }

        }
    }
}
