/*
 * Lays out a horizontally centered row: the VAT toggle label, an 8 dp gap, then a checkbox. The
 * checked value comes from the caller, and changes are reported through onCheckedChange. With the
 * default no-op callback, changes are not reported to anyone.
 */
package com.dalnevan.uae.ui.boosters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AppCheckbox
import com.dalnevan.uae.designsystem.AppTypography

@Composable
fun VatToggleRow(
    modifier: Modifier,
    checked: Boolean, onCheckedChange: (Boolean) -> Unit = {}
)
{
    // VAT Toggle
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The row aligns children to the top, but the label overrides this to center itself
            // vertically beside the checkbox.
            Text(
                text = stringResource(R.string.Generic_VATToggle_Label),
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.CenterVertically),
                style = AppTypography.semiBoldTextStyle14Tertiary(),
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The checkbox shows only the checked value the caller passes in, so the caller must
            // feed back the new value to change it.
            AppCheckbox.Checkbox(
                onCheckedChange = onCheckedChange,
                isChecked = checked
            )
        }
}
