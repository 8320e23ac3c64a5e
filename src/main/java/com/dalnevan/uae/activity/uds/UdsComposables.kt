/*
 * Holds a catalogue of ready-made composable lambdas, each drawing one PlanSelectorCard, one
 * AppCheckbox element or one AlertComponents banner from fixed arguments. None takes parameters or
 * reads shared state, so each call draws the same output and any lambda can be invoked on its own.
 * Cards come in Local, Data and Intl. groups that share label, unit and a 50-of-100 percentage,
 * and differ by value text and CardStyle. The only link between members is dataUnlimitedCard
 * passing unlimitedTimeOfferText as its content, so the order of those two declarations in the
 * object matters.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.runtime.Composable
import com.dalnevan.uae.designsystem.AlertComponents
import com.dalnevan.uae.designsystem.AppCheckbox
import indicators.Indicator
import indicators.IndicatorColor
import plans.PlanSelectorCard
import app.ui.styles.AlertType
import app.ui.styles.LabelSize

/**
 * Sample content for the UDS plan selector cards, text labels, indicators and alert banners.
 */
object UdsComposables {

    /**
     * Default Local card: CardStyle.NORMAL with an add-on shown and a percentage of 50 against a
     * maxPercentage of 100, so the ratio handed to the card is one half.
     */
    val localDefaultCard: @Composable () -> Unit = {
        PlanSelectorCard.Card(
            label         = "Local",
            value         = "XXX",
            unit          = "min/SMS",
            showAddon     = true,
            percentage    = 50,
            maxPercentage = 100,
            type          = PlanSelectorCard.CardStyle.NORMAL,
        )
    }

    /**
     * Same setup as the Local default but with "GB" as the unit, which is what separates the data
     * card from the minute and SMS cards.
     */
    val dataDefaultCard: @Composable () -> Unit = {
        PlanSelectorCard.Card(
            label         = "Data",
            value         = "XXX",
            unit          = "GB",
            showAddon     = true,
            percentage    = 50,
            maxPercentage = 100,
            type          = PlanSelectorCard.CardStyle.NORMAL,
        )
    }

    /**
     * Default international card, identical to the Local default apart from its label.
     */
    val intlDefaultCard: @Composable () -> Unit = {
        PlanSelectorCard.Card(
            label         = "Intl.",
            value         = "XXX",
            unit          = "min/SMS",
            showAddon     = true,
            percentage    = 50,
            maxPercentage = 100,
            type          = PlanSelectorCard.CardStyle.NORMAL,
        )
    }

    /**
     * First of the LOW group; it keeps the 50-of-100 percentage of the default cards, so only
     * CardStyle.LOW and the shorter value string set it apart.
     */
    val localLowCard: @Composable () -> Unit = {
        PlanSelectorCard.Card(
            label         = "Local",
            value         = "XX",
            unit          = "min/SMS",
            showAddon     = true,
            percentage    = 50,
            maxPercentage = 100,
            type          = PlanSelectorCard.CardStyle.LOW,
        )
    }

    /**
     * Data card in the LOW style with the same percentage as the other LOW cards.
     */
    val dataLowCard: @Composable () -> Unit = {
        PlanSelectorCard.Card(
            label         = "Data",
            value         = "XX",
            unit          = "GB",
            showAddon     = true,
            percentage    = 50,
            maxPercentage = 100,
            type          = PlanSelectorCard.CardStyle.LOW,
        )
    }

    /**
     * Intl. card in the LOW style, differing from localLowCard only by label.
     */
    val intlLowCard: @Composable () -> Unit = {
        PlanSelectorCard.Card(
            label         = "Intl.",
            value         = "XX",
            unit          = "min/SMS",
            showAddon     = true,
            percentage    = 50,
            maxPercentage = 100,
            type          = PlanSelectorCard.CardStyle.LOW,
        )
    }

    /**
     * Passes the same arguments as localDefaultCard; in this group only the data card changes
     * style, and this card and the Intl. one stay NORMAL.
     */
    val localCardWithLimitedData: @Composable () -> Unit = {
        PlanSelectorCard.Card(
            label         = "Local",
            value         = "XXX",
            unit          = "min/SMS",
            showAddon     = true,
            percentage    = 50,
            maxPercentage = 100,
            type          = PlanSelectorCard.CardStyle.NORMAL,
        )
    }

    /**
     * The one card in its group with CardStyle.LIMITED, paired with a value of "0". The percentage
     * stays at 50 of 100, so the style and value carry the limited state, not the ratio.
     */
    val dataLimitedCard: @Composable () -> Unit = {
        PlanSelectorCard.Card(
            label         = "Data",
            value         = "0",
            unit          = "GB",
            showAddon     = true,
            percentage    = 50,
            maxPercentage = 100,
            type          = PlanSelectorCard.CardStyle.LIMITED,
        )
    }

    /**
     * Same arguments as intlDefaultCard, kept NORMAL beside the limited data card.
     */
    val intlCardWithLimitedData: @Composable () -> Unit = {
        PlanSelectorCard.Card(
            label         = "Intl.",
            value         = "XXX",
            unit          = "min/SMS",
            showAddon     = true,
            percentage    = 50,
            maxPercentage = 100,
            type          = PlanSelectorCard.CardStyle.NORMAL,
        )
    }

    /**
     * NORMAL Local card sitting beside the offline data card; its arguments match
     * localDefaultCard.
     */
    val localCardWithOfflineData: @Composable () -> Unit = {
        PlanSelectorCard.Card(
            label         = "Local",
            value         = "XXX",
            unit          = "min/SMS",
            showAddon     = true,
            percentage    = 50,
            maxPercentage = 100,
            type          = PlanSelectorCard.CardStyle.NORMAL,
        )
    }

    /**
     * Uses CardStyle.OFFLINE with value "0" while still passing 50 of 100, so the ratio does not
     * tell an offline card apart.
     */
    val dataOfflineCard: @Composable () -> Unit = {
        PlanSelectorCard.Card(
            label         = "Data",
            value         = "0",
            unit          = "GB",
            showAddon     = true,
            percentage    = 50,
            maxPercentage = 100,
            type          = PlanSelectorCard.CardStyle.OFFLINE,
        )
    }

    /**
     * NORMAL Intl. card for the offline group, same arguments as intlDefaultCard.
     */
    val intlCardWithOfflineData: @Composable () -> Unit = {
        PlanSelectorCard.Card(
            label         = "Intl.",
            value         = "XXX",
            unit          = "min/SMS",
            showAddon     = true,
            percentage    = 50,
            maxPercentage = 100,
            type          = PlanSelectorCard.CardStyle.NORMAL,
        )
    }

    /**
     * Draws AppCheckbox.Indicator with IndicatorColor.RED and no other argument, so its other
     * settings come from that composable's defaults.
     */
    val redIndicator: @Composable () -> Unit = {
        AppCheckbox.Indicator(
            color = IndicatorColor.RED,
        )
    }

    /**
     * Plain NORMAL Local card for the group that follows the red indicator.
     */
    val localCardAfterIndicator: @Composable () -> Unit = {
        PlanSelectorCard.Card(
            label         = "Local",
            value         = "XXX",
            unit          = "min/SMS",
            showAddon     = true,
            percentage    = 50,
            maxPercentage = 100,
            type          = PlanSelectorCard.CardStyle.NORMAL,
        )
    }

    /**
     * NORMAL Data card for the post-indicator group, same values as dataDefaultCard.
     */
    val dataCardAfterIndicator: @Composable () -> Unit = {
        PlanSelectorCard.Card(
            label         = "Data",
            value         = "XXX",
            unit          = "GB",
            showAddon     = true,
            percentage    = 50,
            maxPercentage = 100,
            type          = PlanSelectorCard.CardStyle.NORMAL,
        )
    }

    /**
     * NORMAL Intl. card for the post-indicator group, same values as intlDefaultCard.
     */
    val intlCardAfterIndicator: @Composable () -> Unit = {
        PlanSelectorCard.Card(
            label         = "Intl.",
            value         = "XXX",
            unit          = "min/SMS",
            showAddon     = true,
            percentage    = 50,
            maxPercentage = 100,
            type          = PlanSelectorCard.CardStyle.NORMAL,
        )
    }

    /**
     * An AppCheckbox.Checkbox with a small label, passed to dataUnlimitedCard as its content. It
     * must stay declared above that card: object properties initialise top to bottom, so moving it
     * below would leave the card holding a value that is not yet set when it is built.
     */
    val unlimitedTimeOfferText: @Composable () -> Unit = {
        AppCheckbox.Checkbox(
            label = "Unlimited time offer",
            size  = LabelSize.SMALL,
        )
    }

    // Shows the "Unlimited time offer" label as the card's extra content.
    val dataUnlimitedCard: @Composable () -> Unit = {
        PlanSelectorCard.Card(
            label         = "Data",
            value         = "Unlimited",
            unit          = "GB",
            content       = unlimitedTimeOfferText,
            percentage    = 100,
            maxPercentage = 100,
            type          = PlanSelectorCard.CardStyle.NORMAL,
        )
    }

    /**
     * The unit string contains a newline escape, so the rate and "min/SMS" arrive at the card as
     * two lines of text. showProgress is false, so the percentage of 20 is passed along with
     * progress turned off.
     */
    val localPaygCard: @Composable () -> Unit = {
        PlanSelectorCard.Card(
            label         = "Local",
            value         = "PAYG",
            unit          = "AED 0.20\nmin/SMS",
            showProgress  = false,
            showAddon     = true,
            percentage    = 20,
            maxPercentage = 100,
            type          = PlanSelectorCard.CardStyle.NORMAL,
        )
    }

    /**
     * OFFLINE data card with value "N/A" and progress turned off. It still passes 20 of 100, the
     * same numbers as the PAYG Local card.
     */
    val dataUnavailableCard: @Composable () -> Unit = {
        PlanSelectorCard.Card(
            label         = "Data",
            value         = "N/A",
            unit          = "GB",
            showProgress  = false,
            showAddon     = true,
            percentage    = 20,
            maxPercentage = 100,
            type          = PlanSelectorCard.CardStyle.OFFLINE,
        )
    }

    /**
     * The only card using CardStyle.PAYG_RATES, and the only one with a percentage of 0. Progress
     * is turned off as on the other PAYG-style cards.
     */
    val intlPaygRatesCard: @Composable () -> Unit = {
        PlanSelectorCard.Card(
            label         = "Intl.",
            value         = "PAYG",
            unit          = "min/SMS",
            showProgress  = false,
            showAddon     = true,
            percentage    = 0,
            maxPercentage = 100,
            type          = PlanSelectorCard.CardStyle.PAYG_RATES,
        )
    }

    /**
     * Small-label AppCheckbox.Checkbox built like unlimitedTimeOfferText but with a different
     * label; no card in this object passes it as content.
     */
    val updatedText: @Composable () -> Unit = {
        AppCheckbox.Checkbox(
            label = "Updated",
            size  = LabelSize.SMALL,
        )
    }

    /**
     * NORMAL Local card in the group after updatedText, same arguments as localDefaultCard.
     */
    val localCardAfterUpdated: @Composable () -> Unit = {
        PlanSelectorCard.Card(
            label         = "Local",
            value         = "XXX",
            unit          = "min/SMS",
            showAddon     = true,
            percentage    = 50,
            maxPercentage = 100,
            type          = PlanSelectorCard.CardStyle.NORMAL,
        )
    }

    /**
     * NORMAL Data card in the group after updatedText, same arguments as dataDefaultCard.
     */
    val dataCardAfterUpdated: @Composable () -> Unit = {
        PlanSelectorCard.Card(
            label         = "Data",
            value         = "XXX",
            unit          = "GB",
            showAddon     = true,
            percentage    = 50,
            maxPercentage = 100,
            type          = PlanSelectorCard.CardStyle.NORMAL,
        )
    }

    /**
     * NORMAL Intl. card in the group after updatedText, same arguments as intlDefaultCard.
     */
    val intlCardAfterUpdated: @Composable () -> Unit = {
        PlanSelectorCard.Card(
            label         = "Intl.",
            value         = "XXX",
            unit          = "min/SMS",
            showAddon     = true,
            percentage    = 50,
            maxPercentage = 100,
            type          = PlanSelectorCard.CardStyle.NORMAL,
        )
    }

    /**
     * Local card of the group drawn ahead of the alert banners; NORMAL style with default values.
     */
    val localCardBeforeAlerts: @Composable () -> Unit = {
        PlanSelectorCard.Card(
            label         = "Local",
            value         = "XXX",
            unit          = "min/SMS",
            showAddon     = true,
            percentage    = 50,
            maxPercentage = 100,
            type          = PlanSelectorCard.CardStyle.NORMAL,
        )
    }

    /**
     * Data card of the pre-alert group, same arguments as dataDefaultCard.
     */
    val dataCardBeforeAlerts: @Composable () -> Unit = {
        PlanSelectorCard.Card(
            label         = "Data",
            value         = "XXX",
            unit          = "GB",
            showAddon     = true,
            percentage    = 50,
            maxPercentage = 100,
            type          = PlanSelectorCard.CardStyle.NORMAL,
        )
    }

    /**
     * Intl. card of the pre-alert group, same arguments as intlDefaultCard.
     */
    val intlCardBeforeAlerts: @Composable () -> Unit = {
        PlanSelectorCard.Card(
            label         = "Intl.",
            value         = "XXX",
            unit          = "min/SMS",
            showAddon     = true,
            percentage    = 50,
            maxPercentage = 100,
            type          = PlanSelectorCard.CardStyle.NORMAL,
        )
    }

    /**
     * Error-type banner with an icon and one action. onAction is an empty lambda, so tapping the
     * action runs no code.
     */
    val talviRexAlert: @Composable () -> Unit = {
        AlertComponents.AlertBanner(
            type       = AlertType.ERROR,
            label      = "Account termination",
            body       = "Your account will be closed on 15.05.2023",
            showIcon   = true,
            actionText = "Don't close my account",
            onAction   = {},
        )
    }

    /**
     * The only banner with two actions. Both callbacks are empty lambdas, so both buttons do
     * nothing when tapped.
     */
    val warningAlert: @Composable () -> Unit = {
        AlertComponents.AlertBanner(
            type                = AlertType.WARNING,
            label               = "Here will be informative copy",
            body                = "Here will be informative copy",
            showIcon            = true,
            actionText          = "Dynamic",
            onAction            = {},
            secondaryActionText = "Dynamic",
            onSecondaryAction   = {},
        )
    }

    /**
     * Info banner that offers a link in place of action buttons. Its onLinkClick is empty, so the
     * link only shows text and triggers nothing.
     */
    val infoAlert: @Composable () -> Unit = {
        AlertComponents.AlertBanner(
            type        = AlertType.INFO,
            label       = "Here will be informative copy",
            body        = "Here will be informative copy",
            showIcon    = true,
            linkText    = "Dynamic",
            onLinkClick = {},
        )
    }
}
