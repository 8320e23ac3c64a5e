/*
 * Runs a two-step password change: the verify state from the view model picks which form
 * AnimatedContent shows, and each form's submit goes back to the view model as an intent through
 * proceed. Only verifyStateFlow is collected here. Once it reaches Success2, the new-password form
 * replaces the old-password form. Any other value, including Idle, Loading2 and Error, keeps the
 * old-password form on screen. The new form's success callback opens a confirmation popup, and
 * closing it both dismisses the popup and leaves the screen through onBackPressed.
 */
package com.dalnevan.uae.ui.profile.password

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AppColors
import com.dalnevan.uae.designsystem.AppScaffold
import com.dalnevan.uae.uds.popups.dialog.DialogState
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import com.dalnevan.uae.ui.profile.changeemail.dialog.ChangePasswordSuccessPopup
import com.dalnevan.uae.util.DeepLinkRouter

@Composable
internal fun ChangePasswordScreen(
    modifier: Modifier = Modifier,
    viewModel: ChangePasswordViewModel = hiltViewModel(),
    onBackPressed: () -> Unit
) {
    // Collected with lifecycle awareness, so updates pause while the screen is below the started
    // state; this value alone drives the form switch below.
    val state by viewModel.verifyStateFlow.collectAsStateWithLifecycle()

    val passwordChangedConfirmationDialogState = rememberDialogState()

    // Read here in composable scope because the forgot-password lambda runs later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current

    Column(
        modifier = modifier
            .background(AppColors.blushWhite)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .imePadding()
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AppScaffold(
            title = stringResource(R.string.s1_1_32_ChangePasswordOld_Navbar_Title),
            showBackButton = true,
            onBackClick = { handleBackPressed(onBackPressed) },
        )

        // The popup is composed only while the dialog state reports visible, so the show() call in
        // the success callback is what brings it in.
        if (passwordChangedConfirmationDialogState.isVisible()) {
            ChangePasswordSuccessPopup(
                dialogState = passwordChangedConfirmationDialogState,
                onClose = { onPasswordChangedConfirmed(passwordChangedConfirmationDialogState, onBackPressed) }
            )
        }

        // Animates the swap between the two forms whenever state changes; the lambda parameter
        // shadows the outer state, so each branch tests the value being animated rather than the
        // latest one.
        AnimatedContent(
            targetState = state,
            modifier = Modifier
                .weight(1f)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) { state ->
            when {
                // Success2 means the old password was verified and stored in the view model, and
                // the ChangePassword intent pairs that stored value with the new one.
                state is UiState.Success2 -> EnterNewPasswordScreen(
                    onSubmit = { password ->
                        viewModel.proceed(ChangePasswordIntent.ChangePassword(password))
                    },
                    onPasswordChangeSuccess = {
                        passwordChangedConfirmationDialogState.show()
                    }
                )

                else -> VerifyOldPasswordScreen(
                    onSubmit = { password ->
                        viewModel.proceed(ChangePasswordIntent.VerifyPassword(password))
                    },
                    onForgotPasswordClick = {
                        DeepLinkRouter.openForgotPassword(context)
                    }
                )
            }
        }
    }
}

private fun handleBackPressed(onBackPressed: () -> Unit) {
    onBackPressed.invoke()
}

/**
 * Dismisses before navigating back so the popup is not left showing as the screen closes.
 */
private fun onPasswordChangedConfirmed(
    passwordChangedConfirmationDialogState: DialogState,
    onBackPressed: () -> Unit
) {
    passwordChangedConfirmationDialogState.dismiss()
    onBackPressed.invoke()
}
