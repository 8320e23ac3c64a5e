/*
 * Renders the VAT reclaim section as a column: a title row with a checkbox, an HTML-formatted
 * description, and a tappable more-info label. The caller owns the checked value and passes it in.
 * Checkbox toggles go straight to onCheckedChange, and taps on the label call onMoreInfo, so the
 * section keeps no state of its own beyond mirroring its input.
 */
package com.dalnevan.uae.ui.profile.vat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AppCheckbox
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.designsystem.ColorPalette

@Composable
fun VatReclaimSection(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onMoreInfo: () -> Unit,
) {
    // Keyed on checked, so the state is recreated whenever the parent passes a new value. Nothing
    // here writes to it, so the box shows only what the parent supplies.
    val isChecked = remember(checked) { mutableStateOf(checked) }
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // weight(1f) gives the title all remaining width, which pushes the checkbox to the
            // row's end.
            Text(
                text = stringResource(R.string.label_VAT_reclaim),
                modifier = Modifier.weight(1f),
                style = AppTypography.semiBoldTextStyle20()
            )
            AppCheckbox.Checkbox(
                isChecked = isChecked.value,
                onCheckedChange = onCheckedChange,
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The string resource is parsed as legacy-mode HTML, and the parsed text is appended to an
        // AnnotatedString, so the markup tags do not appear in the output.
        Text(
            text = buildAnnotatedString { append(
                HtmlCompat.fromHtml(
                    stringResource(R.string.s1_1_10_VATReclaim_Label_Description),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            ) },
            modifier = Modifier,
            style = AppTypography.normalTextStyle14()
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Tapping anywhere on this red label calls onMoreInfo.
        Text(
            text = stringResource(R.string.btn_more_info),
            modifier = Modifier
                .clickable(onClick = onMoreInfo),
            style = AppTypography.semiBoldTextStyle14().copy(color = ColorPalette.red())
        )
    }
}
