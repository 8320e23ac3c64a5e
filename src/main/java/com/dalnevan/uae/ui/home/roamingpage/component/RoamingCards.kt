/*
 * Compose UI that draws roaming pass cards for a region. PlanCardBody draws a single plan as a
 * fixed-height card, and PlanCard is the public entry point to it. RegionSection stacks every data
 * plan and then every voice plan of a region as tappable PlanCards. PackRegionSection shows a
 * region header and two horizontal pagers, one for data and one for voice, each with page dots.
 * Taps go to the optional RoamingCallbacks, and when the callbacks are null a tap does nothing.
 */
package com.dalnevan.uae.ui.home.roamingpage.component

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dalnevan.uae.R
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.Pager as PagerTabIndicator
import com.dalnevan.uae.uds.ProgressComposables
import com.dalnevan.uae.uds.TextStyles
import com.dalnevan.uae.uds.UdsComponents
import com.dalnevan.uae.ui.home.roamingpage.RoamingActions as RoamingCallbacks

import roaming.PackState
import roaming.PlanGroupRegion
import roaming.RegionType
import roaming.RoamingPlanDetails
import roaming.RoamingUiState

import app.html.parseSimpleHtml
import com.dalnevan.uae.uds.heading26SemiBoldTextStyle
import com.dalnevan.uae.uds.RadioButton2

import app.badge.BadgeType
import app.badge.InfoBadge

/**
 * Draws one plan inside a 126dp-tall ice-coloured box, so the title row, the expiry line, the
 * remaining row and the progress bar all have to fit in that height.
 */
@Composable
private fun PlanCardBody(planDetails: RoamingPlanDetails) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(126.dp)
            .background(
                color = ColorPalette.ice,
                RoundedCornerShape(9.dp)
            )
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The validity is passed twice, once to choose the plural form and once as the format
        // argument, so a validity of 7 picks the plural form for 7 and fills in 7.
        val duration = pluralStringResource(R.plurals.s6_3_5_Roaming_Card_Label_Duration, planDetails.validity, planDetails.validity)

        // title + pill
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {


            // Builds one Text from two spans in the same colour and size. The plan title is
            // SemiBold, and " | " plus the duration is Normal, so the result reads like "Title | 7
            // days" in two weights.
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = ColorPalette.teal,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = TextStyles.fontFamily,
                        )
                    ) {
                        append(planDetails.titlePlan)
                    }
                    withStyle(
                        SpanStyle(
                            color = ColorPalette.teal,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = TextStyles.fontFamily,
                        )
                    ) {
                        append(" | ")
                        append(duration)
                    }
                }
            )


            Spacer(modifier = Modifier.width(8.dp))

            // Both pack states use the SUCCESS badge type, and only the label changes. The when
            // has no else branch, so it must keep covering every PackState value or it will not
            // compile.
            RadioButton2.InfoBadge(
                type = BadgeType.SUCCESS,
                text = when (planDetails.packState) {
                    PackState.READY -> stringResource(R.string.s6_3_5_Roaming_PackCard_Label_StateReady)
                    PackState.IN_USE -> stringResource(R.string.s6_3_5_Roaming_PackCard_Label_StateInUse)
                },
                bordered = false
            )
        }

        // An empty expiresDate hides the expiry line completely instead of showing the label with
        // a blank date.
        if (planDetails.expiresDate.isNotEmpty()) {
            Text(
                stringResource(R.string.s6_3_5_Roaming_PackCard_Label_expires, planDetails.expiresDate),
                style = TextStyles.caption11Regular.copy(color = ColorPalette.ocean)
            )
        }

        Spacer(modifier = Modifier.height(16.dp))
        // Remaining value + label
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Both texts in this row use alignByBaseline, so the small "left" caption sits on the
            // baseline of the 26sp remaining value rather than at the top of the row.
            Text(planDetails.remainingPlan, style = heading26SemiBoldTextStyle,
                modifier = Modifier.alignByBaseline())
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                stringResource(R.string.s6_3_5_Roaming_Card_Label_Left),
                modifier = Modifier.alignByBaseline(),
                style = TextStyles.caption11Regular
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        // Progress bar

        ProgressComposables.ProgressIndicatorWithStates(
            current = planDetails.remainingBar,
            total = 100,
            isCompleted = planDetails.isLowRemaining,
            isFailed = planDetails.isEmpty,
            modifier = Modifier.fillMaxWidth()
        )
    }
}



@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PackRegionSection(
    region: PlanGroupRegion,
    actions: RoamingCallbacks?
) {
    // Each pager gets one more page than it has plans, and its page indexes run from 0 to size.
    // For example, 2 data plans give 3 pages, indexes 0 to 2. The count is a lambda, so it is read
    // again when the plan lists change.
    CardComponents.ToggleCard(
        modifier = Modifier.fillMaxWidth(),
        color = ColorPalette.white,
        radius = 20.dp,
    ) {
        val dataPager = rememberPagerState(
            pageCount = {region.dataPlan.size + 1},
        )

        val voicePager = rememberPagerState(
            pageCount = {region.voicePlan.size + 1},
        )

        Column(
            modifier = Modifier.padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                stringResource(R.string.s6_3_5_Roaming_PackCard_Label_Title),
                style = TextStyles.heading16SemiBold,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
            // GCC_PP and PREFERRED_PARTNERS share one countries string, and OUT_ZONE uses another.
            // The chosen string goes through parseSimpleHtml before it is displayed.
            Text(
                parseSimpleHtml(
                    when (region.regionType) {
                        RegionType.GCC_PP, RegionType.PREFERRED_PARTNERS ->
                            stringResource(R.string.s6_3_5_Roaming_Card_Label_AvailableCounties_GCC_PP)

                        RegionType.OUT_ZONE ->
                            stringResource(R.string.s6_3_5_Roaming_Card_Label_AvailableCounties_OTHERS)
                    }
                ),
                style = TextStyles.body12Regular(),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .clickable {
                        // Tapping the countries text reports the region type, not a plan. When
                        // actions is null the tap has no effect.
                        actions?.onPlanCategorySelected(region.regionType)
                    }
            )
            Spacer(modifier = Modifier.height(16.dp))

            // data plans horizontal pager
            HorizontalPager(
                state = dataPager,
                contentPadding = PaddingValues(horizontal = 16.dp),
                pageSpacing = 8.dp,
                pageContent  = { page -> PacksFirstTabPager(region, actions).renderPacksPage(this, page) }
            )

            // The page count is never below 1. With zero data plans the count is 1 and the dots
            // are hidden, and with one or more plans the count is at least 2 and the dots are
            // shown.
            if (dataPager.pageCount > 1) {
                Spacer(modifier = Modifier.height(16.dp))
                PagerTabIndicator.renderIndicators(
                    pagerState = dataPager,
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            // voice plans horizontal pager
            HorizontalPager(
                state = voicePager,
                contentPadding = PaddingValues(horizontal = 16.dp),
                pageSpacing = 8.dp,
                pageContent  = { page -> PacksSecondTabPager(region, actions).renderPacksPage(this, page) }
            )

            // The same rule as the data dots applies here: the dots appear only when the region
            // has at least one voice plan.
            if (voicePager.pageCount > 1) {
                Spacer(modifier = Modifier.height(16.dp))
                PagerTabIndicator.renderIndicators(
                    pagerState = voicePager,
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
            }
        }
    }
}

@Composable
fun PlanCard(planDetails: RoamingPlanDetails) {
    // This is a public wrapper, so callers outside this file can draw a plan card while
    // PlanCardBody stays private.
    PlanCardBody(planDetails)
}

/**
 * The pass section for one region (written for RoamingContent; no original was found): the
 * region's passes, data then voice, as plan cards. Tapping a card asks for its details.
 */
@Composable
fun RegionSection(uiState: RoamingUiState, region: PlanGroupRegion, callbacks: RoamingCallbacks?) {
    CardComponents.ToggleCard(color = ColorPalette.white, radius = 20.dp, modifier = Modifier.fillMaxWidth()) {
        // The concatenation keeps the list order, so all data plans come first, then all voice
        // plans, with cards spaced 8dp apart. Each card sits in its own clickable Column, and a
        // tap passes that plan to onPlanDetailsOpened.
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            (region.dataPlan + region.voicePlan).forEach { plan ->
                Column(Modifier.clickable { callbacks?.onPlanDetailsOpened(plan) }) { PlanCard(plan) }
            }
        }
    }
}
