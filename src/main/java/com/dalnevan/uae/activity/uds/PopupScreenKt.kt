/*
 * Builds a demo screen whose five option groups configure an alert dialog, then shows that dialog
 * on request. Each group's choice is held as an index in remembered state that the SelectableItems
 * rows write. After the column, the function maps those indices to the title, message, icon, list
 * items, bullet style, button labels and orientation. Every recomposition rebuilds these locals
 * from their defaults, so they always match the current indices. The dialog is composed only while
 * the remembered dialog state reports visible, and the gradient button makes it visible.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.ActionButton as CustomButton
import com.dalnevan.uae.uds.SelectableItems
import com.dalnevan.uae.uds.AppTypography.heading20SemiBold
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import com.dalnevan.uae.uds.popups.dialog.VirginAlertDialog
import app.ui.placeholder.PlaceholderBlurState
import app.ui.styles.ListMarker as BulletPrefixType
import app.ui.styles.ListLayout as Orientation

@Composable
fun UDSDemoActivity.PopupScreen(udsDemoViewModel: UdsDemoViewModel) {
    var title = "Far far away"
    var subtitle = "Far far away, behind the word mountains"
    val subtitle2 = "Far far away, behind the word mountains, far from the countries Vokalia"

    var singleListItem = listOf("Far far away1", "Far far away2")
    val multiListItem = listOf(
        subtitle2 + "1",
        subtitle2 + "2"
    )
    // Runs on every recomposition, so the view model's title is set to Popup on each pass, not
    // only the first.
    udsDemoViewModel.setTitle("Popup")
    val graphicContentList = listOf("None", "Icon", "Image")
    val contentTextList = listOf("Single line", "Multiline")
    val listContentList = listOf("None", "With list")
    val listItemPointTypeList = listOf("BulletPoint", "Icons", "Numbers")
    val ButtonsList = listOf(
        "Single",
        "Vertical 2",
        "Vertical 3",
        "Horizontal",
        "Horizontal with Icons"
    )

    // Each index starts at 0, so the first option of every group is selected initially. Being
    // remembered, the indices survive recomposition.
    var graphicContent by remember { mutableStateOf(0) }
    var contentText by remember { mutableStateOf(0) }
    var listContent by remember { mutableStateOf(0) }
    var listItemPointType by remember { mutableStateOf(0) }
    var buttons by remember { mutableStateOf(0) }

    // The button below calls show() on this state, and isVisible at the end decides whether the
    // dialog is composed.
    val dialogVisibleState = rememberDialogState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(32.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {

        Spacer(modifier = Modifier.height(24.dp))
        Text(text = "Graphic content", style = heading20SemiBold())
        Spacer(modifier = Modifier.height(8.dp))
        SelectableItems(graphicContentList, selectedIndex = graphicContent, setSelected = {
            graphicContent = it
        })

        Spacer(modifier = Modifier.height(24.dp))
        Text(text = "Content text", style = heading20SemiBold())
        Spacer(modifier = Modifier.height(8.dp))
        SelectableItems(contentTextList, selectedIndex = contentText, setSelected = {
            contentText = it
        })

        Spacer(modifier = Modifier.height(24.dp))
        Text(text = "List content", style = heading20SemiBold())
        Spacer(modifier = Modifier.height(8.dp))
        SelectableItems(listContentList, selectedIndex = listContent, setSelected = {
            listContent = it
        })

        Spacer(modifier = Modifier.height(24.dp))
        Text(text = "List Item point type", style = heading20SemiBold())
        Spacer(modifier = Modifier.height(8.dp))
        SelectableItems(listItemPointTypeList, selectedIndex = listItemPointType, setSelected = {
            listItemPointType = it
        })

        Spacer(modifier = Modifier.height(24.dp))
        Text(text = "Buttons", style = heading20SemiBold())
        Spacer(modifier = Modifier.height(8.dp))
        SelectableItems(ButtonsList, selectedIndex = buttons, setSelected = {
            buttons = it
        })

        Spacer(modifier = Modifier.height(30.dp))
        CustomButton.GradientButton("Show dialog", modifier = Modifier.fillMaxWidth(), onClick = {
            dialogVisibleState.show()
        })

        Spacer(modifier = Modifier.height(100.dp))

    }

    // -1 means no resource. Index 1 picks the info icon. Any other nonzero index picks the
    // background drawable and leaves the icon at -1.
    var imageResource = -1
    var backgroundResource = -1
    when (graphicContent) {
        0 -> {
            imageResource = -1
            backgroundResource = -1
        }

        1 -> {
            imageResource = R.drawable.ic_uds_dialog_demo_info
            backgroundResource = -1
        }

        else -> {
            imageResource = -1
            backgroundResource = R.drawable.bg_anghami_thin
        }

    }

    // Multiline shifts the texts. The title becomes the first subtitle, and the message becomes
    // the longer subtitle2.
    if (contentText != 0) {
        title = subtitle
        subtitle = subtitle2
    }

    // Items are kept only when With list is chosen. Multiline text swaps in the longer entries.
    // For example, listContent 1 with contentText 0 keeps Far far away1 and Far far away2, while
    // listContent 0 clears the list.
    if (listContent == 1) {
        if (contentText != 0) {
            singleListItem = multiListItem
        }

    } else {
        singleListItem = emptyList()
    }

    // Index 0, and any index not matched here, falls back to bullet points.
    val bulletPrefixType = when (listItemPointType) {
        1 -> BulletPrefixType.Icons

        2 -> BulletPrefixType.Numbers

        else -> BulletPrefixType.BulletPoints
    }

    // key1 always holds a label. key2 and key3 stay null when the chosen layout needs fewer
    // buttons.
    var key3: String? = null
    var key2: String? = null
    var key1 = "Primary"

    var orientation = Orientation.Vertical

    // An index outside 0 to 4 keeps the defaults, a single Primary label in vertical layout. For
    // example, index 3 gives Yes and No laid out horizontally.
    when (buttons) {
        0 -> {
            key1 = "Primary"
            key2 = null
            key3 = null
        }

        1 -> {
            key1 = "Primary"
            key2 = "secondary"
            key3 = null
        }

        2 -> {
            key1 = "Primary"
            key2 = "secondary"
            key3 = "tertiary"
        }

        3 -> {
            key1 = "Yes"
            key2 = "No"
            key3 = null
            orientation = Orientation.Horizontal
        }

        4 -> {
            key1 = "Yes"
            key2 = "No"
            key3 = null
            orientation = Orientation.HorizontalWithIcons
        }
    }

    // Because the dialog is composed in the same pass, it reads the labels, texts and items
    // computed just above.
    if (dialogVisibleState.isVisible) {
        // The icon gets -1 for both None and Image, since only the Icon option sets imageResource.
        PlaceholderBlurState.VirginAlertDialog(
            dialogState = dialogVisibleState,
            title = title,
            message = subtitle,
            positiveLabel = key1,
            negativeLabel = key2,
            neutralLabel = key3,
            orientation = orientation,
            icon = imageResource,
            items = singleListItem,
            itemsPrefixType = bulletPrefixType
        )
    }

}
