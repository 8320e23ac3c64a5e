/*
 * Renders the failure screen of the ID update flow from the view model's UI state: a centred
 * progress indicator while loading, otherwise an image, a title, a body and one or two buttons.
 * The copy and both button targets come from one ErrorDetails value. errorDetailsFor builds it
 * when the state carries a VirginError, and statusDetailsFor builds it from the ID status
 * otherwise. Each button only forwards its NavigationEvent through onNavigationEvent, so the
 * caller decides what navigation actually happens.
 */
package idupdate.error

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dalnevan.uae.R
import com.dalnevan.uae.core.domain.model.VirginError
import com.dalnevan.uae.feature.idupdate.navigation.NavigationEvent
import com.dalnevan.uae.model.IDUpdateStatusDetails.IDUpdateStatus
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.designsystem.ColorPalette
import com.dalnevan.uae.designsystem.PrimaryButton
import com.dalnevan.uae.uds.ActionButton
import app.loading.ProgressIndicator

/**
 * Apart from collecting uiState, the screen keeps no state of its own. The buttons appear only
 * once isLoading is false.
 */
@Composable
fun IdUpdateScreen(
    viewModel: IdUpdateFailureViewModel,
    onNavigationEvent: (NavigationEvent) -> Unit
) {
    val context = LocalContext.current
    // Reading value inside composition makes the screen recompose on each new state. Collection
    // pauses while the lifecycle is below STARTED, and the latest state is picked up on return.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    if (uiState.value.isLoading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ColorPalette.blushWhite),
            contentAlignment = Alignment.Center
        ) {
            ProgressIndicator()
        }
    } else {
        // A non-null virginError always wins; the status is consulted only when there is no error.
        // For example, error -116 with status REJECTED shows the blacklisted copy. Both idStatus
        // and its status may be null, and then statusDetailsFor falls to its generic branch. The
        // value is not remembered, so the strings are read again on every recomposition of this
        // branch.
        val errorDetails = uiState.value.virginError?.let { errorDetailsFor(it, context) }
            ?: statusDetailsFor(uiState.value.idStatus?.status, context)

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ColorPalette.blushWhite),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(72.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(250.dp),
                contentAlignment = Alignment.Center
            ) {
                // A null contentDescription marks the image as decorative, so accessibility
                // services skip it and the title carries the message.
                Image(
                    painter = painterResource(id = R.drawable.ic_uds_phone_error),
                    contentDescription = null,
                    modifier = Modifier.size(200.dp)
                )
                // Box stacks its children, so the title is drawn over the image area,
                // bottom-centred and 16dp above the box's bottom edge. The 200dp image is centred
                // in 250dp, so it ends 25dp above that edge. Any title taller than 9dp therefore
                // overlaps the image.
                Text(
                    text = errorDetails.title,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 16.dp),
                    style = AppTypography.semiBoldTextStyle20,
                    textAlign = TextAlign.Center
                )
            }

            Text(
                text = errorDetails.body,
                style = AppTypography.normalTextStyle14,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 24.dp)
            )
            // The weighted spacer takes all spare height, which pins the buttons to the bottom
            // above the 48dp gap. It also leaves the Column's Center arrangement no free space to
            // distribute.
            Spacer(modifier = Modifier.weight(1f))

            // The secondary button and its 16dp gap are drawn only when secondaryButtonText is
            // non-null. For -424, EXPIRED and REJECTED, secondaryRoute is set but never reachable.
            errorDetails.secondaryButtonText?.let {
                ActionButton.OutlinedButton(
                    text = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                    onClick = { onNavigationEvent(errorDetails.secondaryRoute) }
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
            // This button is always drawn. Its label and route for each case are set in the two
            // builders below.
            PrimaryButton(
                text = errorDetails.primaryButtonText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                onClick = { onNavigationEvent(errorDetails.primaryRoute) }
            )
            Spacer(modifier = Modifier.height(48.dp))
        }
    }
}

/**
 * Tests the code predicates in order, and the first match wins. Moving a branch therefore changes
 * the copy for any error that matches several predicates. An unmatched error gets the
 * authentication-failed copy with a manual-update primary action.
 */
private fun errorDetailsFor(e: VirginError, context: Context): ErrorDetails {
    return when {
        e.isErrorCodeMinus116() -> ErrorDetails(
            title = context.getString(R.string.Generic_EligibilityCheck_Error_BlackListed_Label_Title),
            body = context.getString(R.string.Generic_EligibilityCheck_Error_BlackListed_Label_Body),
            primaryButtonText = context.getString(R.string.Generic_EligibilityCheck_Error_BlackListed_Button_Primary),
            secondaryButtonText = context.getString(R.string.Generic_EligibilityCheck_Error_BlackListed_Button_Secondary),
            primaryRoute = NavigationEvent.IdUpdateMethodsRoute,
            secondaryRoute = NavigationEvent.NavigateBackToProfile
        )

        // Three codes share the ID-mismatch copy. -10029 and -446 are read as properties, while
        // -7090 is called as a function.
        e.isErrorCodeMinus10029 ||
                e.isErrorCodeMinus7090() || e.isErrorCodeMinus446 -> ErrorDetails(
            title = context.getString(R.string.Generic_EligibilityCheck_Error_IdMismatch_Label_Title),
            body = context.getString(R.string.Generic_EligibilityCheck_Error_IdMismatch_Label_Body),
            primaryButtonText = context.getString(R.string.Generic_EligibilityCheck_Error_IdMismatch_Button_Primary),
            secondaryButtonText = context.getString(R.string.Generic_EligibilityCheck_Error_IdMismatch_Button_Secondary),
            primaryRoute = NavigationEvent.IdUpdateMethodsRoute,
            secondaryRoute = NavigationEvent.NavigateBackToProfile
        )

        // Both routes return to the profile here, so the two buttons differ only in label.
        e.isErrorCodeMinus169() || e.isErrorCodeMinus578OrMinus579() -> ErrorDetails(
            title = context.getString(R.string.Generic_EligibilityCheck_Error_SimLimitReached_Label_Title),
            body = context.getString(R.string.Generic_EligibilityCheck_Error_SimLimitReached_Label_Body),
            primaryButtonText = context
                .getString(R.string.Generic_EligibilityCheck_Error_SimLimitReached_Button_Primary),
            secondaryButtonText = context
                .getString(R.string.Generic_EligibilityCheck_Error_SimLimitReached_Button_Secondary),
            primaryRoute = NavigationEvent.NavigateBackToProfile,
            secondaryRoute = NavigationEvent.NavigateBackToProfile
        )

        // This is the only branch whose primary action opens the store locator.
        e.isErrorCodeMinus10018() -> ErrorDetails(
            title = context.getString(R.string.Generic_EligibilityCheck_Error_UnderAge_Label_Title),
            body = context.getString(R.string.Generic_EligibilityCheck_Error_UnderAge_Label_Body),
            primaryButtonText = context
                .getString(R.string.Generic_EligibilityCheck_Error_UnderAge_Button_Primary),
            secondaryButtonText = context
                .getString(R.string.Generic_EligibilityCheck_Error_UnderAge_Button_Secondary),
            primaryRoute = NavigationEvent.StoreLocatorRoute,
            secondaryRoute = NavigationEvent.NavigateBackToProfile
        )

        // -424 shows the same title, body and single button as the EXPIRED status below.
        e.isErrorCodeMinus424() -> ErrorDetails(
            title = context.getString(R.string.Generic_EligibilityCheck_Error_IDExpired_Label_Title),
            body = context.getString(R.string.Generic_EligibilityCheck_Error_IDExpired_Label_Body),
            primaryButtonText = context
                .getString(R.string.Generic_EligibilityCheck_Error_IDExpired_Button_Primary),
            secondaryButtonText = null,
            primaryRoute = NavigationEvent.NavigateBackToProfile,
            secondaryRoute = NavigationEvent.NavigateBackToProfile
        )

        // Codes -125 and -126 share the update-required copy. Both of its buttons go back to the
        // profile.
        e.isErrorCodeMinus125() || e.isErrorCodeMinus126() -> ErrorDetails(
            title = context.getString(R.string.Generic_EligibilityCheck_Error_IDUpdateRequired_Label_Title),
            body = context.getString(R.string.Generic_EligibilityCheck_Error_IDUpdateRequired_Label_Body),
            primaryButtonText = context
                .getString(R.string.Generic_EligibilityCheck_Error_IDUpdateRequired_Button_Primary),
            secondaryButtonText = context
                .getString(R.string.Generic_EligibilityCheck_Error_IDUpdateRequired_Button_Secondary),
            primaryRoute = NavigationEvent.NavigateBackToProfile,
            secondaryRoute = NavigationEvent.NavigateBackToProfile
        )

        else -> ErrorDetails(
            title = context.getString(R.string.s1_1_15_IDUpdate_AuthenticationFailed_Label_Title),
            body = context.getString(R.string.s1_1_15_IDUpdate_AuthenticationFailed_Label_Description),
            primaryButtonText = context.getString(R.string.s1_1_22_IDUpdate_OutsideUAE_Button_ManuallyUpdateID),
            secondaryButtonText = context.getString(R.string.btn_cancel),
            primaryRoute = NavigationEvent.IdUpdateMethodsRoute,
            secondaryRoute = NavigationEvent.NavigateBackToProfile
        )
    }
}

/**
 * Used only when there is no error. A null status and every status other than REJECTED and EXPIRED
 * get the same copy as the errorDetailsFor fallback.
 */
private fun statusDetailsFor(
    status: IDUpdateStatus?,
    context: Context
): ErrorDetails {
    return when (status) {
        // Reuses the ID-expired primary label but sends the user to the update methods, whereas
        // EXPIRED returns to the profile with the same label.
        IDUpdateStatus.REJECTED -> ErrorDetails(
            title = context.getString(R.string.s18_23_BelmeTraError_Reject_Label_Title),
            body = context.getString(R.string.s18_23_BelmeTraError_Reject_Label_Body),
            primaryButtonText = context.getString(R.string.Generic_EligibilityCheck_Error_IDExpired_Button_Primary),
            secondaryButtonText = null,
            primaryRoute = NavigationEvent.IdUpdateMethodsRoute,
            secondaryRoute = NavigationEvent.NavigateBackToProfile
        )

        IDUpdateStatus.EXPIRED -> ErrorDetails(
            title = context.getString(R.string.Generic_EligibilityCheck_Error_IDExpired_Label_Title),
            body = context.getString(R.string.Generic_EligibilityCheck_Error_IDExpired_Label_Body),
            primaryButtonText = context
                .getString(R.string.Generic_EligibilityCheck_Error_IDExpired_Button_Primary),
            secondaryButtonText = null,
            primaryRoute = NavigationEvent.NavigateBackToProfile,
            secondaryRoute = NavigationEvent.NavigateBackToProfile
        )

        // Routes fall back to the ErrorDetails defaults here
        else -> ErrorDetails(
            title = context.getString(R.string.s1_1_15_IDUpdate_AuthenticationFailed_Label_Title),
            body = context.getString(R.string.s1_1_15_IDUpdate_AuthenticationFailed_Label_Description),
            primaryButtonText = context.getString(R.string.s1_1_22_IDUpdate_OutsideUAE_Button_ManuallyUpdateID),
            secondaryButtonText = context.getString(R.string.btn_cancel)
        )
    }
}
