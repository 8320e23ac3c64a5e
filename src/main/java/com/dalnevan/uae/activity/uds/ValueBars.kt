/*
 * Shows two groups of progress bars in one scrolling column, each bar called with 100 as its
 * second argument and a first argument between 0 and 100. The "Plan" group uses
 * ProgressComposables.ProgressIndicatorWithStates at 80dp wide, and the "Loyalty" group uses
 * ProgressComposables.ProgressIndicator at 135dp wide. ValueBars sets the page title through the
 * view model and then hands all drawing to PlanAndLoyaltyContent. That function takes no
 * parameters and is marked @Preview, so the same layout renders in the IDE preview without an
 * activity or view model. Each bar follows a caption Text naming its group and fill level.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.uds.button14SemiBoldTextStyle as button14SemiBold
import com.dalnevan.uae.uds.ProgressComposables

@Composable
fun UDSDemoActivity.ValueBars(udsDemoViewModel: UdsDemoViewModel) {
    udsDemoViewModel.setTitle("Value Bars")
    PlanAndLoyaltyContent()
}

@Composable
@Preview
fun PlanAndLoyaltyContent() {

    // Only start and end padding are set, so the column has no top inset of its own. Vertical gaps
    // come from the spacers and the captions' top padding.
    Column(
        Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .padding(start = 16.dp, end=16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Plan
        val innerPadding = Modifier.requiredWidth(80.dp)
        // The 80dp required width held in innerPadding is shared by every Plan bar. This spacer
        // plus the caption's 16dp top padding puts 32dp above the first Plan caption.
        Spacer(Modifier.requiredHeight(16.dp))
        Text(
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            text = "Plan / Empty",
            style = button14SemiBold
        )
        ProgressComposables.ProgressIndicatorWithStates(
            0, 100,
            modifier = innerPadding
        )

        Text(
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            text = "Plan / Low",
            style = button14SemiBold
        )
        // Same 0 and 100 as the Empty bar. The only difference is the third positional argument
        // true, which is what the "Low" caption marks.
        ProgressComposables.ProgressIndicatorWithStates(
            0, 100,
            true,
            modifier = innerPadding
        )

        Text(
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            text = "Plan / 1 qtr",
            style = button14SemiBold
        )
        // Plan levels go 0, 25, 50, 75 and 100 against 100, matching the Empty, 1 qtr, Half, 3
        // qtrs and Full captions in that order.
        ProgressComposables.ProgressIndicatorWithStates(
            25, 100,
            modifier = innerPadding
        )

        Text(
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            text = "Plan / Half",
            style = button14SemiBold
        )
        ProgressComposables.ProgressIndicatorWithStates(
            50, 100,
            modifier = innerPadding
        )

        Text(
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            text = "Plan / 3 qtrs",
            style = button14SemiBold
        )
        ProgressComposables.ProgressIndicatorWithStates(
            75, 100,
            modifier = innerPadding
        )

        Text(
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            text = "Plan / Full",
            style = button14SemiBold
        )
        ProgressComposables.ProgressIndicatorWithStates(
            100, 100,
            modifier = innerPadding
        )

        // Demo of Loyalty

        val innerPaddingLoyalty = Modifier.requiredWidth(135.dp)
        // The Loyalty bars share innerPaddingLoyalty, a 135dp required width, wider than the 80dp
        // Plan bars. This spacer again adds 16dp above the caption's own 16dp top padding.
        Spacer(Modifier.requiredHeight(16.dp))
        Text(
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            text = "Loyalty / Empty",
            style = button14SemiBold
        )
        ProgressComposables.ProgressIndicator(
            0, 100,
            modifier = innerPaddingLoyalty
        )

        Text(
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            text = "Loyalty / 1 third",
            style = button14SemiBold
        )
        // 34 of 100 is the value under the "1 third" caption. The "2 thirds" bar uses 68, exactly
        // double this one.
        ProgressComposables.ProgressIndicator(
            34, 100,
            modifier = innerPaddingLoyalty
        )

        Text(
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            text = "Loyalty / Half",
            style = button14SemiBold
        )
        ProgressComposables.ProgressIndicator(
            50, 100,
            modifier = innerPaddingLoyalty
        )

        Text(
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            text = "Loyalty / 2 thirds",
            style = button14SemiBold
        )
        ProgressComposables.ProgressIndicator(
            68, 100,
            modifier = innerPaddingLoyalty
        )

        Text(
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            text = "Loyalty / Full",
            style = button14SemiBold
        )
        // 100 of 100, the Full level. The quarter bars come after it.
        ProgressComposables.ProgressIndicator(
            100, 100,
            modifier = innerPaddingLoyalty
        )


        // The quarter levels, 25 and 75, follow the Full bar rather than sitting in rising order,
        // so the on-screen order is 0, 34, 50, 68, 100, 25, 75.
        Text(
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            text = "Loyalty / 1 quarter",
            style = button14SemiBold
        )
        ProgressComposables.ProgressIndicator(
            25, 100,
            modifier = innerPaddingLoyalty
        )

        Text(
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            text = "Loyalty / 3 quarters",
            style = button14SemiBold
        )
        ProgressComposables.ProgressIndicator(
            75, 100,
            modifier = innerPaddingLoyalty
        )
        // Leaves 72dp of empty scrollable space after the last Loyalty bar.
        Spacer(Modifier.height(72.dp))
    }
}
