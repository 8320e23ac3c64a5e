/*
 * Switches between the add-card form and an animated card view, based on the Boolean it is invoked
 * with. When that value is true, it shows the form and runs clearCardFields from a LaunchedEffect
 * keyed on addCardVisible; confirm sets that flag to false before notifying the listener. When it
 * is false, a nested AnimatedContent keyed on cardFullVisible slides a CardPaymentItemContent
 * vertically and picks the direction from that inner flag. The field and visibility states are
 * MutableState objects owned by the caller. They are passed on to the nested content, so writes
 * here and there act on the same values.
 */
package payment5

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.dalnevan.uae.uds.cardinput.AddCreditCard
import com.dalnevan.uae.uds.cardinput.CardType

/**
 * The constructor carries the form states together with every display parameter that
 * CardPaymentItemContent needs, because that object is rebuilt each time the inner content
 * composes.
 */
internal class CreditCardAnimationContent(
    private val cardNumber: MutableState<TextFieldValue>,
    private val expiry: MutableState<TextFieldValue>,
    private val cvv: MutableState<TextFieldValue>,
    private val holder: MutableState<TextFieldValue>,
    private val addCardVisible: MutableState<Boolean>,
    private val listener: CardActionListener?,
    private val cardFullVisible: MutableState<Boolean>,
    private val modifier: Modifier,
    private val isCompact: Boolean,
    private val iconRes: Int?,
    private val isEditable: Boolean,
    private val cardType: CardType,
    private val cardNumberLabel: String,
    private val expiryLabel: String,
    private val cvvLabel: String,
    private val tint: ColorFilter?
) : (AnimatedContentScope, Boolean, Composer, Int) -> Unit {

    /**
     * The parameters are named differently from the sibling classes but keep the same positions:
     * scope, target value, composer and changed flags.
     */
    @Composable
    override fun invoke(
        animatedScoped: AnimatedContentScope,
        targetState: Boolean,
        composer: Composer,
        int: Int
    ) {
        if (targetState) {
            // Reading .value here subscribes this branch to addCardVisible, so a change triggers
            // recomposition and the new value becomes the effect key.
            val addCardVisibility = addCardVisible.value

            // Runs once when the form branch enters composition and again each time addCardVisible
            // changes while the branch stays composed; for example, confirm turning it from true
            // to false restarts the effect.
            LaunchedEffect(addCardVisibility) {
                clearCardFields(cardNumber, expiry, cvv, holder, addCardVisible)
            }

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(Modifier.height(16.dp))
                // Confirm assigns false instead of toggling, so repeated confirms keep
                // addCardVisible false.
                AddCreditCard(
                    cardNumber = cardNumber,
                    expiry = expiry,
                    cvv = cvv,
                    holder = holder,
                    onCancel = { listener?.onCancel() },
                    onConfirm = {
                        // ✅ Always hide AddCreditCard after confirm
                        addCardVisible.value = false
                        listener?.onConfirm()
                    }
                )
            }
        } else {
            // Reading cardFullVisible here recomposes this branch when it changes, which hands the
            // inner AnimatedContent its new target.
            val cardVisibility: Boolean = cardFullVisible.value

            // When the inner target is true, content enters from below over 300 ms while the old
            // content leaves downward over 100 ms; when it is false, the directions are mirrored.
            // For a height of 200 px, entry starts at +200 and moves to 0, and exit moves from 0
            // to +200. Each frame builds a new CardPaymentItemContent and invokes it with the
            // inner scope, the outer composer and changed set to 0.
            AnimatedContent(
                targetState = cardVisibility,
                transitionSpec = {
                    // Chosen by the animated card visibility, not by the outer target state
                    if (this.targetState) {
                        // Slide in from below, slide out downwards
                        slideInVertically(
                            initialOffsetY = { enterOffsetDown(it) },
                            animationSpec = tween(300)
                        ) togetherWith slideOutVertically(
                            targetOffsetY = { exitOffsetDown(it) },
                            animationSpec = tween(100)
                        )
                    } else {
                        // Slide in from above, slide out upwards
                        slideInVertically(
                            initialOffsetY = { enterOffsetUp(it) },
                            animationSpec = tween(300)
                        ) togetherWith slideOutVertically(
                            targetOffsetY = { exitOffsetUp(it) },
                            animationSpec = tween(100)
                        )
                    }
                },
                label = "CreditCard Payment Animation"
            ) { cardState ->
                CardPaymentItemContent(
                    modifier = modifier,
                    isCompact = isCompact,
                    iconRes = iconRes,
                    isEditable = isEditable,
                    cardNumber = cardNumber,
                    expiry = expiry,
                    cvv = cvv,
                    cardType = cardType,
                    cardNumberLabel = cardNumberLabel,
                    listener = listener,
                    expiryLabel = expiryLabel,
                    cvvLabel = cvvLabel,
                    cardFullVisible = cardFullVisible,
                    addCardVisible = addCardVisible,
                    tint = tint
                ).invoke(this, cardState, composer, 0)
            }
        }
    }

    /**
     * Offsets are in pixels, measured from the content's full height, with positive values
     * pointing down.
     */
    private fun enterOffsetDown(fullHeight: Int): Int = fullHeight
    private fun exitOffsetDown(fullHeight: Int): Int = fullHeight
    /**
     * Negating the height puts the start or end point above the content's resting position.
     */
    private fun enterOffsetUp(fullHeight: Int): Int = -fullHeight
    private fun exitOffsetUp(fullHeight: Int): Int = -fullHeight
}
