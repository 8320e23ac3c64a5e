/*
 * Renders a scrolling demo page that sets the screen title through the view model and stacks eight
 * full-width swatches. Each swatch is filled with one of the AppColors gradient brushes and
 * labelled in white semibold text. The swatches are separated by 4dp spacers and followed by a
 * taller trailing spacer. No state is kept here, and only the title call reaches outside the
 * composable.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.uds.AppColors
import com.dalnevan.uae.uds.button14SemiBoldTextStyle as button14SemiBold
import com.dalnevan.uae.uds.white

/**
 * Takes the view model only to set the title; the screen reads nothing back from it.
 */
@Composable
fun GradientsScreen(udsDemoViewModel: UdsDemoViewModel) {
    // The title is set during composition, so this call runs again on every recomposition, passing
    // the same string each time.
    udsDemoViewModel.setTitle("Gradients")
    // verticalScroll comes before padding, so the 16dp inset sits inside the scrolled content and
    // scrolls with it. Traced content height: eight 120dp swatches, seven 4dp spacers, the 72dp
    // tail and 32dp of padding give 1092dp, so the column scrolls on any screen shorter than that.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Modifier order sets the size. Background wraps padding, which wraps fillMaxWidth and
        // requiredHeight, so the gradient paints the full width and 100 + 10 + 10 = 120dp of
        // height, with the label inset 10dp. requiredHeight keeps 100dp even if the parent offers
        // less.
        Row(
            Modifier
                .background(brush = AppColors.yellowResGradient())
                .padding(10.dp)
                .fillMaxWidth()
                .requiredHeight(100.dp),
            Arrangement.Start,
            Alignment.Top
        ) {
            // The label is drawn at the top-start of the swatch, inside the 10dp padding.
            Text(
                "VirginRed", color = white,
                style = button14SemiBold
            )
        }
        // This 4dp gap follows every swatch except the last, which gets the 72dp spacer instead.
        Spacer(Modifier.requiredHeight(4.dp))


        Row(
            Modifier
                .background(brush = AppColors.mintResGradient())
                .padding(10.dp)
                .fillMaxWidth()
                .requiredHeight(100.dp),
            Arrangement.Start,
            Alignment.Top
        ) {
            Text(
                "Mist", color = white,
                style = button14SemiBold
            )
        }
        Spacer(Modifier.requiredHeight(4.dp))


        Row(
            Modifier
                .background(brush = AppColors.amberResGradient())
                .padding(10.dp)
                .fillMaxWidth()
                .requiredHeight(100.dp),
            Arrangement.Start,
            Alignment.Top
        ) {
            Text(
                "Offer/Promo", color = white,
                style = button14SemiBold
            )
        }
        Spacer(Modifier.requiredHeight(4.dp))


        // Same layout as the other swatches; only the brush and the label change.
        Row(
            Modifier
                .background(brush = AppColors.neutralGradient())
                .padding(10.dp)
                .fillMaxWidth()
                .requiredHeight(100.dp),
            Arrangement.Start,
            Alignment.Top
        ) {
            Text(
                "Success", color = white,
                style = button14SemiBold
            )
        }
        Spacer(Modifier.requiredHeight(4.dp))


        Row(
            Modifier
                .background(brush = AppColors.cyanResGradient())
                .padding(10.dp)
                .fillMaxWidth()
                .requiredHeight(100.dp),
            Arrangement.Start,
            Alignment.Top
        ) {
            Text(
                "Error", color = white,
                style = button14SemiBold
            )
        }
        Spacer(Modifier.requiredHeight(4.dp))


        Row(
            Modifier
                .background(brush = AppColors.purpleResGradient())
                .padding(10.dp)
                .fillMaxWidth()
                .requiredHeight(100.dp),
            Arrangement.Start,
            Alignment.Top
        ) {
            Text(
                "Warning", color = white,
                style = button14SemiBold
            )
        }
        Spacer(Modifier.requiredHeight(4.dp))


        Row(
            Modifier
                .background(brush = AppColors.indigoResGradient())
                .padding(10.dp)
                .fillMaxWidth()
                .requiredHeight(100.dp),
            Arrangement.Start,
            Alignment.Top
        ) {
            Text(
                "Info", color = white,
                style = button14SemiBold
            )
        }
        Spacer(Modifier.requiredHeight(4.dp))


        Row(
            Modifier
                .background(brush = AppColors.orangeResGradient())
                .padding(10.dp)
                .fillMaxWidth()
                .requiredHeight(100.dp),
            Arrangement.Start,
            Alignment.Top
        ) {
            Text(
                "Violet", color = white,
                style = button14SemiBold
            )
        }


        // Unlike the spacers above, height respects incoming constraints rather than forcing a
        // size; it adds 72dp of scrollable space after the last swatch.
        Spacer(Modifier.height(72.dp))

    }

}
