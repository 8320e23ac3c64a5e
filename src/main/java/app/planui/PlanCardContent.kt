package app.planui

import app.designsystem.TextSize
import app.plandetails.PlanItemDetails
import com.dalnevan.uae.uds.RadioButton2

/**
 * Card content that shows the item's info text as small plain text.
 */
private class PlanCardContent(
    private val planItem: PlanItemDetails
) : ComposableLambda {
    @androidx.compose.runtime.Composable
    override fun invoke() {
        // Only the item's info text is shown, at small size; no other field of planItem is read.
        RadioButton2.PlainText(
            text = planItem.info.text,
            size = TextSize.SMALL
        )
    }
}
