/*
 * Shows a one-time confirmation screen after an ID update. It has a top bar with no navigation
 * icon, a Lottie animation that plays once with a title laid over its lower edge, a body text, and
 * a primary button near the bottom. The button is the only way out shown here. It passes
 * NavigateBackToProfile to the caller's callback, so the caller performs the actual navigation.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package idupdate.success

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dalnevan.uae.R
import com.dalnevan.uae.feature.idupdate.navigation.NavigationEvent as IdUpdateNavigationRoute
import com.dalnevan.uae.designsystem.AppColors
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.designsystem.Buttons
import com.dalnevan.uae.uds.TopAppBarContent

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * The composition defaults to the bundled raw success animation and is remembered across
 * recompositions. Callers or previews can supply their own result instead.
 */
@Composable
fun SuccessScreen(
    onNavigationEvent: (IdUpdateNavigationRoute) -> Unit,
    lottieCompositionResult: LottieCompositionResult = rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.vm_success)
    )
) {

    Column(
        modifier = Modifier
            .background(AppColors.blushWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        TopAppBarContent.TopBar(
            title = stringResource(R.string.s18_13_IDUpdate_Nav_Title),
            hasNavigationIcon = false
        )

        Spacer(modifier = Modifier.height(136.dp))

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(250.dp),
            contentAlignment = Alignment.Center
        ) {

            // requiredSize forces exactly 250dp whatever constraints arrive, which matches the Box
            // height. The composition value stays null until loading finishes, so nothing is drawn
            // before then. iterations = 1 plays the animation a single time.
            LottieAnimation(
                modifier = Modifier
                    .requiredSize(250.dp),
                composition = lottieCompositionResult.value,
                iterations = 1
            )

            // This text comes after the animation inside the Box, so it is drawn on top of it,
            // 16dp above the Box's bottom edge.
            Text(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 16.dp),
                text = stringResource(R.string.s1_1_14_APP_Profile_Id_Update_Success_Label_Title),
                style = AppTypography.semiBoldTextStyle20,
                textAlign = TextAlign.Center
            )

        }

        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 24.dp),
            text = stringResource(R.string.s1_1_14_APP_Profile_Id_Update_Success_Label_Body),
            style = AppTypography.normalTextStyle14
        )

        // The weighted spacer absorbs whatever vertical space the Column has left, which pushes
        // the button toward the bottom of the screen.
        Spacer(modifier = Modifier.weight(1.0F))

        Buttons.PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            text = stringResource(id = R.string.s1_1_14_APP_Profile_Id_Update_Success_Primary_Button),
            onClick = { onDoneClicked(onNavigationEvent) }
        )

        Spacer(modifier = Modifier.height(48.dp))

    }

}

/**
 * This only forwards one fixed event to the callback. Which screen it leads to is decided by
 * whoever handles the event.
 */
private fun onDoneClicked(
    onNavigationEvent: (IdUpdateNavigationRoute) -> Unit
) {
    onNavigationEvent(IdUpdateNavigationRoute.NavigateBackToProfile)
}
