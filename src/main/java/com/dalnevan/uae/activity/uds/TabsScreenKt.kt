/*
 * Builds a scrollable demo page of tab components. Two tab rows share one selected index held in
 * `remember`-ed state. A third tab row and a `HorizontalPager` share one `PagerState`, so swiping
 * pages and choosing tabs stay in step. A `PlanTabBar` at the end keeps its own selected index.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.FixedTabRow
import com.dalnevan.uae.uds.PagerTabs
import com.dalnevan.uae.uds.TabButtonItem
import com.dalnevan.uae.uds.AppTypography.button14SemiBold
import app.galreno.PlanTabItem
import app.galreno.PlanTabBar

@Composable
fun TabsScreen(udsDemoViewModel: UdsDemoViewModel) {
    udsDemoViewModel.setTitle("Tabs")

    // The page count lambda returns 3, giving pages 0 to 2. The pager below indexes
    // `tabButtonItems[page]`, so this count must not exceed that list's size.
    val pagerState = rememberPagerState(
        pageCount = { 3 }
    )

    // Each item here carries a second text besides its title. The `tab` list below has titles
    // only.
    val tabButtonItems = listOf(
        TabButtonItem("Tab1", "New"),
        TabButtonItem("Tab2", "New2"),
        TabButtonItem("Tab3", "New3")
    )

    val tab = listOf(
        TabButtonItem("Tab1"),
        TabButtonItem("Tab2"),
        TabButtonItem("Tab3")
    )

    // Both tab rows below read this index and write the tapped index back to it, so selecting in
    // one moves the other.
    val selectedSegmentIndexOne = remember { mutableStateOf(0) }

    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        FixedTabRow(
            Modifier.padding(16.dp),
            tabButtonItems,
            index = selectedSegmentIndexOne.value
        ) { selectedIndex -> selectedSegmentIndexOne.value = selectedIndex }
        PagerTabs(
            Modifier.padding(16.dp),
            tabButtonItems,
            index = selectedSegmentIndexOne.value
        ) { selectedIndex -> selectedSegmentIndexOne.value = selectedIndex }
        // This row is driven by `pagerState` rather than an index, the same state the
        // `HorizontalPager` uses.
        PagerTabs(
            Modifier.padding(16.dp),
            tab,
            pagerState
        )

        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(10.dp),
            pageSpacing = 16.dp
        ) { page ->
            CardComponents.WideCard(
                color = ColorPalette.white,
                radius = 10.dp,
                modifier = Modifier
                    .height(200.dp)
                    .fillMaxWidth(),
            ) {
                // Shows the title of the tab matching the current page, for example "Tab2" on page
                // 1.
                Text(
                    modifier = Modifier.padding(16.dp),
                    text = tabButtonItems[page].title,
                    style = button14SemiBold()
                )
            }
        }

        Spacer(Modifier.height(16.dp))

        // Remembered inside the `Column` through the `by` delegate, so the selected plan tab
        // survives recomposition. It starts at the first item, "Data".
        var selectedPlanIndexTwo by remember { mutableStateOf(0) }
        val planTabItems = listOf(
            PlanTabItem("Data", "XX", "GB"),
            PlanTabItem("Local", "X,XXX", "min"),
            PlanTabItem("Intl.", "X,XXX", "min"),
        )

        PlanTabBar(
            selectedTab = selectedPlanIndexTwo,
            items =  planTabItems,
            onSelectedTab = { index -> selectedPlanIndexTwo = index }
        )
        // The extra bottom space keeps the plan tab bar clear of the end of the scroll.
        Spacer(Modifier.height(72.dp))

    }
}
