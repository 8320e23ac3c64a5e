/*
 * Keeps the bottom navigation state's unread badges in step with the inbox message total.
 * observeUiState sums the per-status counts from the inbox repository and passes the total to
 * withUnreadCount. That method writes it into the given state's items and map, then returns a
 * copy.
 */
package app.home.domain

import alerts.HomeAlertKeys
import resource.Resource
import resource.asResourceFlow
import app.remote.InboxApi
import com.dalnevan.uae.uds.navigation.BottomBarItem
import com.dalnevan.uae.uds.navigation.NavigationItem
import com.dalnevan.uae.ui.home.BottomNavigationUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BuildInboxUseCase(private val inboxRepository: InboxApi) {

    /**
     * Applies unread count to submenu and bottom nav items.
     */
    private fun withUnreadCount(
        count: Int,
        state: BottomNavigationUiState
    ): BottomNavigationUiState {
        // apply changes the Inbox item inside the caller's state in place, and only the first
        // Inbox item is touched.
        val inbox = state.subMenu
            .filterIsInstance<BottomBarItem.Inbox>().firstOrNull()
            ?.apply { notificationCount = count }

        val offers = state.availableActions
            .filterIsInstance<NavigationItem.Offers>().firstOrNull()
            ?.apply { notificationCount = count }

        // The OFFERS entry is written into the shared map in place, and only when at least one of
        // the two items was found.
        if (inbox != null || offers != null) {
            state.notificationsCount[HomeAlertKeys.OFFERS] = count
        }
        // copy swaps only this count, so the returned state still shares the already-changed lists
        // and map.
        return state.copy(subMenuNotificationCount = count)
    }

    fun observeUiState(
        bottomNavigationUiState: BottomNavigationUiState,
        mobileNum: String,
        accountNum: String
    ): Flow<Resource<BottomNavigationUiState>> = inboxRepository.getTotalMessages(mobileNum, accountNum).map { response ->
        val count = response.statusCount.sumOf { it.count }
        val uiState = withUnreadCount(count, bottomNavigationUiState)
        uiState
    }.asResourceFlow()

}
