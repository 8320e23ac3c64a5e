/*
 * Renders the add-card form while visible is true and a zero-height, full-width spacer otherwise.
 * It is written as a content lambda taking the scope, the target Boolean, the composer and the
 * changed flags. The four text-field states go to AddCreditCard as they are, so edits land in
 * state the caller owns. On confirm it inverts addCardVisible and then notifies the listener.
 */
package payment5

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.dalnevan.uae.uds.cardinput.AddCreditCard

/**
 * Holds the caller's MutableState objects rather than their values, so each read inside invoke
 * sees the current value and each write is seen by the caller.
 */
internal class AddCardVisibilityContent(
    private val cardNumber: MutableState<TextFieldValue>,
    private val expiry: MutableState<TextFieldValue>,
    private val cvv: MutableState<TextFieldValue>,
    private val holder: MutableState<TextFieldValue>,
    private val listener: CardActionListener?,
    private val addCardVisible: MutableState<Boolean>,
) : (AnimatedContentScope, Boolean, Composer, Int) -> Unit {

    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        visible: Boolean,
        composer: Composer,
        changed: Int
    ) {
        if (visible) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(Modifier.height(16.dp))
                // Confirm inverts addCardVisible (true becomes false) before calling
                // listener.onConfirm, so the listener already sees the new value; with a null
                // listener, cancel does nothing and confirm only flips the flag.
                AddCreditCard(
                    cardNumber = cardNumber,
                    expiry = expiry,
                    cvv = cvv,
                    holder = holder,
                    onCancel = { listener?.onCancel() },
                    onConfirm = {
                        addCardVisible.value = !addCardVisible.value
                        listener?.onConfirm()
                    }
                )
            }
        } else {
            // Zero height but full width, so the hidden branch still emits a layout node instead
            // of nothing.
            Spacer(modifier = Modifier.fillMaxWidth().height(0.dp))
        }
    }
}
