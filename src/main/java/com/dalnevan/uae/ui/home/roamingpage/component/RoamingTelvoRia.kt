/*
 * Renders two roaming screen pieces with Compose: a compact card that summarizes an active plan,
 * and a section that shows a region's data and voice plans in two stacked horizontal pagers.
 * PlanDetailsCard only forwards to a private composable that holds all the card layout.
 * OutZoneRegionSection gives each pager one more page than the matching plan list has entries. It
 * builds each page through OutZoneFirstTabPager or OutZoneSecondTabPager. It shows dot indicators
 * under a pager only when that pager has more than one page, and it reports taps on the country
 * text to the optional callbacks as the region type.
 */
package com.dalnevan.uae.ui.home.roamingpage.component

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

import app.html.parseSimpleHtml
import com.dalnevan.uae.uds.heading26SemiBoldTextStyle
import com.dalnevan.uae.uds.RadioButton2

import com.dalnevan.uae.R
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.Pager as PagerTabIndicator
import com.dalnevan.uae.uds.ProgressComposables
import com.dalnevan.uae.uds.TextStyles
import com.dalnevan.uae.uds.UdsComponents
import com.dalnevan.uae.ui.home.roamingpage.RoamingActions as RoamingCallbacks

import roaming.PlanGroupRegion
import roaming.RegionType
import roaming.OutZoneState
import roaming.RoamingPlanDetails

import app.badge.BadgeType
import app.badge.InfoBadge

@Composable
fun PlanDetailsCard(
    planDetails: RoamingPlanDetails,
) {
    PlanDetailsContent(planDetails)
}

@Composable
private fun PlanDetailsContent(
    planDetails: RoamingPlanDetails,
) {
    // The column has a fixed height of 126.dp with 12.dp padding on every side, so the title row,
    // the optional expiry line, the remaining amount and the progress bar must all fit inside that
    // space.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(126.dp)
                .background(color = ColorPalette.ice, shape = RoundedCornerShape(9.dp))
                .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // validity is passed twice: first to pick the plural form, then as the format
            // argument. For example, 1 selects the locale's "one" form and 7 usually selects
            // "other".
            val durationLabel =
                pluralStringResource(
                    R.plurals.s6_3_5_Roaming_Card_Label_Duration,
                    planDetails.validity,
                    planDetails.validity,
                )
            // Both spans use the same teal color and 14.sp size, so the line reads as one text.
            // Only the weight differs: the plan title is SemiBold, and the separator and duration
            // are Normal.
            Text(
                text =
                    buildAnnotatedString {
                        withStyle(
                            style =
                                SpanStyle(
                                    color = ColorPalette.teal,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    fontFamily = TextStyles.fontFamily,
                                ),
                        ) {
                            append(planDetails.titlePlan)
                        }

                        withStyle(
                            style =
                                SpanStyle(
                                    color = ColorPalette.teal,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = TextStyles.fontFamily,
                                ),
                        ) {
                            append(" | ")
                            append(durationLabel)
                        }
                    },
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The badge type is always SUCCESS, and only its text follows the state. The when is
            // used as an expression, so adding a value to OutZoneState requires adding a branch
            // here.
            RadioButton2.InfoBadge(
                type = BadgeType.SUCCESS,
                text = when (planDetails.outZoneState) {
                    OutZoneState.READY -> stringResource(R.string.s6_3_5_Roaming_OutZoneCard_Label_StateReady)
                    OutZoneState.IN_USE -> stringResource(R.string.s6_3_5_Roaming_OutZoneCard_Label_StateInUse)
                },
                iconRes = null,
                bordered = true,
            )
        }
        // When expiresDate is an empty string, the expiry line is left out entirely and the spacer
        // below follows the title row directly.
        if (planDetails.expiresDate.isNotEmpty()) {
            Text(
                text = stringResource(R.string.s6_3_5_Roaming_OutZoneCard_Label_expires, planDetails.expiresDate),
                style =
                    TextStyles.caption11Regular.copy(
                        color = ColorPalette.ocean,
                    ),
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The Row aligns its children to the top, but both texts use alignByBaseline. This
            // puts the 26-size amount and the 11-size caption on a shared baseline rather than
            // aligning their top edges.
            Text(
                text = planDetails.remainingPlan,
                modifier = Modifier.alignByBaseline(),
                style = heading26SemiBoldTextStyle,
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(R.string.s6_3_5_Roaming_Card_Label_Left),
                modifier = Modifier.alignByBaseline(),
                style = TextStyles.caption11Regular,
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        // total is fixed at 100, so remainingBar is read as a percentage; for example, 40 fills
        // 40% of the bar. The isLowRemaining and isEmpty flags are passed straight through as the
        // indicator's completed and failed states.
        ProgressComposables.ProgressIndicatorWithStates(
            current = planDetails.remainingBar,
            total = 100,
            isCompleted = planDetails.isLowRemaining,
            isFailed = planDetails.isEmpty,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Composable
fun OutZoneRegionSection(
    region: PlanGroupRegion,
    callbacks: RoamingCallbacks?,
) {
    // Each pager gets one page more than its plan list has entries. For example, 3 data plans give
    // 4 pages, and an empty list still gives 1 page, so a pager never has zero pages.
    fun getFirstPageCount(region: PlanGroupRegion): Int = region.dataPlan.size + 1

    fun getSecondPageCount(region: PlanGroupRegion): Int = region.voicePlan.size + 1

    fun onRegionClicked(
        callbacks: RoamingCallbacks?,
        region: PlanGroupRegion,
    ) {
        // When callbacks is null, tapping the country text does nothing.
        callbacks?.onPlanCategorySelected(region.regionType)
    }
    CardComponents.ToggleCard(
        color = ColorPalette.white, radius = 20.dp, modifier = Modifier.fillMaxWidth(), isShadow = true,
    ) {
        // Each pager has its own state, so the data and voice pagers scroll independently. Both
        // states are remembered inside the card content, so the current page survives
        // recomposition.
        val firstTabPagerState = rememberPagerState { getFirstPageCount(region) }
        val secondTabPagerState = rememberPagerState { getSecondPageCount(region) }
        Column(
            modifier = Modifier.padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.s6_3_5_Roaming_OutZoneCard_Label_Title),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = TextStyles.heading16SemiBold,
            )
            // GCC_PP and PREFERRED_PARTNERS share one country description, and OUT_ZONE uses
            // another. The chosen string is parsed as simple HTML before display, and the whole
            // text is the tap target that reports the region type.
            Text(
                text = parseSimpleHtml(
                    when (region.regionType) {
                        RegionType.GCC_PP,
                        RegionType.PREFERRED_PARTNERS,
                        -> {
                            stringResource(R.string.s6_3_5_Roaming_Card_Label_AvailableCounties_GCC_PP)
                        }
                        RegionType.OUT_ZONE -> {
                            stringResource(R.string.s6_3_5_Roaming_Card_Label_AvailableCounties_OTHERS)
                        }
                    },
                ),
                modifier =
                    Modifier
                        .padding(horizontal = 16.dp)
                        .clickable { onRegionClicked(callbacks, region) },
                style = TextStyles.body12Regular(),
            )
            Spacer(modifier = Modifier.height(16.dp))
            // For every page it composes, the pager creates a new OutZoneFirstTabPager for this
            // region and callbacks. It passes the pager scope and the page index to
            // renderOutZonePage.
            HorizontalPager(
                state = firstTabPagerState,
                contentPadding = PaddingValues(horizontal = 16.dp),
                pageSpacing = 8.dp,
                pageContent = { page -> OutZoneFirstTabPager(region, callbacks).renderOutZonePage(this, page) },
            )
            // Because the page count is the data plan count plus one, the indicator appears only
            // when the region has at least one data plan. With zero data plans there is 1 page, so
            // neither this spacer nor the dots are shown.
            if (firstTabPagerState.pageCount > 1) {
                Spacer(modifier = Modifier.height(16.dp))
                PagerTabIndicator.renderIndicators(
                    pagerState = firstTabPagerState,
                    modifier = Modifier.Companion.align(Alignment.Companion.CenterHorizontally),
                )
            }

            // The 24.dp gap separates the data pager block from the voice pager block, whether or
            // not the data indicator above it is shown.
            Spacer(modifier = Modifier.height(24.dp))
            HorizontalPager(
                state = secondTabPagerState,
                contentPadding = PaddingValues(horizontal = 16.dp),
                pageSpacing = 8.dp,
                pageContent = { page -> OutZoneSecondTabPager(region, callbacks).renderOutZonePage(this, page) },
            )
            // The voice pager follows the same rule: with zero voice plans there is a single page
            // and no indicator. Each further voice plan adds one page and makes the dots appear.
            if (secondTabPagerState.pageCount > 1) {
                Spacer(modifier = Modifier.height(16.dp))
                PagerTabIndicator.renderIndicators(
                    pagerState = secondTabPagerState,
                    modifier = Modifier.Companion.align(Alignment.Companion.CenterHorizontally),
                )
            }
        }
    }
}
