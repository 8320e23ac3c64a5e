/*
 * Shows a full-screen popup with two ways to change credentials, password or email, and sends the
 * user to the matching activity. Each button's click first hides the dialog through the shared
 * DialogState and then picks a destination. The password path branches on the AccountStatus passed
 * in by the caller. The email path is gated by an AppConfig flag and goes through
 * SensitiveTransactionActivity. The public openChangePassword and openSetPasswordEmail wrappers
 * sit over private helpers that build and start explicit Intents.
 */
package com.dalnevan.uae.ui.profile.myaccount.dialog

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.SetPasswordEmailActivity
import com.dalnevan.uae.activity.SensitiveTransactionActivity
import com.dalnevan.uae.model.enums.AccountStatus
import com.dalnevan.uae.designsystem.PrimaryButton
import com.dalnevan.uae.designsystem.UdsCards
import com.dalnevan.uae.designsystem.blushWhite
import com.dalnevan.uae.uds.popups.FullScreen
import com.dalnevan.uae.uds.popups.dialog.DialogState
import com.dalnevan.uae.designsystem.semiBoldTextStyle16Secondary
import com.dalnevan.uae.designsystem.semiBoldTextStyle20
import com.dalnevan.uae.ui.profile.changeemail.verification.RequestChangeEmailVerificationSmsActivity
import com.dalnevan.uae.ui.profile.password.ChangePasswordActivity
import com.dalnevan.uae.util.AppConfig
import popups.Popups

/**
 * Password options dialog.
 * Shows Password and Email options for changing credentials.
 */
@Composable
fun PasswordOptionsDialog(
    accountStatus: AccountStatus?,
    dialogState: DialogState
) {
    // The popup's visibility is driven by dialogState, and both click handlers call hide() on it
    // before any navigation.
    Popups.FullScreen(
        modifier = Modifier.wrapContentHeight(),
        dialogState = dialogState,
        contentPadding = PaddingValues(16.dp),
        shouldFillMaxWithMargin = true,
        isDialogVisibilityEnable = true,
        isCancelable = false
    ) {
        UdsCards.RoundedCard(
            mainColor = blushWhite,
            cornerRadius = 20.dp
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp)
            ) {
                // Captured here because CompositionLocals can only be read during composition. The
                // onButtonClicked lambdas run later, in response to clicks, and use this captured
                // Context to start activities.
                val context: Context = LocalContext.current
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.s11_8_10_ChangeEmailPassword_Title_Change),
                        modifier = Modifier.fillMaxWidth(),
                        style = semiBoldTextStyle20(),
                        textAlign = TextAlign.Center
                    )
                    Spacer(Modifier.height(40.dp))
                    // The destination depends on the accountStatus captured when this lambda was
                    // built, that is, the value from the most recent composition.
                    PrimaryButton.IconTextButton(
                        text = stringResource(R.string.s11_8_10_ChangeEmailPassword_Button_Password),
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = semiBoldTextStyle16Secondary(),
                        painter = painterResource(R.drawable.ic_lock_outline_gray),
                        additionalCompose = DialogComposables.disclosureIndicator,
                        onButtonClicked = {
                            handlePasswordClick(dialogState, accountStatus, context)
                        }
                    )
                    Spacer(Modifier.height(16.dp))
                    // Unlike the password button, this handler ignores accountStatus and depends
                    // only on the change-email configuration flag.
                    PrimaryButton.IconTextButton(
                        text = stringResource(R.string.s11_8_10_ChangeEmailPassword_Button_Email),
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = semiBoldTextStyle16Secondary(),
                        painter = painterResource(R.drawable.ic_logo_email_gray),
                        additionalCompose = DialogComposables.disclosureIndicatorAlt,
                        onButtonClicked = {
                            handleEmailClick(dialogState, context)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Hides the dialog unconditionally, then routes by status. FULLY_SET_ACCOUNT and EMAIL_REGISTERED
 * open ChangePasswordActivity, and every other non-null status opens SetPasswordEmailActivity. For
 * example, PASSWORD_NOT_SET leads to the set-password-and-email screen.
 */
private fun handlePasswordClick(dialogState: DialogState, accountStatus: AccountStatus?, context: Context) {
    dialogState.hide()
    // With a null status the dialog closes and no screen opens.
    if (accountStatus != null) {
        when (accountStatus) {
            AccountStatus.FULLY_SET_ACCOUNT,
            AccountStatus.EMAIL_REGISTERED -> {
                openChangePassword(context)
            }

            AccountStatus.EMAIL_NOT_VERIFIED,
            AccountStatus.PASSWORD_NOT_SET -> {
                openSetPasswordEmail(context)
            }

            else -> {
                openSetPasswordEmail(context)
            }
        }
    }
}

/**
 * The dialog is hidden before the flag is checked, so when change-email is disabled the click just
 * closes the dialog and nothing opens.
 */
private fun handleEmailClick(dialogState: DialogState, context: Context) {
    dialogState.hide()
    if (AppConfig.getInstance().getConfig().isChangeEmailEnabled()) {
        val intent = Intent(context, SensitiveTransactionActivity::class.java)
        // The verification activity's Class object is added as a Serializable extra under this
        // key. SensitiveTransactionActivity is what actually starts, and it receives the target
        // class through the Intent.
        intent.putExtra(
            "intent_sensitive_trans_class_key",
            RequestChangeEmailVerificationSmsActivity::class.java
        )
        context.startActivity(intent)
    }
}

/**
 * Public, unlike the click handlers, so code outside this file can open ChangePasswordActivity
 * without showing the dialog.
 */
fun openChangePassword(context: Context) {
    startChangePasswordActivity(context)
}

/**
 * Public counterpart that opens SetPasswordEmailActivity directly from a Context.
 */
fun openSetPasswordEmail(context: Context) {
    startSetPasswordEmailActivity(context)
}

private fun startChangePasswordActivity(context: Context) {
    val intent = Intent(context, ChangePasswordActivity::class.java)
    context.startActivity(intent)
}

private fun startSetPasswordEmailActivity(context: Context) {
    val intent = Intent(context, SetPasswordEmailActivity::class.java)
    context.startActivity(intent)
}
