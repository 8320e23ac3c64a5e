/*
 * Builds a Compose header block for a device group: manufacturer, name and price text first, then
 * a row of optional links, then one optional status banner. Each piece reads straight from the
 * passed DeviceGroup and DeviceDetailsUiState, and the two click lambdas are only forwarded to the
 * link texts. The banner prefers the sold-out error over any delivery notice.
 */
package jaldelin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dalnevan.uae.R
import com.dalnevan.uae.feature.devices.domain.model.DeviceGroup
import com.dalnevan.uae.model.enums.DeliveryType
import com.dalnevan.uae.designsystem.AlertComponents
import app.ui.styles.AlertType
import com.dalnevan.uae.designsystem.AppColors2
import com.dalnevan.uae.designsystem.AppTypography

import modifiers.clickable


import devices.model.DeviceType

/**
 * The caller's modifier is applied only to the link Row, not to the outer Column, so padding or
 * sizing passed in affects just that row.
 */
@Composable
fun DeviceDetails(
    modifier: Modifier = Modifier,
    deviceGroup: DeviceGroup,
    jaldeLinUiState: DeviceDetailsUiState,
    startingPrice: String,
    onLinkClick: ((discoverMoreLink: String) -> Unit)? = null,
    onActionClick: (() -> Unit)? = null
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = deviceGroup.manufacturer,
            style = AppTypography.normalTextStyle14,
        )
        Spacer(
            modifier = Modifier.height(4.dp)
        )
        Text(
            text = deviceGroup.name,
            style = AppTypography.semiBoldTextStyle20,
        )
        Spacer(
            modifier = Modifier.height(4.dp)
        )
        Text(
            text = if (deviceGroup.deviceType == DeviceType.ROUTER) {
                startingPrice
            } else {
                "Starting at $startingPrice"
            },
            style = AppTypography.normalTextStyle14,
        )
        Spacer(
            modifier = Modifier.height(12.dp),
        )
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Copied to a local so the null check below smart-casts it to non-null for use inside
            // the click lambda.
            val discoverMoreLink = deviceGroup.discoverMoreLink
            if (null != discoverMoreLink) {
                Text(
                    modifier = Modifier.clickable { onLinkClick?.invoke(discoverMoreLink) },
                    text = stringResource(R.string.s6_10_4_Devices_Purchase_Label_DiscoverMore),
                    color = AppColors2.red(),
                    style = AppTypography.semiBoldTextStyle11Secondary,
                )
                // The divider is drawn only together with the discover-more link, to its right.
                VerticalDivider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(
                            horizontal = 12.dp,
                        ),
                    thickness = 1.dp,
                    color = AppColors2.steelGrey,
                )
            }
            // The specifications link appears only when a callback is supplied, so a null
            // onActionClick hides it entirely.
            if (null != onActionClick) {
                Text(
                    modifier = Modifier.clickable { onActionClick.invoke() },
                    text = stringResource(
                        R.string.s6_10_4_Devices_Purchase_Label_SeeSpecifications
                    ),
                    color = AppColors2.red(),
                    style = AppTypography.semiBoldTextStyle11Secondary
                )
            }
        }
        Spacer(
            modifier = Modifier.height(12.dp),
        )
        // A sold-out group shows only the error banner, and the delivery notice is never shown for
        // it.
        if (deviceGroup.isSoldOut) {
            AlertComponents.AlertBanner(
                alertType = AlertType.ERROR,
                alertText = stringResource(
                    id = R.string.s6_10_4_Devices_Purchase_Label_SoldOut
                ),
            )
        } else {
            // If any link in this chain is null, no info banner is drawn at all.
            jaldeLinUiState.selectedDevice?.devicePlan?.extraDetails?.deliveryType?.let { deliveryType ->
                AlertComponents.AlertBanner(
                    alertType = AlertType.INFO,
                    alertText = when (deliveryType) {
                        DeliveryType.DELAYED -> stringResource(
                            R.string.s6_10_4_Devices_Purchase_Label_24hDelivery
                        )
                        DeliveryType.IMMEDIATE -> stringResource(
                            R.string.s6_10_4_Devices_Purchase_Label_60min
                        )
                    }
                )
            }
        }
    }
}
