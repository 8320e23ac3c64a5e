/*
 * Turns a nullable SIMDetails into the NumberDetails2 row state for one SIM. It chooses a
 * PlanType, a status with its display text, and a three-item action menu. All text comes from
 * string resources read through the application instance. A null receiver still gives a full row:
 * empty name and numbers, false flags, NORMAL type and status, and the Terminate menu.
 */
package app.mapper

import app.numbers.overlay.NumberMenuAction
import app.ui.styles.PlanType
import app.ui.styles.ServiceStatus
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.model.enums.CustomerSegment
import com.dalnevan.uae.uds.menu.UdsMenu
import com.dalnevan.uae.util.SimNumberHelper
import so.NumberDetails2

/**
 * Always adds three items in this order: rename, change plan, then one termination action marked
 * isLast.
 */
private fun buildMenuItems(simDetails: SIMDetails?): List<UdsMenu.MenuItem2> = buildList {
    val ctx = VirginApp.getInstance()

    add(
        UdsMenu.MenuItem2(
            title = ctx.getString(R.string.s10_8_4_Home_MultiSIMs_Actions_Rename),
            icon = R.drawable.ic_uds_rename,
            action = NumberMenuAction.RENAME.value
        )
    )

    add(
        UdsMenu.MenuItem2(
            title = ctx.getString(R.string.s3_5_SIM_Button_Change_Plan),
            icon = R.drawable.ic_uds_change_plan,
            action = NumberMenuAction.CHANGE_PLAN.value
        )
    )

    // The same isActivationScheduled flag sets isTerminated in toSimUiState, so a row marked
    // terminated offers cancel-termination instead of terminate. Null details fall to the else
    // branch.
    if (simDetails?.isActivationScheduled == true) {
        add(
            UdsMenu.MenuItem2(
                title = ctx.getString(R.string.s10_8_4_Home_MultiSIMs_Actions_CancelTermination),
                icon = R.drawable.ic_uds_terminate,
                isLast = true,
                action = NumberMenuAction.UNTERMINATE.value
            )
        )
    } else {
        add(
            UdsMenu.MenuItem2(
                title = ctx.getString(R.string.s10_8_4_Home_MultiSIMs_Actions_Terminate),
                icon = R.drawable.ic_uds_terminate,
                isLast = true,
                action = NumberMenuAction.TERMINATE.value
            )
        )
    }
}

/**
 * Branch order decides ties. An activated SIM is NORMAL whatever its other flags say, and delivery
 * outranks payment. For example, is_plan_paid and is_delivery_in_progress both true gives
 * DELIVERY_IN_PROGRESS. A missing key is not true, so an empty map gives CONTINUE_REGISTRATION.
 * Null details or null flags give NORMAL with empty text.
 */
private fun buildStatus(simDetails: SIMDetails?): Pair<ServiceStatus, String> {
    val flowFlags = simDetails?.flowStatusFlags ?: return ServiceStatus.NORMAL to ""
    return when {
        flowFlags["is_sim_activated"] == true -> ServiceStatus.NORMAL to ""
        flowFlags["is_delivery_in_progress"] == true ||
                flowFlags["has_delivery_arrived"] == true ->
            ServiceStatus.DELIVERY_IN_PROGRESS to VirginApp.getInstance().getString(R.string.s3_5_SIM_Status_Delivery_In_Progress)

        flowFlags["is_plan_paid"] == true ->
            ServiceStatus.CONTINUE_ACTIVATION to VirginApp.getInstance().getString(R.string.s3_5_SIM_Status_Payment_Completed)

        else ->
            ServiceStatus.CONTINUE_REGISTRATION to VirginApp.getInstance().getString(R.string.s3_5_SIM_Status_Continue_Registration)
    }
}

fun SIMDetails?.toSimUiState(isSelected: Boolean): NumberDetails2 {
    // Broadband-and-minor must be tested before plain broadband, or minor broadband lines would
    // show as BROADBAND. A non-broadband minor gives MINOR, and a null receiver gives NORMAL.
    val planType = when {
        this?.product?.productCategory == CustomerSegment.BROADBAND && this.isMinor -> PlanType.BROADBAND_MINOR
        this?.product?.productCategory == CustomerSegment.BROADBAND -> PlanType.BROADBAND
        this?.isMinor == true -> PlanType.MINOR
        else -> PlanType.NORMAL
    }
    return NumberDetails2(
        name = this?.name ?: "",
        numberFormatted = this?.mobileNumber2?.shortNumberWithSpacing ?: "",
        numberUnformatted = this?.mobileNumber2?.number ?: "",
        isPrimary = this?.isPrimaryOrMergedSingle ?: false,
        isSelected = isSelected,
        type = planType,
        status = buildStatus(this),
        menuItems = buildMenuItems(this),
        isBroadband = this?.product?.productCategory == CustomerSegment.BROADBAND,
        isTerminated = this?.isActivationScheduled == true,
        isChina = SimNumberHelper.matches(this?.findMatchingNumberDetails()),
        isSuspended = this?.isSuspensionScheduled == true
    )
}
