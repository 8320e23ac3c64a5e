/*
 * Android activity that hosts a liveness scan and delegates most view behaviour to the
 * LivenessView defaults. onCreate creates the presenter, inflates HintOverlay and, on a fresh
 * start, requests the camera permission. When the permission is granted, the presenter is attached
 * and given the actions decoded from the intent; when it is denied, the activity finishes. Results
 * go back to the caller through finish(resultCode, errorResult, resultMedia) as intent extras.
 * onStop stops the presenter and finishes, so leaving the screen ends the session.
 */
package com.calnevia.live.screens

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewPropertyAnimator
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import com.calnevia.live.core.model.PureLiveAbstractMedia
import com.calnevia.live.core.model.PureLiveAction
import databinding.HintOverlay
import localization.withLocale
import app.logging.PureLogger
import app.presenter.LivenessSessionFactory
import app.presenter.ScanEngine
import app.async.SdkEntry
import app.settings2.Icon
import ui.HostType
import camera.ui.LivenessView

class LivenessActivity : AppCompatActivity(), LivenessView {

    override var binding: HintOverlay? = null
    override var scanAnimator: ViewPropertyAnimator? = null

    override var presenter: ScanEngine? = null
    /**
     * Decodes the ordinals written by createIntent, so [1, 0] gives the second entry, then the
     * first. A missing extra gives an empty list, and an ordinal outside the entries range throws.
     */
    override val actions: List<PureLiveAction> by lazy {
        intent.getIntArrayExtra(ACTIONS)
            ?.map { PureLiveAction.entries.toTypedArray()[it] } ?: emptyList()
    }

    /**
     * sdkConfig is read once, when the instance is constructed, so replacing the config later does
     * not reach this activity.
     */
    override val customization = SdkEntry.sdkConfig.customization

    override val allowDebugVisualization = SdkEntry.sdkConfig.allowDebugVisualization

    // Once detected, the flag stays set whatever value is assigned.
    override var lowLightWasDetected = false
        set(value) {
            field = true
        }

    override val uiContext: Context
        get() = this

    override val activity: Activity
        get() = this

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // super still receives the unchanged newBase. The localized copy is kept separately in
        // localeContext, which is set before onCreate runs.
        localeContext = newBase.withLocale(SdkEntry.sdkConfig.locale)
    }

    override var currentIcon: Icon? = null
    override var localeContext: Context? = null

    override fun lowLightDetected(aBoolean: Float) {
        super.lowLightDetected(aBoolean)
    }

    override fun showActionTimeoutDialog() {
        super.showActionTimeoutDialog()
    }

    /**
     * super is not called, so default back handling never runs. shutDown gets only the result
     * code, and the other arguments take the interface's defaults.
     */
    override fun onBackPressed() {
        PureLogger.log("PureLiveLivenessSDK", "back or close pressed")
        shutDown(13)
    }


    /**
     * Registered as a property initializer so that registration happens before the activity
     * starts. On grant, binding is already set because the launch comes after it is assigned in
     * onCreate, and the presenter is attached before it receives the actions.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            binding?.let { attachPresenter(it) }
            presenter?.onActionsListReceived(this, actions)
        } else {
            // No setResult happens here, so the caller gets RESULT_CANCELED with no data.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is tied to lifecycleScope, so its coroutines are cancelled when the
        // activity is destroyed.
        presenter = LivenessSessionFactory.create(this, lifecycleScope, HostType.ACTIVITY)
        PureLogger.log("PureLiveLivenessSDK", "Liveness activity onCreate")
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val viewBinding = HintOverlay.inflate(layoutInflater)
        setContentView(viewBinding.root)
        if (customization.hideStatusBar) hideStatusBar(viewBinding)
        setupViews(viewBinding)
        binding = viewBinding
        // When the activity is restored from saved state, no permission request is made, so this
        // path does not attach the presenter.
        if (savedInstanceState == null) {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.release()
        // Clearing both references makes later ?. calls on them do nothing.
        presenter = null
        binding = null
    }

    private fun hideStatusBar(binding: HintOverlay) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, binding.root)
            .hide(WindowInsetsCompat.Type.systemBars())
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, windowInsets ->
            val systemBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // A top inset of 63 px gives the statusBar view a height of 63. A zero inset leaves
            // its height unchanged.
            if (systemBarsInsets.top != 0) {
                binding.statusBar.updateLayoutParams<RelativeLayout.LayoutParams> {
                    height = systemBarsInsets.top
                }
            }
            view.updateLayoutParams<FrameLayout.LayoutParams> {
                bottomMargin = systemBarsInsets.bottom
            }

            // Returning CONSUMED keeps these insets from being dispatched further to child views.
            WindowInsetsCompat.CONSUMED
        }
    }

    override fun onStop() {
        PureLogger.log("PureLiveLivenessSDK", "Liveness activity onStop")
        // The presenter is stopped before super.onStop, and the activity then finishes, so going
        // to the background ends the scan instead of pausing it.
        presenter?.stop()
        super.onStop()
        finish()
    }

    override fun finish(resultCode: Int, errorResult: String?, resultMedia: Array<PureLiveAbstractMedia>?) {
        Intent().also { intent ->
            errorResult?.let {
                intent.putExtra(
                    "com.calnevia.live.ERROR_MESSAGE",
                    errorResult
                )
            }
            resultMedia?.let {
                intent.putExtra(
                    "com.calnevia.live.MEDIA_RESULT",
                    resultMedia
                )
            }
            // Extras are added only when they are non-null, and setResult must come before finish
            // for the caller to receive them.
            setResult(resultCode, intent)
        }
        finish()
    }

    override fun setFaceFitted(fitted: Boolean) {
        // The value is assigned only when it changes, so a caller repeating the same state does
        // not call the view's setter again.
        if (binding?.faceFrameView?.faceFitted != fitted) {
            binding?.faceFrameView?.faceFitted = fitted
        }
    }

    override fun shutDown(
        resultCode: Int,
        additionalData: List<PureLiveAbstractMedia>?,
        errorResult: String?,
    ) {
        super.shutDown(resultCode, additionalData, errorResult)
    }

    override fun initAntiScam(binding: HintOverlay) {
        super.initAntiScam(binding)
    }

    override fun startScan() {
        super.startScan()
    }

    override fun stopScan() {
        super.stopScan()
    }

    override fun updateHint(text: Int, icon: Icon?) {
        super.updateHint(text, icon)
    }

    override fun updateFrameRelativeHeight(heightRatio: Float) {
        super.updateFrameRelativeHeight(heightRatio)
    }

    companion object {
        fun createIntent(context: Context, actions: List<PureLiveAction>): Intent {
            val intent = Intent(context, LivenessActivity::class.java)
            // Actions travel as ordinals, which the lazy actions property turns back into entries
            // in the same order.
            intent.putExtra(ACTIONS, actions.map { it.ordinal }.toIntArray())
            return intent
        }

        const val ACTIONS = "com.calnevia.live.ACTIONS"
    }

}
