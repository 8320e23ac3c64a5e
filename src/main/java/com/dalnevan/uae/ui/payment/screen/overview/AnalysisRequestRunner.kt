/*
 * Supplies a ready-made lazy-list item that shows the payments overview "no data" message as
 * centered, full-width body text in the ocean color, 8 dp below the item above it.
 */
package com.dalnevan.uae.ui.payment.screen.overview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.TextStyles

/**
 * Each LazyItemScope parameter matches the content type of a lazy list item, so these values can
 * be passed as item content directly; the scope itself is not used.
 */
internal object AnalysisRequestRunner {

    /**
     * fillMaxWidth lets TextAlign.Center center the text across the row; without it the Text wraps
     * its content and the centering has no visible effect.
     */
    val noDataItem: @Composable (LazyItemScope) -> Unit = {
        Text(
            text = stringResource(R.string.s7_3_2_PaymentsHistoryDetails_Overview_Label_NoData),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            style =
                TextStyles.body14Regular
                    .copy(color = ColorPalette.ocean),
            textAlign = TextAlign.Center,
        )
    }

    /**
     * Renders the same label, spacing and style as noDataItem, but as a separate value, so a
     * change to one is not reflected in the other.
     */
    val noDataItemAlt: @Composable (LazyItemScope) -> Unit = {
        Text(
            text = stringResource(R.string.s7_3_2_PaymentsHistoryDetails_Overview_Label_NoData),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            style =
                TextStyles.body14Regular
                    .copy(color = ColorPalette.ocean),
            textAlign = TextAlign.Center,
        )
    }
}
