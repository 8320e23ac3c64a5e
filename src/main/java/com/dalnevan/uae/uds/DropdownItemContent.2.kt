package com.dalnevan.uae.uds

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Draws one menu row; its text and icon are white when state.value is true and teal otherwise.
 */
@Composable
fun DropdownItemContent(alignment: Alignment, item: DropDownMenuItem, state: MutableState<Boolean> , padding: PaddingValues){
    Box(contentAlignment = alignment) {
        Row(modifier = Modifier.align(alignment), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            // The icon shows only for start alignment; other alignments never show it, even if an
            // icon is set.
            if(item.icon != null && alignment == Alignment.CenterStart){
                Spacer(modifier = Modifier.width(8.dp))
                // An icon takes 8 + 20 + 8 = 36 dp before the text.
                Image(
                    painter = painterResource(id = item.icon),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(if (state.value) Color.White else ColorPalette.teal),
                    modifier = Modifier.size(20.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
            }else{
                // Start-aligned rows without an icon get a 16 dp lead instead; other alignments
                // get no leading gap.
                if(alignment == Alignment.CenterStart) Spacer(modifier = Modifier.width(16.dp))
            }
            Text(
                text = item.value,
                style = TextStyles.button14SemiBold.copy(color = if (state.value) Color.White else ColorPalette.teal),
                modifier = Modifier.padding(padding),
                textAlign = if(alignment == Alignment.CenterStart) TextAlign.Start else TextAlign.Center
            )
        }
    }
}
