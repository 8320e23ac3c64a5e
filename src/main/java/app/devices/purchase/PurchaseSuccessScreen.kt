/*
 * Shows the screen after a device purchase succeeds. It has a top bar with a help button that
 * opens a context menu, a success animation with a title, body text, and a button that starts
 * delivery scheduling. The help button and the menu share two remembered states: whether the menu
 * is open, and the bounds that anchor the menu. A screen-view analytics event is sent once on
 * entry. Tapping the button logs a click event, then hands the device to the caller's callback.
 */
package app.devices.purchase

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.Buttons as UdsButton
import com.dalnevan.uae.uds.TopAppBarContent as UdsTopAppBar
import com.dalnevan.uae.designsystem.blushWhite
import com.dalnevan.uae.designsystem.normalTextStyle14
import com.dalnevan.uae.designsystem.semiBoldTextStyle20
import com.dalnevan.uae.feature.devices.domain.model.Device
import com.dalnevan.uae.feature.devices.view.common.HelpButton
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.util.AnalyticsTracker
import help.menu.HelpContextMenu
import help.menu.HelpContextMenuActions

/**
 * The composition defaults to the vm_success raw resource, and callers may supply their own
 * LottieCompositionResult instead.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PurchaseSuccessContent(
    deviceItem: Device,
    onScheduleDelivery: (Device) -> Unit,
    helpMenuActions: HelpContextMenuActions,
    composition: LottieCompositionResult =
        rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.vm_success)),
) {
    // Keying on Unit runs this once each time the screen enters composition, so recompositions do
    // not send duplicate screen events.
    LaunchedEffect(Unit) {
        AnalyticsTracker.trackScreen("6.10.9_devices_payment_successful")
    }
    val context = LocalContext.current
    // One remembered flag is passed to both HelpButton and HelpContextMenu, so they read and
    // change the same open or closed value across recompositions.
    val isHelpMenuOpen = remember { mutableStateOf(false) }
    Column(
        modifier =
            Modifier.background(blushWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The same state object goes to HelpButton and to HelpContextMenu as its anchor, so the
        // menu is positioned from these bounds, which start as Rect.Zero.
        val buttonBounds = remember { mutableStateOf(Rect.Zero) }

        UdsTopAppBar.TopBar(
            title = stringResource(R.string.s6_10_3_Devices_NavBar_Title),
            hasNavigationIcon = false,
            actions = {
                HelpButton(anchorBounds = buttonBounds, showHelpMenu = isHelpMenuOpen)
            },
        )

        HelpContextMenu(
            showMenu = isHelpMenuOpen,
            actions = helpMenuActions,
            anchor = buttonBounds,
        )

        Spacer(modifier = Modifier.height(136.dp))

        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(250.dp),
            contentAlignment = Alignment.Center,
        ) {
            // With iterations = 1 the animation plays once and then stops on its last frame
            // instead of looping.
            LottieAnimation(
                composition = composition.value,
                modifier = Modifier.requiredSize(250.dp),
                iterations = 1,
            )
            // The title is aligned inside the 250dp Box rather than placed below it, so it
            // overlays the bottom of the animation area, raised 16dp from the edge.
            Text(
                text = stringResource(R.string.s6_10_9_Devices_PurchaseSuccess_Label_Title),
                modifier =
                    Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 16.dp),
                textAlign = TextAlign.Center,
                style = semiBoldTextStyle20(),
            )
        }

        Text(
            text = stringResource(R.string.s6_10_9_Devices_PurchaseSuccess_Label_Body),
            modifier = Modifier.align(Alignment.CenterHorizontally)
                .padding(horizontal = 24.dp),
            style = normalTextStyle14(),
        )

        Spacer(modifier = Modifier.height(182.dp))

        UdsButton.PrimaryButton(
            text = stringResource(R.string.s6_10_9_Devices_PurchaseSuccess_Button_StartDelivery),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            onClick = {
                onStartDeliveryClicked(context, onScheduleDelivery, deviceItem)
            },
        )

        Spacer(modifier = Modifier.height(48.dp))
    }
}

/**
 * The label is read through Context because this runs from onClick, outside composition, where
 * stringResource cannot be called. The logged text matches the label shown in the current locale.
 */
private fun onStartDeliveryClicked(
    context: Context,
    onScheduleDelivery: (Device) -> Unit,
    deviceItem: Device,
) {
    val buttonText = context.getString(R.string.s6_10_9_Devices_PurchaseSuccess_Button_StartDelivery)
    AnalyticsTracker.logEvent2(
        "devices_schedule_delivery_cta_clicked",
        AnalyticsParam("item_text", buttonText),
    )
    // The callback runs after the event is logged, so the click is recorded even if the callback
    // navigates away.
    onScheduleDelivery(deviceItem)
}
