/*
 * Holds a fixed set of composable lambdas that callers invoke inside a composition to draw sample
 * plan cards, plus one VIP badge and one short text line. Every card lambda calls PlanCard.content
 * with hard-coded arguments, and no state is shared between them, so they can be invoked in any
 * order or repeatedly. The cards differ only in type name, value string, unit and PlanStatus:
 * NORMAL, LOW, LIMITED or OFFLINE.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.runtime.Composable
import app.badge.VipBadge
import app.badge.VipTier
import com.dalnevan.uae.uds.RadioButton2
import app.plans2.PlanCard
import tokens.TextSize

/**
 * A singleton object, so each lambda is created once and the same instance is returned on every
 * access.
 */
object PlanCardData {

    /**
     * Every PlanCard lambda in this object passes isActive true with used 50 of total 100, so any
     * difference between cards comes only from the other four arguments.
     */
    val LocalMinSmsItem: @Composable () -> Unit = {
        PlanCard.content(
            planTypeName = "Local",
            planValue = "XXX",
            planUnit = "min/SMS",
            isActive = true,
            used = 50,
            total = 100,
            planStatus = PlanCard.PlanStatus.NORMAL
        )
    }

    /**
     * Shares its arguments with DataXPlaceholderItem, a Data card in GB with NORMAL status.
     */
    val UnlimitedDataItem: @Composable () -> Unit = {
        PlanCard.content(
            planTypeName = "Data",
            planValue = "XXX",
            planUnit = "GB",
            isActive = true,
            used = 50,
            total = 100,
            planStatus = PlanCard.PlanStatus.NORMAL
        )
    }

    /**
     * Uses the "Intl." type name with min/SMS and NORMAL status, the same arguments as
     * IntlPaygRatesItem, IntlPlaceholderItem and IntlRegularItem.
     */
    val IntlMinSmsItem: @Composable () -> Unit = {
        PlanCard.content(
            planTypeName = "Intl.",
            planValue = "XXX",
            planUnit = "min/SMS",
            isActive = true,
            used = 50,
            total = 100,
            planStatus = PlanCard.PlanStatus.NORMAL
        )
    }

    /**
     * Passes exactly the same arguments as LocalMinSmsItem, including NORMAL status, so both
     * render the same card.
     */
    val LocalXxLowItem: @Composable () -> Unit = {
        PlanCard.content(
            planTypeName = "Local",
            planValue = "XXX",
            planUnit = "min/SMS",
            isActive = true,
            used = 50,
            total = 100,
            planStatus = PlanCard.PlanStatus.NORMAL
        )
    }

    /**
     * One of two LOW-status cards; both pass the two-character value "XX" rather than "XXX".
     */
    val DataXxLowItem: @Composable () -> Unit = {
        PlanCard.content(
            planTypeName = "Data",
            planValue = "XX",
            planUnit = "GB",
            isActive = true,
            used = 50,
            total = 100,
            planStatus = PlanCard.PlanStatus.LOW
        )
    }

    /**
     * The LOW-status counterpart to DataXxLowItem, using the "Intl." type name with min/SMS units.
     */
    val IntlXxLowItem: @Composable () -> Unit = {
        PlanCard.content(
            planTypeName = "Intl.",
            planValue = "XX",
            planUnit = "min/SMS",
            isActive = true,
            used = 50,
            total = 100,
            planStatus = PlanCard.PlanStatus.LOW
        )
    }

    /**
     * Same arguments as LocalMinSmsItem.
     */
    val LocalPaygItem: @Composable () -> Unit = {
        PlanCard.content(
            planTypeName = "Local",
            planValue = "XXX",
            planUnit = "min/SMS",
            isActive = true,
            used = 50,
            total = 100,
            planStatus = PlanCard.PlanStatus.NORMAL
        )
    }

    /**
     * The only card given LIMITED status; it passes value "0" in GB.
     */
    val DataGbItem: @Composable () -> Unit = {
        PlanCard.content(
            planTypeName = "Data",
            planValue = "0",
            planUnit = "GB",
            isActive = true,
            used = 50,
            total = 100,
            planStatus = PlanCard.PlanStatus.LIMITED
        )
    }

    val IntlPaygRatesItem: @Composable () -> Unit = {
        PlanCard.content(
            planTypeName = "Intl.",
            planValue = "XXX",
            planUnit = "min/SMS",
            isActive = true,
            used = 50,
            total = 100,
            planStatus = PlanCard.PlanStatus.NORMAL
        )
    }

    /**
     * Same arguments as LocalMinSmsItem.
     */
    val LocalPlaceholderItem: @Composable () -> Unit = {
        PlanCard.content(
            planTypeName = "Local",
            planValue = "XXX",
            planUnit = "min/SMS",
            isActive = true,
            used = 50,
            total = 100,
            planStatus = PlanCard.PlanStatus.NORMAL
        )
    }

    /**
     * Uses OFFLINE status with value "0" in GB, the same arguments as DataPlaceholderItem.
     */
    val DataNaOfflineItem: @Composable () -> Unit = {
        PlanCard.content(
            planTypeName = "Data",
            planValue = "0",
            planUnit = "GB",
            isActive = true,
            used = 50,
            total = 100,
            planStatus = PlanCard.PlanStatus.OFFLINE
        )
    }

    val IntlPlaceholderItem: @Composable () -> Unit = {
        PlanCard.content(
            planTypeName = "Intl.",
            planValue = "XXX",
            planUnit = "min/SMS",
            isActive = true,
            used = 50,
            total = 100,
            planStatus = PlanCard.PlanStatus.NORMAL
        )
    }

    /**
     * Renders no plan card; it calls RadioButton2.VipBadge with the RED tier.
     */
    val RedVipBadge: @Composable () -> Unit = {
        RadioButton2.VipBadge(badgeVipType = VipTier.RED)
    }

    /**
     * Same arguments as LocalMinSmsItem.
     */
    val PlanRegularItem: @Composable () -> Unit = {
        PlanCard.content(
            planTypeName = "Local",
            planValue = "XXX",
            planUnit = "min/SMS",
            isActive = true,
            used = 50,
            total = 100,
            planStatus = PlanCard.PlanStatus.NORMAL
        )
    }

    val DataXPlaceholderItem: @Composable () -> Unit = {
        PlanCard.content(
            planTypeName = "Data",
            planValue = "XXX",
            planUnit = "GB",
            isActive = true,
            used = 50,
            total = 100,
            planStatus = PlanCard.PlanStatus.NORMAL
        )
    }

    /**
     * Same arguments as IntlMinSmsItem.
     */
    val IntlRegularItem: @Composable () -> Unit = {
        PlanCard.content(
            planTypeName = "Intl.",
            planValue = "XXX",
            planUnit = "min/SMS",
            isActive = true,
            used = 50,
            total = 100,
            planStatus = PlanCard.PlanStatus.NORMAL
        )
    }

    /**
     * Emits one fixed text line through RadioButton2.PlainText at the SMALL text size rather than
     * a card.
     */
    val UpdatedNotice: @Composable () -> Unit = {
        RadioButton2.PlainText("Unlimited time offer", size = TextSize.SMALL)
    }

    /**
     * Repeats the arguments of DataNaOfflineItem, with OFFLINE status and value "0".
     */
    val DataPlaceholderItem: @Composable () -> Unit = {
        PlanCard.content(
            planTypeName = "Data",
            planValue = "0",
            planUnit = "GB",
            isActive = true,
            used = 50,
            total = 100,
            planStatus = PlanCard.PlanStatus.OFFLINE
        )
    }

    /**
     * This lambda and each of the numbered PreviewContent lambdas after it have an empty body, so
     * invoking any of them emits no UI.
     */
    val PreviewContent19: @Composable () -> Unit = {}

    val PreviewContent20: @Composable () -> Unit = {}

    val PreviewContent21: @Composable () -> Unit = {}

    val PreviewContent22: @Composable () -> Unit = {}

    val PreviewContent23: @Composable () -> Unit = {}

    val PreviewContent24: @Composable () -> Unit = {}

    val PreviewContent25: @Composable () -> Unit = {}

    val PreviewContent26: @Composable () -> Unit = {}

    val PreviewContent27: @Composable () -> Unit = {}

    val PreviewContent28: @Composable () -> Unit = {}

    val PreviewContent29: @Composable () -> Unit = {}

    val PreviewContent30: @Composable () -> Unit = {}

    val PreviewContent31: @Composable () -> Unit = {}

}
