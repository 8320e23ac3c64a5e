/*
 * Hosts a camera liveness check as a fragment. The companion's create checks camera permission and
 * stores the requested actions as ordinals in the arguments, which the actions property decodes
 * lazily. When the view is created, the fragment builds a ScanEngine presenter tied to the view
 * lifecycle scope, binds the HintOverlay layout and passes the actions to the presenter. Pause
 * stops the presenter, resume re-runs preview setup and destroy releases it. Most LivenessView
 * callbacks just delegate to the interface implementations, which work through the binding,
 * presenter and animator fields held here, and the flow ends in finish, which posts a fragment
 * result and removes the fragment.
 */
package com.calnevia.live.screens

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.RectF
import android.os.Bundle
import android.util.Size
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.calnevia.live.core.model.PureLiveAbstractMedia
import com.calnevia.live.core.model.PureLiveAction
import databinding.HintOverlay
import extensions.withLocale
import app.logging.PureLogger
import app.presenter.LivenessSessionFactory
import app.presenter.ScanEngine
import res.Layouts
import app.async.SdkEntry
import app.settings2.Icon
import app.settings2.UICustomization
import ui.HostType
import camera.ui.LivenessView

/**
 * The framework recreates fragments through this no-argument constructor, so all input has to
 * travel in the arguments bundle that create fills.
 */
class LivenessFragment constructor() : Fragment(Layouts.livenessFragment), LivenessView {
    override var currentIcon: Icon? = null
    override var scanAnimator: ViewPropertyAnimator? = null

    /**
     * Holds a value only from the end of onViewCreated until onDestroyView; onResume and
     * setFaceFitted skip their work while it is null.
     */
    override var binding: HintOverlay? = null
    /**
     * Created in onViewCreated, stopped in onPause, and released and cleared in onDestroy.
     */
    override var presenter: ScanEngine? = null
    override var lowLightWasDetected = false

    // LivenessView interface implementation
    override val uiContext: Context
        get() = requireContext()
    /**
     * Reverses the encoding in create by indexing PureLiveAction.values() with each stored
     * ordinal, so [0, 2] becomes the first and third constants. A missing key yields an empty
     * list, and requireArguments throws if the fragment has no arguments at all.
     */
    override val actions: List<PureLiveAction> by lazy {
        requireArguments().getIntArray("com.calnevia.live.ACTIONS")?.map {
            PureLiveAction.values()[it]
        } ?: emptyList<PureLiveAction>()

    }
    /**
     * This and allowDebugVisualization are read from SdkEntry.sdkConfig when the instance is
     * constructed, so later config changes never reach an existing fragment.
     */
    override val customization: UICustomization = SdkEntry.sdkConfig
        .run { theme }
    override val allowDebugVisualization: Boolean = SdkEntry.sdkConfig.allowDebugVisualization
    /**
     * If this is first read before the fragment is attached, context is null and the lazy keeps
     * that null for the fragment's lifetime.
     */
    override val localeContext: Context? by lazy {
        context?.withLocale(SdkEntry.sdkConfig.locale)
    }

    override fun initView(binding: HintOverlay) {
        super.initView(binding)
    }

    override fun initAntiScam(binding: HintOverlay) {
        super.initAntiScam(binding)
    }

    override fun initPreview(binding: HintOverlay) {
        super.initPreview(binding)
    }

    companion object {
        /**
         * Instantiates a [LivenessFragment] instance to be used later for video-liveness.
         * @param actions the [PureLiveAction] to be verified
         * @return a [LivenessFragment] instance
         * @throws [IllegalStateException] if camera-permission has not been granted
         */
        @JvmStatic
        fun create(actions : List<PureLiveAction>) : LivenessFragment {
            // SDK state is checked before the permission check, so both must pass before any
            // fragment is built.
            SdkEntry.sdkState.requireInitialized()
            // Permission is only checked against the application context, never requested; a
            // missing grant throws IllegalStateException.
            if (ContextCompat.checkSelfPermission(
                    SdkEntry.requireAppContext(), Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                throw IllegalStateException("Please ask camera permissions before launching LivenessFragment")
            }
            // Actions are stored by ordinal, so a list of the first and third constants is stored
            // as [0, 2].
            val args = bundleOf(
                "com.calnevia.live.ACTIONS" to actions.map { it.ordinal }.toIntArray()
            )

            return LivenessFragment().apply {
               arguments = args
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is enabled from the start and bound to this fragment's lifecycle, so while
        // the fragment exists, back presses go to shutDown(13) instead of the default back
        // handling.
        activity?.let {
            it.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    this@LivenessFragment.shutDown(13)
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter outlives view recreation and is released only when the fragment itself is
        // destroyed.
        presenter?.release()
        presenter = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that the fragment does not keep views that the framework has
        // destroyed.
        binding = null
    }


    override fun onPause() {
        super.onPause()
        PureLogger.log("PureLiveLivenessSDK", "Liveness fragment onPause")
        // The scan is stopped whenever the fragment leaves the foreground; onResume does not call
        // the presenter directly and only re-runs initPreview.
        presenter?.stop()
    }

    override fun onResume() {
        super.onResume()
        // On the first resume, onViewCreated has already stored the binding, so the preview is set
        // up every time the fragment returns to the foreground.
        binding?.let { initPreview(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using the view lifecycle scope means coroutine work launched for the presenter is
        // cancelled when the view is destroyed.
        presenter = LivenessSessionFactory.create(
            this,
            viewLifecycleOwner.lifecycleScope,
            HostType.FRAGMENT,
        )
        // Order here: the presenter already exists when initView runs, the binding field is set
        // only after initView returns, and the actions go to the presenter last.
        val binding = HintOverlay.bind(view)
        this.initView(binding)
        this.binding = binding
        presenter?.setActions(requireContext(), this.actions)
    }


    override fun updateHint(res: Int, icon: Icon) {
        super.updateHint(res, icon)
    }

    override fun lowLightDetected(lightLevel: Float) {
        super.lowLightDetected(lightLevel)
    }

    override fun updateFrameRelativeHeight(value: Float) {
       super.updateFrameRelativeHeight(value)
    }

    override fun shutDown(result: Int, corrupted: List<PureLiveAbstractMedia>?, errorMessage: String?) {
        super.shutDown(result, corrupted, errorMessage)
    }

    override fun showActionTimeoutDialog() {
        super.showActionTimeoutDialog()
    }

    override fun startScan() {
        super.startScan()
    }

    override fun stopScan() {
        super.stopScan()
    }

    override fun setFaceFitted(value: Boolean){
        // Writes only when the state changes and does nothing once the binding is gone.
        binding?.takeIf {
            it.faceFrame.faceFitted != value
        }?.let {
            it.faceFrame.faceFitted = value
        }
    }

    override fun updateBounds(imageSize: Size, rect: RectF) {
        super.updateBounds(imageSize, rect)
    }

    override fun updateLogText(text:String){
        super.updateLogText(text)
    }

    override fun finish(result: Int, error:String?, data:Array<PureLiveAbstractMedia>?) {

        // Listeners must be registered on the parent fragment manager under the same request key
        // to receive the result code, error message and media array.
        setFragmentResult("com.calnevia.live.REQUEST_CODE", bundleOf(
            "com.calnevia.live.EXTRA_RESULT_CODE" to result,
            "com.calnevia.live.ERROR_MESSAGE" to error,
            "com.calnevia.live.MEDIA_RESULT" to data
        ))
        // commit is asynchronous, so the fragment is removed after the current call returns, once
        // the manager runs the transaction.
        parentFragmentManager.beginTransaction().remove(this).commit()
    }
}
