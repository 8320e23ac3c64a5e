package jaldelin

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dalnevan.uae.R
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.feature.devices.domain.model.Device
import com.dalnevan.uae.feature.devices.domain.model.DeviceGroup
import com.dalnevan.uae.feature.devices.view.common.HelpButton
import com.dalnevan.uae.feature.devices.view.common.ImagePager
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.PayForServices
import com.dalnevan.uae.model.PlanExtraDetails
import com.dalnevan.uae.designsystem.AppCheckbox
import com.dalnevan.uae.designsystem.AppColors2
import com.dalnevan.uae.designsystem.AppScaffold
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import com.dalnevan.uae.ui.home.UDSHomeActivity
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.Logger2 as Logger
import help.menu.HelpContextMenu
import help.menu.HelpContextMenuActions
import app.ui.placeholder.PlaceholderBlurState
import com.dalnevan.uae.uds.popups.dialog.VirginAlertDialog
import com.dalnevan.uae.uds.RadioButton2
import com.dalnevan.uae.util.formatCurrency
import app.payment3.DevicesPaymentCardViewModel as PaymentCardViewModel
import checkout.PaymentHandler as PaymentProcessor
import androidx.compose.runtime.LaunchedEffect
import events.AccountStatusEvent
import org.greenrobot.eventbus.EventBus

/**
 * Displays the checkout flow for a selected device, including
 * color and storage selection, and payment confirmation.
 *
 * @param deviceGroup Device group selected for purchase.
 * @param viewModel View model for the purchase flow.
 * @param paymentViewModel View model for payment card data.
 * @param onDiscoverMore Handler for discover more action.
 * @param onSeeSpecifications Handler for specification details action.
 * @param onTermsClicked Handler for terms and conditions navigation.
 * @param helpMenuActions Help menu action callbacks.
 * @param onBackPressed Handler for back navigation.
 * @param onCardVerification Handler to start card verification flow.
 * @param onPurchaseSuccess Handler for successful purchase completion.
 */
@Composable
fun JaldeLinScreen(
    deviceGroup: DeviceGroup,
    viewModel: JaldeLinViewModel =
        hiltViewModel<JaldeLinViewModel, JaldeLinViewModel.Factory>(
            creationCallback = { factory -> factory.create(deviceGroup) }
        ),
    paymentViewModel: PaymentCardViewModel = hiltViewModel(),
    onDiscoverMore: (String) -> Unit,
    onSeeSpecifications: (PlanExtraDetails) -> Unit,
    onTermsClicked: () -> Unit,
    helpMenuActions: HelpContextMenuActions,
    onBackPressed: () -> Unit,
    onCardVerification: (ManagedActivityResultLauncher<Intent, ActivityResult>) -> Unit,
    onPurchaseSuccess: (Device) -> Unit
) {
    LaunchedEffect(Unit) { AnalyticsTracker.trackScreen("6.10.5_devices_purchase") }

    // State
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    // The purchase being prepared. initPendingPurchase creates it when Pay is tapped, and it is
    // later given the CVV or verification hash before the payment sheet is shown again. Its
    // payment method type is read when the purchase event is logged.
    val pendingPurchase by viewModel.pendingPurchase.collectAsStateWithLifecycle()
    // The payment handler comes from the view model as a nullable flow. While it is null, the safe
    // call in the launcher below drops any activity result it receives.
    val paymentProcessor by viewModel.sheet.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The cast throws a ClassCastException if any other activity hosts this screen. The activity
    // is needed by every showShareSheet call here.
    val activity = context as UDSHomeActivity

    // Decides whether the confirmation dialog is composed. onPayClick sets it to true, and in this
    // code only the dialog's onCancel sets it back to false.
    val showPaymentDialog = remember { mutableStateOf(false) }
    // The dialog state is remembered once and shared by the alert dialog and its negative button,
    // which dismisses through it.
    val dialogState = rememberDialogState()

    // Launcher handed to the card verification flow; results go to the payment processor
    val paymentActivityLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            paymentProcessor?.onActivityResult(
                40000,
                activityResult.resultCode,
                activityResult.data
            )
        }

    // PaymentCallback implementation
    val paymentTransactionListener = remember {
        // The listener is created once inside remember. uiState and pendingPurchase are local
        // delegated properties, so each read inside these callbacks calls getValue on the captured
        // State and sees the value current when the callback runs.
        object : PaymentProcessor.PaymentCallback {
            /**
             * Order details from the handler are ignored by this screen.
             */
            override fun handleOrderDetails(orderDetails: PayForServices?) {}

            /**
             * Failures reported by the handler cause no change in this composable.
             */
            override fun onFailure(virginError: VirginError) {}

            override fun performPostTransactionAction() {
                Logger.debug("PaymentProcessor", "performPostTransactionAction:")
                // The !! throws a NullPointerException if no device is selected when the
                // transaction completes. The success handler runs before the analytics event is
                // logged.
                onPurchaseSuccess(uiState?.selectedDevice!!)
                // Logs the purchase with the device id, name, price and VAT amount, and the group
                // name as category. The method parameter needs pendingPurchase to be non-null, or
                // its !! throws.
                uiState?.selectedDevice?.let { device ->
                    AnalyticsTracker.logEvent2(
                        "devices_device_purchased",
                        AnalyticsParam("item_id", device.id),
                        AnalyticsParam("item_name", device.name),
                        AnalyticsParam("item_category", deviceGroup.name),
                        AnalyticsParam("price", device.price),
                        AnalyticsParam("tax", device.vatAmount),
                        AnalyticsParam("method", pendingPurchase!!.paymentMethodType?.name)
                    )
                }

                // Posted on the default EventBus after every completed transaction, so any
                // subscriber can re-check the account dashboard.
                EventBus.getDefault().post(AccountStatusEvent.CheckAccountDashboard)
            }

            /**
             * Called by the handler to run a payment. The CVV and skip flag go onto the pending
             * purchase first, because showShareSheet runs next with this same callback object, so
             * later results come back here.
             */
            override fun performTransaction(cvv: String?, skipPendingPaymentCheck: Boolean) {
                viewModel.updatePendingPurchase(cvv = cvv, skipPendingCheck = skipPendingPaymentCheck)
                viewModel.showShareSheet(activity = activity, paymentCallback = this)
            }

            /**
             * The launcher handed over here sends its result to paymentProcessor.onActivityResult
             * with request code 40000 and the result's code and data.
             */
            override fun startCardVerificationActivity() {
                onCardVerification(paymentActivityLauncher)
            }
        }
    }

    paymentViewModel.uiState.collectAsStateWithLifecycle()

    var verificationHash: String
    // A second launcher follows. It acts only when the result code is 36231 and data is present.
    // It reads the hash extra, using an empty string if the extra is missing, stores it on the
    // pending purchase, and shows the payment sheet again with the shared listener.
    rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        if (activityResult.resultCode == 36231 && activityResult.data != null) {
            val hash = activityResult.data?.getStringExtra("VERIFICATION_HASH_RESULT") ?: ""
            verificationHash = hash
            viewModel.updatePendingPurchase(verificationHash = hash)
            viewModel.showShareSheet(
                activity = activity,
                paymentCallback = paymentTransactionListener
            )
        }
    }

    // showHelpMenu and helpMenuBounds, starting at Rect.Zero, are shared by HelpButton in the
    // toolbar and HelpContextMenu below it.
    val showHelpMenu = remember { mutableStateOf(false) }
    // The scroll state is remembered at this level, so it is kept across recompositions of the
    // scrolling column.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors2.white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val helpMenuBounds = remember { mutableStateOf(Rect.Zero) }

        // The toolbar title is a string resource formatted with the device group's name. Back
        // navigation is passed straight to onBackPressed.
        AppScaffold(
            title = stringResource(id = R.string.s6_10_3_Devices_AvailableDevices_NavBar_Title, deviceGroup.name),
            showBackButton = true,
            onBackClick = {
                onBackPressed()
            },
            actions = {
                HelpButton(helpMenuBounds, showHelpMenu)
            }
        )
        HelpContextMenu(showHelpMenu, helpMenuActions, helpMenuBounds)

        // Nothing below the toolbar is drawn until the view model emits a non-null state. The
        // confirmation dialog is also inside this block.
        uiState?.let { state ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(state = scrollState)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The pager shows the images of the currently selected colour, so it changes as
                // selectColor updates the state.
                ImagePager(
                    images = state.selectedColorImages
                )
                // The VAT toggle decides which starting price is shown. For example, with
                // showPricesWithVat true, deviceGroup.startingPrice is converted to Double and
                // formatted in the group currency; with it false, startingPriceWithoutVat is used
                // instead.
                val startingPrice = formatCurrency(
                    (if (state.showPricesWithVat)
                        deviceGroup.startingPrice else deviceGroup.startingPriceWithoutVat).toDouble(),
                    deviceGroup.currency
                )
                // A link click logs analytics only when a device is selected, but onDiscoverMore
                // is called with the link either way. The action click does nothing at all without
                // a selected device.
                DeviceDetails(
                    deviceGroup = deviceGroup,
                    jaldeLinUiState = state,
                    startingPrice = startingPrice,
                    onLinkClick = { link ->
                        state.selectedDevice?.let { device ->
                            AnalyticsTracker.logEvent2(
                                "devices_discover_more_cta_clicked",
                                AnalyticsParam("item_id", device.id),
                                AnalyticsParam("item_name", device.name),
                                AnalyticsParam("item_category", deviceGroup.name)
                            )
                        }
                        onDiscoverMore(link)
                    },
                    onActionClick = {
                        val device = state.selectedDevice
                        if (device != null) {
                            AnalyticsTracker.logEvent2(
                                "devices_see_specifications_cta_clicked",
                                AnalyticsParam("item_id", device.id),
                                AnalyticsParam("item_name", device.name),
                                AnalyticsParam("item_category", deviceGroup.name)
                            )
                            // The !! throws if the selected device's plan has no extra details,
                            // after the analytics event has already been sent.
                            onSeeSpecifications(device.devicePlan.extraDetails!!)
                        }
                    }
                )

                Spacer(modifier = Modifier.height(16.dp))
                // The feature grid and its surrounding spacers appear only for a non-null,
                // non-empty list, so an empty list adds no extra gap.
                state.deviceFeature?.takeIf { it.isNotEmpty() }?.let { list ->
                    Spacer(modifier = Modifier.height(8.dp))
                    drawFeatureGrid(
                        options = list
                    )

                    Spacer(modifier = Modifier.height(16.dp))
                }

                // The colour section is shown only when colorOptions is non-null. Its subtitle
                // falls back to "Not selected" when selectedColorTitle returns null. Selection is
                // passed to selectColor.
                state.colorOptions?.let {
                    val selectedColorTitle = viewModel.selectedColorTitle() ?: "Not selected"
                    ShowDeviceSection(
                        title = "Colour",
                        subtitle = selectedColorTitle,
                        items = state.colorOptions,
                        withVat = state.showPricesWithVat,
                        selectedId = state.selectedColor,
                        device = state.selectedDevice,
                        onSelect = { colorId ->
                            viewModel.selectColor(colorId)
                        }
                    )

                    Spacer(modifier = Modifier.height(16.dp))
                }

                // The storage section follows the same rule as colour: it is hidden when
                // storageOptions is null, and its subtitle falls back to "Not selected".
                state.storageOptions?.let {
                    val selectedStorageTitle = viewModel.selectedStorageTitle() ?: "Not selected"
                    // Unlike the colour section, no device is passed here, so this section gets
                    // only the options, the VAT flag and the selected id.
                    ShowDeviceSection(
                        title = "Storage",
                        subtitle = selectedStorageTitle,
                        items = state.storageOptions,
                        withVat = state.showPricesWithVat,
                        selectedId = state.selectedStorage,
                        onSelect = { storageId ->
                            viewModel.selectStorage(storageId)
                        }
                    )
                }

                Spacer(modifier = Modifier.height(26.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = stringResource(id = R.string.Generic_VATToggle_Label))
                    Spacer(modifier = Modifier.width(8.dp))
                    // The toggle calls toggleWithVat and ignores the new checked value. The switch
                    // shows state.showPricesWithVat, so what it displays always follows what the
                    // view model emits next.
                    RadioButton2.ToggleSwitch(
                        onCheckedChange = {
                            viewModel.toggleWithVat()
                        },
                        checked = state.showPricesWithVat,
                        enabled = true
                    )
                }

                Spacer(modifier = Modifier.height(34.dp))
                // onPayClick builds the pending purchase from the chosen payment method and
                // recurring flag, then opens the confirmation dialog. The payment sheet appears
                // only after the user confirms.
                PaymentSection(
                    viewModel = viewModel,
                    device = state.selectedDevice,
                    categoryLabel = deviceGroup.name,
                    onTermsClicked = onTermsClicked,
                    onPayClick = { paymentMethod, recurringPayment ->
                        viewModel.initPendingPurchase(paymentMethod, recurringPayment)
                        showPaymentDialog.value = true
                    }
                )
            }

            // This spacer sits after the scrolling column inside the outer Column, so it is placed
            // below the column, not inside the scrollable content.
            Spacer(modifier = Modifier.height(24.dp))
            if (showPaymentDialog.value) {
                // These strings are read through the context rather than stringResource, using the
                // same activity context cast above.
                val title = context.getString(R.string.Generic_Payment_Confirmation_Popup_Title)
                val message = context.getString(R.string.Generic_Payment_Confirmation_Popup_Desc)
                val primaryButtonTitle = context.getString(R.string.Generic_Payment_Confirmation_Popup_Yes)
                val secondaryButtonTitle = context.getString(R.string.Generic_Payment_Confirmation_Popup_No)
                // A positive answer shows the payment sheet with the shared listener. A negative
                // answer dismisses through the dialog state. Cancelling resets showPaymentDialog,
                // which is the only path here that stops composing the dialog.
                PlaceholderBlurState.VirginAlertDialog(
                    dialogState = dialogState,
                    title = title,
                    message = message,
                    positiveLabel =
                        primaryButtonTitle,
                    onPositive = {
                        viewModel.showShareSheet(
                            activity = activity,
                            paymentCallback = paymentTransactionListener
                        )
                    },
                    negativeLabel = secondaryButtonTitle,
                    onNegative = {
                        dialogState.dismiss()
                    },
                    icon = R.drawable.ic_help_nav,
                    cancelable = true,
                    onCancel = {
                        showPaymentDialog.value = false
                    }
                )
            }
        }
    }
}
