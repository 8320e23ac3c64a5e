/*
 * Shows a success result screen built from texts passed in the launching intent, with an optional
 * alert below them. Each intent extra is read lazily into a property, and `ScreenContent` passes
 * those properties to `ResultScreen` inside `ErrorPopups.showContentDialog`. The `info_view_type`
 * number picks which `AlertType` the alert uses. The primary button resets `PlanDetailsStore`
 * before calling `finish()`, so the shared plan state is cleared before the activity closes.
 */
package com.dalnevan.uae.ui.common.result

import alerts.ErrorPopups
import androidx.compose.runtime.Composable
import app.ui.styles.AlertType
import app.uistate.PlanDetailsStore
import com.dalnevan.uae.designsystem.AlertComponents
import com.dalnevan.uae.util.AnalyticsTracker

/**
 * Result screen showing a success animation with a title, sub title and body texts
 * taken from the intent extras, plus an optional info / error / warning alert.
 */
class ResultScreenActivity : BaseResultActivity() {

    /**
     * Each extra is read from the intent on first access only; a missing string extra becomes an
     * empty string, so absent texts show as blank rather than failing.
     */
    private val title: String by lazy { intent.getStringExtra("title").orEmpty() }
    private val subTitle: String by lazy { intent.getStringExtra("sub_title").orEmpty() }
    private val body: String by lazy { intent.getStringExtra("body").orEmpty() }
    private val bodySubText: String by lazy { intent.getStringExtra("body_sub_text").orEmpty() }
    /**
     * Matched against `AlertType` ordinals; the default 0 equals whichever constant is declared
     * first, so with no extra that alert type is still drawn when a title or body is set.
     */
    private val infoViewType: Int by lazy { intent.getIntExtra("info_view_type", 0) }
    private val infoViewTitle: String by lazy { intent.getStringExtra("info_view_title").orEmpty() }
    private val infoViewBody: String by lazy { intent.getStringExtra("info_view_body").orEmpty() }
    private val infoViewActionButtonText: String by lazy { intent.getStringExtra("info_view_action_button_text").orEmpty() }
    private val trackingScreenName: String by lazy { intent.getStringExtra("tracking_screen_name").orEmpty() }

    @Composable
    private fun drawStatusIcon() {
        // The three branches differ only in `alertType`; a number matching none of the three
        // ordinals draws nothing.
        if (infoViewType == AlertType.INFO.ordinal) {
            AlertComponents.AlertView(
                alertType = AlertType.INFO,
                showButton = true,
                buttonTitle = infoViewActionButtonText,
                title = infoViewTitle,
                description = infoViewBody,
            )
        } else if (infoViewType == AlertType.ERROR.ordinal) {
            AlertComponents.AlertView(
                alertType = AlertType.ERROR,
                showButton = true,
                buttonTitle = infoViewActionButtonText,
                title = infoViewTitle,
                description = infoViewBody,
            )
        } else if (infoViewType == AlertType.WARNING.ordinal) {
            AlertComponents.AlertView(
                alertType = AlertType.WARNING,
                showButton = true,
                buttonTitle = infoViewActionButtonText,
                title = infoViewTitle,
                description = infoViewBody,
            )
        }
    }

    @Composable
    override fun ScreenContent() {
        // This is a plain call inside a composable, so it runs again each time `ScreenContent`
        // recomposes.
        AnalyticsTracker.trackScreen(trackingScreenName)
        ErrorPopups.showContentDialog {
            // `content` is always a non-null lambda here, so `ResultScreen` adds its 40dp gap
            // above the slot even when neither the alert title nor the alert body is set.
            ResultScreen(
                title = title,
                subTitle = subTitle,
                body = body,
                bodySubString = bodySubText,
                content = {
                    if (infoViewTitle.isNotEmpty() || infoViewBody.isNotEmpty()) {
                        drawStatusIcon()
                    }
                },
                onButtonClick = {
                    PlanDetailsStore.reset()
                    finish()
                }
            )
        }
    }

    companion object {}
}
