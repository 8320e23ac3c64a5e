/*
 * Draws the body of a plan usage row as a column: a title, a row holding the usage figure
 * (auto-sized between 18 and 26 sp) and optional trailing content, a line chosen by status, and
 * optionally a progress indicator. UsageRowContent takes all its inputs at construction. Because
 * it implements a composable function type, an instance can fill any `@Composable () -> Unit` slot
 * and is drawn by calling it. The status sets the usage colour, picks the status line and sets the
 * two progress flags.
 */
package app.plans2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.autosize.FontSizeRange
import app.autosize.autoSizeText

import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.DrawableRes
import com.dalnevan.uae.uds.ProgressComposables

import app.buttons.ButtonSize

/**
 * Properties are fixed at construction. progressCurrent and progressTotal are read only when
 * showProgress is true, and onClick is used only when status is PAYG_RATES.
 */
class UsageRowContent(
    private val title: String,
    private val status: PlanCard.PlanStatus,
    private val description: String,
    private val onClick: (() -> Unit)?,
    private val showProgress: Boolean,
    private val progressCurrent: Int,
    private val progressTotal: Int,
    private val usage: String,
    private val trailingContent: @Composable (() -> Unit)?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(title, style = AppTypography.overline11SemiBold)
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The usage text is coral for LOW, LIMITED and OFFLINE and teal for every other
                // status. So OFFLINE_PAYG shows teal here even though it gets the coral offline
                // line below.
                usage.autoSizeText(
                    fontSizeRange = FontSizeRange(18.sp, 26.sp),
                    color = if (status in listOf(PlanCard.PlanStatus.LOW, PlanCard.PlanStatus.LIMITED, PlanCard.PlanStatus.OFFLINE))
                        ColorPalette.coral
                    else
                        ColorPalette.teal,
                    style = AppTypography.heading26SemiBold
                )
                // When trailingContent is null, neither the 8 dp spacer nor any content is
                // emitted, so the usage text sits alone in the row.
                trailingContent?.let {
                    Spacer(Modifier.requiredWidth(8.dp))
                    it()
                }
            }
            // OFFLINE and OFFLINE_PAYG share one branch and render the same here. LOW and NORMAL
            // show the description, which no other status shows.
            when (status) {
                PlanCard.PlanStatus.LIMITED -> {
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Icon(
                            painter = painterResource(DrawableRes.limitedIcon),
                            tint = ColorPalette.teal,
                            contentDescription = ""
                        )
                        Spacer(Modifier.requiredWidth(4.dp))
                        Text(
                            "Limited",
                            style = AppTypography.overline11SemiBold,
                            color = ColorPalette.teal
                        )
                    }
                }

                PlanCard.PlanStatus.OFFLINE, PlanCard.PlanStatus.OFFLINE_PAYG -> {
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Icon(
                            painter = painterResource(DrawableRes.offlineIcon),
                            tint = ColorPalette.coral,
                            contentDescription = ""
                        )
                        Spacer(Modifier.requiredWidth(4.dp))
                        "Offline".autoSizeText(
                            fontSizeRange = FontSizeRange(8.sp, 11.sp),
                            style = AppTypography.overline11SemiBold,
                            color = ColorPalette.coral
                        )
                    }
                }

                PlanCard.PlanStatus.PAYG_RATES -> {
                    // Both the whole row and the trailing icon button call onClick, so a tap
                    // anywhere in the row responds. When onClick is null, both taps do nothing.
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                        modifier = Modifier.clickable { onClick?.invoke() }
                    ) {
                        Text(
                            "See rates",
                            color = ColorPalette.lightYellow,
                            style = AppTypography.overline11SemiBold
                        )
                        Spacer(Modifier.requiredWidth(4.dp))
                        ActionButton.TextButton(
                            content = "",
                            size = ButtonSize.STATIC_SMALL_16,
                            iconRight = painterResource(DrawableRes.paygIcon),
                            onClick = { onClick?.invoke() }
                        )
                    }
                }

                PlanCard.PlanStatus.LOW, PlanCard.PlanStatus.NORMAL -> {
                    Text(description, style = AppTypography.caption11Regular)
                }
            }
            if (showProgress) {
                Spacer(Modifier.requiredHeight(8.dp))
                // The 8 dp spacer sets a minimum gap. The weighted spacer takes any spare height
                // the column is given, which pushes the indicator to the bottom.
                Spacer(Modifier.weight(1f))
                // The first flag is true for LOW, LIMITED and OFFLINE, and the second only for
                // LIMITED and OFFLINE. So LOW sets just the first flag, and NORMAL, PAYG_RATES and
                // OFFLINE_PAYG pass false for both.
                ProgressComposables.ProgressIndicatorWithStates(
                    progressCurrent,
                    progressTotal,
                    status in listOf(PlanCard.PlanStatus.LOW, PlanCard.PlanStatus.LIMITED, PlanCard.PlanStatus.OFFLINE),
                    status in listOf(PlanCard.PlanStatus.LIMITED, PlanCard.PlanStatus.OFFLINE),
                )
            }
        }
    }
}
