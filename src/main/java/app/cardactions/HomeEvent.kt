/*
 * Sealed view actions; the only one asks to pause the plan its LatestPlansInfo describes.
 */
package app.cardactions

import com.dalnevan.uae.model.LatestPlansInfo
import app.home.events.ViewAction

sealed class HomeEvent : ViewAction {
    data class OnPausePlan(val latestPlansInfo: LatestPlansInfo) : HomeEvent()
}
