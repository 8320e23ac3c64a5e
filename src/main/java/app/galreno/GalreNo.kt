/*
 * Draws a full-width plan tab bar, 84 dp high, on an ice-coloured background with rounded top
 * corners, and passes the selected index and click callback straight to TabBar. Each PlanTabItem
 * becomes a content lambda that stacks its title, a baseline-aligned value and unit, and an
 * optional info badge.
 */
package app.galreno

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.badge.InfoBadge
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.RadioButton2
import com.dalnevan.uae.uds.TextStyles
import com.dalnevan.uae.uds.UdsComponents

/**
 * Tab content runs with a BoxScope receiver, which is what lets the Column below call align to
 * center itself within its tab.
 */
typealias TabCompose = @Composable BoxScope.() -> Unit

/**
 * The caller's modifier comes first and the bar's size and background are appended to it, so
 * padding set by the caller sits outside the background.
 */
@Composable
fun PlanTabBar(
    modifier: Modifier = Modifier,
    selectedTab: Int,
    items: List<PlanTabItem>,
    onSelectedTab: (Int) -> Unit
) = TabBar(
    modifier = modifier
        .fillMaxWidth()
        .height(84.dp)
        .background(
            color = ColorPalette.ice,
            shape = RoundedCornerShape(
                topStart = 20.dp,
                topEnd = 20.dp
            )
        ),
    selectedIndex = selectedTab,
    tabs = tabContents(items),
    onTabClick = onSelectedTab
)

// Builds one tab content per item: title, value with its unit, and an optional info badge.
@Composable
fun tabContents(items: List<PlanTabItem>): List<TabCompose> = items.map { item ->
    {
        Column (
            modifier = Modifier
                .align(Alignment.Center)
                .padding(vertical = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = item.title,
                style = TextStyles.body14Regular,
                textAlign = TextAlign.Center
            )

            Row(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Both texts align by baseline, which overrides the Row's Top alignment for them,
                // so the smaller unit text sits on the same baseline as the larger value.
                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = item.value,
                    style = TextStyles.heading20SemiBold,
                    textAlign = TextAlign.Center
                )

                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = item.unitValue,
                    style = TextStyles.caption11Regular,
                    textAlign = TextAlign.Center
                )
            }

            // A badge appears only when info is present and its text is non-empty; the Pair
            // destructures into badge type and text.
            item.info?.let { (type, text) ->
                if (text.isNotEmpty())
                    RadioButton2.InfoBadge(type, text, false)
            }
        }
    }
}
