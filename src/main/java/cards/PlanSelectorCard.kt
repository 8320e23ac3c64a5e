package cards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.ColorPalette

/** A plan allowance card (local minutes, data, international...) as the plan selector shows it. */
object PlanSelectorCard {

    /** How a plan card reads its usage: normal, low, limited speed, offline, or pay-as-you-go. */
    enum class CardStyle { NORMAL, LOW, LIMITED, OFFLINE, OFFLINE_PAYG, PAYG_RATES }

    /** Look of a selector card: a bundle allowance, or pay-as-you-go rates. */
    enum class SelectorCardStyles { NORMAL, PAYG_RATES }

    /**
     * [title], the allowance ([value] [unit]) and [rewardText]; the selected card is outlined.
     * An icon resource of -1 shows no icon; [showInfoIcon] marks a card whose tap explains the rates.
     */
    @Composable
    fun Card(
        modifier: Modifier = Modifier,
        title: String?,
        value: String?,
        unit: String?,
        rewardText: String?,
        isSelected: Boolean,
        startIconRes: Int,
        endIconRes: Int,
        style: SelectorCardStyles,
        onClick: (() -> Unit)? = null,
        showInfoIcon: Boolean = false,
    ) {
        val background = if (style == SelectorCardStyles.PAYG_RATES) ColorPalette.ice else ColorPalette.white
        Surface(
            modifier = if (onClick != null) modifier.clickable { onClick() } else modifier,
            shape = RoundedCornerShape(12.dp),
            color = background,
            border = if (isSelected) BorderStroke(2.dp, ColorPalette.navy) else null,
        ) {
            Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    if (startIconRes != -1) Icon(painterResource(startIconRes), null, Modifier.size(16.dp), tint = Color.Unspecified)
                    Text(title.orEmpty(), style = AppTypography.caption11Regular)
                    if (endIconRes != -1) Icon(painterResource(endIconRes), null, Modifier.size(16.dp), tint = Color.Unspecified)
                    if (showInfoIcon) Icon(painterResource(R.drawable.ic_info), null, Modifier.size(16.dp), tint = Color.Unspecified)
                }
                Row(verticalAlignment = Alignment.Bottom, horizontalArrangement = Arrangement.spacedBy(2.dp)) {
                    Text(value.orEmpty(), style = AppTypography.heading20SemiBold)
                    Text(unit.orEmpty(), style = AppTypography.body12Regular)
                }
                if (!rewardText.isNullOrEmpty()) Text(rewardText, style = AppTypography.caption11Regular.copy(color = ColorPalette.darkGreen))
            }
        }
    }
}
