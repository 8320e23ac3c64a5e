/*
 * Renders a phone catalogue screen in Jetpack Compose. DevicesScreen reads a NewPhoneUiState and
 * shows one of three bodies, checked in this order: a loading placeholder, an error view with
 * retry, or a list of device group cards. A row of brand chips sits under the top bar. Tapping a
 * chip sends the brand name up through onFilterClicked, and the caller is expected to return the
 * new selectedBrand and filteredDevices in the next state. The device list's scroll position
 * drives an animated shadow under the chip row. The screen keeps only UI state (app bar, list
 * scroll, dialog); BrandChip and DeviceGroupCard take data and callbacks only.
 */
package com.dalnevan.uae.feature.devices.view.newphone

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.dalnevan.uae.uds.ErrorView
import com.dalnevan.uae.uds.StringResIds
import com.dalnevan.uae.uds.TopAppBarContent
import com.dalnevan.uae.uds.UdsComponents
import com.dalnevan.uae.uds.UdsImage
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.DrawableRes
import com.dalnevan.uae.uds.advancedTopShadow
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import app.badge.BadgeType
import app.badge.InfoBadge
import app.model2.Brand
import app.model2.DeviceGroup
import app.ui.placeholder.FullScreenLoading
import app.ui.placeholder.PlaceholderBlurState

@Composable
fun DevicesScreen(
    onBackPressed: () -> Unit,
    onHelpClicked: () -> Unit,
    onFilterClicked: (String) -> Unit,
    onRetry: () -> Unit,
    uiState: NewPhoneUiState
) {
    val topAppBarState = rememberTopAppBarState()
    // Pinned behaviour keeps the bar in place. Attaching its nestedScrollConnection to the
    // Scaffold still lets the bar react to the list scrolling beneath it, for example by changing
    // its container colour.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(topAppBarState)
    
    // The help button goes into the top bar's startingContent slot. It is built once here so the
    // TopBar call stays short.
    val startingButton: @Composable (() -> Unit) = {
        IconButton(
            onClick = onHelpClicked,
            content = { NewPhoneComposables.NewPhoneIconContent() }
        )
    }
    
    // show and dismiss run during composition on every recomposition. This keeps the dialog's
    // visibility in step with uiState.isLoading instead of being set once.
    val dialogState = rememberDialogState()
    if (uiState.isLoading) {
        dialogState.show()
    } else {
        dialogState.dismiss()
    }
    // The same list state is handed to the LazyColumn below. That is what lets isScrolled follow
    // the device list rather than the chip row.
    val listState = androidx.compose.foundation.lazy.rememberLazyListState()
    // derivedStateOf makes readers recompose only when the Boolean flips, not on every pixel of
    // scroll. For example, index 0 with offset 0 gives false; scrolling 1px gives offset 1 and
    // true; any index above 0 stays true.
    val isScrolled = remember {
        derivedStateOf {
            listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0
        }
    }
    
    // Each value animates between its rest value (0) and its scrolled target: alpha 0.3, blur
    // 20dp, y offset 10dp. The shadow therefore eases in when the list leaves the top.
    val alpha = androidx.compose.animation.core.animateFloatAsState(if (isScrolled.value) 0.3f else 0f, label = "alpha")
    val blur = androidx.compose.animation.core.animateDpAsState(if (isScrolled.value) 20.dp else 0.dp, label = "elevation")
    val offsetY = androidx.compose.animation.core.animateDpAsState(if (isScrolled.value) 10.dp else 0.dp, label = "insetY")

    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            Column {
                TopAppBarContent.TopBar(
                    title = stringResource(StringResIds.newPhoneTitle),
                    largeSubtitle = false,
                    showBackButton = true,
                    onBackClick = onBackPressed,
                    startingContent = startingButton,
                    scrollBehavior = scrollBehavior
                )
                
                // The chip row is hidden on error or when there are no brands. It is not gated on
                // isLoading, so it can show above the loading placeholder if brands are already
                // present.
                if (!uiState.error && uiState.brands.isNotEmpty()) {
                    // The white Box carries the shadow modifier only while scrolled. Unscrolled,
                    // it gets a plain Modifier and draws no shadow.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White)
                            .then(
                                if (isScrolled.value)
                                    // color, alpha, x offset, blur, y offset, radius, spread, animated y inset
                                    Modifier.advancedTopShadow(
                                        Color(0xFF0B1120),
                                        alpha.value,
                                        0.dp,
                                        blur.value,
                                        0.dp,
                                        16.dp,
                                        0.dp,
                                        offsetY.value
                                    )
                                else Modifier
                            )
                    ) {
                        LazyRow(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(ColorPalette.paleCream)
                                .padding(horizontal = 16.dp, vertical = 8.dp),
                            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
                            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
                        ) {
                            // Selection is matched by brand name, so a null selectedBrand
                            // highlights no chip and any brands sharing a name all highlight
                            // together. The click also reports the name, not the Brand object.
                            items(uiState.brands.size) { index ->
                                BrandChip(brand = uiState.brands[index], isSelected = uiState.selectedBrand?.name == uiState.brands[index].name, onClick = {
                                    onFilterClicked(uiState.brands[index].name)
                                })
                            }
                        }
                    }
                }
            }
        },
        containerColor = ColorPalette.paleCream,
    ) { paddingValues ->
        if (uiState.isLoading) {
            // Loading is checked first, so a state with both isLoading and error set shows the
            // loading branch.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                contentAlignment = androidx.compose.ui.Alignment.Center
            ) {
                // The full-screen loading visual is drawn only while the dialog state reports
                // visible, which the show call above arranges whenever isLoading is true.
                if (dialogState.isVisible) {
                    PlaceholderBlurState.FullScreenLoading(
                        dialogState = dialogState
                    )
                }
            }
        } else if (uiState.error) {
            // The TopStart alignment has little effect because the error view fills the Box. The
            // background matches the Scaffold container so no seam shows.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .background(ColorPalette.paleCream),
                contentAlignment = androidx.compose.ui.Alignment.TopStart
            ) {
                // onRetry is passed straight through. Reloading, and clearing error, is left to
                // whoever owns the state.
                ErrorView.showError(
                    modifier = Modifier.fillMaxSize(),
                    errorMessage = stringResource(StringResIds.genericErrorMessage),
                    onRetry = onRetry
                )
            }
        } else {
            // The horizontal padding is applied after the Scaffold's padding, so cards sit 16dp
            // inside the safe content area. Zero vertical content padding lets the first card
            // touch the chip row.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(horizontal = 16.dp),
                state = listState,
                contentPadding = PaddingValues(vertical = 0.dp),
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)
            ) {
                // Cards appear in filteredDevices order. An empty list shows a blank body with no
                // empty-state message.
                items(uiState.filteredDevices.size) { index ->
                    DeviceGroupCard(uiState.filteredDevices[index])
                }
            }
        }
    }
}

/**
 * A clickable white rounded chip holding a logo and a name. The border is drawn only when
 * selected; passing null removes it entirely rather than drawing a transparent stroke.
 */
@Composable
fun BrandChip(
    brand: Brand,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    Surface(
        modifier = Modifier
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(8.dp),
        color = Color.White,
        border = if (isSelected) {
            BorderStroke(1.dp, ColorPalette.lightYellow)
        } else null
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Center
        ) {
            // LocalInspectionMode is true in Compose previews. There a local placeholder drawable
            // replaces the network load, which previews cannot perform.
            if (androidx.compose.ui.platform.LocalInspectionMode.current) {
                Image(
                    painter = painterResource(DrawableRes.brandLogoPlaceholder), contentDescription = "${brand.name} logo", modifier = Modifier.size(24.dp)
                )
            } else {
                // Coil loads brand.iconUrl into a fixed 24dp box. The layout therefore does not
                // shift while the image arrives.
                AsyncImage(model = brand.iconUrl, contentDescription = "${brand.name} logo", modifier = Modifier.size(24.dp)
                        )
            }
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = brand.name,
                color = ColorPalette.teal
            )
        }
    }
}

/**
 * Lays out one device group as a card row: thumbnail with an optional sold-out badge, a weighted
 * text column, and a trailing arrow.
 */
@Composable
fun DeviceGroupCard(deviceGroup: DeviceGroup) {
    CardComponents.ShapedCard(
        ColorPalette.white,
        20.dp,
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // One alpha value dims the image and all three texts together, to half opacity for
                // sold-out groups. The badge is left at full opacity so it stays readable.
                val imageAlpha = if (deviceGroup.isSoldOut) 0.5f else 1f
                Box(
                    modifier = Modifier
                        .size(64.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    contentAlignment = androidx.compose.ui.Alignment.Center
                ) {
                    UdsImage.Image(
                        modifier = Modifier.alpha(imageAlpha),
                        url = deviceGroup.imageUrl,
                        contentDescription = "${deviceGroup.name} image"
                    )
                    if (deviceGroup.isSoldOut) {
                        // The badge is drawn after the image in the same centred Box, so it
                        // overlays the thumbnail.
                        UdsComponents.InfoBadge(
                            type = BadgeType.ERROR,
                            badgeText = stringResource(StringResIds.soldOut),
                            isLargeBadge = false
                        )
                    }
                }
                Spacer(modifier = Modifier.width(16.dp))
                // weight(1f) gives the text column all width left over after the 64dp image, the
                // spacer and the 24dp arrow. This pushes the arrow to the trailing edge.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = androidx.compose.ui.Alignment.Start
                ) {
                    Text(
                        text = deviceGroup.manufacturer,
                        modifier = Modifier.alpha(imageAlpha),
                        style = AppTypography.caption11Regular(),
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = deviceGroup.name,
                        modifier = Modifier.alpha(imageAlpha),
                        style = AppTypography.heading16SemiBold(),
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // The price line joins the localized prefix, a space and startingPrice as
                    // given. For example, prefix "From" with startingPrice "99" yields "From 99",
                    // with no number formatting applied here.
                    Text(
                        text = stringResource(StringResIds.pricePrefix) + " " + deviceGroup.startingPrice,
                        modifier = Modifier.alpha(imageAlpha),
                        style = AppTypography.caption11Regular(),
                    )
                }
                // The arrow has no click handler of its own and is tinted with the same yellow as
                // the selected chip border.
                Icon(
                    painter = painterResource(DrawableRes.detailsArrow),
                    contentDescription = "Details arrow",
                    modifier = Modifier.size(24.dp),
                    tint = ColorPalette.lightYellow
                )
            }
        }
    )
}
