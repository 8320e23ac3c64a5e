/*
 * Defines the actions a plan or top-up flow can call, such as showing a fragment, submitting a
 * choice and starting checkout. Results come back through callbacks instead of return values.
 */
package googlepay

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.cardinal.session.CardinalSession

interface PlanActionHandler {
    fun showFragment(view: Fragment)

    /**
     * The GooglePayStatus result is delivered through the callback.
     */
    fun submitPlanSelection(
        cardinalSession: CardinalSession,
        selectedMsisdnForInstantSwitch: String,
        selectedOptionId: String?,
        selectedPlanType: String,
        selectedPlanSerialId: Int,
        callback: (status: GooglePayStatus) -> Unit,
    )

    fun launchCheckout(it: FragmentActivity)

    fun onConfirm(callback: (Boolean) -> Unit)

    fun submitAmountSelection(
        cardinalSession: CardinalSession,
        selectedMsisdnForInstantSwitch: String,
        selectedOptionId: String?,
        selectedAmount: Double,
        callback: (status: GooglePayStatus) -> Unit,
    )

    /**
     * The session parameter here is a String and not a CardinalSession.
     */
    fun requestLookup(cardinalSession: String, callback: (status: GooglePayStatus) -> Unit)

    fun requestAmount(cardinalSession: Double, callback: (status: GooglePayStatus) -> Unit)
}
