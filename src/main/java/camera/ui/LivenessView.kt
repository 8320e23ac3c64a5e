/*
 * Builds and drives the hint overlay of a face-liveness scan screen as a default-method interface:
 * setupViews styles the toolbar, center hint, logo and version label from a UICustomization, then
 * wires clicks and the anti-scam banner. During a scan, updateHint, updateFaceRect,
 * updateLayoutForWidth and handleLowLight place the hint text, animated hint icon, face rectangle
 * and banner relative to the face frame's frameRect. The mutable properties scanAnimator,
 * currentIcon and lowLightWasDetected hold state between calls. Finishing goes through
 * stopPresenterAndFinish, which stops the presenter, picks a localized message for the result
 * code, logs telemetry and hands off to finish.
 */
package camera.ui

import android.animation.ValueAnimator
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.ColorFilter
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.util.TypedValue
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat

import app.android.intDpToPx
import app.android.mapToBounds
import app.android.mirrorHorizontally
import app.android.sixteenPxToDp
import app.async.RetryCodeChecker
import app.async.SdkEntry
import app.logging.PureLogger
import app.logging.TelemetryEvent
import app.presenter.ScanEngine
import app.presenter.ScanView
import app.settings2.Direction2
import app.settings2.Icon
import app.settings2.UICustomization

import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.calnevia.live.core.model.PureLiveAbstractMedia
import com.calnevia.live.core.model.PureLiveAction
import com.calnevia.live.screens.LogActivity

import databinding.HintOverlay

import resources.ActionIcons
import resources.ColorResources
import resources.Drawables

interface LivenessView: ScanView {
    /**
     * Preferred source for localized strings; getLocalizedString and updateHint fall back to
     * uiContext when it is null.
     */
    val localeContext: Context?
    val activity: Activity?
    val binding: HintOverlay?
    val presenter: ScanEngine?
    val actions: List<PureLiveAction>
    /**
     * Holds the center hint's running scan animation so resetScanState can cancel it; resetScan
     * sets it back to null when the sequence completes.
     */
    var scanAnimator: ViewPropertyAnimator?
    var currentIcon: Icon?
    val customization: UICustomization
    /**
     * Gates the version-label click; when false, tapping the label does nothing.
     */
    val allowDebugVisualization: Boolean
    /**
     * Set once handleLowLight has recolored the screen and raised brightness, so that work runs at
     * most once while it stays true.
     */
    var lowLightWasDetected: Boolean
    /**
     * Receives the code, the message chosen by finishWithStatus and the medias converted to an
     * array.
     */
    fun finish(code: Int, message: String?, medias: Array<PureLiveAbstractMedia>?)
    /**
     * Called last by setupViews, after every style and click listener has been applied.
     */
    fun initAntiScam(binding: HintOverlay)
    /**
     * Applies styles before binding listeners; the anti-scam setup is left to the implementer.
     */
    fun setupViews(binding: HintOverlay) {
        applyHeaderStyle(binding)
        applyCenterHintStyle(binding)
        applyLogoStyle(binding)
        applyVersionLabelStyle(binding)
        bindClickListeners(binding)
        initAntiScam(binding)
    }
    /**
     * The log button opens the log screen; tapping the version label toggles debug visualization.
     */
    private fun bindClickListeners(binding: HintOverlay) {
        binding.logButton.setOnClickListener { openLogScreen(it) }
        binding.versionLabel.setOnClickListener { onDebugVisualizationClick(binding, it) }
    }
    /**
     * The retry button acts as the close control: its click ends the check with code 13 and its
     * icon and tint come from the toolbar customization.
     */
    private fun applyHeaderStyle(binding: HintOverlay) {
        val c = customization.toolbarCustomization
        binding.retryButton.setOnClickListener { onRetryClick(it) }
        c.closeButtonIcon?.let { binding.retryButton.setImageResource(it) }
        binding.retryButton.imageTintList = ColorStateList.valueOf(c.closeButtonColor.getColor(binding.root.context))
        c.titleSize?.let { binding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat()) }
        c.titleFont?.let {
            binding.title.typeface = ResourcesCompat.getFont(binding.root.context, it)
        }
        binding.title.setTextColor(c.titleColor.getColor(binding.root.context, c.titleAlpha))
        binding.title.text = c.titleText
        // Removing CENTER_IN_PARENT and reassigning the params is needed for the layout to drop
        // the centering; title position otherwise stays as the layout defines it.
        if (!c.isTitleCentered) {
            val lp = binding.title.layoutParams as RelativeLayout.LayoutParams
            lp.removeRule(RelativeLayout.CENTER_IN_PARENT)
            binding.title.layoutParams = lp
        }
        // The same color is used for both bars so the top and bottom of the overlay match.
        val toolbarBackgroundColor = c.backgroundColor.getColor(binding.root.context, c.backgroundAlpha)
        binding.topBar.setBackgroundColor(toolbarBackgroundColor)
        binding.bottomBar.setBackgroundColor(toolbarBackgroundColor)
    }
    private fun applyCenterHintStyle(binding: HintOverlay) {
        val hintCustomization = customization.centerHintCustomization
        // The text appearance is applied first because it can set color and size; the explicit
        // color, font and size below then override it.
        TextViewCompat.setTextAppearance(binding.centerHint, hintCustomization.textStyle)
        binding.centerHint.addTextChangedListener(CenterHintWatcher(binding))
        binding.centerHint.setTextColor(hintCustomization.textColor.getColor(binding.root.context, hintCustomization.textAlpha))
        binding.centerHint.background = GradientDrawable().apply {
            cornerRadius = hintCustomization.backgroundCornerRadius.intDpToPx(binding.root.context).toFloat()
            setColor(
                ColorStateList.valueOf(
                    hintCustomization.backgroundColor.getColor(binding.root.context, hintCustomization.backgroundOpacity)
                )
            )
        }
        hintCustomization.textFont?.let {
            binding.centerHint.typeface = ResourcesCompat.getFont(binding.root.context, it)
        }
        hintCustomization.textSize?.let { binding.centerHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat()) }
        // Vertical position is a percentage of the root height, defaulting to 45 when not
        // customized.
        val yPos = hintCustomization.verticalPosition ?: 45
        postCenterHintPosition(binding, yPos)
    }
    private fun applyLogoStyle(binding: HintOverlay) {
        val logoCustomization = customization.logoCustomization
        if (SdkEntry.processor.isLogoEnabled()) {
            SdkEntry.processor.logoConfig()
            binding.logo.visibility = View.VISIBLE
            binding.logo.setImageResource(Drawables.logo)
        } else binding.logo.visibility = View.GONE
    }
    /**
     * Visibility follows the processor's flag, but the label is styled either way so it is ready
     * if shown.
     */
    private fun applyVersionLabelStyle(binding: HintOverlay) {
        val labelCustomization = customization.versionLabelCustomization
        TextViewCompat.setTextAppearance(binding.versionLabel, labelCustomization.textStyle)
        binding.versionLabel.visibility = if (SdkEntry.processor.isVersionLabelEnabled()) View.VISIBLE else View.GONE
        binding.versionLabel.text = "8.7.4"
        binding.versionLabel.setTextColor(labelCustomization.textColor.getColor(binding.root.context, labelCustomization.textAlpha))
        labelCustomization.textFont?.let {
            binding.versionLabel.typeface = ResourcesCompat.getFont(binding.root.context, it)
        }
        labelCustomization.textSize?.let { binding.versionLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat()) }
    }
    private fun onRetryClick(b: View) {
        // 13: the check was interrupted by the user
        shutDownWithDefaults(13)
    }
    private fun openLogScreen(logButton: View) {
        activity?.startActivity(Intent(activity, LogActivity::class.java))
    }
    /**
     * Toggles the face frame's debug flag and shows or hides the log text and log button to match,
     * then reports the new state in a toast and the log.
     */
    private fun onDebugVisualizationClick(b: HintOverlay, versionLabel: View) {
        if (allowDebugVisualization) {
            b.faceFrame.debugVisualization = !b.faceFrame.debugVisualization
            b.logText.visibility = if (b.faceFrame.debugVisualization) View.VISIBLE else View.GONE
            b.logButton.visibility = if (b.faceFrame.debugVisualization) View.VISIBLE else View.GONE
            Toast.makeText(uiContext, "Debug Visualization ${b.faceFrame.debugVisualization}", Toast.LENGTH_SHORT).show()
            PureLogger.log("PureLiveLivenessSDK", "Debug Visualization ${b.faceFrame.debugVisualization}")
        }
    }
    /**
     * Posted to the container so the root height and the hint's measured height are known. The
     * hint first slides until its bottom touches the root's bottom (y = rootHeight - hintHeight,
     * e.g. 2000 - 100 = 1900) over 1000 ms, then the face frame flashes and the same animator
     * moves it to y = 0 over 2000 ms before resetScan runs.
     */
    fun startScanAnimation() {
        val b = binding ?: return
        b.container.post {
            val startY = b.root.height.toFloat()
            val h = b.centerHint.measuredHeight.toFloat()
            scanAnimator = b.centerHint.animate()
                .y(startY-h)
                .setDuration(1000)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .withEndAction {
                    b.faceFrame.triggerFlash()
                    scanAnimator = scanAnimator
                        ?.y(0f)
                        ?.setDuration(2000)
                        ?.withEndAction { resetScan(b) }
                    scanAnimator?.start()
                }
            scanAnimator?.start()
        }
    }
    /**
     * Clearing scanAnimator first marks the scan as finished; after a 200 ms delay the hint
     * returns to its customized position and shows the scan hint text again.
     */
    private fun resetScan(binding: HintOverlay) {
        scanAnimator = null
        Handler(Looper.getMainLooper()).postDelayed({
            val yPos = customization.centerHintCustomization.verticalPosition ?: 45
            postCenterHintPosition(binding, yPos)
            binding.centerHint.text = getLocalizedString(ActionIcons.scanHint)
        }, 200)
    }

    /**
     * Acts only when the presenter reports isReady() as false; with a null presenter the
     * comparison is false and nothing happens. The finish itself is run on the UI thread.
     */
    fun stopPresenterAndFinish(code: Int, message: String?, medias: List<PureLiveAbstractMedia>?) {
        if (presenter?.isReady() == false) {
            presenter?.stop()
            activity?.runOnUiThread {
                finishWithStatus(code, message, medias)
            }
        }
    }
    /**
     * Codes 3, 4, 5, 8, 9 and 10 get localized messages (code 3 keeps a supplied message, code 5
     * appends it); other codes keep the message only if RetryCodeChecker calls them retryable,
     * else null.
     */
    private fun finishWithStatus(code: Int, message: String?, medias: List<PureLiveAbstractMedia>?) {
        val correctMessage = when (code) {
            3 -> { message ?: getLocalizedString(ActionIcons.timeoutMessage) }
            4 -> { getLocalizedString(ActionIcons.attemptsExhaustedMessage) }
            5 -> {getLocalizedString(ActionIcons.authPassedMessage) + " " + message}
            8 -> { getLocalizedString(ActionIcons.faceAlignTimeoutMessage) }
            9 -> { getLocalizedString(ActionIcons.appSwitchedMessage) }
            10 -> { getLocalizedString(ActionIcons.attackDetectedMessage) }
            else -> if (RetryCodeChecker.isRetryable(code)) message else null
        }
        // The telemetry event lists the names of all actions with a result string; codes without a
        // fixed label fall back to the message or an empty string.
        val rc = actions.map { it.name }
        PureLogger.logWithContext(
            PureLogger.instance,
            TelemetryEvent.EventType.CHECK_FINISH,
            TelemetryEvent.EventContext(
                rc,
                Result = when (code) {
                    -1 -> "Success"
                    4 -> "Attempts exhausted"
                    7 -> "Force closed from application"
                    12 -> "Face align timeout"
                    13 -> "The check was interrupted by user"
                    else -> message ?: ""
                },
            )
        )
        correctMessage?.let { PureLogger.log("PureLiveLivenessSDK", it) }
        finish(code, correctMessage, medias?.toTypedArray())
    }
    /**
     * Resolves against localeContext when present so a chosen locale wins over the UI context's
     * configuration.
     */
    fun getLocalizedString(resId: Int): String =
        localeContext?.getString(resId) ?: uiContext.getString(resId)
    fun setLogText(log: String) {
        val b = binding ?: return
        b.logText.text = log
    }
    /**
     * Dismissing the dialog by any route, including the OK button, resets the presenter.
     */
    fun showExitDialog() {
        AlertDialog.Builder(uiContext)
            .setTitle(getLocalizedString(ActionIcons.exitDialogTitle))
            .setMessage(getLocalizedString(ActionIcons.exitDialogMessage))
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { dialog ->
                onExitDialogDismissed(dialog)
            }
            .show()
    }
    private fun onExitDialogDismissed(dialog: DialogInterface) {
        presenter?.reset()
    }
    /**
     * Posted so the face frame has laid out before its frameRect is read. The frame gets three
     * quarters of the screen width, e.g. 1080 gives 810.
     */
    fun updateLayoutForWidth(screenWidth: Float) {
        val b = binding
        if (b != null) {
            b.container.post {
                b.faceFrame.relativeWidth = (screenWidth * 3) / 4
                // In the full UI the hint may be no wider than the frame rect, less the value of
                // sixteenPxToDp.
                if (!SdkEntry.sdkConfig.isMinimalUi()) {
                    val w = b.faceFrame.frameRect.width()
                    b.centerHint.maxWidth = (w - b.root.context.sixteenPxToDp()).toInt()
                }
                if (customization.antiScamCustomization != null) {
                    // The banner is positioned only while it is not yet visible, so this runs
                    // once; later width updates leave it in place.
                    if (b.antiScamLayout.visibility != View.VISIBLE) {
                        // Place the anti-scam banner just above the face frame
                        val top = b.faceFrame.frameRect.top
                        // The banner's bottom sits 24 dp above the frame top: with a top of 600,
                        // 72 px from intDpToPx and a 150 px banner, y = 600 - 72 - 150 = 378.
                        b.antiScamLayout.y =
                            top - 24.intDpToPx(b.root.context).toFloat() - b.antiScamLayout.height.toFloat()
                        b.antiScamLayout.visibility = View.VISIBLE
                        b.scanLine.u()
                    }
                }
            }
        }
    }
    fun attachPresenter(b: HintOverlay) {
        presenter?.initialize(b, b.root.context)
    }
    /**
     * Scales the analyzed frame to the root height and centers it horizontally, e.g. a 480x640
     * frame in a 1080x2340 root gives ratio 3.656, previewWidth 1755, left (1080 - 1755) / 2 =
     * -337 and right 1418. The box is passed through mapToBounds against that rect and then
     * mirrorHorizontally around half the root width.
     */
    fun updateFaceRect(analyzedSize: Size, boundingBox: RectF) {
        val b = binding ?: return
        val previewRect = Rect()
        val ratio = b.root.height.toFloat() / analyzedSize.height
        val previewWidth = (analyzedSize.width * ratio).toInt()
        previewRect.left = (b.root.width - previewWidth) / 2
        previewRect.right = previewRect.left + previewWidth
        previewRect.bottom = b.root.height
        b.faceFrame.faceRect = boundingBox
            .mapToBounds(analyzedSize, previewRect)
            .mirrorHorizontally(b.root.width / 2)
    }
    /**
     * Cancels the running animation but leaves scanAnimator set; resetScan is what clears it.
     */
    fun resetScanState() {
        scanAnimator?.cancel()
        val b = binding
        if (b != null) {
            val yPos = customization.centerHintCustomization.verticalPosition ?: 45
            postCenterHintPosition(b, yPos)
        }
    }
    /**
     * Each animation frame is applied on the UI thread because it changes window attributes.
     */
    private fun onBrightnessAnimationUpdate(activity: Activity, animation: ValueAnimator) {
        activity.runOnUiThread { applyScreenBrightness(activity, animation) }
    }
    /**
     * The attributes are modified and then reassigned, since the window applies the change on
     * assignment.
     */
    private fun applyScreenBrightness(activity: Activity, animation: ValueAnimator) {
        val layoutParams = activity.window.attributes
        layoutParams.screenBrightness = animation.animatedValue as Float
        activity.window.attributes = layoutParams
    }
    /**
     * The low-light hint is always shown; the recolor, brightness boost and telemetry happen only
     * on the first detection and only outside minimal UI.
     */
    fun handleLowLight(brightness: Float) {
        updateHint(ActionIcons.lowLightHint, customization.faceFrameCustomization.hints().lowLight().icon())
        if (!lowLightWasDetected && !SdkEntry.sdkConfig.isMinimalUi()) {
            // Any default night mode other than MODE_NIGHT_NO counts here, including
            // follow-system. Colors come from a fresh UICustomization resolved against a context
            // forced to light mode, so the light-theme colors are used.
            if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_NO) {
                // Recolor the screen with the default light-theme colors
                val style = UICustomization()
                val fixedContext = uiContext.applicationContext.createConfigurationContext(
                    Configuration(uiContext.resources.configuration).apply { uiMode = Configuration.UI_MODE_NIGHT_NO }
                )
                binding?.faceFrame?.applyBackgroundStyle(fixedContext)
                binding?.title?.setTextColor(style.toolbarCustomization.titleColor.getColor(fixedContext))
                binding?.retryButton?.imageTintList = ColorStateList.valueOf(
                    style.toolbarCustomization.closeButtonColor.getColor(fixedContext)
                )
                binding?.versionLabel?.setTextColor(
                    style.versionLabelCustomization.textColor.getColor(fixedContext)
                )
                binding?.bottomBar?.setBackgroundColor(
                    uiContext.resources.getColor(ColorResources.toolbarLightBackground)
                )
                binding?.topBar?.setBackgroundColor(
                    uiContext.resources.getColor(ColorResources.toolbarLightBackground)
                )
            }
            // A negative screenBrightness means the window does not override brightness, so the
            // animation then starts at 1f. It ramps to full brightness over 250 ms.
            activity?.let { activity ->
                ValueAnimator.ofFloat(activity.window.attributes.screenBrightness.takeIf { it >= 0f } ?: 1f, 1f).apply {
                    addUpdateListener { animation -> onBrightnessAnimationUpdate(activity, animation) }
                    duration = 250
                    interpolator = DecelerateInterpolator()
                    start()
                }
            }
            PureLogger.logWithContext(
                PureLogger.instance,
                TelemetryEvent.EventType.BRIGHTNESS_CHANGED,
                TelemetryEvent.EventContext(IsBrightnessAutoEnhanced = true, Brightness = brightness)
            )
            lowLightWasDetected = true
        }
    }
    /**
     * Does nothing when no anti-scam customization is set. The Lottie color filter is applied to
     * every layer through the "**" key path, and a failure there is swallowed by runCatching so
     * the rest of the styling still holds.
     */
    fun applyAntiScamStyle(b: HintOverlay) {
        val c = customization.antiScamCustomization ?: return
        c.textStyle?.let { TextViewCompat.setTextAppearance(b.antiScamText, it) }
        b.antiScamText.text = c.textMessage
        b.antiScamText.setTextColor(c.textColor.getColor(b.root.context, c.textAlpha))
        c.textFont?.let { b.antiScamText.typeface = ResourcesCompat.getFont(b.root.context, it) }
        c.textSize?.let { b.antiScamText.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat()) }
        b.antiScamLayout.background = GradientDrawable().apply {
            cornerRadius = c.cornerRadius.intDpToPx(b.root.context).toFloat()
            setColor(ColorStateList.valueOf(c.backgroundColor.getColor(b.root.context, c.backgroundOpacity)))
        }
        runCatching {
            b.scanLine.addValueCallback(
                KeyPath("**"),
                LottieProperty.COLOR_FILTER,
                LottieValueCallback<ColorFilter>(SimpleColorFilter(c.flashColor.getColor(b.root.context)))
            )
        }
    }
    /**
     * Posted so the root height is measured before the position is computed.
     */
    private fun postCenterHintPosition(binding: HintOverlay, yPos: Int) {
        binding.container.post {
            setCenterHintPosition(binding, yPos)
        }
    }
    // yPos is a percentage of the available height
    private fun setCenterHintPosition(binding: HintOverlay, yPos: Int) {
        val height = binding.root.height.takeIf { it > 0 } ?: activity?.window?.decorView?.height ?: 0
        binding.centerHint.y = (yPos / 100f * height)
    }
    /**
     * Text always updates, preferring localeContext. The icon is laid out again only when the
     * animated icon differs from currentIcon, so repeated identical hints keep the running
     * animation.
     */
    override fun updateHint(message: Int, type: Icon?) {
        binding?.centerHint?.text = localeContext?.getText(message) ?: uiContext.getText(message)
        if (type is Icon.AnimatedIcon && !customization.hintAnimation.isDisabled()) {
            // With no binding this returns before currentIcon is updated, so the icon is laid out
            // once a binding exists.
            val b = binding ?: return
            val context = uiContext
            val frame = b.faceFrame
            if (type != currentIcon) {
                frame.gradientOrientation = type.animationOrientation
                b.hintIcon.visibility = View.VISIBLE
                val scale = context.resources.displayMetrics.density
                // Size is sizeDp times display density, e.g. 64 dp at density 3 gives 192 px for
                // both sides.
                b.hintIcon.layoutParams?.height = (customization.hintAnimation.sizeDp() * scale).toInt()
                b.hintIcon.layoutParams?.width = (customization.hintAnimation.sizeDp() * scale).toInt()
                val lp = b.hintIcon.layoutParams as RelativeLayout.LayoutParams
                val rect = frame.frameRect
                // The icon is placed inside the frame rect on the given side and centered along
                // the other axis. For a rect of left 100, top 300, bottom 1300 and a 192 px icon,
                // LEFT gives x = 100, y = 800 - 96 = 704.
                val (x, y) = when (type.orientation) {
                    Direction2.LEFT -> rect.left to rect.centerY() - (lp.height ) / 2f
                    Direction2.RIGHT -> rect.right - lp.width to rect.centerY() - (lp.height) / 2f
                    Direction2.TOP -> rect.centerX() - (lp.width ) / 2f to rect.top
                    Direction2.BOTTOM -> rect.centerX() - (lp.width) / 2f to rect.bottom - lp.height
                }
                lp.setMarginStart(x.toInt())
                lp.topMargin = y.toInt()
                b.hintIcon.layoutParams = lp
                b.hintIcon.setAnimation(type.animationRes)
                b.hintIcon.repeatMode = LottieDrawable.RESTART
                b.hintIcon.u()
                currentIcon = type
            }
        } else {
            // Clearing currentIcon means the next animated icon is always laid out again, even if
            // it matches the last one.
            currentIcon = null
            binding?.faceFrame?.gradientOrientation = null
            binding?.hintIcon?.visibility = View.GONE
            binding?.hintIcon?.i()
        }
    }
}
