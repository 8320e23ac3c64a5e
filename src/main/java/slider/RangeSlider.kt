package slider

import androidx.compose.material3.RangeSlider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.dalnevan.uae.uds.ColorPalette
import kotlin.math.roundToInt

/**
 * A slider with two selectors over [minValue]..[maxValue] that stop on evenly spread [steps];
 * when a drag ends, [onValueChanged] gets the lower and the upper bound.
 */
@Composable
fun RangeSlider(
    modifier: Modifier = Modifier,
    minValue: Int,
    maxValue: Int,
    steps: List<Int>,
    onValueChanged: (Int, Int) -> Unit
) {
    var range by remember { mutableStateOf(minValue.toFloat()..maxValue.toFloat()) }
    RangeSlider(
        value = range,
        onValueChange = { range = it },
        modifier = modifier,
        valueRange = minValue.toFloat()..maxValue.toFloat(),
        steps = maxOf(0, steps.size - 2),
        onValueChangeFinished = { onValueChanged(range.start.roundToInt(), range.endInclusive.roundToInt()) },
        colors = SliderDefaults.colors(thumbColor = ColorPalette.teal, activeTrackColor = ColorPalette.teal)
    )
}
