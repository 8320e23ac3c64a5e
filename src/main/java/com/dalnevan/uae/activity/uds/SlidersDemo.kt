/*
 * Builds a demo screen that sets the view model's title, then stacks three sliders in a column
 * separated by 16 dp spacers. Every change callback discards its values, so this screen only
 * displays the controls.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import slider.RangeSlider
import app.ui.slider.Slider
import app.ui.slider.SliderStyle
import modifiers.paddingTop

@Composable
internal fun SlidersDemo(udsDemoViewModel: UdsDemoViewModel) {
    // Called directly in the composable body, so it runs again on each recomposition.
    udsDemoViewModel.setTitle("Sliders")

    Column(
        modifier = Modifier.paddingTop(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RangeSlider(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            minValue = 0,
            maxValue = 100,
            steps = (0..100 step 10).toList(),
            onValueChanged = { _, _ -> }
        )
        Spacer(Modifier.height(16.dp))
        Slider(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            selectedBound = 0,
            steps = (0..4).toList(),
            onChangeValue = { _: Int -> }
        )
        Spacer(Modifier.height(16.dp))
        Slider(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            selectedBound = 0,
            steps = (0..100).toList(),
            onChangeValue = { _: Int -> },
            style = SliderStyle(showSteps = false)
        )

        Spacer(Modifier.height(72.dp))
    }
}
