/*
 * Draws one padded, full-width row with a 20 dp drawable icon, a 10 dp gap and a line of text in
 * slate blue with the semibold 12 text style. The row is held in a single stored composable
 * lambda, and callers invoke that lambda inside their own composition to emit the row.
 */
package com.dalnevan.uae.feature.idupdate.view.termination

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import com.dalnevan.uae.designsystem.AppColors2
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.designsystem.slateBlue

object TerminationComposables {

    /**
     * This is kept as a value rather than a function so it can be passed to other composables as a
     * content slot. Each invocation reads the painter and string resources again.
     */
    val terminationRowContentLambda: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // requiredWidth and requiredHeight force a 20 dp square even when the parent offers
            // tighter constraints, and ContentScale.Fit keeps the drawable's aspect ratio inside
            // that square.
            Image(
                painter = painterResource(id = R.drawable.ic_du),
                contentDescription = "Description",
                modifier = Modifier
                    .requiredWidth(20.dp)
                    .requiredHeight(20.dp),
                contentScale = ContentScale.Fit,
            )

            Spacer(modifier = Modifier.width(10.dp))

            Text(
                text = stringResource(R.string.s2_1_15_IDUpdate_SIMTerminationConfirmation_CommsCard_DuNumbers),
                color = slateBlue,
                style = AppTypography.semiBoldTextStyle12
            )

        }
    }
}
