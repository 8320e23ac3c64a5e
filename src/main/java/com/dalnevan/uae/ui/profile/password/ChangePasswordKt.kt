/*
 * Shows a form where the user enters their current password and links it to a view model's
 * verification state. VerifyOldPasswordScreen collects that state and turns Loading, Success and
 * Error into show or dismiss calls on a loading dialog and an error dialog. It draws whichever
 * dialog is visible, then the form. The form keeps the typed text locally and hands it unchanged
 * to onSubmit; it never calls the view model itself. Closing the error dialog hides it and sends a
 * Reset intent to the view model.
 */
package com.dalnevan.uae.ui.profile.password

import alerts.ErrorPopups
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.loading.DialogDefaults
import app.loading.FullScreenLoading
import app.ui.styles.ButtonSize
import com.dalnevan.uae.R
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.designsystem.AppTextField
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.designsystem.ColorPalette
import com.dalnevan.uae.designsystem.Buttons
import com.dalnevan.uae.uds.popups.dialog.DialogState
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import com.dalnevan.uae.util.InputValidator

/**
 * Owns the password text and reports it only when Continue is clicked; Forgot password calls back
 * without any text.
 */
@Composable
fun ChangePasswordForm(
    modifier: Modifier = Modifier,
    onConfirmClick: (password: String) -> Unit,
    onForgotPasswordClick: () -> Unit,
) {
    // Typed text lives only in this remembered state, which starts empty; it survives
    // recomposition but is not saved across configuration changes.
    val passwordTextValue = remember { mutableStateOf(TextFieldValue()) }
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Together with the weighted spacer below, this splits spare height equally, so the image
        // and field sit midway between the top and the action buttons.
        Spacer(modifier = Modifier.weight(1f))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(painter = painterResource(R.drawable.img_change_password), contentDescription = null)

            Spacer(modifier = Modifier.height(16.dp))
            // Each edit replaces the whole remembered value, selection included, through
            // updatePasswordText.
            AppTextField.TextField(
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(R.string.s1_1_32_ChangePasswordOld_TextField_Label),
                value = passwordTextValue,
                placeholder = stringResource(R.string.s1_1_32_ChangePasswordOld_TextField_Placeholder),
                isPassword = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                singleLine = true,
                onValueChange = { updatePasswordText(passwordTextValue, it) }
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.s1_1_32_ChangePasswordOld_Button_ForgotPassword),
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .clickable {
                        invokeForgotPassword(
                            onForgotPasswordClick
                        )
                    }
                    .fillMaxWidth(),
                color = ColorPalette.red(),
                textAlign = TextAlign.Center,
                style = AppTypography.semiBoldTextStyle16()
            )
            // Enabled is recomputed on every recomposition from the current text, so the button
            // turns on or off as the user types.
            Buttons.PrimaryButton(
                text = stringResource(R.string.s1_1_32_ChangePasswordOld_Button_Continue),
                modifier = Modifier.fillMaxWidth(),
                size = ButtonSize.LARGE,
                enabled = InputValidator.isValid(passwordTextValue.value.text),
                onClick = { submitPassword(onConfirmClick, passwordTextValue) }
            )

        }
    }
}

private fun submitPassword(
    onConfirmClick: (password: String) -> Unit,
    passwordTextValue: MutableState<TextFieldValue>
) {
    // Only the text is passed on, untrimmed; the selection held in TextFieldValue is dropped.
    onConfirmClick(passwordTextValue.value.text)
}

private fun invokeForgotPassword(
    onForgotPasswordClick: () -> Unit
) {
    onForgotPasswordClick()
}

private fun updatePasswordText(
    passwordTextValue: MutableState<TextFieldValue>,
    it: TextFieldValue
) {
    passwordTextValue.value = it
}

@Composable
internal fun VerifyOldPasswordScreen(
    viewModel: ChangePasswordViewModel = hiltViewModel(),
    onSubmit: (password: String) -> Unit,
    onForgotPasswordClick: () -> Unit
) {
    // Collection stops while the lifecycle is below STARTED.
    val state = viewModel.verifyStateFlow.collectAsStateWithLifecycle()
    // Two independent dialog states, remembered so their visibility survives recomposition.
    val loadingDialogState = rememberDialogState()
    val errorDialogState = rememberDialogState()
    val context = LocalContext.current

    // Dialog visibility is changed directly during composition from the latest state; Idle leaves
    // both dialogs as they were, so a loading dialog shown earlier stays up until Success or Error
    // arrives.
    when (state.toErrorResult()) {
        is UiState.Error -> {
            // Loading is dismissed first so the error dialog does not appear while the loading
            // overlay is still showing.
            loadingDialogState.dismiss()
            errorDialogState.show()
        }

        UiState.Idle -> {
            // Nothing to show while idle
        }

        UiState.Loading2 -> {
            loadingDialogState.show()
        }

        UiState.Success2 -> {
            loadingDialogState.dismiss()
        }
    }

    if (loadingDialogState.isVisible()) {
        DialogDefaults.FullScreenLoading(
            dialogState = loadingDialogState
        )
    }

    // The error is read again from the same state, so the popup is drawn only while its dialog is
    // visible and the state is still Error; if the state changes first, the popup stops being
    // drawn although its dialog state stays visible.
    val state1 = state.toErrorResult() as? UiState.Error
    val error = state1?.error
    if (errorDialogState.isVisible() && error != null) {
        ErrorPopups.showErrorDialog(
            context = context,
            error = error,
            dialogState = errorDialogState,
            onDismissed = {
                dismissErrorDialog(errorDialogState, viewModel)
            }
        )
    }

    // No modifier is passed, so the form fills the screen with its 16 dp horizontal padding.
    ChangePasswordForm(
        onConfirmClick = onSubmit,
        onForgotPasswordClick = onForgotPasswordClick
    )
}

/**
 * Returns the collected state's current value unchanged.
 */
private fun State<UiState<VirginError>>.toErrorResult(): UiState<VirginError> {
    return this.value
}

/**
 * If the view model's state were still Error after Reset, the next recomposition would reach the
 * Error branch and call show() again.
 */
private fun dismissErrorDialog(
    errorDialogState: DialogState,
    viewModel: ChangePasswordViewModel
) {
    errorDialogState.hide()
    viewModel.proceed(ChangePasswordIntent.Reset)
}
