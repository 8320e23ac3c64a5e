/*
 * Shows alert contents as overlapping cards in one custom layout. The input is copied into a state
 * list and sorted by type priority and count. It is then cut to one item per type, or kept whole
 * when stacked. Each shown item becomes a card whose clicks go to the optional BannerActions. The
 * measure policy places the cards top to bottom with an overlap that depends on the mode, and
 * draws earlier cards above later ones.
 */
package app.ui.message

import androidx.compose.animation.animateContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.animation.animateContentSize as animateSize
import app.alert.model.AlertContent
import notification.NotificationType

@Composable
fun NotificationList(
    modifier: Modifier = Modifier,
    notificationsList: List<AlertContent>,
    stacked: Boolean,
    actions: BannerActions?
) {
    // notificationsList is the remember key, so the state list is rebuilt whenever it changes by
    // equality.
    val stateNotifications = remember(notificationsList) {
        notificationsList.toMutableStateList()
    }

    // sortedBy is stable, so the second sort sets the order and count only breaks ties within one
    // priority. Two INFO items with counts 3 and 1 end up as count 1, then count 3.
    val sortedNotifications = stateNotifications
        .sortedBy { it.count }
        .sortedBy { it.type.priority }

    // Each type takes its first item in sorted order, which is the lowest count. SUCCESS uses
    // lastOrNull instead, so it takes the highest count.
    val errorItem = sortedNotifications.firstOrNull { it.type == NotificationType.ERROR }
    val warningItem = sortedNotifications.firstOrNull { it.type == NotificationType.WARNING }
    val infoItem = sortedNotifications.firstOrNull { it.type == NotificationType.INFO }
    val successItem = sortedNotifications.lastOrNull { it.type == NotificationType.SUCCESS }
    // Holds at most four items, always in error, warning, info, success order; types with no item
    // are dropped.
    val topNotificationSet = listOfNotNull(
        errorItem,
        warningItem,
        infoItem,
        successItem
    )
    val displayableNotification =
        if (!stacked) topNotificationSet else sortedNotifications

    // The caller's modifier is applied to each card, while the Layout itself only gets size
    // animation.
    Layout(
        modifier = Modifier.animateSize(),
        content = {
            displayableNotification.forEach { item -> key(item.id, item.type, item.title) {
                // This branch is reached only when not stacked, since stacked mode shows every
                // sorted item. It means the reduction left one item out of several. index is still
                // the full count minus one.
                if (displayableNotification.size == 1 && sortedNotifications.size > 1) {
                    DismissibleCardAt(
                            modifier = modifier.animateContentSize { initialSize: IntSize, targetSize: IntSize -> },
                            body = item.title,
                            alertDialogInfos = item.buttons,
                            type = item.type,
                            isDismissible = stacked,
                            index = sortedNotifications.size - 1,
                            onPrimaryClick = {
                                actions?.onPrimaryAction(item)
                            },
                            onSecondaryClick = {
                                actions?.onSecondaryAction(item)
                            }
                        )
                } else if (sortedNotifications.size > 1 && item == sortedNotifications.first()) {
                    // Taken for the first sorted item when there are several items, in either
                    // mode; every other item falls through to the plain card below.
                    DismissibleCardAt(
                            modifier = modifier,
                            body = item.title,
                            alertDialogInfos = item.buttons,
                            type = item.type,
                            isDismissible = stacked,
                            index = sortedNotifications.size - 1,
                            onSecondaryClick = {
                                actions?.onSecondaryAction(item)
                            },
                            onPrimaryClick = {
                                actions?.onPrimaryAction(item)
                            }
                        )
                } else {
                    DismissibleCard(
                            modifier = modifier,
                            body = item.title,
                            alertDialogInfos = item.buttons,
                            type = item.type,
                            isDismissible = stacked,
                            onPrimaryClick = {
                                actions?.onPrimaryAction(item)
                            },
                            onSecondaryClick = {
                                actions?.onSecondaryAction(item)
                            }
                        )
                }
            } }
        },
        measurePolicy = remember(stacked) {
            // Rebuilt only when stacked changes. Each child is measured with the full incoming
            // constraints.
            MeasurePolicy { measurables, constraints ->
                // Measure each child
                val placeables = measurables.map { measurable ->
                    measurable.measure(constraints)
                }
                // This early return is needed because maxOf below throws on an empty index range.
                if (placeables.isEmpty()) {
                    return@MeasurePolicy layout(0, 0) {}
                }
                // Set the width of the layout as the maxWidth
                val layoutWidth = constraints.maxWidth
                // Track my accumulated y axis for when positioning placeables
                val placementData = mutableListOf<IntOffset>()
                // Stacked: each card starts 16dp above the previous card's bottom. At density 1,
                // heights 100 and 80 give y 0 and 84, so the container is 164 tall.
                if (stacked) {
                    val baseOffset = 16.dp
                    placeables.fold(0) { axisY, placeable ->
                        placementData.add(
                            IntOffset(
                                0,
                                axisY
                            )
                        )
                        axisY + placeable.height - baseOffset.roundToPx()
                    }
                } else {
                    // Unstacked: the second card sits 12dp below the first card's top. Each later
                    // y adds the previous card's height, subtracts its own height and adds 12dp.
                    // At density 1, heights 100, 80 and 60 give y 0, 12 and 44, so the container
                    // is 104 tall.
                    val baseOffset = 12.dp
                    var axisY = 0
                    placeables.forEachIndexed { index, placeable ->
                        placementData.add(
                            IntOffset(
                                0,
                                axisY
                            )
                        )
                        axisY = if (index > 0)
                            axisY + placeables[index - 1].height - placeable.height + baseOffset.roundToPx()
                        else baseOffset.roundToPx()
                    }
                }

                // The reported height reaches the bottom of the lowest placed card.
                val containerHeight =
                    placementData.indices.maxOf { placementData[it].y + placeables[it].height }

                // The zIndex of -i draws the first sorted card on top of the cards after it. The
                // width is always the incoming maxWidth.
                layout(layoutWidth, containerHeight) {
                    placeables.forEachIndexed { i, placeable ->
                        placeable.placeRelative(
                            placementData[i].x,
                            placementData[i].y,
                            -i.toFloat()
                        )
                    }
                }
            }
        },
    )
}
