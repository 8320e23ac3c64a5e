/*
 * Renders the full-height sheet that shows one payment transaction. TransactionDetailsDialog opens
 * a FullScreen dialog driven by the caller's DialogState, sizes a rounded Surface to the window
 * and hands it to TransactionContent. TransactionContent stacks the description and date, an
 * optional plan card chosen by PlanDetails from the plan's service type, the itemised payments
 * card from TransactionItemsSection, and the invoice and close buttons. PlanDetails dispatches to
 * PlansSection, AmountRow, SummaryRow, DetailRow or PaygSection, and each of these shows only the
 * label/value pairs it finds. The invoice button goes through onDownloadInvoiceClick, which either
 * shows a storage-permission rationale or passes the invoice number to the OverviewCallbacks
 * instance. The opt-in on this line is needed because the permission state comes from the
 * experimental Accompanist permissions API.
 */
@file:OptIn(ExperimentalPermissionsApi::class)

package com.dalnevan.uae.ui.payment.screen.overview

import alerts.ErrorDialogs
import android.Manifest
import android.content.Context
import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.styles.ButtonSize
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.dalnevan.uae.R
import com.dalnevan.uae.model.enums.ActionType as FeatureType
import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.popups.FullScreen
import com.dalnevan.uae.uds.popups.dialog.DialogState
import com.dalnevan.uae.util.AnalyticsTracker
import app.extensions.isNotNull
import extensions.isNotNullOrEmpty
import payment3.PaymentPlanDetails
import payment3.PaymentTransactionDetails
import app.ui.placeholder.PlaceholderBlurState

/**
 * Lays out the sheet body from top to bottom inside 24dp side padding. The caller supplies
 * dismiss, so the close button closes whichever dialog hosts this content. onTextChanged may be
 * null; in that case the invoice button still logs its analytics event but forwards nothing.
 */
@Composable
private fun TransactionContent(
    transactionDetails: PaymentTransactionDetails,
    onTextChanged: OverviewCallbacks?,
    dismiss: () -> Unit,
) {
    // Read here during composition because onDownloadInvoiceClick is a plain function and cannot
    // read LocalContext itself; the click lambda closes over this value.
    val context = LocalContext.current
    // Remembered across recompositions, so each click reads a grant status that includes any
    // request launched from the rationale dialog. allPermissionsGranted is true only when both
    // storage permissions in this list are granted.
    val permissionsState = rememberMultiplePermissionsState(
        permissions = listOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    )
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(40.dp))
        // The description and date are shown exactly as the transaction holds them, with no
        // fallback text and no gap between them.
        Text(
            text = transactionDetails.transactionDescription,
            style = AppTypography.heading24SemiBold(),
        )
        Text(
            text = transactionDetails.date,
            style = AppTypography.caption11Regular(),
        )

        // The plan block and its 16dp top gap appear only when planDetails is non-null.
        // PlanDetails may still draw nothing for service types it does not handle, leaving just
        // the gap.
        transactionDetails.planDetails?.let { planDetails ->
            Spacer(modifier = Modifier.height(16.dp))
            PlanDetails(planDetails)
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The itemised payments card is always shown, even when paymentsType is empty, because its
        // header row does not depend on the list.
        TransactionItemsSection(transactionDetails)
        // This weighted spacer takes the leftover vertical space of the fixed-height sheet, which
        // pushes the button group towards the bottom edge.
        Spacer(modifier = Modifier.weight(1f))
        // The download button appears only when the invoice number passes isNotNullOrEmpty, so a
        // transaction without an invoice gets only the close button.
        if (transactionDetails.invoiceNumber.isNotNullOrEmpty()) {
            ActionButton.OutlinedButton(
                text = stringResource(R.string.s11_2_9_PaymentsTransactionDetails_Button_DownloadInvoice),
                modifier = Modifier.fillMaxWidth(),
                size = ButtonSize.STATIC_LARGE,
            ) {
                // Runs from the click handler rather than during composition, so the permission
                // check, the analytics event and the callback each happen once per tap.
                onDownloadInvoiceClick(
                    permissionsState,
                    onTextChanged,
                    transactionDetails,
                    context,
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The close button is always present and only invokes the dismiss callback that
        // TransactionDetailsDialog passed in.
        ActionButton.GradientButton(
            text = stringResource(R.string.s11_2_9_PaymentsTransactionDetails_Button_Close),
            modifier = Modifier.fillMaxWidth(),
            size = ButtonSize.STATIC_LARGE,
        ) {
            dismiss()
        }
        Spacer(modifier = Modifier.height(60.dp))
    }
}

/**
 * Handles a tap on the download button. It logs the analytics event first, then either asks for
 * storage permission or forwards the invoice number to the callback.
 */
private fun onDownloadInvoiceClick(
    permissionsState: MultiplePermissionsState,
    onTextChanged: OverviewCallbacks?,
    transactionDetails: PaymentTransactionDetails,
    context: Context,
) {
    // Logged on every tap and before the permission check, so the event also counts taps that end
    // in the rationale dialog.
    AnalyticsTracker.logEvent2("download_invoice_clicked")
    // Read at tap time from the remembered state, so a grant made after an earlier tap is seen
    // here.
    val areStoragePermissionsGranted = permissionsState.allPermissionsGranted
    val sdkVersion = Build.VERSION.SDK_INT
    // Storage permissions are only requested below Android 10
    if (!areStoragePermissionsGranted && sdkVersion < Build.VERSION_CODES.Q) {
        // Example: with the permissions not granted on API 28 (below Q, which is 29), this
        // rationale is shown and nothing is forwarded. On API 30 the same state skips to the else
        // branch and forwards the invoice number, and a full grant forwards it on any API. The
        // rationale gets the permission state and a lambda that launches the request. The invoice
        // number therefore reaches the callback only on a later tap that takes the else branch.
        ErrorDialogs.showPermissionRationale(
            context = context,
            padding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 32.dp),
            bodyPermission = listOf(context.getString(R.string.generic_request_permissions_data_storage)),
            permissionsState = permissionsState,
            onPermissionRequest = {
                permissionsState.launchMultiplePermissionRequest()
            }
        )
    } else {
        // The invoice number is sent through the onTextChanged callback. With a null callback, the
        // tap has no effect beyond the analytics event.
        onTextChanged?.onTextChanged(transactionDetails.invoiceNumber)
    }
}

/**
 * Public entry point. It wraps the transaction content in a FullScreen dialog driven by
 * dialogState, with zero content padding so the Surface sets its own shape and height. The close
 * action passed down is this dialog state's dismiss, so closing the sheet goes through the same
 * DialogState the caller holds.
 */
@Composable
fun TransactionDetailsDialog(
    transactionDetails: PaymentTransactionDetails,
    dialogState: DialogState,
    onTextChanged: OverviewCallbacks?,
) {
    PlaceholderBlurState.FullScreen(
        modifier = Modifier.wrapContentHeight(),
        dialogState = dialogState,
        contentPadding = PaddingValues(0.dp),
    ) {
        // screenHeightDp comes from the current configuration, so the sheet height is computed
        // again when the configuration changes, for example on rotation.
        val windowHeight: Dp = LocalConfiguration.current.screenHeightDp.dp
        // requiredHeight fixes the sheet at the window height minus 32dp whatever the incoming
        // constraints are, so a strip stays visible above the rounded top corners. For example, an
        // 800dp screen gives a 768dp sheet. Only the top corners are rounded, matching a sheet
        // that sits against the bottom edge.
        Surface(
            modifier = Modifier
                .clip(
                    shape = RoundedCornerShape(
                        topStart = 10.dp,
                        topEnd = 10.dp,
                    )
                )
                .requiredHeight(windowHeight - 32.dp),
            color = ColorPalette.paleCream,
        ) {
            // The positional arguments map to transactionDetails, onTextChanged and dismiss. The
            // bound reference dialogState::dismiss lets the close button close this dialog without
            // TransactionContent knowing about DialogState.
            TransactionContent(
                transactionDetails,
                onTextChanged,
                dialogState::dismiss
            )
        }
    }
}

/**
 * Builds the white card that lists what was paid. A header row holds the payment label and the
 * total, followed by one row per paymentsType entry with an optional icon, its text and its
 * amount.
 */
@Composable
private fun TransactionItemsSection(transactionDetails: PaymentTransactionDetails) {
    CardComponents.EmptyCard(
        modifier = Modifier.fillMaxWidth(),
        color = ColorPalette.white,
        radius = 9.dp,
    ) {
        Column(
            modifier = Modifier
                .padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(R.string.s11_2_9_PaymentsTransactionDetails_Label_Payment),
                    style = AppTypography.body12Regular(),
                )
                // The total is shown only when it is non-null and passes isNotNullOrEmpty;
                // otherwise the header row holds just the label on the left.
                transactionDetails.totalPaymentAmount?.let {
                    if (it.isNotNullOrEmpty())
                        Text(
                            text = it,
                            style = AppTypography.body12SemiBold(),
                        )
                }
            }
            // Each entry gets an 8dp gap above it, including the first, which separates it from
            // the header row. An empty list leaves only the header.
            transactionDetails.paymentsType.forEach {
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // An icon value of 0 is treated as no icon, since 0 is not a valid Android
                        // resource id. The icon and its 6dp gap are then both skipped, so the text
                        // starts flush left.
                        if (it.icon != 0) {
                            // The unspecified tint keeps the drawable's own colours, and the empty
                            // description adds no spoken label for the icon.
                            Icon(
                                painter = painterResource(id = it.icon),
                                contentDescription = "",
                                tint = Color.Unspecified,
                            )
                            Spacer(modifier = Modifier.width(6.dp))
                        }
                        Text(
                            text = it.text,
                            style = AppTypography.caption11Regular(),
                        )
                    }
                    // SpaceBetween on the outer row pushes the amount to the right edge, opposite
                    // the icon-and-text group.
                    Text(
                        text = it.amount,
                        style = AppTypography.caption11Regular(),
                    )

                }
            }
        }
    }
}

/**
 * Chooses the plan card by serviceType. PLANS shows the multi-row PlansSection. BOOSTER, ROAMING
 * and VOICE_OUT_ROAMING each show a single label/value row built from booster, roamingData or
 * roamingOutVoice. PAYG builds its own cards. Any other type renders nothing, although
 * TransactionContent has already placed a 16dp spacer above this call.
 */
@Composable
private fun PlanDetails(planDetails: PaymentPlanDetails) {
    // FeatureType is the ActionType enum under an import alias. Types not listed below fall to the
    // empty else branch and produce no card.
    when (planDetails.serviceType) {
        FeatureType.PLANS -> {
            // The three single-row branches use this same white card with a 9dp radius and 10dp
            // inner padding; only the row placed inside differs.
            CardComponents.EmptyCard(
                modifier = Modifier.fillMaxWidth(),
                color = ColorPalette.white,
                radius = 9.dp,
            ) {
                Column(
                    modifier = Modifier.padding(10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    PlansSection(planDetails = planDetails)
                }
            }
        }
        FeatureType.BOOSTER -> {
            CardComponents.EmptyCard(
                modifier = Modifier.fillMaxWidth(),
                color = ColorPalette.white,
                radius = 9.dp,
            ) {
                Column(
                    modifier = Modifier.padding(10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    AmountRow(planDetails)
                }
            }
        }
        FeatureType.ROAMING -> {
            CardComponents.EmptyCard(
                modifier = Modifier.fillMaxWidth(),
                color = ColorPalette.white,
                radius = 9.dp,
            ) {
                Column(
                    modifier = Modifier.padding(10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    SummaryRow(planDetails)
                }
            }
        }
        FeatureType.VOICE_OUT_ROAMING -> {
            CardComponents.EmptyCard(
                modifier = Modifier.fillMaxWidth(),
                color = ColorPalette.white,
                radius = 9.dp,
            ) {
                Column(
                    modifier = Modifier.padding(10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    DetailRow(planDetails)
                }
            }
        }
        // PAYG is not wrapped in a card here because PaygSection emits up to three separate cards
        // of its own.
        FeatureType.PAYG -> {
            PaygSection(planDetails)
        }
        else -> {}
    }
}

/**
 * Puts the booster's label on the left and its value on the right. When booster is null, the row
 * is emitted with no children.
 */
@Composable
private fun AmountRow(planDetails: PaymentPlanDetails) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        planDetails.booster?.let {
            if (it.isNotNull()) {
                Text(
                    text = it.label,
                    style = AppTypography.caption11Regular(),
                )
                Text(
                    text = it.value,
                    style = AppTypography.body12Regular(),
                )
            }
        }
    }
}

/**
 * Emits up to three cards in the order local, international, roaming. Each card appears only when
 * every field it reads is non-null, so a partial group, such as voiceLocal without smsLocal, is
 * dropped entirely.
 */
@Composable
private fun PaygSection(planDetails: PaymentPlanDetails) {
    if (planDetails.voiceLocal != null && planDetails.smsLocal != null) {
        // The pair is copied into locals once both are known to be non-null, so the card body
        // works with non-null values.
        val localVoice = planDetails.voiceLocal!!
        val localSMS = planDetails.smsLocal!!
        CardComponents.EmptyCard(
            modifier = Modifier.fillMaxWidth(),
            color = ColorPalette.white,
            radius = 9.dp,
        ) {
            Column(
                modifier = Modifier.padding(10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // This is the card heading. Each label/value row below is a SpaceBetween row, with
                // an icon-and-label group on the left and the value on the right.
                Text(
                    text = stringResource(R.string.s11_2_9_PaymentsTransactionDetails_Label_PAYG_Local),
                    style = AppTypography.body12Regular(),
                )

                Spacer(modifier = Modifier.height(6.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_uds_calls),
                            contentDescription = null,
                            tint = Color.Unspecified,
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        Text(
                            text = localVoice.label,
                            style = AppTypography.caption11Regular(),
                        )
                    }
                    Text(
                        text = localVoice.value,
                        style = AppTypography.body12Regular(),
                    )
                }
                Spacer(modifier = Modifier.height(6.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_uds_sms),
                            contentDescription = null,
                            tint = Color.Unspecified,
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        Text(
                            text = localSMS.label,
                            style = AppTypography.caption11Regular(),
                        )
                    }
                    Text(
                        text = localSMS.value,
                        style = AppTypography.body12Regular(),
                    )
                }
            }
        }
    }
    // The 8dp spacer sits inside this branch, so it is emitted even when the local card was
    // skipped. For example, with only the international pair present, the sheet shows an 8dp gap
    // followed by this single card.
    if (planDetails.voiceInt != null && planDetails.smsInt != null) {
        val intVoice = planDetails.voiceInt!!
        val intSMS = planDetails.smsInt!!
        Spacer(modifier = Modifier.height(8.dp))
        CardComponents.EmptyCard(
            modifier = Modifier.fillMaxWidth(),
            color = ColorPalette.white,
            radius = 9.dp,
        ) {
            Column(
                modifier = Modifier.padding(10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.s11_2_9_PaymentsTransactionDetails_Label_PAYG_Intl),
                    style = AppTypography.body12Regular(),
                )
                Spacer(modifier = Modifier.height(6.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_uds_calls),
                            contentDescription = null,
                            tint = Color.Unspecified,
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        Text(
                            text = intVoice.label,
                            style = AppTypography.caption11Regular(),
                        )
                    }
                    Text(
                        text = intVoice.value,
                        style = AppTypography.body12Regular(),
                    )
                }
                Spacer(modifier = Modifier.height(6.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_uds_sms),
                            contentDescription = null,
                            tint = Color.Unspecified,
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        Text(
                            text = intSMS.label,
                            style = AppTypography.caption11Regular(),
                        )
                    }
                    Text(
                        text = intSMS.value,
                        style = AppTypography.body12Regular(),
                    )
                }
            }
        }
    }

    // The roaming card needs all three values. With roamingInVoice and roamingOutVoice set but
    // roamingSms null, nothing from this block is shown.
    if (planDetails.roamingInVoice != null &&
        planDetails.roamingOutVoice != null &&
        planDetails.roamingSms != null
    ) {
        val inVoice = planDetails.roamingInVoice!!
        val outVoice = planDetails.roamingOutVoice!!
        val roamingSMS = planDetails.roamingSms!!
        Spacer(modifier = Modifier.height(8.dp))
        CardComponents.EmptyCard(
            modifier = Modifier.fillMaxWidth(),
            color = ColorPalette.white,
            radius = 9.dp,
        ) {
            Column(
                modifier = Modifier.padding(10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.s11_2_9_PaymentsTransactionDetails_Label_PAYG_Roaming),
                    style = AppTypography.body12Regular(),
                )
                Spacer(modifier = Modifier.height(6.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_uds_calls),
                            contentDescription = null,
                            tint = Color.Unspecified,
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        Text(
                            text = inVoice.label,
                            style = AppTypography.caption11Regular(),
                        )
                    }
                    Text(
                        text = inVoice.value,
                        style = AppTypography.body12Regular(),
                    )
                }
                Spacer(modifier = Modifier.height(6.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Outgoing roaming voice reuses the calls icon, so only the label
                        // distinguishes it from the incoming row above.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_uds_calls),
                            contentDescription = null,
                            tint = Color.Unspecified,
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        Text(
                            text = outVoice.label,
                            style = AppTypography.caption11Regular(),
                        )
                    }
                    Text(
                        text = outVoice.value,
                        style = AppTypography.body12Regular(),
                    )
                }
                Spacer(modifier = Modifier.height(6.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_uds_sms),
                            contentDescription = null,
                            tint = Color.Unspecified,
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        Text(
                            text = roamingSMS.label,
                            style = AppTypography.caption11Regular(),
                        )
                    }
                    Text(
                        text = roamingSMS.value,
                        style = AppTypography.body12Regular(),
                    )
                }
            }
        }
    }
}

/**
 * Writes straight into the caller's Column without a container of its own. The plan title comes
 * first, then up to four optional rows in fixed order: data, local voice, international voice and
 * device price. Each row that is present gets a 6dp spacer above it, so with only data and device
 * price present the column holds title, gap, data, gap, device.
 */
@Composable
private fun PlansSection(planDetails: PaymentPlanDetails) {
    Text(
        text = planDetails.title,
        style = AppTypography.body12Regular(),
    )
    // Data section
    if (planDetails.data.isNotNull()) {
        // Kept in a local after the check passes, so the row below reads label and value from one
        // value.
        val data = planDetails.data!!
        Spacer(modifier = Modifier.height(6.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_uds_arrows_data),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = data.label,
                    style = AppTypography.caption11Regular(),
                )
            }
            Text(
                text = data.value,
                style = AppTypography.body12Regular(),
            )
        }
    }
    // Voice local section
    if (planDetails.voiceLocal.isNotNull()) {
        // Local voice uses the location-point icon while international voice below uses the globe
        // icon. Both read the same fields that PaygSection uses for its local and international
        // cards.
        val voiceLocal = planDetails.voiceLocal!!
        Spacer(modifier = Modifier.height(6.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_uds_business_location_point),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = voiceLocal.label,
                    style = AppTypography.caption11Regular(),
                )
            }
            Text(
                text = voiceLocal.value,
                style = AppTypography.body12Regular(),
            )
        }
    }
    // Voice int section
    if (planDetails.voiceInt.isNotNull()) {
        val voiceInt = planDetails.voiceInt!!
        Spacer(modifier = Modifier.height(6.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_uds_globe),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = voiceInt.label,
                    style = AppTypography.caption11Regular(),
                )
            }
            Text(
                text = voiceInt.value,
                style = AppTypography.body12Regular(),
            )
        }
    }
    // Devices section
    if (planDetails.devicePlanPrice.isNotNull()) {
        // Device price is the last row, so a plan that has only this value shows the title
        // followed by a single device row.
        val devicePrice = planDetails.devicePlanPrice!!
        Spacer(modifier = Modifier.height(6.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Unlike the other rows in this section, this one centres the icon and label
            // vertically.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_uds_device_wifi),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = devicePrice.label,
                    style = AppTypography.caption11Regular(),
                )
            }
            Text(
                text = devicePrice.value,
                style = AppTypography.body12Regular(),
            )
        }
    }
}

/**
 * Single row for ROAMING plans, with roamingData's label on the left and its value on the right.
 * When roamingData is null, the row is left empty.
 */
@Composable
private fun SummaryRow(planDetails: PaymentPlanDetails) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        planDetails.roamingData?.let {
            if (it.isNotNull()) {
                Text(
                    text = it.label,
                    style = AppTypography.caption11Regular(),
                )
                Text(
                    text = it.value,
                    style = AppTypography.body12Regular(),
                )
            }
        }
    }
}

/**
 * Single row for VOICE_OUT_ROAMING plans, built from roamingOutVoice, the same field PaygSection
 * uses for its outgoing roaming row. When it is null, the row is left empty.
 */
@Composable
private fun DetailRow(planDetails: PaymentPlanDetails) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        planDetails.roamingOutVoice?.let {
            if (it.isNotNull()) {
                Text(
                    text = it.label,
                    style = AppTypography.caption11Regular(),
                )
                Text(
                    text = it.value,
                    style = AppTypography.body12Regular(),
                )
            }
        }
    }
}
