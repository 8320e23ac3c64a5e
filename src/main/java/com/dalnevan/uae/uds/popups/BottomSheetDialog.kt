package com.dalnevan.uae.uds.popups

import android.view.WindowManager
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import androidx.compose.ui.window.SecureFlagPolicy

/** The window settings of a UDS bottom sheet: secure flag, back-press dismissal, soft input mode. */
class BottomSheetProperties(
    val securePolicy: SecureFlagPolicy,
    val dismissOnBackPress: Boolean,
    val maintainSoftInputMode: Boolean,
)

/**
 * The full-screen window a UDS bottom sheet is drawn in. A tap outside the sheet does not close
 * it; back does when [BottomSheetProperties.dismissOnBackPress] is set. Unless the soft input mode
 * is to be kept, the window resizes for the keyboard.
 */
@Composable
fun BottomSheetDialog(
    properties: BottomSheetProperties,
    onDismissRequest: () -> Unit,
    windowInsets: WindowInsets,
    decorFitsSystemWindows: Boolean,
    content: @Composable () -> Unit,
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = properties.dismissOnBackPress,
            dismissOnClickOutside = false,
            securePolicy = properties.securePolicy,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = decorFitsSystemWindows,
        ),
    ) {
        if (!properties.maintainSoftInputMode) {
            (LocalView.current.parent as? DialogWindowProvider)?.window
                ?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        Box(Modifier.fillMaxSize().windowInsetsPadding(windowInsets)) { content() }
    }
}
