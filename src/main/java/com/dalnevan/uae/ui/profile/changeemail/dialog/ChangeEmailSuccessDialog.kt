/*
 * Shows a full-screen popup confirming an email change: a white card holding a title, the new
 * address and two buttons, with a success animation that plays once and overlaps the card's top.
 * The outer 450dp box keeps the 410dp-tall card at the bottom. The animation is centred at the top
 * and drawn over the card. Each button dismisses the dialog state and then runs its own callback.
 */
package com.dalnevan.uae.ui.profile.changeemail.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.Buttons
import com.dalnevan.uae.designsystem.Cards
import com.dalnevan.uae.designsystem.normalTextStyle14
import com.dalnevan.uae.designsystem.semiBoldTextStyle20
import com.dalnevan.uae.designsystem.white
import com.dalnevan.uae.uds.popups.FullScreen
import com.dalnevan.uae.uds.popups.dialog.DialogState
import popup.Popup
import app.ui.styles.ButtonSize

/**
 * The default successAnimation loads a raw Lottie resource through rememberLottieComposition, and
 * callers may pass their own result. Its value stays null until loading finishes, and until then
 * the animation draws nothing.
 */
@Composable
fun EmailChangedDialog(
    dialogState: DialogState,
    emailAddress: String,
    onWrongEmailClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    successAnimation: LottieCompositionResult = rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.vm_success)
    )
) {
    // usePlatformDefaultWidth = false lets the popup size itself rather than take the platform
    // dialog width. Back press and outside taps are set to dismiss, and those paths call neither
    // onWrongEmailClicked nor onCloseClicked.
    Popup.FullScreen(
        modifier = Modifier.wrapContentHeight(),
        dialogState = dialogState,
        contentPadding = PaddingValues(16.dp),
        dismissOnBackPress = true,
        dismissOnClickOutside = true,
        usePlatformDefaultWidth = false,
    ) {
        // 450dp is taller than the 410dp card column, so a 40dp band stays free above the card for
        // the animation to start in.
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(450.dp), contentAlignment = Alignment.TopStart) {
            // This inner box fills the 450dp outer box and pins the card to its bottom end, which
            // creates the 40dp gap at the top.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomEnd) {
                Cards.Card(
                    color = white(),
                    cornerRadius = 20.dp,
                ) {
                    // Arrangement.Bottom packs the text and buttons down against the 24dp bottom
                    // padding. The card's upper area stays empty, because the 230dp animation
                    // reaches 190dp into it (230 minus the 40dp gap).
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(410.dp)
                            .padding(bottom = 24.dp),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            modifier = Modifier
                                .fillMaxWidth(),
                            text = stringResource(id = R.string.s11_8_3_ChangeEmail_Popup_EmailChangedSuccessfully_Label_Title),
                            style = semiBoldTextStyle20(),
                            textAlign = TextAlign.Center,
                        )
                        Spacer(Modifier.height(16.dp))
                        // The address is shown as given. An empty string still leaves the spacers
                        // around it in place.
                        Text(
                            modifier = Modifier
                                .fillMaxWidth(),
                            text = emailAddress,
                            style = normalTextStyle14(),
                            textAlign = TextAlign.Center,
                        )
                        Spacer(Modifier.height(24.dp))
                        // The dialog is dismissed before the callback runs, so the caller's
                        // handler sees the dismissal already requested.
                        Buttons.PrimaryButton(
                            text = stringResource(id = R.string.s11_8_3_ChangeEmail_Popup_EmailChangedSuccessfully_Button_WrongEmail),
                            size = ButtonSize.LARGE,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            onClick = {
                                dialogState.dismiss()
                                onWrongEmailClicked()
                            }
                        )
                        Spacer(Modifier.height(16.dp))
                        // This button follows the same dismiss-then-callback order as the primary
                        // button, but calls onCloseClicked instead.
                        Buttons.SecondaryButton(
                            text = stringResource(id = R.string.s11_8_3_ChangeEmail_Popup_EmailChangedSuccessfully_Button_Close),
                            size = ButtonSize.LARGE,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            onClick = {
                                dialogState.dismiss()
                                onCloseClicked()
                            }
                        )
                    }
                }
            }
            // The animation is declared after the card inside the same Box, so it is drawn above
            // the card. requiredSize keeps it at 230dp whatever constraints the Box gives it, and
            // iterations = 1 plays it only once.
            LottieAnimation(
                modifier = Modifier
                    .requiredSize(230.dp)
                    .align(Alignment.TopCenter),
                composition = successAnimation.value,
                iterations = 1
            )
        }
    }
}
