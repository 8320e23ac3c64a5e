/*
 * Demo screen of design-system text field variants, each call differing from the plain first one
 * by one or two arguments. Ordinary fields share one remembered text state and the two password
 * fields share another, so typing in any field of a group updates every field in that group,
 * read-only ones included.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AppTextField
import com.dalnevan.uae.designsystem.InputFieldNote
import com.dalnevan.uae.designsystem.InputFieldNote.Status

@Composable
@Suppress("LongMethod")
internal fun InputFields(
    udsDemoViewModel: UDSDemoViewModel
) {
    // Called on every recomposition, so the title is set again each time this screen recomposes.
    udsDemoViewModel.setTitle("Input Fields")

    // Shared by every non-password field below; an edit in one field shows in all of them because
    // they read the same state.
    val textState = remember { mutableStateOf(TextFieldValue()) }
    // Kept apart from textState so the masked fields never display the plain text typed elsewhere;
    // the editable and read-only password fields both use it.
    val passwordState = remember { mutableStateOf(TextFieldValue()) }

    Column(
        modifier = Modifier
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AppTextField(
            label = "Label",
            placeholder = "Placeholder",
            inputTextFieldValueState = textState
        )

        Spacer(modifier = Modifier.height(16.dp))

        AppTextField(
            label = "Label",
            placeholder = "Placeholder",
            inputTextFieldValueState = textState,
            hasAction = false
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Passes isError = false explicitly, with no message, next to the error case below for
        // comparison.
        AppTextField(
            label = "Label",
            placeholder = "Placeholder",
            inputTextFieldValueState = textState,
            isError = false
        )

        Spacer(modifier = Modifier.height(16.dp))

        AppTextField(
            label = "Label",
            placeholder = "Placeholder",
            inputTextFieldValueState = textState,
            isError = true,
            errorMessage = "Error message"
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Four notes with explicit statuses (two SUCCESS, one ERROR and one DISABLED), so each
        // status appears in one field.
        AppTextField(
            label = "Label",
            placeholder = "Placeholder",
            inputTextFieldValueState = textState,
            notes = listOf(
                InputFieldNote("Far far away, behind the word mountains, far from the countries Vokalia", Status.SUCCESS),
                InputFieldNote("Far far away, behind the word mountains, far from the countries Vokalia", Status.SUCCESS),
                InputFieldNote("Far far away, behind the word mountains, far from the countries Vokalia", Status.ERROR),
                InputFieldNote("Far far away, behind the word mountains, far from the countries Vokalia", Status.DISABLED)
            )
        )

        Spacer(modifier = Modifier.height(16.dp))

        // These notes are built without a status, so InputFieldNote's default status applies, and
        // this field also gets a leading icon from a drawable resource.
        AppTextField(
            label = "Label",
            placeholder = "Placeholder",
            inputTextFieldValueState = textState,
            notes = listOf(
                InputFieldNote("Far far away, behind the word mountains, far from the countries Vokalia"),
                InputFieldNote("Far far away, behind the word mountains, far from the countries Vokalia"),
                InputFieldNote("Far far away, behind the word mountains, far from the countries Vokalia")
            ),
            leadingIcon = painterResource(R.drawable.ic_uds_info_dark_violet_small)
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Read-only yet bound to textState, so it still shows whatever was typed into the editable
        // fields above.
        AppTextField(
            label = "Label",
            placeholder = "Placeholder",
            inputTextFieldValueState = textState,
            isReadOnly = true
        )

        Spacer(modifier = Modifier.height(16.dp))

        AppTextField(
            label = "Label",
            placeholder = "Placeholder",
            inputTextFieldValueState = passwordState,
            isPasswordField = true
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Read-only password field on passwordState, so it mirrors the value entered in the
        // editable password field above it.
        AppTextField(
            label = "Label",
            placeholder = "Placeholder",
            inputTextFieldValueState = passwordState,
            isPasswordField = true,
            isReadOnly = true
        )

        Spacer(modifier = Modifier.height(16.dp))

        AppTextField(
            label = "Label",
            placeholder = "Placeholder",
            inputTextFieldValueState = textState,
            additionalDescription = "Description text"
        )

        Spacer(modifier = Modifier.height(16.dp))

        AppTextField(
            label = "Label",
            placeholder = "Placeholder",
            inputTextFieldValueState = textState,
            singleLine = true
        )

        // The last gap is 72 dp instead of the 16 dp used between fields, leaving extra space
        // after the final field at the end of the scroll.
        Spacer(modifier = Modifier.height(72.dp))
    }
}
