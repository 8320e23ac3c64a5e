/*
 * Renders the change-email SMS verification screen from a view model's state flow and sends user
 * actions back to that view model. On each recomposition it reads the state's status and updates
 * two dialog states before drawing the layout: one for a full-screen loading overlay and one for
 * an error popup. The body is a scrolling column with a title bar, an image, texts, an info
 * banner, an optional countdown and a resend button. The resend button stays disabled while the
 * state's timer runs, and the countdown text is built from the timer's remaining seconds.
 */
package com.dalnevan.uae.ui.profile.changeemail.verification

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AlertComponents as Alerts
import com.dalnevan.uae.designsystem.AppColors2
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.designsystem.Buttons
import com.dalnevan.uae.designsystem.AppScaffold
import com.dalnevan.uae.uds.popups.dialog.DialogState
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import com.dalnevan.uae.ui.profile.password.ChangePasswordIntent
import com.dalnevan.uae.ui.profile.password.UiState
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import app.loading.DialogDefaults
import app.loading.FullScreenLoading
import alerts.ErrorPopups
import app.ui.styles.AlertType
import app.ui.styles.ButtonSize

/**
 * Hilt supplies the view model by default, so callers usually pass only the back callback, which
 * is wired to the title bar's back button.
 */
@Composable
fun ChangeEmailVerificationSmsScreen(
    viewModel: RequestChangeEmailVerificationSmsViewModel = hiltViewModel(),
    onBackPressed: () -> Unit
) {
    // Collects the view model's state only while the lifecycle is at least started; every
    // state.value read below recomposes this composable when the state changes.
    val state = viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val loadingDialogState: DialogState = rememberDialogState()
    val errDialogState: DialogState = rememberDialogState()
    // Runs on every recomposition, so the dialog states track the current status: an error hides
    // the loader and shows the error dialog, loading shows the loader, and success or idle hide
    // the loader but leave the error dialog as it is.
    when (state.value.status) {
        is UiState.Error -> {
            loadingDialogState.hide()
            errDialogState.show()
        }
        UiState.Loading2 -> {
            loadingDialogState.show()
            // handled in UI below by FullScreenLoading
        }
        UiState.Success2, UiState.Idle -> {
            loadingDialogState.hide()
        }
    }

    if (loadingDialogState.isVisible) {
        // Full screen loading overlay
        DialogDefaults.FullScreenLoading(loadingDialogState)
    }

    // Null unless the status is an error, so the popup below needs both a visible error dialog and
    // an error value.
    val error = (state.value.status as? UiState.Error)?.error

    if (errDialogState.isVisible && error != null) {
        // On dismiss the dialog is closed and a Reset intent goes to the view model, which is the
        // only route out of the error status shown here.
        ErrorPopups.showErrorPopup(
            context = context,
            error = error,
            dialogState = errDialogState,
            onDismissed = {
                errDialogState.dismiss()
                viewModel.proceed(ChangePasswordIntent.Reset)
            },
        )
    }

    Column(
        modifier = Modifier
            .background(color = AppColors2.blushWhite)
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState())
            .imePadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppScaffold(
            title = stringResource(R.string.s1_1_34_ChangeEmailSMS_Navbar_Title),
            showBackButton = true,
            onBackClick = onBackPressed,
        )

        Spacer(Modifier.weight(1f))

        Image(
            painter = painterResource(R.drawable.ic_email_logo),
            contentDescription = null,
            modifier = Modifier.size(200.dp, 200.dp)
        )

        // Padding on an empty Spacer gives it 16dp on each side, so each of these spacers takes
        // 32dp.
        Spacer(Modifier.padding(16.dp))

        Text(
            text = stringResource(R.string.s1_1_34_ChangeEmailSMS_Label_Title),
            style = AppTypography.semiBoldTextStyle20,
        )

        Spacer(modifier = Modifier.padding(16.dp))

        Text(
            text = stringResource(R.string.s1_1_34_ChangeEmailSMS_Label_Subtitle),
            textAlign = TextAlign.Center,
            style = AppTypography.normalTextStyle14,
        )

        Spacer(modifier = Modifier.padding(16.dp))

        Alerts.AlertBanner(
            alertType = AlertType.INFO,
            alertText = stringResource(R.string.s1_1_34_ChangeEmailSMS_InfoCard_Title),
            showExpandedStyle = true,
        )

        Spacer(Modifier.weight(1f))

        if (state.value.isTimerRunning) {
            // timerValue counts seconds, split into whole minutes and the remainder: 75 gives 1
            // and 15 and shows 1:15, while 9 shows 0:09 once the seconds are padded to two digits.
            val minutes = TimeUnit.SECONDS.toMinutes(state.value.timerValue.toLong())
            val seconds = state.value.timerValue % 60

            Text(
                text = stringResource(R.string.s1_1_34_ChangeEmailSMS_Label_Countdown).format("$minutes:${seconds.toString().padStart(2, '0')}"),
                textAlign = TextAlign.Center,
                style = AppTypography.semiBoldTextStyle12,
            )
        }

        Spacer(modifier = Modifier.padding(16.dp))

        // Enabled only when the timer is not running, so with the default state the button starts
        // disabled until the view model stops the timer.
        Buttons.PrimaryButton(
            text = stringResource(R.string.s1_1_34_ChangeEmailSMS_Button_ResendSMS),
            size = ButtonSize.STATIC_LARGE,
            modifier = Modifier
                .background(color = AppColors2.blushWhite)
                .fillMaxWidth(),
            enabled = !state.value.isTimerRunning,
            onClick = {
                scope.launch {
                    // The request runs in a coroutine from the composition's scope, which is
                    // cancelled if this screen leaves composition.
                    viewModel.proceed(
                        ChangeEmailVerificationEvent.RequestSmsEvent
                    )
                }
            },
        )

        Spacer(modifier = Modifier.padding(16.dp))

    }

}
