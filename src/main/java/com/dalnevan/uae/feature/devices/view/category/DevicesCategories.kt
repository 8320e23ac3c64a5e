/*
 * Renders the device-categories screen, with a toolbar above a scrolling list that has one section
 * for each category key in the view model's state. CategoriesScreen collects that state and sends
 * each category tap first to the view model as an intent and then to the caller. Each section's
 * card holds a banner with an image and a call-to-action button when the category has no devices.
 * Otherwise it holds the device rows followed by an add button. Every category action goes to the
 * same onGetNewDevice callback, carrying that section's category.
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
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import buttons.ButtonSize
import devices.data.DeviceCategory
import coil.compose.AsyncImage
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.CollapsingHeader
import com.dalnevan.uae.uds.CustomButton
import com.dalnevan.uae.uds.StringResIds
import com.dalnevan.uae.uds.UdsImage
import com.dalnevan.uae.uds.accent
import com.dalnevan.uae.uds.bodyBoldStyle
import com.dalnevan.uae.uds.bodyStyle
import com.dalnevan.uae.uds.buttonTextStyle
import com.dalnevan.uae.uds.cardBackground
import com.dalnevan.uae.uds.cream
import com.dalnevan.uae.uds.dividerColor
import com.dalnevan.uae.uds.headingStyle
import com.dalnevan.uae.uds.palePink
import app.model2.DeviceInfo
import modifiers.clickable
import resources.R
import status.isFiveType
import status.toProductType

@Composable
fun CategoriesScreen(
    modifier: Modifier = Modifier,
    viewModel: DevicesCategoriesViewModel = hiltViewModel(),
    onBackPressed: () -> Unit,
    onGetNewDevice: (DeviceCategory) -> Unit,
    onHelpClicked: () -> Unit,
) {
    // Collection is tied to the lifecycle, so state is read only while the screen is at least
    // started, and each new state recomposes the list below.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.statusBars)
    ) {
        CollapsingHeader.Toolbar(
            title = stringResource( id = R.string.devices_categories_title ),
            showBackButton = true,
            onBackClick = onBackPressed,
            actions = {
                IconButton(onClick = { onHelpClicked() }) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_help),
                        contentDescription = null
                    )
                }
            },
        )
        // The screen's modifier is passed to the list, not to the outer column, so caller sizing
        // applies only to the scrolling area under the toolbar. On a tap, the view model gets
        // OnCategoryClicked before the caller's callback runs with the same category.
        CategoryList(
            modifier = modifier,
            categories = uiState.categories,
            onGetNewDevice = { category ->
                viewModel.handleIntent(CategoryViewIntent.OnCategoryClicked(category))
                onGetNewDevice(category)
            }
        )
    }
}

@Composable
fun CategoryList(
    modifier: Modifier = Modifier,
    categories: Map<DeviceCategory, List<DeviceInfo >>,
    onGetNewDevice: (DeviceCategory) -> Unit,
) {
    // An empty map returns before the LazyColumn is created, so neither the list nor its cream
    // background is drawn, and only the toolbar remains.
    if (categories.isEmpty()) return

    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(cream),
        verticalArrangement = Arrangement.spacedBy(32.dp)
    ) {
        // The keys are copied to a list in the map's own iteration order, which sets the order of
        // the sections. Because every key comes from the same map, the lookup always finds its
        // list, and orEmpty only narrows the nullable type. For example, {A to [d1, d2], B to []}
        // yields section A with two rows and an add button, then section B with a banner.
        categories.keys.toList().let { categoryList ->
            items(categoryList) { category ->
                val devices = categories[category].orEmpty()

                CategorySection(
                    category = category,
                    devices = devices,
                    onGetNewDevice = onGetNewDevice
                )
            }
            // spacedBy puts 32 dp between items, and that includes this trailing item, so 32 + 16
            // = 48 dp of space follows the last section.
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

@Composable
private fun CategorySection(
    modifier: Modifier = Modifier,
    category: DeviceCategory,
    devices: List<DeviceInfo>,
    onGetNewDevice: (DeviceCategory) -> Unit,
) {
    // The click wraps the heading and the whole card, so a tap anywhere in the section reports
    // this category. The buttons and rows inside have their own click handlers.
    Column(
        modifier = modifier
            .clickable { onGetNewDevice(category) }
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = category.label, style = headingStyle)
        Spacer(modifier = Modifier.height(16.dp))
        CardComponents.Card(cardBackground, 20.dp) {
            // Categories without devices show a banner instead of the device list
            if (devices.isEmpty()) {
                CategoryBanner(
                    category = category,
                    onGetNewDevice = onGetNewDevice
                )
            } else {
                // category.cta labels this add button and also the banner button, so the same
                // call-to-action text shows in either branch. Both the add button and the
                // section-level click pass the category to onGetNewDevice.
                DisplayDeviceList(
                    devices = devices,
                    category = category,
                    addNewDeviceButtonText = category.cta,
                    onDeviceClick = {}
                ) { onGetNewDevice(it) }
            }
        }
    }
}

@Composable
private fun DisplayDeviceList(
    modifier: Modifier = Modifier,
    devices: List<DeviceInfo>,
    category: DeviceCategory,
    addNewDeviceButtonText: String,
    onDeviceClick: (DeviceInfo) -> Unit,
    onAddNewDeviceClick: (DeviceCategory) -> Unit,
) {
    Column(
        modifier = modifier.padding(16.dp),
    ) {
        // A divider follows every device, including the last one, so the add button always sits
        // below a divider.
        devices.forEachIndexed { _, device ->
            DeviceItem(
                device = device,
                onClick = { onDeviceClick(device) }
            )
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 8.dp),
                color = dividerColor
            )
        }
        // The button is centered within the column. It passes this list's category rather than any
        // device, so adding goes through the same path as the banner.
        TextButton(
            onClick = { onAddNewDeviceClick(category) },
            modifier = Modifier.align(Alignment.CenterHorizontally)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_add),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = accent
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = addNewDeviceButtonText,
                color = accent,
                style = buttonTextStyle
            )
        }
    }
}

@Composable
private fun CategoryBanner(
    modifier: Modifier = Modifier,
    category: DeviceCategory,
    onGetNewDevice: (DeviceCategory) -> Unit,
) {
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Previews can't load remote images, so a plain placeholder is drawn instead
        if (LocalInspectionMode.current) {
            // The placeholder matches the image's width, its 160 dp required height and its 9 dp
            // corners, so previews keep the same layout as the running app.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .requiredHeight(160.dp)
                    .background(palePink, RoundedCornerShape(9.dp))
            )
        } else {
            // requiredHeight keeps the image at 160 dp even when the parent constrains it
            // differently. Fit scales the whole picture inside that box without cropping it.
            AsyncImage(
                model = category.image,
                contentDescription = category.label,
                modifier = Modifier
                    .fillMaxWidth()
                    .requiredHeight(160.dp)
                    .clip(RoundedCornerShape(9.dp)),
                contentScale = ContentScale.Fit
            )
        }

        Spacer(modifier = Modifier.height(16.dp))
        // The button spans the card's width and reports the same category as the section-level
        // click.
        CustomButton.gradientButton(
            text = category.cta,
            modifier = Modifier.fillMaxWidth()
        ) { onGetNewDevice(category) }
    }
}

@Composable
private fun DeviceItem(
    modifier: Modifier = Modifier,
    device: DeviceInfo,
    onClick: (DeviceInfo) -> Unit
) {
    // When isFiveType(device.size) is true, alpha drops to 0.5. That dims the image and both text
    // lines, but not the category label or the chevron. All other devices stay fully opaque at 1.
    val alphaValue = if (!isFiveType(device.size)) 1f else 0.5f
    Column {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clickable { onClick(device) }
                .padding(
                    vertical = 8.dp
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The thumbnail is loaded from device.code at a fixed 56 dp, so rows keep the same
            // height whatever the image size.
            UdsImage.Image(
                modifier = Modifier
                    .size(56.dp)
                    .alpha(alphaValue),
                model = device.code,
                contentDescription = device.deviceName,
            )

            Spacer(modifier = Modifier.width(16.dp))

            // weight(1f) lets the text column take the width left after the image, the spacers and
            // the 24 dp chevron, so long names wrap instead of pushing the chevron off the row.
            Column(
                modifier = Modifier
                    .weight(1f)
            ) {
                Text(text = device.deviceCategory,
                    modifier = Modifier
                        .alpha(alphaValue),
                    style = bodyBoldStyle
                )
                Text(text = device.deviceName,
                    modifier = Modifier
                        .alpha(alphaValue),
                    style = bodyStyle
                )
                // The label is derived from the same device.size that controls dimming, and it is
                // drawn at full opacity.
                CategoryLabel(
                    productType = toProductType(device.size)
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            Icon(painter = painterResource(
                    id = R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp),
                tint = accent
            )
        }
        // Devices for which isFiveType(device.size) is true also get a full-width small button
        // below the row, separated by 24 dp. That button sits outside the row's clickable area.
        if(isFiveType(device.size)) {
            Spacer(modifier = Modifier.height(24.dp))
            CustomButton.gradientButton(
                text = stringResource(StringResIds.deviceActionLabel),
                modifier = Modifier.fillMaxWidth(),
                size = ButtonSize.SMALL,
            ) {}
        }
    }
}
