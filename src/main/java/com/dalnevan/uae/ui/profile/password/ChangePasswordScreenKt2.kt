/*
 * Shows a form for entering a new password and reacts to the result of changing it.
 * EnterNewPasswordScreen holds the typed text and collects the view model's change state. From
 * that state it drives a loading dialog and an error dialog. ChangePasswordContent draws the
 * field, three live rule notes and a confirm button. Both composables share one MutableState, so
 * the text shown in the field is the text given to onSubmit and to onPasswordChangeSuccess.
 * Dismissing the error dialog sends a Reset intent back to the view model.
 */
package com.dalnevan.uae.ui.profile.password

import alerts.ErrorPopups
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.loading.DialogDefaults
import app.loading.FullScreenLoading
import app.ui.styles.ButtonSize
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AppTextField
import com.dalnevan.uae.designsystem.Buttons
import com.dalnevan.uae.designsystem.InputFieldNote
import com.dalnevan.uae.designsystem.InputFieldNote.Status
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import com.dalnevan.uae.util.isValidPassword

/**
 * The confirm button only calls onSubmit with the text; the shown code sends the view model no
 * intent on confirm, so starting the change is left to that callback.
 */
@Composable
internal fun EnterNewPasswordScreen(
    viewModel: ChangePasswordViewModel = hiltViewModel(),
    onSubmit: (String) -> Unit,
    onPasswordChangeSuccess: (String) -> Unit,
) {
    val changePasswordState = viewModel.changeStateFlow.collectAsStateWithLifecycle()
    // The text state lives here rather than in the content, so the Success2 branch can read the
    // same password the user typed.
    val passwordTextValue = remember { mutableStateOf(TextFieldValue()) }

    val loadingDialogState = rememberDialogState()
    val errorDialogState = rememberDialogState()
    val context = LocalContext.current

    // This mapping runs in the composable body, so it is evaluated again on every recomposition;
    // Idle leaves both dialogs as they are.
    when (changePasswordState.value) {
        UiState.Idle -> {}
        UiState.Loading2 -> {
            loadingDialogState.show()
        }
        is UiState.Error -> {
            loadingDialogState.dismiss()
            errorDialogState.show()
        }
        UiState.Success2 -> {
            loadingDialogState.dismiss()
            // Passes the text currently held in the field, which is the value that was confirmed
            // unless it was edited afterwards.
            onPasswordChangeSuccess(passwordTextValue.value.text)
        }
    }

    if (loadingDialogState.isVisible) {
        DialogDefaults.FullScreenLoading(
            dialogState = loadingDialogState
        )
    }

    // Holds an error only while the state is Error; in any other state it is null, so the dialog
    // below is not drawn even if its state is still visible.
    val error = (changePasswordState.value as? UiState.Error)?.error

    if (errorDialogState.isVisible && error != null) {
        // On dismissal the dialog is hidden and Reset is sent, which moves the state out of Error
        // so it does not trigger another show.
        ErrorPopups.showErrorDialog(
            context = context,
            error = error,
            dialogState = errorDialogState,
            onDismissed = {
                errorDialogState.hide()
                viewModel.proceed(ChangePasswordIntent.Reset)
            }
        )
    }

    // The content receives the shared MutableState itself, so its edits are seen by this
    // composable.
    ChangePasswordContent(
        passwordTextValue = passwordTextValue,
        onConfirmClick = onSubmit
    )
}

@Composable
fun ChangePasswordContent(
    modifier: Modifier = Modifier,
    passwordTextValue: MutableState<TextFieldValue>,
    onConfirmClick: (String) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This spacer and the one below share the free height equally, which centres the image and
        // field and pushes the button to the bottom.
        Spacer(Modifier.weight(1f))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(painterResource(R.drawable.img_change_password), null)

            Spacer(Modifier.height(16.dp))

            // Read during composition, so each edit recomposes and recomputes all three note
            // statuses.
            val password = passwordTextValue.value.text
            AppTextField(
                labelText = stringResource(R.string.s1_1_33_ChangePasswordNew_Label_Title),
                textFieldValue = passwordTextValue,
                placeholderText = stringResource(R.string.s1_1_33_ChangePasswordNew_TextField_Placeholder),
                isSecure = true,
                inputNotes = listOf(
                    InputFieldNote(
                        label = stringResource(R.string.s1_1_33_ChangePasswordNew_Validation_Characters),
                        status = password.validateLength()
                    ),
                    InputFieldNote(
                        label = stringResource(R.string.s1_1_33_ChangePasswordNew_Validation_Uppercase),
                        status = password.validateUppercase()
                    ),
                    InputFieldNote(
                        label = stringResource(R.string.s1_1_33_ChangePasswordNew_Validation_Number),
                        status = password.validateDigit()
                    )
                ),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                singleLine = true
            )
        }

        Spacer(Modifier.weight(1f))

        // Whether the button is enabled comes from isValidPassword, not from the three notes
        // above, so the notes and the button can disagree.
        Buttons.PrimaryButton(
            stringResource(R.string.s1_1_33_ChangePasswordNew_Button_Confirm),
            modifier = Modifier.fillMaxWidth(),
            enabled = isValidPassword(passwordTextValue.value.text),
            size = ButtonSize.LARGE,
            onClick = {
                onConfirmClick(passwordTextValue.value.text)
            }
        )
    }
}

// A rule shows SUCCESS when met, ERROR when text was typed but fails it, DISABLED while empty.
private fun String.validateLength(): Status = if (length >= 8)
    /**
     * Counts UTF-16 chars: "abc" gives ERROR, "" gives DISABLED, "abcdefgh" gives SUCCESS.
     */
    Status.SUCCESS
else if (isNotEmpty()) Status.ERROR else Status.DISABLED

/**
 * Char.isDigit is Unicode-aware, so digits from other scripts also meet this rule.
 */
private fun String.validateDigit(): Status = if (any { it.isDigit() })
    Status.SUCCESS
else if (isNotEmpty()) Status.ERROR else Status.DISABLED

/**
 * "Password" gives SUCCESS, "password" gives ERROR; Unicode uppercase letters count too.
 */
private fun String.validateUppercase(): Status = if (any { it.isUpperCase() })
    Status.SUCCESS
else if (isNotEmpty()) Status.ERROR else Status.DISABLED
