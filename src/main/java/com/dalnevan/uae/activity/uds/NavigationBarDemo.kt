/*
 * Sets the demo screen title, then draws a vertically scrolling gallery of labelled
 * CollapsingHeader samples, one after another. Each sample is a 32dp spacer, a caption in the
 * semi-bold button style, and then a TopBar or Header. The action icons come from the shared
 * lambdas in NavBarComposables or from the local badgedActionButtons block. The last sample puts a
 * TopBar above a LazyColumn inside a fixed-height box. The two share one list state, so both read
 * the same scroll position.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.CollapsingHeader
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.TextStyles
import vm.MenuItemContainer.VirginBadgedBox

@Composable
fun UDSDemoActivity.NavigationBar(udsDemoViewModel: UdsDemoViewModel) {

    // This call is made during composition, so it runs again each time NavigationBar recomposes,
    // not just once.
    udsDemoViewModel.setTitle("Navigation Bars")
    // Read once here and called as the badge of all three badged icon buttons below.
    val standardButton = NavBarComposables.standardButtonLambda2
    var iconButtonsLambda = NavBarComposables.iconButtonsLambda

    // Three identical icon buttons with empty click handlers. Each wraps a VirginBadgedBox that
    // draws standardButton as its badge and badgedNavIconLambda as its content, with an offset of
    // -16.dp. This block is used as trailing content only by the two badged samples further down.
    val badgedActionButtons: @Composable() () -> Unit = {
        IconButton(onClick = { }) {
            VirginBadgedBox(
                badge = { standardButton() },
                offset = -16.dp,
                content = NavBarComposables.badgedNavIconLambda,
            )
        }
        IconButton(onClick = { }) {
            VirginBadgedBox(
                badge = { standardButton() },
                offset = -16.dp,
                content = NavBarComposables.badgedNavIconLambda,
            )
        }
        IconButton(onClick = { }) {
            VirginBadgedBox(
                badge = { standardButton() },
                offset = -16.dp,
                content = NavBarComposables.badgedNavIconLambda,
            )
        }
    }



    // The whole gallery scrolls as one column through rememberScrollState, so each section below
    // just stacks in order from the top.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

    ) {
        // requiredHeight forces exactly 32dp whatever constraints the parent passes. Every section
        // gap in the column uses this same spacer.
        Spacer(modifier = Modifier.requiredHeight(32.dp))
        Text("Default/flat", modifier = Modifier.padding(8.dp), style = TextStyles.button14SemiBold)
        CollapsingHeader.TopBar(
            title = "Title",
            trailingContent = iconButtonsLambda
        )
        Spacer(modifier = Modifier.requiredHeight(32.dp))
        Text("Default/elevated", modifier = Modifier.padding(8.dp), style = TextStyles.button14SemiBold)
        CollapsingHeader.TopBar(
            title = "Title",
            trailingContent = iconButtonsLambda
        )

        Spacer(modifier = Modifier.requiredHeight(32.dp))
        Text("Two lines/flat", modifier = Modifier.padding(8.dp), style = TextStyles.button14SemiBold)
        CollapsingHeader.TopBar(
            title = "Title",
            subtitle = "Subtitle",
            trailingContent = iconButtonsLambda

        )
        Spacer(modifier = Modifier.requiredHeight(32.dp))
        Text("Two lines/elevated", modifier = Modifier.padding(8.dp), style = TextStyles.button14SemiBold)
        CollapsingHeader.TopBar(
            title = "Title",
            subtitle = "Subtitle",
            trailingContent = iconButtonsLambda

        )

        Spacer(modifier = Modifier.requiredHeight(32.dp))
        // These two samples pass showNavigationIcon = false. The samples above leave that
        // parameter at TopBar's default.
        Text("Title only/flat", modifier = Modifier.padding(8.dp), style = TextStyles.button14SemiBold)
        CollapsingHeader.TopBar(
            title = "Title",
            showNavigationIcon = false,
            trailingContent = iconButtonsLambda
        )
        Spacer(modifier = Modifier.requiredHeight(32.dp))
        Text("Title only/elevated", modifier = Modifier.padding(8.dp), style = TextStyles.button14SemiBold)
        CollapsingHeader.TopBar(
            title = "Title",
            showNavigationIcon = false,
            trailingContent = iconButtonsLambda
        )

        // Same title-only TopBar as the first pair, but the trailing slot holds the locally built
        // badged buttons instead of iconButtonsLambda.
        Spacer(modifier = Modifier.requiredHeight(32.dp))
        Text("Default/flat", modifier = Modifier.padding(8.dp), style = TextStyles.button14SemiBold)
        CollapsingHeader.TopBar(
            title = "Title",
            trailingContent = badgedActionButtons
        )
        Spacer(modifier = Modifier.requiredHeight(32.dp))
        Text("Default/elevated", modifier = Modifier.padding(8.dp), style = TextStyles.button14SemiBold)
        CollapsingHeader.TopBar(
            title = "Title",
            trailingContent = badgedActionButtons
        )

        Spacer(modifier = Modifier.requiredHeight(32.dp))
        // Only a title is passed here, so subtitle, trailing content and the navigation icon all
        // fall back to TopBar's defaults.
        Text("Modal/flat", modifier = Modifier.padding(8.dp), style = TextStyles.button14SemiBold)
        CollapsingHeader.TopBar(
            title = "Title",
        )
        Spacer(modifier = Modifier.requiredHeight(32.dp))
        Text("Modal/elevated", modifier = Modifier.padding(8.dp), style = TextStyles.button14SemiBold)
        CollapsingHeader.TopBar(
            title = "Title",
        )

        Spacer(modifier = Modifier.requiredHeight(32.dp))

        Text("Profile/flat", modifier = Modifier.padding(8.dp), style = TextStyles.button14SemiBold)

        // The profile variant uses Header rather than TopBar, with an explicit white background.
        CollapsingHeader.Header(
            title = "Name",
            backgroundColor = ColorPalette.white
        )

        Spacer(modifier = Modifier.requiredHeight(32.dp))
        Text("Profile/elevated", modifier = Modifier.padding(8.dp), style = TextStyles.button14SemiBold)

        CollapsingHeader.Header(
            title = "Name",
            backgroundColor = ColorPalette.white
        )

        Spacer(modifier = Modifier.requiredHeight(32.dp))
        Text("Default/elevated with Scroll", modifier = Modifier.padding(8.dp), style = TextStyles.button14SemiBold)

        // The 200dp required height gives the LazyColumn a bounded height. Without it, the list
        // would be measured inside the outer verticalScroll column with an unbounded height, which
        // Compose rejects for nested scrollables in the same direction.
        Box(
            modifier = Modifier.requiredHeight(200.dp),
            contentAlignment = Alignment.TopStart
        ) {

            // The same list state is shared by the top bar and the list below it.
            val lightScrollState = rememberLazyListState()

            Column {

                // Passing the same lightScrollState lets this TopBar read the scroll position that
                // the LazyColumn below updates.
                CollapsingHeader.TopBar(
                    title = "Title",
                    trailingContent = NavBarComposables.iconButtonsLambda,
                    listState = lightScrollState
                )

                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = lightScrollState
                ) {
                    // Emits 100 rows, passing each index from 0 to 99 to lazyItemTextLambda. This
                    // gives the list content to scroll within the 200dp box.
                    items(100, itemContent = NavBarComposables.lazyItemTextLambda)
                }

            }
        }

        // Leaves 72dp of empty space after the last sample. Unlike the requiredHeight spacers
        // above, height respects the parent's constraints.
        Spacer(modifier = Modifier.height(72.dp))
    }
}
