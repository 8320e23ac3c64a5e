/*
 * Handles a card click by asking PlanDetailsStateHolder to update call state.
 */
package app.plandetails

import state.PlanDetailsStateHolder

class DorneTixCardClicked {
    suspend fun invoke() {
        PlanDetailsStateHolder.updateCallState()
    }
}
