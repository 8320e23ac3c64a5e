/*
 * Renders a screen that prompts the user to continue with the BelmeTra app and then shows a
 * waiting layout, driven by the state that IdDocumentSharingViewModel exposes. The composable
 * collects uiState with lifecycle awareness and picks one of two layouts: a prompt with a continue
 * button for Error, Idle and Cancelled, or a spinner with explanatory text for Success and
 * Authenticating. Button taps and lifecycle resumes go back to the view model through onAction.
 * One-off navigation events flow out of navigationFlow to the onNavigationEvent callback. A
 * remembered dialog state controls an error dialog that opens once for each Error value.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.idupdate.document

import android.content.pm.PackageManager
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.loading.DialogDefaults
import app.loading.ProgressIndicator
import app.belmetra.BelmeTraAuthConfig
import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.designsystem.AppColors2
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.uds.TopAppBarContent
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import com.dalnevan.uae.uds.popups.dialog.UdsErrorDialog
import com.dalnevan.uae.feature.idupdate.navigation.NavigationEvent
import com.dalnevan.uae.R

/**
 * onBack runs only from the top bar's navigation click, and onNavigationEvent receives every event
 * emitted by viewModel.navigationFlow while the screen is composed.
 */
@Composable
fun IdDocumentSharingScreen(
    modifier: Modifier = Modifier,
    viewModel: IdDocumentSharingViewModel,
    onBack: () -> Unit,
    onNavigationEvent: (NavigationEvent) -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED, for example while another app is in
    // front, and the latest value is read when the screen becomes visible again.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Held outside the when branches so the dialog's visibility survives recompositions and
    // switches between the two layouts.
    val errorDialogState = rememberDialogState()

    // Keyed on Unit, so the collector starts once when the screen enters composition and is
    // cancelled when it leaves. Recomposition never starts a second collector, so each event is
    // delivered only once.
    LaunchedEffect(Unit) {
        viewModel.navigationFlow.collect { event ->
            onNavigationEvent(event)
        }
    }

    // Notify the view model whenever the screen resumes
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lifecycleOwner, so if the owner changes, the observer is removed from the old
    // lifecycle and attached to the new one.
    DisposableEffect(lifecycleOwner) {
        // Because the lifecycle replays events up to its current state when an observer is added,
        // ON_RESUME also arrives right after the first composition, not only on returning from
        // another app.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.onAction(BelmeTraPromptState.OnDismiss)
            }
        }
        // Every addObserver call is paired with the removeObserver call in onDispose, so the
        // observer does not outlive the screen.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }


    Column(
        modifier = Modifier
            .background(AppColors2.blushWhite)
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // Top App Bar
        TopAppBarContent.TopBar(
            title = stringResource(id = R.string.s1_1_13_IDUpdate_UAEPassAuthenticating_NavBar_Title),
            containerColor = AppColors2.blushWhite,
            onNavigationClick = { onBack() }
        )
        Column(
            modifier = Modifier
                .background(AppColors2.blushWhite)
                .fillMaxSize()
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // uiState is a delegated local, so Kotlin cannot smart-cast it; that is why the Error
            // branch casts explicitly further down.
            when (uiState) {
                is IdDocumentSharingScreenUiState.Error,
                IdDocumentSharingScreenUiState.Idle,
                IdDocumentSharingScreenUiState.Cancelled -> {
                    // Show error dialog for errors
                    if (uiState is IdDocumentSharingScreenUiState.Error) {
                        // Shown once for each Error state, so a dismissed dialog stays closed
                        // across recompositions.
                        LaunchedEffect(uiState) {
                            errorDialogState.show()
                        }

                        // The dialog is composed only while it is visible. After onPrimaryClick
                        // dismisses it, it stays closed until a new Error value that is not equal
                        // to the previous one restarts the effect above.
                        if (errorDialogState.isVisible) {
                            val errorState = uiState as IdDocumentSharingScreenUiState.Error
                            // The title and button label are fixed strings. Only the message comes
                            // from the state, via errorState.virginError.errorMessage.
                            DialogDefaults.UdsErrorDialog(
                                state = errorDialogState,
                                title = stringResource(id = R.string.label_error),
                                message = errorState.virginError.errorMessage,
                                primaryButtonTitle = context.getString(R.string.btn_close),
                                onPrimaryClick = {
                                    errorDialogState.dismiss()
                                }
                            )
                        }
                    }
                    
                    // Prompt to continue with UAE Pass
                    Spacer(modifier = Modifier.weight(0.11f))
                    // The 96dp image is centred in the 250dp box, and the title is pinned to the
                    // box's bottom edge with 16dp of padding, so both share one area without a
                    // separate row.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(250.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_uae_pass_fingerprint),
                            contentDescription = null,
                            modifier = Modifier.size(96.dp)
                        )
                        Text(
                            modifier = Modifier
                                .align(alignment = Alignment.BottomCenter)
                                .padding(bottom = 16.dp),
                            text = stringResource(id = R.string.s18_14_2_UAEPassLogin_NavBar_RenewYourID),
                            textAlign = TextAlign.Center,
                            style = AppTypography.semiBoldTextStyle20()
                        )
                    }

                    Text(
                        modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                        text = stringResource(id = R.string.s18_14_2_UAEPassLogin_Label_Desc),
                        textAlign = TextAlign.Center,
                        style = AppTypography.normalTextStyle14()
                    )
                    // The two weighted spacers share all free height in the ratio 0.11 to 0.25,
                    // about 31% above the prompt and 69% below it. Because they take all the spare
                    // space, the parent's Center arrangement has no visible effect here.
                    Spacer(modifier = Modifier.weight(0.25f))
                    // Whether the app is installed is checked on every tap rather than once, so an
                    // install made while this screen was in the background is seen. The view model
                    // receives only the resulting boolean.
                    ActionButton.OutlinedButton(
                        text = stringResource(id = R.string.s18_14_2_UAEPassLogin_Button_Continue),
                        onClick = {
                            val packageManager: PackageManager = context.packageManager
                            val belmeTraInstalled =
                                BelmeTraAuthConfig.isBelmeTraAppInstalled(packageManager)
                            viewModel.onAction(
                                BelmeTraPromptState.OnContinueWithBelmeTra(
                                    belmeTraInstalled
                                )
                            )
                        }
                    )
                    // This fixed 32dp gap keeps the button off the bottom edge after the weighted
                    // spacers have taken the remaining space.
                    Spacer(modifier = Modifier.height(32.dp))
                }

                is IdDocumentSharingScreenUiState.Success,
                IdDocumentSharingScreenUiState.Authenticating -> {
                    // Show loading spinner while authenticating or after success
                    Box(
                        modifier = Modifier
                            .size(200.dp)
                            .background(AppColors2.blushWhite),
                        contentAlignment = Alignment.Center
                    ) {
                        // Success shares this spinner with Authenticating, so a successful result
                        // keeps the waiting layout. Only a navigation event or another state
                        // change moves the user on.
                        ProgressIndicator()
                    }

                    // The bottom padding separates this title from the description below. In this
                    // branch, the spinner box and the two texts are spaced only by the parent's
                    // Center arrangement.
                    Text(
                        modifier = Modifier.padding(bottom = 16.dp),
                        text = stringResource(id = R.string.s1_1_13_IDUpdate_UAEPassAuthenticating_Label_Title),
                        textAlign = TextAlign.Center,
                        style = AppTypography.semiBoldTextStyle20()
                    )

                    Text(
                        modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                        text = stringResource(id = R.string.s1_1_13_IDUpdate_UAEPassAuthenticating_Label_Description),
                        textAlign = TextAlign.Center,
                        style = AppTypography.normalTextStyle14()
                    )
                }

                // Any other state closes the error dialog
                else -> errorDialogState.dismiss()
            }
        }
    }
}
