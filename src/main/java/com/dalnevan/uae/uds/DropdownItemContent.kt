/*
 * Draws rows of a dropdown menu. The class renders one lazy-list row by index. Header items become
 * a plain label on a pale pink band. Other items become clickable columns whose remembered
 * selected flag switches the background and text colors. Their click handler sets that flag and,
 * through the given coroutine scope, calls onItemSelected about 100 ms later. The top-level
 * function draws a single menu item, with an optional tinted icon and colors that follow the
 * passed state.
 */
package com.dalnevan.uae.uds

import com.dalnevan.uae.uds.DropDownInputDefault as DropDownInput
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintLayout
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

// One row of the dropdown list: a header label, or a selectable entry laid out with a constraint layout
internal class DropdownItemContent(
    private val items: List<DropDownInput>,
    private val coroutineScope: CoroutineScope,
    private val onItemSelected: (DropDownInput) -> Unit
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // The lazy list calls this once per index, so the index must lie within items or the
        // lookup throws.
        val item = items[index]
        // The flag is remembered per row, so the highlight survives recomposition. Only
        // DropdownClickListener writes it, and only to true, so a clicked row stays highlighted
        // while it remains composed.
        val selected = remember { mutableStateOf(false) }
        if (item.isHeader) {
            Text(
                text = item.value,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ColorPalette.palePink)
                    .padding(horizontal = 12.dp, vertical = 4.dp),
                style = AppTypography.button14SemiBold().copy(color = ColorPalette.blueGrey)
            )
        } else {
            // A click sets selected first, so the row turns light yellow at once, while
            // onItemSelected fires only after the 100 ms delay in DelayedInvokeCoroutine.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(if (selected.value) ColorPalette.lightYellow else Color.Transparent)
                    .clickable(
                        onClick = DropdownClickListener(selected, coroutineScope, onItemSelected, item)
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A 1 dp pale pink line drawn across the top of each selectable row acts as a
                // divider.
                Surface(
                    color = ColorPalette.palePink,
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                ) {}
                // Both text styles turn white when the row is selected so they contrast with the
                // yellow background. Otherwise the name is teal and the description is ocean.
                val nameStyle = TextStyle(
                    color = if (selected.value) ColorPalette.white else ColorPalette.teal,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = fontFamily
                )
                val descStyle = TextStyle(
                    color = if (selected.value) ColorPalette.white else ColorPalette.ocean,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = fontFamily
                )
                ConstraintLayout(Modifier.fillMaxWidth()) {
                    // ListItemContent receives this constraint-layout scope and both styles, and
                    // its result is invoked right away to emit the row's children inside the
                    // layout.
                    ListItemContent(this, item, nameStyle, descStyle)()
                }
            }
        }
    }
}

/**
 * The row's colors follow state: white text and icon when true, teal otherwise. Leading spacing
 * and the icon appear only for Alignment.CenterStart.
 */
@Composable
fun DropdownItemContent(alignment: Alignment, item: DropDownMenuItem, state: MutableState<Boolean> , padding: PaddingValues){
    Box(contentAlignment = alignment) {
        Row(modifier = Modifier.align(alignment), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            // Example: with an icon and CenterStart, the text starts after 8 dp + 20 dp icon + 8
            // dp = 36 dp. With no icon and CenterStart, it starts after 16 dp. Any other alignment
            // gets no leading space.
            if(item.icon != null && alignment == Alignment.CenterStart){
                Spacer(modifier = Modifier.width(8.dp))
                Image(
                    painter = painterResource(id = item.icon),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(if (state.value) Color.White else ColorPalette.teal),
                    modifier = Modifier.size(20.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
            }else{
                if(alignment == Alignment.CenterStart) Spacer(modifier = Modifier.width(16.dp))
            }
            // The text is start-aligned only for CenterStart and centered for every other
            // alignment, and the caller's padding is applied around it.
            Text(
                text = item.value,
                style = TextStyles.button14SemiBold.copy(color = if (state.value) Color.White else ColorPalette.teal),
                modifier = Modifier.padding(padding),
                textAlign = if(alignment == Alignment.CenterStart) TextAlign.Start else TextAlign.Center
            )
        }
    }
}
