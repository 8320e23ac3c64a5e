/*
 * Seven composable lambdas each draw one Material Text label in the button14SemiBold style with
 * 16dp padding. Only the label text differs between them, so a change to style or padding must be
 * repeated in every lambda to keep the cards alike. As object properties, each lambda is created
 * once and shared by every reader.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.uds.TextStyles

object CardLambdas {

    /**
     * padding(16.dp) adds 16dp on every side, so the drawn area is 32dp wider and 32dp taller than
     * the text; text measuring 60dp by 20dp ends up 92dp by 52dp.
     */
    val card0Lambda: @Composable () -> Unit = {
        Text(
            text = "Card 0",
            style = TextStyles.button14SemiBold,
            modifier = Modifier.padding(16.dp)
        )
    }

    val card2Lambda: @Composable () -> Unit = {
        Text(
            text = "Card 2",
            style = TextStyles.button14SemiBold,
            modifier = Modifier.padding(16.dp)
        )
    }

    val card4Lambda: @Composable () -> Unit = {
        Text(
            text = "Card 4",
            style = TextStyles.button14SemiBold,
            modifier = Modifier.padding(16.dp)
        )
    }

    val card8Lambda: @Composable () -> Unit = {
        Text(
            text = "Card 8",
            style = TextStyles.button14SemiBold,
            modifier = Modifier.padding(16.dp)
        )
    }

    val card16Lambda: @Composable () -> Unit = {
        Text(
            text = "Card 16",
            style = TextStyles.button14SemiBold,
            modifier = Modifier.padding(16.dp)
        )
    }

    val card32Lambda: @Composable () -> Unit = {
        Text(
            text = "Card 32",
            style = TextStyles.button14SemiBold,
            modifier = Modifier.padding(16.dp)
        )
    }

    val card64Lambda: @Composable () -> Unit = {
        Text(
            text = "Card 64",
            style = TextStyles.button14SemiBold,
            modifier = Modifier.padding(16.dp)
        )
    }
}
