package tokens

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.uds.TextStyles

/** Size of a UDS text label: its line height and its text style. */
enum class TextSize(val height: Dp) {
    NORMAL(24.dp),
    SMALL(20.dp);

    val textStyle: TextStyle
        get() = if (this == NORMAL) TextStyles.body14Regular else TextStyles.body12Regular()
}
