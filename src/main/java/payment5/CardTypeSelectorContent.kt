/*
 * Shows a selectable placeholder card, a centred hint and a close button while visible is true,
 * and emits nothing otherwise. It uses the same content-lambda shape as the other classes in this
 * package. Selecting the card calls the onSelect passed to the constructor. The close button
 * writes false into expanded, a MutableState the caller shares, so collapsing happens only through
 * that state and not through a callback.
 */
package payment5

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.StringResIds
import com.dalnevan.uae.uds.TextStyles
import com.dalnevan.uae.uds.cardinput.CardType
import com.dalnevan.uae.uds.cardinput.CreditCard

import button.ButtonSize

/**
 * Keeps expanded as a MutableState reference so the close button can write to the caller's state
 * directly.
 */
internal class CardTypeSelectorContent(
    private val onSelect: () -> Unit,
    private val expanded: MutableState<Boolean>
) : (AnimatedContentScope, Boolean, Composer, Int) -> Unit {

    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        visible: Boolean,
        composer: Composer,
        changed: Int
    ) {
        // There is no else branch, so when visible is false this composable emits no layout at
        // all.
        if (visible) {
            // Despite its name, this modifier only fills the width and adds no padding; horizontal
            // padding is applied to the hint text alone.
            val paddingModifier = Modifier.fillMaxWidth()
            Column(
                modifier = paddingModifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(16.dp))

                // All text arguments are empty, and the type is fixed to Visa with the full,
                // unmasked layout, so the card serves as a tap target whose only behaviour is
                // onSelect.
                CreditCard(
                    cardHolderName = "",
                    contentDescription = "",
                    cardNumber = "",
                    cardType = CardType.Visa,
                    isCompact = false,
                    showMaskedCardNumber = false,
                    onSelect = onSelect
                )

                Spacer(Modifier.height(16.dp))
                // The hint is centred and inset 16 dp on each side inside the full-width column.
                Text(
                    text = stringResource(StringResIds.cardHint),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyles.caption11Regular()
                )
                // The vertical gaps are 16, 16, 24 and 16 dp, which puts the widest gap between
                // the hint and the button.
                Spacer(Modifier.height(24.dp))

                ActionButton.OutlinedButton(
                    text = stringResource(StringResIds.closeButton),
                    modifier = Modifier.fillMaxWidth(),
                    buttonSize = ButtonSize.MEDIUM,
                    onClick = { collapseExpanded(expanded) }
                )
                Spacer(Modifier.height(16.dp))
            }
        }
    }

    /**
     * The parameter is the same object as the field it is called with; setting false is
     * idempotent, so repeated clicks leave expanded false.
     */
    private fun collapseExpanded(expanded: MutableState<Boolean>) {
        expanded.value = false
    }
}
