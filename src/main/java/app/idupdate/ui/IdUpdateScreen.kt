/*
 * Renders a full-screen result page for an ID update. It picks an icon, title and description from
 * the IDUpdateStatus, and it sets a failure flag that decides which buttons appear and what they
 * say. Every tap goes through a small private helper that sends exactly one NavigationEvent to the
 * caller's callback. The screen never navigates by itself.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.idupdate.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.designsystem.ColorPalette
import com.dalnevan.uae.designsystem.PrimaryButton
import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.TopAppBarContent
import com.dalnevan.uae.feature.idupdate.navigation.NavigationEvent
import com.dalnevan.uae.model.IDUpdateStatusDetails.IDUpdateStatus

/**
 * The screen keeps no state of its own. Everything it shows is derived from idStatus on each
 * composition, and its only output is events passed to onNavigationEvent. The modifier is applied
 * to the outer column only.
 */
@Composable
internal fun IdUpdateScreen(
    modifier: Modifier = Modifier,
    idStatus: IDUpdateStatus,
    onNavigationEvent: (NavigationEvent) -> Unit,
) {
    // This when has no else branch, so as an expression over the enum it must cover every
    // IDUpdateStatus, and a new status will not compile until it gets a branch. Only UNDER_REVIEW,
    // REJECTED and EXPIRED supply text; the rest pass empty title and description. The strings are
    // resolved here because stringResource works only during composition.
    val (iconRes, title, description) = when (idStatus) {
        IDUpdateStatus.NOT_INITIATED -> {
            Triple(R.drawable.id_front, "", "")
        }

        IDUpdateStatus.INITIATED -> {
            Triple(R.drawable.id_front, "", "")
        }

        IDUpdateStatus.UNDER_REVIEW -> {
            Triple(
                R.drawable.id_front,
                stringResource(id = R.string.s2_1_9_IDUpdate_UnderReview_Label_Title),
                stringResource(
                    id = R.string.s2_1_9_IDUpdate_UnderReview_Label_Description
                )
            )
        }

        IDUpdateStatus.REJECTED -> {
            Triple(
                R.drawable.ic_uds_phone_error,
                stringResource(id = R.string.s1_1_21_IDUpdate_RenewalFailed_Label_Title),
                stringResource(id = R.string.s1_1_21_IDUpdate_RenewalFailed_Label_Description)
            )
        }

        IDUpdateStatus.COMPLETED -> {
            Triple(R.drawable.id_front, "", "")
        }

        IDUpdateStatus.PAID_FEES -> {
            Triple(R.drawable.id_front, "", "")
        }

        IDUpdateStatus.BLOCKED -> {
            Triple(R.drawable.ic_uds_phone_error, "", "")
        }

        IDUpdateStatus.EXPIRED -> {
            Triple(
                R.drawable.ic_uds_phone_error,
                stringResource(id = R.string.s18_23_BelmeTraError_Expired_Label_Title),
                stringResource(id = R.string.s18_23_BelmeTraError_Expired_Label_Body)
            )
        }
    }

    // This must match the test in onPrimaryClick. This flag picks the button labels and whether
    // Cancel appears, while onPrimaryClick picks the event, so changing only one pairs a label
    // with the wrong navigation.
    val isFailed = idStatus == IDUpdateStatus.REJECTED || idStatus == IDUpdateStatus.EXPIRED

    Column(
        modifier = modifier.background(ColorPalette.blushWhite),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TopAppBarContent.TopBar(
            title = stringResource(id = R.string.s18_14_3_IDUpdate_Options_Navbar_Title),
            containerColor = ColorPalette.blushWhite,
            onNavigationClick = { onNavbarBack(onNavigationEvent) },
        )

        Column(
            modifier = Modifier
                .background(ColorPalette.blushWhite)
                .padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The two weighted spacers share the column's spare height in a 0.15 to 0.20 ratio. So
            // the gap above the image is three quarters of the gap above the buttons.
            Spacer(modifier = Modifier.weight(0.15f))
            // The box is 250dp tall and the 200dp image is centred, so the image spans 25dp to
            // 225dp. The title's bottom edge sits at 234dp, only 9dp below the image, so the title
            // overlaps the image's lower part.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(250.dp),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(200.dp),
                )
                Text(
                    text = title,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 16.dp),
                    style = AppTypography.semiBoldTextStyle20,
                    textAlign = TextAlign.Center
                )
            }
            Text(
                text = description,
                style = AppTypography.normalTextStyle14,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 24.dp),
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.weight(0.20f))

            // For REJECTED and EXPIRED only, an outlined Cancel button that sends
            // NavigateBackToProfile sits 16dp above the primary button.
            if (isFailed) {
                ActionButton.OutlinedButton(
                    text = stringResource(id = R.string.s1_1_21_IDUpdate_RenewalFailed_Button_Cancel),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { onCancelClick(onNavigationEvent) }
                )
                Spacer(modifier = Modifier.height(16.dp))
            }

            // In a failed state the primary button shows the Retry string. Any other status shows
            // the GotIt string.
            PrimaryButton(
                text = if (!isFailed) {
                    stringResource(R.string.s2_1_9_IDUpdate_UnderReview_Button_GotIt)
                } else {
                    stringResource(R.string.s1_1_21_IDUpdate_RenewalFailed_Button_Retry)
                },
                modifier = Modifier.fillMaxWidth(),
                onClick = { onPrimaryClick(idStatus, onNavigationEvent) }
            )

            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}

private fun onNavbarBack(onNavigationEvent: (NavigationEvent) -> Unit) {
    onNavigationEvent(NavigationEvent.NavigateBack)
}

private fun onCancelClick(onNavigationEvent: (NavigationEvent) -> Unit) {
    onNavigationEvent(NavigationEvent.NavigateBackToProfile)
}

/**
 * This mirrors isFailed. REJECTED and EXPIRED send NavigateBack, the same event as the top-bar
 * arrow. Every other status sends NavigateBackToProfile, the same event as Cancel.
 */
private fun onPrimaryClick(
    idStatus: IDUpdateStatus,
    onNavigationEvent: (NavigationEvent) -> Unit
) {
    if (idStatus != IDUpdateStatus.REJECTED && idStatus != IDUpdateStatus.EXPIRED) {
        onNavigationEvent(NavigationEvent.NavigateBackToProfile)
    } else {
        onNavigationEvent(NavigationEvent.NavigateBack)
    }

}
