/*
 * Chooses the eligibility message shown on the roaming page. RoamingStatus maps each eligibility
 * state to a set of string resources and passes them to RoamingStatusContent. That function draws
 * a centred title, a body and an info banner. Only the tourist-plan and failed-plan states add a
 * banner button, and that button routes to onChangePlan or onRenewPlan on the nullable callbacks.
 */
package com.dalnevan.uae.ui.home.roamingpage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.UdsCardComposable
import app.ui.styles.AlertType as BannerType
import roaming.EligibilityState
import roaming.RoamingUiState

@Composable
fun RoamingStatus(uiState: RoamingUiState, callbacks: RoamingActions?) {

    // The when covers every listed state with no else branch, so a new enum value needs its own
    // branch here before this compiles as an exhaustive statement.
    when (uiState.eligibleState) {
        // An eligible user gets nothing from this composable, so any roaming content must be drawn
        // by the caller.
        EligibilityState.ELIGIBLE -> Unit
        // No button is offered here, so the user has no action from this banner.
        EligibilityState.NOT_ELIGIBLE_MB -> {
            RoamingStatusContent(
                title = stringResource(R.string.s6_3_1_Roaming_NotEligibleMb_Label_Title),
                body = stringResource(R.string.s6_3_1_Roaming_NotEligibleMb_Label_Subtitle),
                bannerText = stringResource(R.string.s6_3_1_Roaming_NotEligibleMb_Label_Info)
            )
        }

        // This branch and the failed-plan branch are the only two that pass buttonText and
        // onButtonClick.
        EligibilityState.NOT_ELIGIBLE_TOURIST -> {
            RoamingStatusContent(
                title = stringResource(R.string.s6_3_1_Roaming_NotEligibleTouristPlan_Label_Title),
                body = stringResource(R.string.s6_3_1_Roaming_NotEligibleTouristPlan_Label_Subtitle),
                bannerText = stringResource(R.string.s6_3_1_Roaming_NotEligibleTouristPlan_Label_Info),
                buttonText = stringResource(R.string.s6_3_1_Roaming_NotEligibleTouristPlan_Button_Change),
                onButtonClick = { callbacks?.onChangePlan()   }
            )
        }

        // Like the MB case, this branch sets only title, body and banner text, so the banner has
        // no button.
        EligibilityState.RESTRICTED -> {
            RoamingStatusContent(
                title = stringResource(R.string.s6_3_1_Roaming_Restricted_Label_Title),
                body = stringResource(R.string.s6_3_1_Roaming_Restricted_Label_Subtitle),
                bannerText = stringResource(R.string.s6_3_1_Roaming_Restricted_Label_Info)
            )
        }

        // The button label is a renew string, and the button calls onRenewPlan rather than
        // onChangePlan.
        EligibilityState.NOT_ELIGIBLE_FAILED_PLAN -> {
            RoamingStatusContent(
                title = stringResource(R.string.s6_3_1_Roaming_NotEligibleFailedPlan_Label_Title),
                body = stringResource(R.string.s6_3_1_Roaming_NotEligibleFailedPlan_Label_Subtitle),
                bannerText = stringResource(R.string.s6_3_1_Roaming_NotEligibleFailedPlan_Label_Info),
                buttonText = stringResource(R.string.s6_3_1_Roaming_NotEligibleFailedPlan_Button_Renew),
                onButtonClick = { callbacks?.onRenewPlan()   }
            )
        }
    }
}

/**
 * buttonText and onButtonClick default to null together, and every caller sets both or neither. A
 * null label is passed straight to the card as label1.
 */
@Composable
private fun RoamingStatusContent(
    title: String,
    body: String,
    bannerText: String,
    buttonText: String? = null,
    onButtonClick: (() -> Unit)? = null
) {
    // The column fills all the space it is given and stacks from the top, so the text sits at the
    // top, not vertically centred.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            style = AppTypography.heading20SemiBold()
        )
        // The gaps are 16dp between title and body and 32dp before the banner.
        Spacer(Modifier.height(16.dp))
        Text(
            text = body,
            style = AppTypography.body14Regular(),
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(32.dp))

        // Banner with optional button
        UdsCardComposable.renderCard(
            type = BannerType.INFO,
            title = bannerText,
            label1 = buttonText,
            onClick1 = { onButtonClick?.invoke() }
        )
    }
}
