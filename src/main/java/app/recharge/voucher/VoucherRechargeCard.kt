/*
 * Renders the voucher recharge card, fading between a skeleton placeholder while uiState.loading
 * is true and the real card otherwise. A launcher handed to the content parses each successful
 * activity result with IntentIntegrator and sends the scanned text to the view model as
 * ValidateVoucherNumber. When uiState carries a balance, a one-off effect resets the recharge
 * state and opens a success dialog whose confirm or dismiss finishes the hosting activity. The
 * voucher text field state is rebuilt whenever the view model's voucherNumber changes.
 */
package app.recharge.voucher

import android.annotation.SuppressLint
import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.google.zxing.integration.android.IntentIntegrator
import com.dalnevan.uae.R
import com.dalnevan.uae.ui.recharge.RechargeActivity
import com.dalnevan.uae.ui.recharge.RechargeState
import com.dalnevan.uae.ui.recharge.RechargeSuccessScreen
import com.dalnevan.uae.ui.recharge.RechargeViewModel
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.util.formatDecimal
import alerts.ErrorDialogs
import app.ui.placeholder.SkeletonComponents

@SuppressLint("UnrememberedMutableState")
@Composable
fun VoucherRechargeCard(
    uiState: RechargeViewModel.VoucherRechargeUiState,
    voucherRechargeListener: RechargeActivity.VerificationCallbacks,
    viewModel: RechargeViewModel
) {

    val loading = uiState.loading
    // Keyed on uiState.voucherNumber, so a new number from the view model replaces whatever the
    // user typed, while the same number keeps the state across recompositions.
    var voucherNumber = remember(uiState.voucherNumber) { mutableStateOf(TextFieldValue(uiState.voucherNumber)) }

    // Null when the context is not an Activity, and then the success dialog is never shown.
    val scanActivity = LocalContext.current as? Activity
    val scanContract = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The launcher carries no request code of its own, so IntentIntegrator.REQUEST_CODE is
            // passed so that the parser reads the result as a scan.
            val scanResult = IntentIntegrator
                .parseActivityResult(IntentIntegrator.REQUEST_CODE, result.resultCode, result.data)
            // A scan that returns no contents sends nothing to the view model.
            if (scanResult != null && scanResult.contents != null) {
                val processedNumber = scanResult.contents!!
                viewModel.proceed(RechargeState.ValidateVoucherNumber(processedNumber))
            }
        }
    }

    AnimatedContent(
        targetState = loading,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "RechargeVoucherCard animation"
    ) { isLoading ->
        when (isLoading) {
            true -> {
                // failText is set only when uiState.failed is true, so the skeleton shows the
                // failure label instead of a plain placeholder.
                val failText = uiState.takeIf { it.failed }?.let { stringResource(R.string.Generic_SkeletonLoadingFailed_Label_Title) }
                SkeletonComponents.cardWithButtonSkeleton(modifier = Modifier.fillMaxWidth().wrapContentHeight(), text = failText, onClick = {})
            }
            false -> {
                // A completed recharge resets the state and shows the success dialog
                uiState.balance?.let { balance ->
                    LaunchedEffect(balance) {
                        viewModel.proceed(RechargeState.Reset)
                        scanActivity?.let { currentActivity ->
                            ErrorDialogs.showComposeDialog(currentActivity, content = {
                                RechargeSuccessScreen(balance.voucherDetails.amount.toDouble().formatDecimal(), {
                                    // Confirm is sent to the view model before the activity is
                                    // finished.
                                    viewModel.proceed(RechargeState.Confirm)
                                    currentActivity.finish()
                                })
                            }, onDismissed = { currentActivity.finish() })
                        }
                    }
                }
                CardComponents.EmptyCard(color = ColorPalette.white, radius = 20.dp, modifier = Modifier.fillMaxWidth()) {
                    // VoucherRechargeContent returns a composable function, and the trailing ()
                    // invokes it inside the card.
                    VoucherRechargeContent(uiState, voucherNumber, viewModel, scanActivity, scanContract, voucherRechargeListener)()
                }
            }
        }
    }

}
