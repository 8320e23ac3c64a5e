/*
 * Builds a device-selection screen for one device category. It shows a top bar with a help menu,
 * an optional horizontal brand filter, and a body that holds either loading placeholders, an error
 * view with retry, an empty message, or a list of device group cards. Screen state comes from
 * NewDeviceViewModel's state flow, collected with lifecycle awareness. User actions go back to the
 * same view model as NewDeviceIntent values through proceed. The device list's scroll position,
 * held in one shared listState, drives the animated shadow under the brand filter. BrandItem and
 * DeviceGroupCard only draw one item each and pass clicks upward.
 */
package devices.selection

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.dalnevan.uae.R
import com.dalnevan.uae.feature.devices.domain.model.DeviceGroup
import com.dalnevan.uae.feature.devices.view.common.HelpButton
import help.menu.HelpContextMenu
import help.menu.HelpContextMenuActions
import com.dalnevan.uae.designsystem.AppCheckbox
import com.dalnevan.uae.designsystem.AppColors
import com.dalnevan.uae.designsystem.AppColors2
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.uds.UdsImage
import com.dalnevan.uae.uds.ErrorView
import com.dalnevan.uae.uds.TopAppBarContent as UdsTopAppBar
import com.dalnevan.uae.uds.advancedTopShadow as coloredShadow
import com.dalnevan.uae.designsystem.slateBlue
import androidx.compose.material3.ExperimentalMaterial3Api
import com.dalnevan.uae.util.AnalyticsTracker
import pricing.PriceRounder
import devices.model.Brand
import devicedto.DeviceCategory
import app.ui.placeholder.SkeletonComponents as SkeletonLoaders
import app.badge.BadgeType

/**
 * Draws one brand chip as a logo and name. Selection only adds a 1dp red border, so the chip keeps
 * its size and content whether or not it is selected.
 */
@Composable
fun BrandItem(
    brand: Brand,
    selected: Boolean,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(8.dp)
    // A null border makes the Surface draw no outline at all.
    val border = if (selected) BorderStroke(width = 1.dp, color = AppColors2.red()) else null

    Surface(
        modifier = Modifier.clickable { onClick() },
        shape = shape,
        color = Color.White,
        border = border
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // LocalInspectionMode is true in tooling previews, so previews show a bundled drawable
            // instead of loading brand.iconUrl over the network.
            if(LocalInspectionMode.current)
            {
                Image(
                    painter = painterResource(R.drawable.thumbnail_my_devices),
                    contentDescription = "${brand.name} logo",
                    modifier = Modifier.size(24.dp)
                )
            }
            else {
                AsyncImage(
                    model = brand.iconUrl,
                    contentDescription = "${brand.name} logo",
                    modifier = Modifier.size(24.dp)
                )
            }
            Spacer(Modifier.width(8.dp))
            Text(text = brand.name, color = slateBlue)
        }
    }
}

/**
 * The default viewModel is built by Hilt through the assisted Factory with deviceCategory. The
 * creation callback runs only when no instance exists yet for the current store owner, so that
 * instance keeps the category it was created with.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeviceSelectionScreen(
    deviceCategory: DeviceCategory,
    viewModel: NewDeviceViewModel = hiltViewModel(
        creationCallback = { factory: NewDeviceViewModel.Factory ->
            factory.create(deviceCategory)
        }
    ),
    onBackPressed: () -> Unit,
    helpMenuActions: HelpContextMenuActions,
    onDeviceClicked: (DeviceGroup) -> Unit
) {
    // The same name is used for the analytics screen event below.
    val screenName = "6.10.2_devices_model_selection"
    // This call runs in an effect, so it runs once when the screen first appears, not on every
    // recomposition of the screen.
    LaunchedEffect(Unit) {
        AnalyticsTracker.trackScreen(screenName)
    }

    val uiState by viewModel.state.collectAsStateWithLifecycle()
    // Pinned scroll behavior keeps the top bar in place. Its nestedScrollConnection is attached to
    // the Scaffold so that scrolling the list can still update the bar's scrolled state.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())

    // This flag is shared by HelpButton and HelpContextMenu, so a tap on the button can open the
    // menu and the menu can close itself.
    val helpMenuVisible = remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    // derivedStateOf makes readers recompose only when the boolean flips, not on every scrolled
    // pixel. For example, index 0 with offset 0 gives false, and index 0 with offset 5 gives true.
    val isScrolled = remember { derivedStateOf { listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0 } }
    // The shadow's alpha animates between 0 and 0.3. Together with the elevation (0 to 20dp) and
    // offset (0 to 10dp) below, all three values follow the same isScrolled flag.
    val cardBackgroundAlpha by animateFloatAsState(targetValue = if (isScrolled.value)
        .3f else 0.0f, label = "alpha")
    val cardElevation by animateDpAsState(targetValue = if (isScrolled.value) 20.dp else 0.dp, label = "elevation")
    val cardOffset by animateDpAsState(targetValue = if (isScrolled.value) 10.dp else 0.dp, label = "insetY")


    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            Column {
                // Holds the help button's bounds. It is remembered inside the top bar and handed
                // to both HelpButton and HelpContextMenu.
                val buttonBounds = remember { mutableStateOf(Rect.Zero) }
                UdsTopAppBar.TopBar(
                    title = stringResource(R.string.s6_10_3_Devices_AvailableDevices_NavBar_Title, deviceCategory.label),
                    scrollBehavior = scrollBehavior,
                    hasNavigationIcon = true,
                    actions = {
                        HelpButton(buttonBounds, helpMenuVisible)
                    },
                    onNavigationClick = onBackPressed
                )
                HelpContextMenu(helpMenuVisible, helpMenuActions, buttonBounds)

                // The filter row appears only when loading did not fail and there are at least two
                // brands. With a single brand there is nothing to filter, so the row is hidden.
                if (!uiState.error && uiState.brands.isNotEmpty() && uiState.brands.size > 1) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White)
                            .then(
                                // Shadow under the brand filter once the device list is scrolled
                                if (isScrolled.value) {
                                    // The shadow modifier is applied only while scrolled. On
                                    // return to the top the plain Modifier is used at once, so the
                                    // animated values going back to zero are not drawn.
                                    Modifier.coloredShadow(
                                        Color(0xFF0B1120),
                                        cardBackgroundAlpha,
                                        0.dp,
                                        cardElevation,
                                        0.dp,
                                        16.dp,
                                        0.dp,
                                        cardOffset
                                    )
                                } else {
                                    Modifier
                                }
                            )
                    ) {
                        LazyRow(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(AppColors2.blushWhite)
                                .padding(16.dp, 8.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Tapping the brand that is already selected sends null, which clears
                            // the filter. Tapping any other brand sends its name. For example,
                            // with A selected, tapping A sends null and tapping B sends B.
                            items(uiState.brands) { brand ->
                                BrandItem(
                                    brand = brand,
                                    selected = brand.name == uiState.selectedBrandName,
                                    onClick = {
                                        val brandtoSend = if (brand.name == uiState.selectedBrandName) null else brand.name
                                        viewModel.proceed(NewDeviceIntent.OnFilterClicked(brandtoSend))
                                    }
                                )
                            }
                        }
                    }
                }
            }
        },
        containerColor = AppColors2.blushWhite
    ) { innerPadding: PaddingValues ->

        if (uiState.isLoading) {
            // Loading is checked first, so it takes priority over both the error and the content
            // states. Five fixed 100dp skeleton blocks stand in for the cards.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                repeat(5) {
                    SkeletonLoaders.skeletonWithType(Modifier
                        .fillMaxWidth()
                        .height(100.dp))
                }
            }
        } else if (uiState.error) {
            // Like the main screen event, this one fires once each time the error state is
            // shown.
            LaunchedEffect(Unit) {
                AnalyticsTracker.trackScreen("6.10.3.2_devices_loading_failed")
            }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .background(AppColors2.blushWhite)
            )
            {
                // The retry callback logs its analytics event first and then sends the Retry
                // intent to the view model.
                ErrorView.showError(
                    modifier = Modifier.fillMaxSize(),
                    stringResource(R.string.Generic_LoadingFailed_Label_LoadingFailed)
                ) {
                    AnalyticsTracker.logEvent2("devices_retry_cta_clicked")
                    viewModel.proceed(NewDeviceIntent.Retry)
                }
            }
        } else {
            // The check is on filteredDevices, the same list the LazyColumn renders. So an empty
            // result, whatever its cause, shows this title and description instead of a list.
            if (uiState.filteredDevices.isEmpty()) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.s6_10_3_Devices_AvailableDevices_Label_NoDevicesTitle),
                        style = AppTypography.semiBoldTextStyle20
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = stringResource(R.string.s6_10_3_Devices_AvailableDevices_Label_NoDevicesDesc),
                        style = AppTypography.normalTextStyle14
                    )
                }
            } else {
                // This list is bound to listState, the same state that isScrolled reads. Its
                // scroll position is what raises the shadow under the brand filter.
                LazyColumn(
                    state = listState,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding)
                        .padding(horizontal = 16.dp),
                    contentPadding = PaddingValues(vertical = 0.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Each group gets the view model directly, so its card can send its own click
                    // intent.
                    items(uiState.filteredDevices) { device ->
                        DeviceGroupCard(viewModel, device, onDeviceClicked)
                    }

                }
            }
        }
    }
    }

/**
 * Draws one device group as an image, manufacturer, name and starting price, with a trailing
 * arrow. Sold-out groups stay clickable. A click first calls onDeviceClicked and then sends
 * OnDeviceClicked to the view model.
 */
@Composable
fun DeviceGroupCard(
    viewModel: NewDeviceViewModel,
    deviceGroup: DeviceGroup,
    onDeviceClicked:  (DeviceGroup) -> Unit,
) {
    // Content is fully opaque normally and at 0.5 when sold out. This alpha is applied to the
    // image and the three texts, but not to the sold-out banner or the arrow, so those stay at
    // full strength.
    val contentAlpha = if (!deviceGroup.isSoldOut) 1.0f else 0.5f
    AppColors.Card(
        color = AppColors2.white,
        cornerRadius = 20.dp,
        modifier = Modifier.clickable {
            onDeviceClicked(deviceGroup)
            viewModel.proceed(NewDeviceIntent.OnDeviceClicked(deviceGroup))
        }
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // A fixed 64dp box with rounded clipping stacks the image and, for sold-out groups,
            // the banner. Box's center alignment places the banner over the middle of the image.
            Box(
                modifier = Modifier
                    .size(64.dp)
                    .clip(RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.Center
            ) {
                UdsImage.Image(
                    modifier = Modifier.alpha(contentAlpha),
                    model = deviceGroup.imageUrl,
                    contentDescription = "${deviceGroup.name} image"
                )

                // The banner uses the ERROR badge level and a localized sold-out label.
                if (deviceGroup.isSoldOut) {
                    AppCheckbox.Banner(
                        level = BadgeType.ERROR,
                        text = stringResource(R.string.s6_10_3_Devices_AvailableDevices_Label_SoldOut)
                    )
                }
            }
            Spacer(modifier = Modifier.width(16.dp))
            // Details
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = deviceGroup.manufacturer,
                    modifier = Modifier.alpha(contentAlpha),
                    style = AppTypography.semiBoldTextStyle14()
                )
                Spacer(modifier = Modifier.height(4.dp))

                Text(
                    text = deviceGroup.name,
                    modifier = Modifier.alpha(contentAlpha),
                    style = AppTypography.semiBoldTextStyle16Tertiary
                )
                Spacer(modifier = Modifier.height(4.dp))

                // The text is the localized starting-price label, then a space, then whatever
                // PriceRounder.toThousands returns for the group's price and currency.
                Text(
                    text = "${stringResource(R.string.s6_10_3_Devices_AvailableDevices_Label_StartingPrice)} " +
                            PriceRounder.toThousands(deviceGroup.startingPrice, deviceGroup.currency),
                    modifier = Modifier.alpha(contentAlpha),
                    style = AppTypography.semiBoldTextStyle14()
                )
            }
            // Arrow icon
            Icon(
                painter = painterResource(R.drawable.ic_uds_arrow_right),
                contentDescription = "Details arrow",
                modifier = Modifier.size(24.dp),
                tint = AppColors2.red()
            )
        }
    }
}
