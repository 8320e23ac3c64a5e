package app.html

import androidx.compose.material.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer

@Composable
fun UnderlinedText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    style: TextStyle = LocalTextStyle.current)
{
    // Remembered so the measurer survives recomposition instead of being rebuilt each time.
    val textMeasurer = rememberTextMeasurer()
    Text(
        text = text,
        modifier = modifier.drawWithContent {
            // Runs on every draw pass, so the text is re-measured each time.
            drawUnderline(textMeasurer, text, color,style, this)
        }, style = style
    )
}

private fun drawUnderline(
    measurer: TextMeasurer, text: String, color: Color, style: TextStyle, scope: ContentDrawScope
) {
    // Text is drawn first so the line is painted over it.
    scope.drawContent()
    // - Measure the width with same text style
    val textWidth = measurer.measure(
        AnnotatedString(text), TextStyle(
            color = color,
            fontSize = style.fontSize,
            fontWeight = style.fontWeight,
            fontStyle = style.fontStyle
        )
    ).size.width.toFloat()
    
    // - Configure the width and y of the line
    val strokeWidth = scope.run { style.fontSize.toPx() / 10 }
    // The line sits along the bottom of the drawn height, and its stroke is a tenth of the font
    // size. For example, 20sp at density 2 gives 40px, so the stroke is 4px.
    val y = scope.size.height - strokeWidth / 2
    
    // - Draw the line
    scope.drawLine(
        color = color,
        start = Offset(0f, y),
        end = Offset(textWidth, y),
        strokeWidth = strokeWidth
    )
}
