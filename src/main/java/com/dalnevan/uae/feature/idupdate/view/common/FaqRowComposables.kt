/*
 * Builds a single FAQ row: a 20 dp info icon, then a 10 dp gap, then a column with the FAQ
 * question label above its answer text. Callers never reach the composable function directly. They
 * get it through getFaqRow as a stored lambda.
 */
package com.dalnevan.uae.feature.idupdate.view.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.designsystem.ColorPalette

internal object FaqRowComposables {
    /**
     * The lambda is created once when the object is first loaded, so every call to getFaqRow
     * returns the same instance. Compose can then treat it as an unchanged parameter across
     * recompositions.
     */
    private val faqRow: @Composable () -> Unit =
        { Composables.RenderFaqRow() }

    fun getFaqRow() = faqRow

    /**
     * Keeping the composable in a private nested object means the lambda is its only way in from
     * outside.
     */
    private object Composables {

        @Composable
        fun RenderFaqRow() {

            // The 10 dp padding applies to all four sides, inside the full width. With
            // SpaceBetween and the column filling the rest of the width, the icon stays at the
            // start edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // requiredWidth and requiredHeight hold the icon at 20 by 20 dp even when the
                // parent offers tighter constraints. ContentScale.Fit scales the drawable to fit
                // inside that box without cropping.
                Image(
                    painter = painterResource(id = R.drawable.ic_uds_communication_card_info),
                    contentDescription = "Description",
                    modifier = Modifier
                        .requiredWidth(20.dp)
                        .requiredHeight(20.dp),
                    contentScale = ContentScale.Fit
                )

                Spacer(modifier = Modifier.width(10.dp))
                // The Row measures its children one after another. fillMaxSize therefore gives the
                // column whatever width remains after the icon and spacer: with 300 dp available
                // inside the padding, that is 300 − 20 − 10 = 270 dp.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Label and answer use the same slateBlue colour and differ only in weight.
                    // Here the semi-bold secondary style is read as a property.
                    Text(
                        text = stringResource(R.string.s18_13_IDUpdate_Label_FAQ),
                        style = AppTypography.semiBoldTextStyle11Secondary,
                        color = ColorPalette.slateBlue()
                    )
                    // For the answer, normalTextStyle11 is called as a function, unlike the
                    // property used for the label.
                    Text(
                        text = stringResource(R.string.s18_13_IDUpdate_Label_FAQAnswer),
                        style = AppTypography.normalTextStyle11(),
                        color = ColorPalette.slateBlue()
                    )
                }
            }
        }
    }
}
