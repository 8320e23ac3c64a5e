/*
 * Renders a scrollable demo screen that stacks three GroupBadge variants, each under a semibold
 * caption. It first sets the view model's title, then lays everything out in a full-width Column
 * that scrolls vertically. All three badges have the same fixed 65 by 49 dp size. They differ only
 * in their two positional numbers and in the content lambda they take from UdsPreviews.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.uds.button14SemiBoldTextStyle as button14SemiBold
import com.dalnevan.uae.uds.groups.GroupBadge

@Composable
fun UDSDemoActivity.GroupCells(
    udsDemoViewModel: UdsDemoViewModel
) {
    udsDemoViewModel.setTitle("Group Cells")

    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)

    ) {

        // The Column has zero top padding, so this 16 dp spacer plus the caption's 16 dp top
        // padding puts the first caption 32 dp below the top.
        Spacer(modifier = Modifier.requiredHeight(16.dp))

        Text(
            "Default",
            modifier = Modifier.padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 8.dp),
            style = button14SemiBold
        )
        GroupBadge.Badge(
            modifier = Modifier
                .width(65.dp)
                .height(49.dp),
            "Title",
            1,2
        )

        Text(
            "Icon Badge",
            modifier = Modifier.padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 8.dp),
            style = button14SemiBold
        )
        // Here title is named but followed by positional values. Kotlin accepts this only because
        // title stays in its own position as the second parameter.
        GroupBadge.Badge(
            modifier = Modifier
                .width(65.dp)
                .height(49.dp),
            title = "Title",
            1,2,
            content =  UdsPreviews.exclamationLambda
        )

        Text(
            "Number badge",
            modifier = Modifier.padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 8.dp),
            style = button14SemiBold
        )
        GroupBadge.Badge(
            modifier = Modifier
                .width(65.dp)
                .height(49.dp),
            title = "Title",
            5, 10,
            content =  UdsPreviews.oneLambda
        )
        // This 72 dp trailing spacer leaves empty room below the last badge once the column is
        // scrolled to its end.
        Spacer(modifier = Modifier.height(72.dp))
    }
}
