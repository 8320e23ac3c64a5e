/*
 * Defines what a DorneTix home card needs: setters that push loading, visibility, progress, count
 * and card state into it, plus handlers for user actions.
 */
package app.plandetails

import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.ui.home.dornetix.homewidget.DorneTixHomeScreeCardUiState

interface DorneTixCardCallbacks {

    fun setLoading(loading: Boolean)
    fun showCard(state: DorneTixHomeScreeCardUiState)
    fun setVisible(isVisible: Boolean)
    fun setProgress(progress: Int)
    fun showCount(count: Int)
    fun updateState(state: DorneTixHomeScreeCardUiState)

    /**
     * Handlers take no arguments, except onPlanTypeChanged, which receives the chosen plan type.
     */
    fun onRetry()
    fun onDismiss()
    fun onBuyClick()
    fun onAddClick()
    fun onCallClick()
    fun onSeeAllClick()
    fun onCancelClick()
    fun onRefresh()
    fun onInfoClick()
    fun onPlanTypeChanged(planType: PlanType)

}
