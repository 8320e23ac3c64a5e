/*
 * Renders the detail screen for one device: a header with its image, category, name and a
 * three-dots menu, followed by one status card chosen by the device's order status.
 * DeviceDetailContent collects the view model's state and shows one of three layouts: a loading
 * scaffold, an error view with retry, or the loaded card. The status cards are separate
 * composables that take the device and hand user actions back through callbacks supplied by the
 * caller. Remembered flags and anchor rectangles are shared between the app-bar help button, the
 * three-dots button and the menus they open. Analytics events fire from LaunchedEffect blocks when
 * a branch first enters composition.
 */
package com.dalnevan.uae.feature.devices.view.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.dalnevan.uae.R
import com.dalnevan.uae.feature.devices.domain.model.DeviceItem
import com.dalnevan.uae.feature.devices.view.common.HelpButton
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.PlanExtraDetails
import com.dalnevan.uae.designsystem.AppColors
import com.dalnevan.uae.designsystem.AppColors2
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.uds.ErrorView
import com.dalnevan.uae.uds.ActionButton as PrimaryButton
import com.dalnevan.uae.designsystem.AppScaffold
import com.dalnevan.uae.designsystem.brightRed
import com.dalnevan.uae.designsystem.blushPink
import com.dalnevan.uae.designsystem.cloudWhite
import com.dalnevan.uae.designsystem.iceBlue
import com.dalnevan.uae.designsystem.slateBlue
import com.dalnevan.uae.uds.menu.ContextMenu
import com.dalnevan.uae.uds.popups.FullScreen
import androidx.compose.runtime.LaunchedEffect
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.DeepLinkRouter
import app.ui.placeholder.PlaceholderBlurState
import app.ui.styles.ButtonSize
import app.ui.styles.HighlightStyle
import devices.model.DeviceType
import devices.model.OrderStatus
import modifiers.clickable
import help.menu.HelpContextMenu
import help.menu.HelpContextMenuActions

/**
 * Card shown under an active device when it is eligible for return. The top row pairs an info icon
 * with a label, and the bottom row holds a right-aligned red text that acts as the return link.
 * The callback takes no arguments, so the caller must already know which device is meant.
 */
@Composable
fun ReturnSection(
    deviceItem: DeviceItem,
    onReturnClick: () -> Unit,
) {
    deviceItem.dayForReturn
    AppColors.Card(
        color = iceBlue, cornerRadius = Dp(9.0f),
        modifier = Modifier.fillMaxWidth()
    ) {
        Column {
            // SpaceBetween spreads the icon, spacer and label across the full width rather than
            // packing them together. Changing it to Start would group the label next to the icon.
            Row (modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Image(
                    modifier = Modifier
                        .requiredWidth(20.dp)
                        .requiredHeight(20.dp),
                    painter = painterResource(id = R.drawable.ic_uds_communication_card_info),
                    contentDescription = "Description",
                    contentScale = ContentScale.Fit
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    text = stringResource(R.string.s6_10_2_CurrentDeviceDetails_Label_Return),
                    color = slateBlue,
                    style = AppTypography.semiBoldTextStyle11Secondary
                )
            }
            // Arrangement.End pushes the clickable text to the card's right edge. The clickable
            // area is only the text itself, not the whole row.
            Row (modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 8.dp),horizontalArrangement = Arrangement.End, ) {
                Text(
                    text = stringResource(R.string.s6_10_2_CurrentDeviceDetails_CAT_Return),
                    color = AppColors2.red(),
                    style = AppTypography.semiBoldTextStyle11Secondary,
                    modifier = Modifier.clickable (true, onClick = onReturnClick))
            }
        }
    }
}

/**
 * Card for a device whose delivery was cancelled. The top row shows an error icon and white label,
 * and a small text button below lets the user reschedule. The same deviceItem passed in is handed
 * back to onRescheduleDelivery, so the caller gets the exact item shown here.
 */
@Composable
fun RescheduleSection(deviceItem: DeviceItem,  onRescheduleDelivery: (DeviceItem) -> Unit) {
    deviceItem.dayForReturn
    AppColors.Card(
        color = brightRed, cornerRadius = Dp(9.0f),
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(modifier = Modifier.padding(vertical = 10.dp)){
            Row (modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),horizontalArrangement = Arrangement.Start,   verticalAlignment = Alignment.CenterVertically) {
                Image(
                    modifier = Modifier
                        .requiredWidth(20.dp)
                        .requiredHeight(20.dp),
                    painter = painterResource(id = R.drawable.ic_uds_notification_error),
                    contentDescription = "Description",
                    contentScale = ContentScale.Fit
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    text = stringResource(R.string.s6_10_2_CurrentDeviceDetails_Label_DeliveryCanceled),
                    color = AppColors2.white,
                    style = AppTypography.semiBoldTextStyle11Secondary
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            Row (modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),horizontalArrangement = Arrangement.End, ) {
                // The lambda captures deviceItem from this composition. If the parent recomposes
                // with a new item, the button recomposes too and sends the new one.
                PrimaryButton.TextButton(
                    text = stringResource(R.string.s6_10_2_CurrentDeviceDetails_CTA_RescheduleDelivery),
                    size = ButtonSize.SMALL,
                    onClick = {
                        onRescheduleDelivery(deviceItem)
                    }
                )
            }
        }
    }
}

/**
 * Card for a device that is still being delivered. A link on the card opens a full-screen dialog,
 * and router devices also get a setup-guide row beneath it. The dialog state lives only inside
 * this composable, so leaving the DELIVERY_IN_PROGRESS branch discards it and a later return
 * starts with the dialog hidden.
 */
@Composable
fun DeliveryInProgressSection(deviceItem: DeviceItem) {
    // Dialog visibility state
    val dialogVisibleState = rememberDialogState(visible = false)

    // wrapContentSize lets the column size to its children instead of stretching. The card and the
    // optional router row are therefore stacked with a 24dp gap and take only the space they need.
    Column (modifier = Modifier.wrapContentSize()){

        // Card UI
        AppColors.Card(
            color = iceBlue,
            cornerRadius = Dp(9.0f),
            modifier = Modifier.wrapContentSize()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Left icon
                Image(
                    modifier = Modifier
                        .requiredWidth(20.dp)
                        .requiredHeight(20.dp),
                    painter = painterResource(id = R.drawable.ic_uds_delivering),
                    contentDescription = "Description",
                    contentScale = ContentScale.Fit
                )

                // Fixed 10dp gap between icon and label, matching the other status cards so their
                // icons and labels line up.
                Spacer(modifier = Modifier.width(10.dp))

                // Label
                Text(
                    text = stringResource(R.string.s6_10_2_CurrentDeviceDetails_Label_DeliveryInProgress),
                    style = AppTypography.semiBoldTextStyle12
                )

                // QR Link (opens dialog)
                Text(
                    text = stringResource(R.string.s6_10_2_CurrentDeviceDetails_CTA_qrCode),
                    color = AppColors2.red(),
                    style = AppTypography.semiBoldTextStyle11Secondary,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(true, onClick = { dialogVisibleState.show() })
                        .padding(horizontal = 16.dp, vertical = 7.dp),
                    textAlign = TextAlign.End
                )
            }

            // Dialog display
            if (dialogVisibleState.isVisible) {
                // Composed only while the shared dialog state reports visible, so nothing of the
                // dialog exists in the tree until the link is tapped. The dialog content is built
                // with the same state object that the link flipped to visible, which gives it
                // access to that state. dismissOnBackPress lets the system back gesture act on the
                // dialog.
                PlaceholderBlurState.FullScreen(
                    modifier = Modifier.wrapContentHeight(),
                    dialogState = dialogVisibleState,
                    dismissOnBackPress = true,
                    content = {
                        with(DeviceDetailDialogBox(dialogVisibleState)) { Content() }
                    }
                )
            }
        }

        // Kept outside the router check, so non-router devices still get 24dp of empty space under
        // the card.
        Spacer(modifier = Modifier.height(24.dp))

        // Setup guide link, only for routers
        if (deviceItem.deviceType == DeviceType.ROUTER) {
            // The setup-guide row appears only when deviceType is ROUTER, the same condition that
            // decides whether the device menu includes its setup-guide entry.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 7.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is tinted with the same red used for the link text so both read as one
                // link. The 16dp size is smaller than the 20dp icons used on the status cards.
                Image(
                    modifier = Modifier
                        .requiredWidth(16.dp)
                        .requiredHeight(16.dp),
                    painter = painterResource(id = R.drawable.ic_uds_setup_guide),
                    contentDescription = "Description",
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(AppColors2.red())
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = stringResource(R.string.s6_10_2_CurrentDeviceDetails_CTA_SetupGuide),
                    color = AppColors2.red(),
                    style = AppTypography.semiBoldTextStyle11Secondary,
                    modifier = Modifier.clickable(true, onClick = {})
                )
            }
        }
    }
}

/**
 * Card for a paid order whose delivery has not been finalised. It has a warning icon and label on
 * top and a filled small button at the bottom right. The shown deviceItem is passed back to
 * onFinalizeDelivery when the button is tapped.
 */
@Composable
fun FinalizeDeliverySection(
    deviceItem: DeviceItem,
    onFinalizeDelivery: (DeviceItem) -> Unit,
) {
    deviceItem.dayForReturn
    AppColors.Card(
        color = blushPink, cornerRadius = Dp(9.0f),
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(modifier = Modifier.padding(vertical = 10.dp)){
            Row (modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),horizontalArrangement = Arrangement.Start,   verticalAlignment = Alignment.CenterVertically) {
                Image(
                    modifier = Modifier
                        .requiredWidth(20.dp)
                        .requiredHeight(20.dp),
                    painter = painterResource(id = R.drawable.ic_uds_notification_warning),
                    contentDescription = "Description",
                    contentScale = ContentScale.Fit
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    text = stringResource(R.string.s6_10_2_CurrentDeviceDetails_Label_Delivery_Incomplete),
                    color = slateBlue,
                    style = AppTypography.semiBoldTextStyle11Secondary
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            Row (modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),horizontalArrangement = Arrangement.End, ) {
                // A FilledButton is used here, where the reschedule card uses a TextButton. This
                // gives the finalise action more visual weight within its card.
                PrimaryButton.FilledButton(
                    text = stringResource(R.string.s6_10_2_CurrentDeviceDetails_CAT_Finalise_delivery),
                    size = ButtonSize.SMALL,
                    onClick = {
                        onFinalizeDelivery(deviceItem)
                    }
                )
            }
        }
    }
}


/**
 * One white rounded card holding a label on the left and its value on the right. The active-device
 * branch uses it for the model, IMEI and delivery-date rows. Both strings are shown as given, so
 * callers filter out blank values before calling it.
 */
@Composable
fun LabeledValueRow(label: String, value: String) {
    AppColors.Card(
        color = cloudWhite, cornerRadius = Dp(9.0f),
        modifier = Modifier.fillMaxWidth()
    ) {
        // Alignment.Top keeps the label on the first line when a long value wraps onto several
        // lines.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = label,
                style = AppTypography.semiBoldTextStyle11Secondary
            )
            Text(
                text = value,
                style = AppTypography.normalTextStyle11
            )
        }
    }
}


/**
 * Entry composable for the screen. The view model comes from Hilt through an assisted factory that
 * receives the deviceItem, so each call site gets a model built for that item. The deviceItem
 * parameter drives the header, the status cards and the menu entries, while the menu actions for
 * specifications and setup guide read the device from the view model's state instead. The state is
 * read through state.value, so changes to the view model's state flow recompose the branch
 * selection below.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeviceDetailContent(
    modifier: Modifier = Modifier,
    deviceItem: DeviceItem,
    viewModel: DeviceDetailViewModel = hiltViewModel<DeviceDetailViewModel,
            DeviceDetailViewModel.Factory> { it.create2(deviceItem) },
    onBackPressed: () -> Unit,
    helpMenuActions: HelpContextMenuActions,
    onReturnClick : () -> Unit,
    onFinalizeDelivery: (DeviceItem) -> Unit,
    onSeeSpecifications: (PlanExtraDetails) -> Unit,
    onRescheduleDelivery: (DeviceItem) -> Unit,
) {
    // Keyed on Unit, so the screen view is logged once each time this composable enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) { AnalyticsTracker.trackScreen("6.10.2_my_devices_info") }
    // Visibility flag shared by the app-bar HelpButton and HelpContextMenu. The button receives
    // the MutableState itself, so both sides read and write the same value.
    val isVisibleHelpDialogues = remember { mutableStateOf(false) }
    val state = viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Window-space bounds of the help button, filled in by HelpButton and read by HelpContextMenu
    // as its anchor. It starts as Rect.Zero until the button has been laid out.
    val helpAnchorBounds = remember { mutableStateOf(Rect.Zero) }
    // Open/closed flag for the device menu. Both the three-dots button and the menu's dismiss
    // callback invert it.
    val isExpandedMenuForDevice = remember { mutableStateOf(false) }
    // Window-space rectangle of the three-dots button. It is written on every layout pass of the
    // button and used to place the device menu.
    val deviceMenuAnchorBounds = remember { mutableStateOf(Rect.Zero) }
    // Remembered with no key, so the list is built once from the first composition's deviceItem
    // and context. A later change to deviceType would not add or remove the setup-guide entry. The
    // ids 0, 1 and 2 are matched by the onItemClicked branches further down, so a new entry needs
    // a matching id there.
    val menuItems = remember{
       buildList {
           add(
               ContextMenu.ContextMenuItem(
                   context.getString(R.string.s6_10_2_CurrentDeviceDetails_MenuAction_Specifications),
                   R.drawable.ic_uds_device_info,
                   id = 0
               )
           )

           // Only routers get the setup-guide entry. For other devices the list has two items,
           // with ids 0 and 2.
           if(deviceItem.deviceType == DeviceType.ROUTER) {
               add(
                   ContextMenu.ContextMenuItem(
                       context.getString(R.string.s6_10_2_CurrentDeviceDetails_MenuAction_SetupGuide),
                       R.drawable.ic_uds_setup_guide,
                       id=1
                   )
               )
           }

           // The help entry keeps id 2 whether or not the setup-guide entry was added, so the
           // click handler does not depend on list position.
           add(
               ContextMenu.ContextMenuItem(
                   context.getString(R.string.s6_10_2_CurrentDeviceDetails_MenuAction_NeedHelp),
                   R.drawable.ic_uds_device_need_help,
                   id=2
               )
           )
       }
    }
    // Main content layout
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors2.blushWhite)
        ,
    ) {
        // The caller's modifier is applied only to the device-image box in the loaded layout. It
        // does not reach the outer column, so sizing the whole screen through it has no effect.
        val contentModifier = modifier
        // isLoading is checked before isError. If both were true the loading layout would win, and
        // only when neither is set does the loaded layout appear.
        when {
            state.value.isLoading -> {
                // The loading layout uses a Material3 Scaffold with a pinned top-app-bar scroll
                // behaviour wired through nestedScroll. Its body comes from
                // DetailScreenLayout.instance.paddedContent rather than from the device data.
                Scaffold(
                    modifier = Modifier.nestedScroll(TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState()).nestedScrollConnection),
                    topBar = {
                        AppScaffold(
                            onBackClick = onBackPressed,
                            title = stringResource(id = R.string.s6_1_0_1_Current_Devices_NavBar_Title),
                            showBackButton = true,
                            actions = {
                                HelpButton(helpAnchorBounds, isVisibleHelpDialogues)
                            }
                        )
                    },
                    content = DetailScreenLayout.instance.paddedContent
                )
            }

            // The error layout replaces the whole body, including the app bar, so the screen has
            // no back button while it is showing.
            state.value.isError -> {
                Box(
                    modifier = Modifier.fillMaxSize().background(AppColors2.blushWhite),
                    contentAlignment = Alignment.TopStart
                ) {
                    ErrorView.showError(
                        modifier = Modifier.fillMaxSize(),
                        message = stringResource(R.string.Generic_LoadingFailed_Label_LoadingFailed),
                    ) {
                        // The retry callback sends DeviceDetailIdleState to the view model's
                        // onEvent. The screen leaves this branch only when the resulting state
                        // clears isError.
                        viewModel.onEvent(DeviceDetailState.DeviceDetailIdleState)
                    }
                }
            }

            else -> {
                // Here AppScaffold is placed directly in the outer Column as a header above the
                // content, unlike the loading branch, which wraps it in a Scaffold topBar.
                AppScaffold(
                    onBackClick = {onBackPressed.invoke()},
                    title = stringResource(id = R.string.s6_1_0_1_Current_Devices_NavBar_Title),
                    showBackButton = true,
                    actions = {
                        HelpButton(helpAnchorBounds, isVisibleHelpDialogues)
                    }
                )
                // The scroll state is remembered inside this branch, so switching to loading or
                // error and back resets the scroll position to the top.
                val scrollState = rememberScrollState()
                // Rendered next to the content rather than inside the app bar. It positions itself
                // from helpAnchorBounds, which HelpButton fills in.
                HelpContextMenu(
                    showMenu = isVisibleHelpDialogues,
                    actions = helpMenuActions,
                    anchor = helpAnchorBounds,
                )
                // Outer 16dp padding around a white card with 20dp corners. The card's column adds
                // another 16dp of padding inside.
                Box(modifier = Modifier.padding(16.dp), Alignment.TopStart){
                    AppColors.Card(
        color = AppColors2.white, cornerRadius = 20.dp,
                        )
                    {
                        // Padding is applied before verticalScroll, so the 16dp inset stays fixed
                        // while the contents scroll inside it.
                        Column(modifier = Modifier.padding(16.dp).verticalScroll(scrollState)) {

                            // device image
                            Box(
                                modifier = contentModifier
                                    .fillMaxWidth()
                                    .requiredHeight(120.dp)
                                    .requiredWidth(120.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                // Loads deviceItem.imageUri with Coil. ContentScale.Fit keeps the
                                // whole image visible inside the 120dp box. The empty
                                // contentDescription means accessibility services announce nothing
                                // for the image.
                                AsyncImage(
                                    model = deviceItem.imageUri,
                                    contentDescription = "",
                                    contentScale = ContentScale.Fit
                                )
                            }

                            // SpaceBetween places the category and name column on the left and the
                            // three-dots button on the right edge.
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Column() {
                                    // left side texts
                                    Text(
                                        text = deviceItem.deviceCategoryLabel,
                                        style = AppTypography.semiBoldTextStyle20
                                    )
                                    Text(text = deviceItem.deviceName, style = AppTypography.normalTextStyle14)

                                }

                                // three dots button
                                PrimaryButton.IconButton(
                                    text = "",
                                    startIcon = painterResource(R.drawable.ic_uds_three_dots),
                                    onClick = {
                                        AnalyticsTracker.logEvent2("devices_device_menu_clicked")
                                        isExpandedMenuForDevice.value = !isExpandedMenuForDevice.value },
                                    modifier = Modifier
                                        .onGloballyPositioned { coordinates ->
                                            val pos = coordinates.positionInWindow()
                                            // Builds the button's rectangle in window pixels from
                                            // its top-left position and size. Example: a position
                                            // of (900, 300) with a size of 100×100 gives Rect(900,
                                            // 300, 1000, 400). The device menu offset below is
                                            // derived from the right and bottom edges of this
                                            // rectangle.
                                            deviceMenuAnchorBounds.value = Rect(
                                                left = pos.x,
                                                top = pos.y,
                                                right = pos.x + coordinates.size.width,
                                                bottom = pos.y + coordinates.size.height
                                            )
                                        },
                                    size = ButtonSize.ICON_SMALL
                                )
                            }

                            // The status card is chosen from deviceItem.status, the parameter, not
                            // from the view model's state. Each branch's LaunchedEffect(Unit) logs
                            // its label once when that branch enters composition, and logs again
                            // if the status changes away and back.
                            Spacer(modifier = Modifier.height(16.dp))

                            // status-based rendering
                            when(deviceItem.status) {
                                // A paid order is reported with the same localized label text that
                                // FinalizeDeliverySection displays. The analytics value therefore
                                // depends on the device language.
                                OrderStatus.PAID -> {
                                    // The key is Unit, not the status. While the status stays
                                    // PAID, recomposing this branch does not log again.
                                    LaunchedEffect(Unit) { AnalyticsTracker.logEvent2(
                                        "devices_device_info_card_label",
                                        AnalyticsParam(
                                            "status",
                                            context.getString(R.string.s6_10_2_CurrentDeviceDetails_Label_Delivery_Incomplete),
                                        )
                                    ) }
                                    FinalizeDeliverySection(deviceItem, onFinalizeDelivery)
                                }

                                OrderStatus.DELIVERY_IN_PROGRESS -> {
                                    LaunchedEffect(Unit) { AnalyticsTracker.logEvent2(
                                        "devices_device_info_card_label",
                                        AnalyticsParam(
                                            "status",
                                            context.getString(R.string.s6_10_2_CurrentDeviceDetails_Label_DeliveryInProgress),
                                        )
                                    ) }
                                    DeliveryInProgressSection(deviceItem)
                                }

                                OrderStatus.DELIVERY_CANCELLED -> {
                                    LaunchedEffect(Unit) { AnalyticsTracker.logEvent2(
                                        "devices_device_info_card_label",
                                        AnalyticsParam(
                                            "status",
                                            context.getString(R.string.s6_10_2_CurrentDeviceDetails_Label_DeliveryCanceled),
                                        )
                                    ) }
                                    RescheduleSection(deviceItem, onRescheduleDelivery)
                                }

                                // Active devices have no status card, so a fixed "No label" value
                                // is logged in place of a localized label.
                                OrderStatus.ACTIVE -> {
                                    LaunchedEffect(Unit) { AnalyticsTracker.logEvent2(
                                        "devices_device_info_card_label",
                                        AnalyticsParam(
                                            "status",
                                            "No label",
                                        )
                                    ) }
                                    // Each detail row below is added only when its value is
                                    // present and not blank, and each row brings its own 8dp
                                    // spacer. Example: with a blank IMEI, only the model and
                                    // delivery-date rows are shown.
                                    Spacer(modifier = Modifier.height(24.dp))

                                    // Device details
                                    deviceItem
                                        .takeIf { it.deviceName.isNotBlank() }
                                        ?.let {
                                            LabeledValueRow(
                                                label = stringResource(R.string.s6_10_2_CurrentDeviceDetails_Label_Model),
                                                value = it.deviceName
                                            )
                                            Spacer(modifier = Modifier.height(8.dp))
                                        }

                                    // IMEI is nullable here. A null value stops at the safe call
                                    // and a blank one fails takeIf, so in both cases no row is
                                    // drawn.
                                    deviceItem
                                        .IMEI
                                        ?.takeIf { it.isNotBlank() }
                                        ?.let {
                                            LabeledValueRow(
                                                label = stringResource(R.string.s6_10_2_CurrentDeviceDetails_Label_IMEI),
                                                value = deviceItem.IMEI ?: ""
                                            )
                                            Spacer(modifier = Modifier.height(8.dp))
                                        }

                                    // deliveryDate is read without a safe call, so it is non-null
                                    // here. An empty or whitespace-only date produces no row.
                                    deviceItem.deliveryDate.takeIf { it.isNotBlank() }?.let {
                                        LabeledValueRow(
                                            label = stringResource(R.string.s6_10_2_CurrentDeviceDetails_Label_DeliveryDate),
                                            value = it
                                        )
                                        Spacer(modifier = Modifier.height(8.dp))
                                    }

                                    // The return card, with an extra 24dp gap above it, appears
                                    // only for eligible active devices. Other statuses never show
                                    // a return option.
                                    if (deviceItem.returnEligible) {
                                        Spacer(modifier = Modifier.height(24.dp))
                                        ReturnSection(deviceItem, onReturnClick)
                                    }
                                }
                            }



                        }
                    }
                }

                // The device menu is shown while isExpandedMenuForDevice is true. Its offset is
                // the three-dots rectangle's right edge minus 16dp converted to pixels, with its
                // bottom edge as y. Example: right 1000px at density 2.625 gives 16dp = 42px, so x
                // = 958 and y = the bottom in pixels. The analytics event records the tapped
                // item's title, whichever branch runs and even when that branch does nothing.
                ContextMenu.ContextMenu(
                    items = menuItems,
                    visible = isExpandedMenuForDevice.value,
                    onItemClicked = { menuItem->
                        when(menuItem.id){
                            0 -> {
                                // Specifications read deviceDetail from the view model's state. If
                                // the state has no device or no details yet, the tap opens nothing
                                // but is still logged.
                                state.value.deviceItem?.deviceDetail?.let { deviceDetails ->
                                    onSeeSpecifications(deviceDetails)
                                }
                            }
                            1->{
                                // The setup-guide URL comes from the view model's state and is
                                // opened through DeepLinkRouter with the current context. A null
                                // link skips the open.
                                state.value.deviceItem?.setupGuideLink?.let { setupGuideLink ->
                                    DeepLinkRouter.openUrl(context,setupGuideLink)
                                }
                            }
                            2->{
                                // Help does not depend on the device. It calls the caller's FAQ
                                // callback with the slug carried in the same helpMenuActions
                                // object.
                                helpMenuActions.onFaqClicked.invoke(helpMenuActions.faqSlug)
                            }
                        }
                        AnalyticsTracker.logEvent2(
                            "devices_device_menu_option_clicked",
                            AnalyticsParam(
                                "item_text",
                                menuItem.title,
                            )
                        )

                    },
                    onDismissRequest = {
                        isExpandedMenuForDevice.value = !isExpandedMenuForDevice.value
                    },
                    offset = IntOffset(
                        x = (deviceMenuAnchorBounds.value.right - with(LocalDensity.current) { 16.dp.toPx() }).toInt(),
                        y = deviceMenuAnchorBounds.value.bottom.toInt(),
                    ),
                    modifier = Modifier.requiredWidth(240.dp),
                    highlight = HighlightStyle.HIGHLIGHT_BACKGROUND
                )
            }
        }
    }




}
