/*
 * Converts a possibly null SIM record into NumberDetails card state. The number type comes from
 * product category and minor flag, the status and its label from flow-status flags, and the
 * context menu from the scheduling check. Private helpers build the menu and the status, and
 * toUiState combines them with name, number and scheduling fields. A null SIM gives a NORMAL card
 * with empty strings and the Terminate menu.
 */
package app.mapping

import app.model.marketing.NumberDetails
import app.numbers3.NumberAction
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.model.enums.CustomerSegment
import com.dalnevan.uae.uds.menu.ContextMenu.ContextMenuItem
import com.dalnevan.uae.util.SimDetailsHelper
import numbercard.NumberStatus
import numbercard.NumberType

/**
 * The list always has three items: rename, then change plan, then either cancel termination or
 * terminate. Labels come from the app instance's resources.
 */
private fun buildMenuItems(sim: SIMDetails?): List<ContextMenuItem> {

    val app = VirginApp.getInstance()
    val actions = mutableListOf<ContextMenuItem>()

    actions.add(
        ContextMenuItem(
            app.getString(R.string.s10_8_4_Home_MultiSIMs_Actions_Rename),
            R.drawable.ic_uds_rename,
            id = NumberAction.RENAME.getCode()
        )
    )

    actions.add(
        ContextMenuItem(
            app.getString(R.string.s3_5_SIM_Button_Change_Plan),
            R.drawable.ic_uds_change_plan,
            id = NumberAction.CHANGE_PLAN.getCode()
        )
    )

    // A null SIM or a false result counts as not scheduled and gets Terminate.
    if (sim?.isActivationScheduled() == true) {
        actions.add(
            ContextMenuItem(
                app.getString(R.string.s10_8_4_Home_MultiSIMs_Actions_CancelTermination),
                R.drawable.ic_uds_terminate,
                isSensitiveAction = true,
                id = NumberAction.UNTERMINATE.getCode()
            )
        )
    } else {
        actions.add(
            ContextMenuItem(
                app.getString(R.string.s10_8_4_Home_MultiSIMs_Actions_Terminate),
                R.drawable.ic_uds_terminate,
                isSensitiveAction = true,
                id = NumberAction.TERMINATE.getCode()
            )
        )
    }

    return actions.toList()
}

/**
 * A missing SIM or flag map gives NORMAL with an empty label.
 */
private fun resolveStatus(sim: SIMDetails?): Pair<NumberStatus, String> {
    val flags = sim?.flowStatusFlags
        ?: return Pair(NumberStatus.NORMAL, "")
    // Checked in order, and a missing or non-true flag counts as false. An activated SIM is NORMAL
    // even when other flags are set. A map where only is_plan_paid is true gives
    // CONTINUE_ACTIVATION, and an empty map gives CONTINUE_REGISTRATION.
    return when {
        flags["is_sim_activated"] == true ->
            Pair(NumberStatus.NORMAL, "")

        flags["is_delivery_in_progress"] == true || flags["has_delivery_arrived"] == true ->
            Pair(NumberStatus.DELIVERY_IN_PROGRESS, VirginApp.getInstance().getString(R.string.s3_5_SIM_Status_Delivery_In_Progress))

        flags["is_plan_paid"] == true ->
            Pair(NumberStatus.CONTINUE_ACTIVATION, VirginApp.getInstance().getString(R.string.s3_5_SIM_Status_Payment_Completed))

        else ->
            Pair(NumberStatus.CONTINUE_REGISTRATION, VirginApp.getInstance().getString(R.string.s3_5_SIM_Status_Continue_Registration))
    }
}

fun toUiState(sim: SIMDetails?, selected: Boolean): NumberDetails {
    val category = sim?.getProduct()?.productCategory
    // Broadband is checked first, so a minor broadband SIM gets BROADBAND_MINOR, not MINOR.
    val type = when {
        category == CustomerSegment.BROADBAND && sim?.isMinor == true -> NumberType.BROADBAND_MINOR
        category == CustomerSegment.BROADBAND -> NumberType.BROADBAND
        sim?.isMinor == true -> NumberType.MINOR
        else -> NumberType.NORMAL
    }

    val status = resolveStatus(sim)

    // isPendingTermination uses the same scheduled check that picks the menu's terminate item.
    return NumberDetails(
        name = sim?.name ?: "",
        numberFormatted = sim?.mobileNumber2?.shortNumberWithSpacing ?: "",
        number = sim?.mobileNumber2?.number ?: "",
        isPrimary = sim?.isPrimaryOrMergedSingle() ?: false,
        isSelected = selected,
        numberType = type,
        numberState = status,
        numberOptions = buildMenuItems(sim),
        isBroadband = category == CustomerSegment.BROADBAND,
        isPendingTermination = sim?.isActivationScheduled() == true,
        hasPendingMNPRequest = SimDetailsHelper.hasPendingMnp(sim?.findMatchingNumberDetails()),
        isPendingHibernation = sim?.isSuspensionScheduled() ?: false
    )
}
