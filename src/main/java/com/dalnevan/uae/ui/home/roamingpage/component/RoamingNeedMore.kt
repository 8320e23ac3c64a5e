/*
 * Shows a white card that names which kind of roaming allowance the user needs more of, with two
 * buttons to get more. The title and subtitle are picked from needMoreState. Each button hands
 * that same state back to the caller, one through onGetData and one through onGetMin. The
 * composable keeps no state of its own, so it redraws whatever RoamingUiState it is given.
 */
package com.dalnevan.uae.ui.home.roamingpage.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ActionButton as CustomButton
import app.ui.styles.ButtonSize
import roaming.NeedMoreState
import roaming.RoamingUiState

@Composable
fun RoamingNeedMore(
    roamingUiState: RoamingUiState,
    onGetData: (NeedMoreState) -> Unit,
    onGetMin: (NeedMoreState) -> Unit,
) {
    // The when has no else branch, so it must cover every NeedMoreState value. Adding a value to
    // that type stops this from compiling until a title and a subtitle are added here and below.
    val title = when (roamingUiState.needMoreState) {
        NeedMoreState.NEED_PASS -> stringResource(R.string.s6_3_5_Roaming_NeedMorePass_Label_Title)
        NeedMoreState.NEED_PACKS -> stringResource(R.string.s6_3_5_Roaming_NeedMorePacks_Label_Title)
        NeedMoreState.NEED_OUT_ZONE -> stringResource(R.string.s6_3_5_Roaming_NeedMoreOutZone_Label_Title)
    }
    val subtitle = when (roamingUiState.needMoreState) {
        NeedMoreState.NEED_PASS -> stringResource(R.string.s6_3_5_Roaming_NeedMorePass_Label_Subtitle)
        NeedMoreState.NEED_PACKS -> stringResource(R.string.s6_3_5_Roaming_NeedMorePacks_Label_Subtitle)
        NeedMoreState.NEED_OUT_ZONE -> stringResource(R.string.s6_3_5_Roaming_NeedMoreOutZone_Label_Subtitle)
    }

    CardComponents.ToggleCard(
        color = Color.White,
        radius = 20.dp
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title
            Text(
                text = title,
                style = AppTypography.heading16SemiBold()
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Subtitle
            Text(
                text = subtitle,
                style = AppTypography.body14Regular()
            )

            Spacer(modifier = Modifier.height(24.dp))

            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Both button labels come from the NeedMorePacks strings whatever the state, while
                // the title and subtitle change with it.
                CustomButton.GradientButton(
                    text = stringResource(R.string.s6_3_5_Roaming_NeedMorePacks_Button_GetData),
                    size = ButtonSize.STATIC_LARGE,
                    modifier = Modifier
                        .weight(1f)
                ) {
                    // The state is read when the button is tapped, from the same roamingUiState
                    // this composition received, so the caller learns which shortage the card was
                    // showing.
                    onGetData(roamingUiState.needMoreState)
                }
                // Equal weights on both buttons split the row width left after this 16dp gap
                // evenly between them.
                Spacer(modifier = Modifier.width(16.dp))
                CustomButton.GradientButton(
                    text = stringResource(R.string.s6_3_5_Roaming_NeedMorePacks_Button_GetMinutes),
                    size = ButtonSize.STATIC_LARGE,
                    modifier = Modifier
                        .weight(1f)
                ) {
                    onGetMin(roamingUiState.needMoreState)
                }
            }

        }


    }


}
