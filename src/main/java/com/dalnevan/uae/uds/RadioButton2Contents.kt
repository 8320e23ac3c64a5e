/*
 * The composable lambdas that fill RadioButton2's box for each state. The disabled, unselected and
 * unchecked lambdas draw nothing, so only the box itself shows. Each lambda is created once as an
 * object property, so every caller shares the same instances.
 */
package com.dalnevan.uae.uds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.uds.AppColors as GradientBrushes

/** What RadioButton2 draws inside its boxes: empty boxes, the selected dot, the check and the dash. */
object RadioButton2Contents {
    val radioDisabled: @Composable () -> Unit = {}
    val radioUnselected: @Composable () -> Unit = {}
    /**
     * The dot is the box inset by 6 dp on every side, clipped to a circle and filled with the
     * yellow gradient; in a 24 dp box that leaves a 12 dp dot.
     */
    val radioSelected: @Composable () -> Unit = {
        Box(Modifier.fillMaxSize().padding(6.dp).clip(CircleShape).background(GradientBrushes.yellowResGradient()))
    }
    val checkboxDisabled: @Composable () -> Unit = {}
    val checkboxUnchecked: @Composable () -> Unit = {}
    /**
     * The null content description keeps these icons from being read by screen readers.
     */
    val checkboxChecked: @Composable () -> Unit = { Icon(Icons.Filled.Check, null, tint = ColorPalette.navy) }
    val checkboxIndeterminate: @Composable () -> Unit = { Icon(Icons.Filled.Remove, null, tint = ColorPalette.navy) }
}
