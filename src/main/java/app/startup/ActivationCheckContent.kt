/*
 * Shows the activation check as a full-screen blurred placeholder that hosts
 * ActivationCheckDialogFragment. When the fragment reports an interaction, it dismisses the
 * placeholder, opens UDSHomeActivity and finishes the current activity without a transition
 * animation. Content creates the DialogState and hands the same object to
 * ActivationDialogFragmentContent, so the fragment callback can hide the dialog that contains it.
 */
package app.startup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState
import app.extensions.findActivity
import app.ui.placeholder.PlaceholderBlurState
import com.dalnevan.uae.fragment.ActivationCheckDialogFragment
import com.dalnevan.uae.ui.home.UDSHomeActivity
import com.dalnevan.uae.uds.popups.FullScreen
import com.dalnevan.uae.uds.popups.dialog.DialogState
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState

class ActivationCheckContent(private val context: Context) {

    @Composable
    fun Content() {
        // Starts visible. Because this same state object is passed to the fragment binding, its
        // dismiss() call in openHomeAndClose is what stops the FullScreen block from being
        // composed.
        var visibilityState = rememberDialogState(true);
        if (visibilityState.isVisible()) {
            PlaceholderBlurState.FullScreen(
                modifier = Modifier.wrapContentHeight(),
                visibilityState = visibilityState,
                content = { ActivationDialogFragmentContent(context, visibilityState).Content(this) })
        }
    }

    class ActivationDialogFragmentContent(
        private val context: Context,
        private val dialogState: DialogState,
    ) {
        @Composable
        fun Content(scope: BoxScope) {
            // rememberFragmentState keeps the hosted fragment's saved state across recompositions
            // of this composable.
            val fragmentState = rememberFragmentState()
            // The listener is attached in onUpdate, which receives the fragment instance the host
            // created; Bundle.EMPTY means the fragment gets no arguments.
            AndroidFragment<ActivationCheckDialogFragment>(
                modifier = Modifier.fillMaxSize(),
                fragmentState = fragmentState,

                arguments = Bundle.EMPTY, onUpdate = { fragment ->
                    bindFragment(context, dialogState, fragment)
                })
        }

        private fun bindFragment(
            context: Context,
            dialogState: DialogState,
            fragment: ActivationCheckDialogFragment
        ) {
            fragment.setInteractionListener {
                openHomeAndClose(context, dialogState)
            }
        }

        private fun openHomeAndClose(context: Context, dialogState: DialogState) {
            // The extra is set to false because StartupDialogs.showActivationCheck shows this
            // dialog only when the launching intent carries it as true, so the new home screen
            // does not show the check again.
            val intent = Intent(context, UDSHomeActivity::class.java).apply {
                putExtra("EXTRA_REQUIRE_ACTIVATION_CHECK", false)
            }

            // The order is dismiss, start home, suppress the animation, then finish. If
            // findActivity() returns null, no transition is changed and nothing is finished.
            dialogState.dismiss()
            context.startActivity(intent)
            // On API 34 and above, the close transition is overridden with 0 and 0, so no
            // animation plays. Older versions use the pending-transition call with the same zero
            // values.
            if (Build.VERSION.SDK_INT >= 34) { // UPSIDE_DOWN_CAKE
                context.findActivity()?.overrideActivityTransition(
                    Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0
                )
            } else {
                @Suppress("DEPRECATION") // Required for older versions
                context.findActivity()?.overridePendingTransition(0, 0)
            }
            // Finishing the hosting activity takes it off the back stack, so Back from home does
            // not return to this screen.
            context.findActivity()?.finish()
        }
    }
}
