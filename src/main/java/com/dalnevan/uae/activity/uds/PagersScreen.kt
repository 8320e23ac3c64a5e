/*
 * Shows one horizontal pager of three cards, followed by two page indicators. showPagers sets the
 * title and creates a single pager state whose page count comes from the pages list. That same
 * state object is passed to HorizontalPager, to the tab indicator and to the circle indicator, so
 * all three refer to one current page. The pages list also feeds the card texts and the tab
 * indicator.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.Pager as PagerTabIndicator

/**
 * The opt-in lets this function call the pager APIs that the foundation library marks as
 * experimental.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun UDSDemoActivity.showPagers(udsDemoViewModel: UdsDemoViewModel) {
    // As on the loyalty screen, this call sits in the composable body, so it repeats on every
    // recomposition.
    udsDemoViewModel.setTitle("Pagers")

    // This list is the single source for the page count, each card's text and the tab indicator's
    // labels. Adding an entry adds a page and a tab together.
    val pages = listOf("Page 1", "Page 2 long", "Page 3")

    // The column has no side padding. The horizontal inset comes from the pager's own
    // contentPadding instead.
    Column(modifier = Modifier
        .verticalScroll(rememberScrollState())
        .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

        //##############################
        //# Pager
        //#
        val pagerState = rememberPagerState(pageCount = { pages.size })
        // With 10dp content padding on every side, each page is the pager width minus 20dp.
        // Neighbouring pages are separated by 16dp.
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(10.dp),
            pageSpacing = 16.dp
        ) { page ->
            CardComponents.WideCard(
                color = ColorPalette.cardBackground,
                radius = 10.dp,
                modifier = Modifier
                    .height(200.dp)
                    .fillMaxWidth(),
            ) {
                // page is an index from 0 to 2. Because pageCount returns pages.size, this lookup
                // always stays inside the list.
                Text(
                    text = pages[page],
                    modifier = Modifier.padding(16.dp),
                    style = AppTypography.button14SemiBold())
            }
        }

        //##############################
        //# Page indicator (tabs)
        //#
        PagerTabIndicator.PagerTabIndicator(pagerState, pages)

        //##############################
        //# Page indicator (circles)
        //#
        PagerTabIndicator.renderIndicators(
            pagerState = pagerState,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(16.dp))
        // This spacer leaves 72dp of empty space after the circle indicators, at the end of the
        // scroll range.
        Spacer(Modifier.height(72.dp))
    }
}
