/*
 * Shows a Compose screen where the user types a new email address and submits it, with a
 * verification code, to ChangeEmailViewModel, then reacts to the view model's submit state. Each
 * composition reads that state and switches dialogs: Loading2 shows a full-screen loader, Success2
 * replaces it with a confirmation dialog, and Error replaces it with an error popup. The dialog
 * states are remembered, so their visibility lasts across recompositions. Small private helpers
 * send button and dialog callbacks either to view model intents or to the back callback. The email
 * field's layout position is reported to UXCam so that the field is occluded.
 */
package com.dalnevan.uae.ui.profile.changeemail.changeemail

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import alerts.ErrorPopups
import loading.LoadingIndicators
import app.loading.FullScreenLoading
import modifiers.customClickable
import com.uxcam.UXCamKt
import com.dalnevan.uae.R
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.designsystem.AppColors2
import com.dalnevan.uae.designsystem.AppScaffold
import com.dalnevan.uae.designsystem.AppTextField
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.designsystem.PrimaryButton
import com.dalnevan.uae.uds.popups.dialog.DialogState
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import com.dalnevan.uae.ui.profile.changeemail.dialog.EmailChangedDialog
import com.dalnevan.uae.ui.profile.password.UiState
import com.dalnevan.uae.util.InputValidator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * verificationCode is never shown or checked here; it goes unchanged into the ChangeEmailAddress
 * intent on submit. onBackPressed is reached from the navbar back button, the Cancel button and
 * dismissing the success dialog.
 */
@Composable
fun ChangeEmailScreen(
    viewModel: ChangeEmailViewModel = hiltViewModel(),
    verificationCode: String,
    onBackPressed: () -> Unit,
) {
    val state = viewModel.state.collectAsStateWithLifecycle()
    // Kept only in this composition. Both the submit action and the success dialog read it, so the
    // dialog shows the address exactly as typed.
    val emailTextValue = remember { mutableStateOf(TextFieldValue()) }

    // Loader Dialog
    val loadingDialogState = rememberDialogState()
    // Errors dialog
    val errorDialogState = rememberDialogState()
    // Email address change success dialog
    val changeEmailAddressConfirmationDialogState = rememberDialogState()
    // View object used to occlude the sensitive email input
    val view = LocalView.current
    val context = LocalContext.current

    val coroutineScope = rememberCoroutineScope()

    // This runs on every composition, not once per state change, so show() and dismiss() are
    // called again on each recomposition while the state stays the same. The dismiss handlers
    // below hide the dialog and send ChangeEmailCancel to the view model.
    when (getSubmitState(state)) {
        UiState.Loading2 -> loadingDialogState.show()
        UiState.Success2 -> {
            loadingDialogState.dismiss()
            changeEmailAddressConfirmationDialogState.show()
        }
        is UiState.Error -> {
            loadingDialogState.dismiss()
            errorDialogState.show()
        }
        else -> {}
    }

    if (loadingDialogState.isVisible()) {
        LoadingIndicators.FullScreenLoading(loadingDialogState)
    }

    if (changeEmailAddressConfirmationDialogState.isVisible()) {
        EmailChangedDialog(
            dialogState = changeEmailAddressConfirmationDialogState,
            emailAddress = emailTextValue.value.text,
            onPositiveButtonClick = {
                onConfirmChange(changeEmailAddressConfirmationDialogState, viewModel)
            }, onDismiss = {
                onConfirmDismiss(changeEmailAddressConfirmationDialogState, onBackPressed)
            })
    }

    // The popup needs both a visible dialog state and a current Error. If the state has already
    // moved away from Error, error is null and nothing is drawn, even when errorDialogState is
    // still visible.
    val error = (getSubmitState(state) as? UiState.Error)?.error
    if (errorDialogState.isVisible() && error != null) {
        ErrorPopups.showErrorDialog(
            context = context,
            error = error,
            dialogState = errorDialogState, dismiss = {
                onErrorDismiss(errorDialogState, viewModel)
            })
    }

    Column(
        modifier = Modifier
            .background(AppColors2.blushWhite())
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .imePadding()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppScaffold(
            title = stringResource(R.string.s1_1_35_ChangeEmailInput_Navbar_Title),
            showBackButton = true,
            onBackClick = {
                onNavigateBack(onBackPressed)
            }
        )

        // This spacer and the one before the buttons both have weight 1f, so they split any
        // leftover height equally. That keeps the logo and the field centred between the navbar
        // and the buttons.
        Spacer(modifier = Modifier.weight(1f))
        Image(
            painter = painterResource(R.drawable.ic_email_logo),
            contentDescription = null,
            modifier = Modifier.size(200.dp)
        )
        // A Spacer has no content, so its size comes from the padding alone: 16dp on each side
        // makes it 32dp tall.
        Spacer(modifier = Modifier.padding(16.dp))

        Text(
            text = stringResource(id = R.string.s1_1_35_ChangeEmailInput_Label_Title),
            style = AppTypography.semiBoldTextStyle20()
        )
        Spacer(modifier = Modifier.padding(16.dp))
        Text(
            text = stringResource(id = R.string.s1_1_35_ChangeEmailInput_Label_Subtitle),
            textAlign = TextAlign.Center,
            style = AppTypography.normalTextStyle14()
        )
        // With top 0dp and bottom 32dp, this spacer adds 32dp of height.
        Spacer(modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 32.dp))
        AppTextField.TextInput(
            modifier = Modifier
                .onGloballyPositioned { coordinates ->
                    occludeSensitiveView(view, coordinates)
                },
            label = stringResource(id = R.string.s1_1_35_ChangeEmailInput_TextField_Label),
            value = emailTextValue,
            placeholder = stringResource(
                id = R.string.s1_1_35_ChangeEmailInput_TextField_Placeholder
            ),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            singleLine = true
        )
        Spacer(modifier = Modifier.height(32.dp))
        Spacer(modifier = Modifier.weight(1f))
        PrimaryButton.Button(
            text = stringResource(id = R.string.s1_1_35_ChangeEmailInput_Button_Cancel), modifier = Modifier
                .fillMaxWidth()
                .customClickable {
                    onCancelClick(onBackPressed)
                }
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Submit is enabled only while InputValidator accepts the current text, and the check runs
        // again on each recomposition as the field changes.
        PrimaryButton.SubmitButton(
            text = stringResource(id = R.string.s1_1_35_ChangeEmailInput_Button_Submit), modifier = Modifier
                .fillMaxWidth()
                .customClickable {
                    submitChangeEmail(coroutineScope, viewModel, emailTextValue, verificationCode)
                }, enabled = InputValidator.isValidEmail(emailTextValue.value.text)
        )
    }
}

/**
 * Reading State.value during composition subscribes ChangeEmailScreen to the view model's state,
 * so each new UiState causes a recomposition.
 */
private fun getSubmitState(state: State<UiState<VirginError>>): UiState<VirginError> = state.value

/**
 * The text is read when the button is clicked, not when the screen is composed. The coroutine runs
 * in the screen's remembered scope, which is cancelled when the screen leaves composition.
 */
private fun submitChangeEmail(
    coroutineScope: CoroutineScope,
    viewModel: ChangeEmailViewModel,
    emailTextValue: MutableState<TextFieldValue>,
    verificationCode: String
) {
    coroutineScope.launch {
        viewModel.proceed(
            ChangeEmailIntent.ChangeEmailAddress(
                emailTextValue.value.text, verificationCode
            )
        )
    }
}

private fun onNavigateBack(onBackPressed: () -> Unit) {
    onBackPressed()
}

private fun onCancelClick(onBackPressed: () -> Unit) {
    onBackPressed()
}

/**
 * The success dialog's positive button closes the dialog and sends ChangeEmailCancel but does not
 * navigate. Only the dialog's onDismiss path calls onBackPressed.
 */
private fun onConfirmChange(dialogState: DialogState, viewModel: ChangeEmailViewModel) {
    dialogState.dismiss()
    viewModel.proceed(ChangeEmailIntent.ChangeEmailCancel)
}

private fun onConfirmDismiss(dialogState: DialogState, onBackPressed: () -> Unit) {
    dialogState.dismiss()
    onBackPressed()
}

/**
 * Hides the error popup and sends ChangeEmailCancel to the view model, leaving the user on the
 * form.
 */
private fun onErrorDismiss(dialogState: DialogState, viewModel: ChangeEmailViewModel) {
    dialogState.hide()
    viewModel.proceed(ChangeEmailIntent.ChangeEmailCancel)
}

/**
 * Runs on every layout position change of the field, so the area registered under "SensitiveView1"
 * follows the field, for example when imePadding moves it up for the keyboard.
 */
private fun occludeSensitiveView(view: View, coordinates: LayoutCoordinates) {
    UXCamKt.occludeSensitiveComposable(
        "SensitiveView1", view, coordinates, false
    )
}
