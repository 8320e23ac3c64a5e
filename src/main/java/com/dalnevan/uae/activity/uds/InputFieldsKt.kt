/*
 * Lays out a scrolling column of sample text fields, each a different setup of the shared
 * textField renderer: inactive, explicit status, error with helper text, notes with and without
 * statuses, leading icon, password, numeric, suffix and tall multiline. Two remembered
 * TextFieldValue states back all of them. The two numeric samples share the second state and every
 * other sample shares the first, so the samples in each group are bound to the same value object.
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
import com.dalnevan.uae.uds.InputFieldNote
import com.dalnevan.uae.uds.InputFieldNote.NoteStatus
import com.dalnevan.uae.uds.textField as RenderTextField

@Composable
fun InputFields(udsDemoViewModel: UdsDemoViewModel) {
    // Called in the composable body, so it repeats on each recomposition.
    udsDemoViewModel.setTitle("Input Fields")
    // Kept across recompositions by remember; it starts as an empty TextFieldValue and is passed
    // to every non-numeric sample below.
    val inputState = remember { mutableStateOf(TextFieldValue()) }
    // Separate from inputState so the numeric samples are bound to their own value rather than the
    // one the plain text samples use.
    val inputState2 = remember { mutableStateOf(TextFieldValue()) }

    // The vertical scroll lets samples past the bottom edge be reached.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),

        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // Baseline sample with only label and placeholder; each later sample changes one or two
        // arguments against it.
        RenderTextField(value = inputState, label = "Label", placeholder = "Placeholder")
        Spacer(modifier = Modifier.height(16.dp))
        // Identical to the baseline except isActive = false, giving the inactive variant.
        RenderTextField(
            value = inputState,
            label = "Label",
            placeholder = "Placeholder",
            isActive = false
        )
        Spacer(modifier = Modifier.height(16.dp))
        // status = false is passed explicitly, for contrast with the error case that follows.
        RenderTextField(
            value = inputState,
            label = "Label",
            placeholder = "Placeholder",
            status = false
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Pairs status = true with helperText, so the error variant carries its own message text.
        RenderTextField(
            value = inputState,
            label = "Label",
            placeholder = "Placeholder",
            status = true,
            helperText = "Error message",
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Each note in this list has an explicit NoteStatus: SUCCESS twice, then ERROR and
        // DISABLED.
        RenderTextField(
            value = inputState,
            label = "Label",
            placeholder = "Placeholder",
            notes = listOf(
                InputFieldNote(
                    label = "Far far away, behind the word mountains, far from the countries Vokalia",
                    status = NoteStatus.SUCCESS
                ),
                InputFieldNote(
                    label = "Far far away, behind the word mountains, far from the countries Vokalia",
                    status = NoteStatus.SUCCESS
                ),
                InputFieldNote(
                    label = "Far far away, behind the word mountains, far from the countries Vokalia",
                    status = NoteStatus.ERROR
                ),
                InputFieldNote(
                    label = "Far far away, behind the word mountains, far from the countries Vokalia",
                    status = NoteStatus.DISABLED
                )
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
        // These notes leave status out, so each takes the InputFieldNote default. The leading icon
        // is loaded from a drawable resource through painterResource.
        RenderTextField(
            value = inputState,
            label = "Label",
            placeholder = "Placeholder",
            leadingIcon = painterResource(R.drawable.ic_uds_info_dark_violet_small),
            notes = listOf(
                InputFieldNote(
                    label = "Far far away, behind the word mountains, far from the countries Vokalia",
                ),
                InputFieldNote(
                    label = "Far far away, behind the word mountains, far from the countries Vokalia",
                ),
                InputFieldNote(
                    label = "Far far away, behind the word mountains, far from the countries Vokalia",
                )
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
        // isPasswordField is a different parameter from the isPassword used in the last sample.
        RenderTextField(
            value = inputState,
            label = "Label",
            placeholder = "Placeholder",
            isPasswordField = true
        )
        Spacer(modifier = Modifier.height(16.dp))
        RenderTextField(
            value = inputState2,
            label = "Label",
            placeholder = "Placeholder",
            isNumeric = true
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Sets both flags and uses inputState2, so it is bound to the same value as the numeric
        // sample above it.
        RenderTextField(
            value = inputState2,
            label = "Label",
            placeholder = "Placeholder",
            isPasswordField = true,
            isNumeric = true
        )
        Spacer(modifier = Modifier.height(16.dp))
        RenderTextField(
            value = inputState,
            label = "Label",
            placeholder = "Placeholder",
            suffixText = "Description text",
        )
        Spacer(modifier = Modifier.height(16.dp))
        RenderTextField(
            value = inputState,
            label = "Label",
            placeholder = "Placeholder",
            isPassword = true, // textField draws the tall (114dp) multiline box for isPassword
        )
        // The larger 72dp spacer leaves room after the last field at the end of the scroll.
        Spacer(modifier = Modifier.height(72.dp))

    }

}
