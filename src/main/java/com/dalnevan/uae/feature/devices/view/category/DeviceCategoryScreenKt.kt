/*
 * Renders the devices home screen: a top bar with a help menu, above a body that shows skeleton
 * placeholders, a retry error view or a scrolling list of device categories, depending on the view
 * model's state. The state is collected with lifecycle awareness and passed to DevicesContent,
 * which walks the categories map. Each category becomes a card holding either a banner, when it
 * has no devices, or device rows followed by an add action. Requests for a new device are gated:
 * while the state reports an active device, a delivery-in-progress dialog appears instead of
 * calling onGetNewDevice.
 */
package com.dalnevan.uae.feature.devices.view.category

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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AppColors
import com.dalnevan.uae.designsystem.AppColors2
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.designsystem.PrimaryButton
import com.dalnevan.uae.uds.ErrorView
import com.dalnevan.uae.uds.UdsImage
import com.dalnevan.uae.uds.TopAppBarContent as UdsTopAppBar
import com.dalnevan.uae.uds.popups.dialog.VirginAlertDialog
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import com.dalnevan.uae.feature.devices.domain.model.DeviceItem
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.util.AnalyticsTracker
import app.ui.placeholder.PlaceholderBlurState
import app.ui.placeholder.SkeletonComponents as SkeletonLoaders
import app.ui.styles.ButtonSize
import devicedto.DeviceCategory
import devices.model.isDeliveryCancelled
import help.menu.HelpContextMenu
import help.menu.HelpContextMenuActions
import modifiers.clickable
import com.dalnevan.uae.feature.devices.view.common.HelpButton

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DevicesHomeScreen(
    modifier: Modifier = Modifier,
    viewModel: DevicesCategoriesViewModel = hiltViewModel(),
    onBackPressed: () -> Unit,
    onGetNewDevice: (DeviceCategory) -> Unit,
    onDeviceClick: (DeviceItem) -> Unit,
    helpMenuActions: HelpContextMenuActions
) {
    // Collection pauses while the lifecycle is below STARTED, so updates arriving in the
    // background are picked up only on return.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    // Both holders are remembered across recompositions and handed to HelpButton and
    // HelpContextMenu. That is how the two share menu visibility and the anchor rectangle, which
    // starts at Rect.Zero.
    val showHelpMenu = remember { mutableStateOf(false) }
    val helpAnchor = remember { mutableStateOf(Rect.Zero) }
    
    // Keyed on Unit, so the screen event fires once each time this composable enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        AnalyticsTracker.trackScreen("6.10.1_my_devices_home")
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppColors2.blushWhite()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        UdsTopAppBar.TopBar(
            title = stringResource(R.string.s6_1_0_1_Current_Devices_NavBar_Title),
            hasNavigationIcon = true,
            onNavigationClick = onBackPressed,
            actions = {
                HelpButton(helpAnchor, showHelpMenu)
            }
        )
        HelpContextMenu(showHelpMenu, helpMenuActions, helpAnchor)
        // The caller's modifier is applied to the body, not to the root Column. Padding or test
        // tags passed in therefore land on the category list.
        DevicesContent(
            modifier = modifier,
            uiState = uiState,
            viewModel = viewModel,
            onDeviceClick = onDeviceClick,
            onGetNewDevice = onGetNewDevice
        )
    }
}

@Composable
fun DevicesContent(
    modifier: Modifier = Modifier,
    uiState: DevicesCategoriesUiState,
    viewModel: DevicesCategoriesViewModel,
    onDeviceClick: (DeviceItem) -> Unit,
    onGetNewDevice: (DeviceCategory) -> Unit,
) {
    // The branches are checked in order, so loading wins over error. If neither flag is set and
    // categories is empty, nothing is drawn below the top bar.
    if (uiState.isLoading) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // A fixed three skeleton rows are shown, whatever the number of categories that will
            // load.
            repeat(3) {
                SkeletonLoaders.skeletonWithType(
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    } else if (uiState.isError) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
                .background(color = AppColors2.blushWhite()),
            contentAlignment = Alignment.TopStart
        ) {
            // Retry sends CategoryEvent.OnCategoryNone through proceed. The next state emitted by
            // the view model decides which branch is composed after that.
            ErrorView.showError(
                modifier = Modifier.fillMaxSize(),
                message = stringResource(R.string.Generic_LoadingFailed_Label_LoadingFailed),
                onRetry = {
                    viewModel.proceed(CategoryEvent.OnCategoryNone)
                }
            )
        }
    } else if (uiState.categories.isNotEmpty()) {
        // Created outside the LazyColumn, so one dialog state serves every category's add action.
        // It lives only while this branch is composed.
        val dialogState = rememberDialogState(false)
        LazyColumn(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(32.dp)
        ) {
            // Category order follows the map's key iteration order. Each key is looked up again
            // below to get its devices.
            val contentList = uiState.categories.keys.toList()

            items(contentList) { category ->
                val devices = uiState.categories[category]
                // A missing entry falls back to an empty list, which makes CategoryContent show
                // the banner instead of device rows.
                CategoryContent(
                    category = category,
                    devices = devices ?: emptyList(),
                    onDeviceClick = onDeviceClick,
                    onAddNewDeviceClick = { selected ->
                        // While a device is active, ordering is blocked by the delivery-in-progress popup.
                        if (uiState.hasActiveDevice()) {
                            dialogState.show()
                        } else {
                            onGetNewDevice(selected)
                        }
                    }
                )
            }
            // Together with the 32dp spacedBy gap, this leaves 48dp below the last card: 32 of
            // spacing plus 16 of spacer.
            item {
                Spacer(Modifier.height(16.dp))
            }
        }
        
        // The dialog is composed only while visible. Both the Close button and, because cancelable
        // is true, an outside dismissal hide it again.
        if (dialogState.isVisible) {
            PlaceholderBlurState.VirginAlertDialog(
                dialogState = dialogState,
                title = stringResource(R.string.s6_1_0_Devices_CurrentDevices_DeliveryInProgressPopup_Title),
                message = stringResource(R.string.s6_1_0_Devices_CurrentDevices_DeliveryInProgressPopup_Text),
                onPositive = { dialogState.dismiss() },
                positiveLabel = stringResource(R.string.s6_1_0_Devices_CurrentDevices_DeliveryInProgressPopup_CTA_Close),
                icon = R.drawable.ic_uds_blue_info,
                cancelable = true
            )
        }
    }
}

@Composable
private fun CategoryContent(
    modifier: Modifier = Modifier,
    category: DeviceCategory,
    devices: List<DeviceItem>,
    onDeviceClick: (DeviceItem) -> Unit,
    onAddNewDeviceClick: (DeviceCategory) -> Unit,
) {
    // One value serves as the 16dp horizontal inset, with 0dp vertical, and as the gap under the
    // title.
    val padding = 16f
    Column(
        modifier = modifier.padding(padding.dp, 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(text = category.label, style = AppTypography.semiBoldTextStyle20())
        Spacer(Modifier.height(padding.dp))
        AppColors.Card(
            color = AppColors2.white,
            cornerRadius = 20.dp,
        ) {
            // Only an empty device list shows the promotional banner. Any devices at all switch
            // the card to the list and its add button.
            if (devices.isEmpty()) {
                CategoryBannerContent(category = category, onGetNewDevice = onAddNewDeviceClick)
            } else {
                DeviceListPanel(
                    list = devices, category = category,
                    onDeviceClick = onDeviceClick, onAddNewDeviceClick = onAddNewDeviceClick
                )
            }
        }
    }
}

@Composable
private fun CategoryBannerContent(
    modifier: Modifier = Modifier,
    category: DeviceCategory,
    onGetNewDevice: (DeviceCategory) -> Unit,
) {
    val padding = 16f
    Column(
        modifier = modifier.padding(padding.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // In previews, LocalInspectionMode is true, so a plain box of the same 160dp height and
        // 9dp corners stands in and no image request is made.
        if (LocalInspectionMode.current) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .requiredHeight(160.dp)
                    .background(
                        color = AppColors2.cloudWhite(),
                        shape = RoundedCornerShape(9.dp)
                    )
            )
        } else {
            // ContentScale.Fit keeps the whole image visible inside the fixed 160dp height,
            // leaving empty space rather than cropping.
            AsyncImage(
                model = category.image,
                contentDescription = category.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .requiredHeight(160.dp)
                    .clip(RoundedCornerShape(9.dp)),
                contentScale = ContentScale.Fit
            )
        }

        Spacer(Modifier.height(padding.dp))
        // The click is logged before the callback runs. It is recorded even when the caller then
        // shows the delivery-in-progress dialog instead of starting an order.
        PrimaryButton(category.cta, modifier = Modifier.fillMaxWidth()) {
            AnalyticsTracker.logEvent2("devices_cta_clicked", AnalyticsParam("item_text", category.cta))
            onGetNewDevice(category)
        }
    }
}

@Composable
private fun DeviceListPanel(
    modifier: Modifier = Modifier,
    list: List<DeviceItem>,
    category: DeviceCategory,
    onDeviceClick: (DeviceItem) -> Unit,
    onAddNewDeviceClick: (DeviceCategory) -> Unit,
) {
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A divider follows every row, including the last one, so one divider always separates the
        // final device from the add button.
        list.forEach { row ->
            DeviceRow(item = row) {
                // DeviceRow passes back the same item it was given, so it.deviceName matches
                // row.deviceName here.
                AnalyticsTracker.logEvent2("devices_device_clicked", AnalyticsParam("item_text", it.deviceName))
                onDeviceClick(row)
            }

            HorizontalDivider(
                modifier = Modifier.padding(vertical = 8.dp),
                color = AppColors2.paleBlueGrey
            )
        }
        // Logs the same event name and parameter as the banner CTA, so analytics cannot tell which
        // of the two entry points was used.
        TextButton(
            onClick = {
                AnalyticsTracker.logEvent2("devices_cta_clicked", AnalyticsParam("item_text", category.cta))
                onAddNewDeviceClick(category)
            },
            modifier = Modifier.align(Alignment.CenterHorizontally)
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_uds_plus_in_circle),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = AppColors2.red()
            )
            Spacer(Modifier.width(4.dp))
            Text(
                text = category.cta,
                color = AppColors2.red(),
                style = AppTypography.semiBoldTextStyle11Secondary
            )
        }
    }
}

@Composable
private fun DeviceRow(
    modifier: Modifier = Modifier,
    item: DeviceItem,
    onClick: (DeviceItem) -> Unit
) {
    // Rows with a cancelled delivery are dimmed to half opacity. The alpha is applied to the image
    // and both texts, but not to the status line or the arrow.
    val alpha = if (!item.status.isDeliveryCancelled()) {
        1f
    } else {
        0.5f
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The caller's modifier goes on the Row, not the outer Column. Because clickable comes
        // before padding, the tap area includes the 8dp vertical padding.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clickable {
                    onClick(item)
                }
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            UdsImage.Image(
                modifier = Modifier
                    .size(56.dp)
                    .alpha(alpha),
                model = item.imageUri,
                contentDescription = item.deviceName,
            )
            Spacer(Modifier.width(16.dp))
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = item.deviceCategoryLabel,
                    modifier = Modifier.alpha(alpha),
                    style = AppTypography.semiBoldTextStyle20()
                )
                Text(

                    text = item.deviceName,
                    modifier = Modifier.alpha(alpha),
                    style = AppTypography.normalTextStyle14()
                )
                // DeviceStatusContent gets the raw status and is drawn without the alpha, so it
                // stays fully opaque even for cancelled deliveries.
                DeviceStatusContent(item.status)
            }

            Spacer(Modifier.width(8.dp))
            Icon(
                painter = painterResource(R.drawable.ic_uds_arrow_right),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppColors2.red()
            )
        }
        // Shown only for a cancelled delivery, this button sits below the clickable Row, so
        // tapping it does not trigger onClick for the device.
        if (item.status.isDeliveryCancelled()) {
            Spacer(Modifier.height(24.dp))
            PrimaryButton(
                stringResource(R.string.s6_10_1_Reschedule_Delivery_CTA),
                modifier = Modifier.fillMaxWidth(),
                buttonSize = ButtonSize.SMALL,
            ) {}
        }
    }
}
