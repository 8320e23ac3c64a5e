/*
 * Renders a white card with a header and a list of device summaries as selectable rows.
 * ShowDeviceSection draws the header and one ShowDeviceItem per summary, checking the row whose id
 * equals selectedId and routing each row's click to onSelect with that id. Rows flagged isNew are
 * half transparent and can't be clicked, and they show a sold-out badge instead of a checkbox.
 * Each row's price line comes from the section's shared Device when one is given, and from the
 * summary's own text fields otherwise.
 */
package jaldelin

import androidx.compose.foundation.background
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import modifiers.clickable
import com.dalnevan.uae.designsystem.frostBlue
import com.dalnevan.uae.util.formatCurrency
import com.dalnevan.uae.feature.devices.domain.model.Device
import com.dalnevan.uae.designsystem.AppCheckbox
import com.dalnevan.uae.designsystem.AppColors
import com.dalnevan.uae.designsystem.AppColors2
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.util.ComposeTextUtils
import devices.model.DeviceSummary

@Composable
private fun ShowDeviceItem(
    item: DeviceSummary,
    withVat: Boolean = true,
    selected: Boolean,
    device: Device? = null,
    onClick: () -> Unit
) {
    // isNew and the fallback both give frostBlue, so only a selected row that is not new turns
    // blushWhite; isNew outranks selected.
    val backgroundColor = when {
        item.isNew -> frostBlue
        selected -> AppColors2.blushWhite
        else -> frostBlue
    }
    val itemAlpha = if (item.isNew) 0.5f else 1f
    AppColors.Card(
        color = backgroundColor,
        cornerRadius = 12.dp,
        modifier = Modifier
            .fillMaxWidth()
            .alpha(itemAlpha),
        content = {
            val baseModifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(backgroundColor)
                .padding(horizontal = 12.dp, vertical = 12.dp)
            val finalModifier = if (!item.isNew) baseModifier.clickable(onClick = onClick) else baseModifier
            Row(
                modifier = finalModifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The swatch appears only when iconUrl is non-null, and that string is passed to
                // parseColorHex as the colour.
                item.iconUrl?.let {
                    // Colour swatch parsed from a hex string
                    Box(
                        modifier = Modifier
                            .align(Alignment.Top)
                            .size(20.dp)
                            .background(ComposeTextUtils.parseColorHex(it), RoundedCornerShape(4.dp))
                    )
                }
                // This spacer is added even when there is no swatch, so every title is indented by
                // at least 8dp.
                Spacer(Modifier.width(8.dp))
                // weight(1f) lets the text column take the leftover width, which pushes the badge
                // or checkbox to the row's right edge.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = item.title,
                        style = AppTypography.semiBoldTextStyle16Tertiary
                    )
                    // The price line depends on subtitle even in the no-VAT branch, so a row with
                    // a blank subtitle shows no price even when device is given.
                    if (!item.subtitle.isNullOrBlank()) {
                        Spacer(Modifier.height(2.dp))
                        val priceText = if (withVat)
                            device?.let { formatCurrency(it.priceWithVat.toDouble(), it.currency) } ?: item.subtitle!!
                        else
                            device?.let { formatCurrency(it.price.toDouble(), it.currency) } ?: item.badgeText.orEmpty()
                        Text(
                            text = priceText,
                            style = AppTypography.normalTextStyle14
                        )
                    }
                }
                // Checkbox or Sold Out Badge
                Spacer(Modifier.width(12.dp))
                // The checkbox ignores the new checked value and calls onClick, so ticking it
                // toggles selection the same way a row tap does.
                if (item.isNew) {
                    ShowSoldOutBadge()
                } else {
                    AppCheckbox.Checkbox(
                        isChecked = selected,
                        onCheckedChange = { onClick() }
                    )
                }
            }
        }
    )
}


@Composable
fun ShowDeviceSection(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    items: List<DeviceSummary>?,
    withVat: Boolean = true,
    selectedId: String? = null,
    device: Device? = null,
    onSelect: (String) -> Unit
) {
    AppColors.Card(
        color = AppColors2.white,
        cornerRadius = 16.dp,
        modifier = modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title,
                    style = AppTypography.semiBoldTextStyle16Tertiary
                )
                Spacer(Modifier.width(8.dp))
                // This 1dp by 16dp divider and its spacers are drawn even when the subtitle is
                // blank.
                Box(
                    modifier = Modifier
                        .height(16.dp)
                        .width(1.dp)
                        .background(frostBlue)
                )
                Spacer(Modifier.width(8.dp))
                if (!subtitle.isNullOrBlank()) {
                    Text(
                        text = subtitle,
                        style = AppTypography.normalTextStyle14.copy(color = AppColors2.steelGrey)
                    )
                }
            }
            Spacer(Modifier.height(12.dp))
            // Every row gets the same device, so a non-null device gives all rows the same
            // formatted price. A null selectedId leaves every row unchecked. A null items list
            // renders only the header.
            items?.forEachIndexed { idx, item ->
                ShowDeviceItem(
                    item = item,
                    withVat = withVat,
                    selected = item.id == selectedId,
                    device = device,
                    onClick = { if (!item.isNew) onSelect(item.id) }
                )
                // Gaps go only between rows, so the last row has no trailing 8dp.
                if (idx != items.lastIndex)
                    Spacer(Modifier.height(8.dp))
            }
        }
    }
}

/**
 * A red pill with a fixed "Sold out" label, used in place of the checkbox for new rows.
 */
@Composable
private fun ShowSoldOutBadge() {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(AppColors2.red())
            .padding(horizontal = 8.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "Sold out",
            style = AppTypography.semiBoldTextStyle11Secondary.copy(color = AppColors2.white)
        )
    }
}
