/*
 * Renders the home notifications as a column of texts, each followed by a row of its buttons. The
 * list is sorted again on every recomposition. A button tap reaches the listener only when actions
 * is not null; otherwise it does nothing.
 */
package app.notification

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.domain.models.home.notification.Notification
import listeners.NotificationListener as NotificationActions

/**
 * The home notifications, highest priority first: only the top one while collapsed, all when
 * [expanded]. Its first button reports a click, a second button a dismissal.
 */
@Composable
fun NotificationStack(
    modifier: Modifier,
    notifications: List<Notification>,
    expanded: Boolean,
    actions: NotificationActions?,
) {
    // sortedBy sorts ascending and is stable: priorities 3, 1, 2 show as 1, 2, 3, so a lower
    // number comes first and ties keep their list order.
    val sorted = notifications.sortedBy { it.priority }
    Column(modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        (if (expanded) sorted else sorted.take(1)).forEach { n ->
            Text(n.text, Modifier.fillMaxWidth())
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                // The button's index picks the callback: button 0 reports a click, and every later
                // button (index 1, 2, and so on) reports a dismissal.
                n.buttons.forEachIndexed { i, b ->
                    Text(b.text, Modifier.clickable { if (i == 0) actions?.onNotificationClicked(n) else actions?.onNotificationDismissed(n) })
                }
            }
        }
    }
}
