package threedsecure

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.extensions.findActivity
import com.dalnevan.uae.fragment.ThreeDSecureWebFormFragment
import com.dalnevan.uae.model.OrderDetails
import com.dalnevan.uae.model.ThreeDSecureVerificationResult

/**
 * Opens the 3-D Secure web form for [url] once per URL. The form's verdict goes to [onResult] with
 * [order] and whether it succeeded; closing the form without a verdict calls [onCancel].
 */
@Composable
fun ThreeDSecureWebView(
    url: String,
    paymentAuthorizationRequest: String?,
    order: OrderDetails?,
    onResult: (ThreeDSecureVerificationResult, OrderDetails?, Boolean) -> Unit,
    onCancel: () -> Unit
) {
    val activity = LocalContext.current.findActivity() ?: return
    LaunchedEffect(url) {
        var reported = false
        val form = ThreeDSecureWebFormFragment.newInstance(url, paymentAuthorizationRequest, object : ThreeDSecureWebFormFragment.AuthorizationListener {
            override fun onAuthorizationSucceeded(result: ThreeDSecureVerificationResult) { reported = true; onResult(result, order, true) }
            override fun onAuthorizationFailed(result: ThreeDSecureVerificationResult) { reported = true; onResult(result, order, false) }
        })
        form.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY && !reported) onCancel() })
        form.show(activity.supportFragmentManager, ThreeDSecureWebFormFragment.TAG)
    }
}
