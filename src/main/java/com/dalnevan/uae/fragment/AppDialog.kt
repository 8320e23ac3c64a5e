/*
 * Shows a centered, general-purpose dialog whose title, body, image or Lottie animation and up to
 * three buttons are all chosen through the nested Builder. Builder.build() writes the plain
 * settings into the fragment's argument Bundle under fixed "dialog_*" keys. It assigns the three
 * click listeners straight onto the new fragment's fields, so only the plain values travel in the
 * Bundle. Each lazy property below reads its key back with a fallback default. onViewCreated then
 * hides empty sections and wires either the vertical or the horizontal button set. bring() adds
 * the fragment to a FragmentManager, and onResume stretches the window to the screen minus one
 * action bar height.
 */
package com.dalnevan.uae.fragment

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentManager
import com.dalnevan.uae.util.ViewUtils2
import com.squareup.picasso.Picasso
import com.uxcam.UXCam
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.DialogAppBinding
import java.io.Serializable

/**
 * Dialog with generic styling, configured through [Builder].
 * */
class AppDialog : BaseBindingDialogFragment<DialogAppBinding>() {

    /**
     * Each lazy value reads its key once, on first access. A missing Bundle or key yields the
     * default shown, and onViewCreated treats an empty string as "hide this part".
     */
    private val title: String by lazy {
        arguments?.getString("dialog_title", "") ?: ""
    }

    private val body: String by lazy {
        arguments?.getString("dialog_body", "") ?: ""
    }

    private val positive: String by lazy {
        arguments?.getString("dialog_positive", "") ?: ""
    }

    private val negative: String by lazy {
        arguments?.getString("dialog_negative", "") ?: ""
    }

    private val neutral: String by lazy {
        arguments?.getString("dialog_neutral", "") ?: ""
    }

    /**
     * Defaults to true, so a dialog built without arguments closes when contentLayout is tapped.
     */
    private val dismissible: Boolean by lazy {
        arguments?.getBoolean("dialog_dismissible", true) ?: true
    }

    /**
     * 0 means no drawable: onViewCreated uses the resource only when it is greater than 0 and
     * otherwise falls back to imageUrl.
     */
    private val imageRes: Int by lazy {
        arguments?.getInt("dialog_img_res", 0) ?: 0
    }

    /**
     * Builder.setImageUrl accepts null and build() stores that null. Bundle.getString(key,
     * default) returns the default for an explicit null, so this value still comes out as "".
     */
    private val imageUrl: String by lazy {
        arguments?.getString("dialog_img_url", "") ?: ""
    }

    /**
     * When true, the body label is passed to UXCam.occludeSensitiveView after its text is bound.
     */
    private val hideSensitiveBody: Boolean by lazy {
        arguments?.getBoolean("dialog_hide_sensitive_body", false) ?: false
    }

    /**
     * Holds the name without extension. onViewCreated loads the asset path lottie/<name>.json.
     */
    private val animationFileName: String by lazy {
        arguments?.getString("dialog_animation_file_name", "") ?: ""
    }

    /**
     * API 33 (TIRAMISU) added the typed getSerializable overload, so the branch picks the call by
     * SDK level. Any exception is only logged and the VERTICAL default is kept. The final safe
     * cast also turns a null or a wrong type into VERTICAL.
     */
    private val orientation: Orientation2 by lazy {
        var serializable: Serializable? = Orientation2.VERTICAL
        arguments?.run {
            try {
                serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    getSerializable("dialog_orientation", Orientation2::class.java)
                else
                    getSerializable("dialog_orientation") as? Orientation2
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return@lazy (serializable as? Orientation2) ?: Orientation2.VERTICAL
    }

    /**
     * The listeners live only in these fields, set by Builder.build(), and not in the arguments. A
     * null listener still lets its button dismiss the dialog.
     */
    private var positiveClickListener: ClickListener? = null

    private var negativeClickListener: ClickListener? = null

    private var neutralClickListener: ClickListener? = null


    enum class Orientation2 {
        VERTICAL,
        HORIZONTAL
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogAppBinding get() {
        return DialogAppBinding::inflate
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Create dialog's window
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setGravity(Gravity.CENTER)
        return dialog
    }

    /**
     * Sizes the window to the full display width and the display height minus the theme's
     * actionBarSize. Any failure is swallowed and the window keeps its default size; for example,
     * getDimensionPixelSize throws when the attribute does not resolve to a resource id.
     */
    override fun onResume() {
        super.onResume()
        try {
            val metrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
            val widthLp: Int = metrics.widthPixels
            val heightLp: Int = metrics.heightPixels
            //actionbar height
            val tv = TypedValue()
            requireActivity().theme.resolveAttribute(
                android.R.attr.actionBarSize,
                tv,
                true
            )
            val height = resources.getDimensionPixelSize(
                tv.resourceId
            )
            // Example: on a 1080x2340 display with a 168 px action bar, the window becomes
            // 1080x2172.
            dialog?.window?.setLayout(
                widthLp,
                heightLp - height
            )
        } catch (error: Exception) {
        }
    }

    /**
     * In the horizontal row an empty label simply hides that button. Unlike the vertical layout,
     * this row has no neutral button and no fallback text.
     */
    private fun initHorizontalButtons() {
        binding.run {
            hButtonsContainer.visibility = View.VISIBLE
            vButtonsContainer.visibility = View.GONE

            if (positive.isNotEmpty())
                hPositiveButton.text = positive
            else
                hPositiveButton.visibility = View.GONE

            if (negative.isNotEmpty())
                hNegativeButton.text = negative
            else
                hNegativeButton.visibility = View.GONE

            // Each button runs its listener first and then dismisses with state loss allowed. The
            // dialog therefore closes even when no listener was set and even after the host has
            // saved its state.
            hPositiveButton.setOnClickListener {
                positiveClickListener?.onClick(this@AppDialog)
                dismissAllowingStateLoss()
            }

            hNegativeButton.setOnClickListener {
                negativeClickListener?.onClick(this@AppDialog)
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * When no positive label was set, the positive button is forced visible with the btn_close
     * string, so this layout keeps a way to close. Neutral and negative get an explicit visibility
     * either way.
     */
    private fun initVerticalButtons() {
        binding.run {
            vButtonsContainer.visibility = View.VISIBLE
            hButtonsContainer.visibility = View.GONE

            if (positive.isNotEmpty())
                vPositiveButton.text = positive
            else {
                vPositiveButton.text = requireContext().getString(R.string.btn_close)
                vPositiveButton.visibility = View.VISIBLE
            }

            if (neutral.isNotEmpty()) {
                vNeutralButton.text = neutral
                vNeutralButton.visibility = View.VISIBLE
            } else
                vNeutralButton.visibility = View.GONE

            if (negative.isNotEmpty()) {
                vNegativeButton.text = negative
                vNegativeButton.visibility = View.VISIBLE
            } else
                vNegativeButton.visibility = View.GONE

            vPositiveButton.setOnClickListener {
                positiveClickListener?.onClick(this@AppDialog)
                dismissAllowingStateLoss()
            }

            vNegativeButton.setOnClickListener {
                negativeClickListener?.onClick(this@AppDialog)
                dismissAllowingStateLoss()
            }

            vNeutralButton.setOnClickListener {
                neutralClickListener?.onClick(this@AppDialog)
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Each content section is bound or hidden from its lazy value first, and the buttons are laid
     * out by orientation only afterwards.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            if (title.isNotEmpty())
                titleLabel.text = title
            else
                titleLabel.visibility = View.GONE

            if (body.isNotEmpty()) {
                ViewUtils2.bindText(context, body, bodyLabel)

                if (hideSensitiveBody)
                    UXCam.occludeSensitiveView(bodyLabel)
            }
            else
                bodyLabel.visibility = View.GONE

            if (imageRes > 0)
                imageView.setImageResource(imageRes)
            else
                if (imageUrl.isNotEmpty())
                    Picasso.get().load(imageUrl).into(imageView)
                else
                    imageView.visibility = View.GONE

            // A non-empty animation name overrides any image: imageView is hidden and the Lottie
            // view is shown in its place. Errors here are only logged.
            if (animationFileName.isNotEmpty()) {
                try {
                    imageView.visibility = View.GONE
                    lottieAnimationView.visibility = View.VISIBLE
                    lottieAnimationView.setAnimation("lottie/$animationFileName.json")
                } catch (error: Exception) {
                    error.printStackTrace()
                }
            }

            // A tap on contentLayout closes the dialog only when dismissible is set. It uses plain
            // dismiss(), not the state-loss variant the buttons use.
            if (dismissible)
                contentLayout.setOnClickListener {
                    dismiss()
                }
        }
        // Orientation falls back to VERTICAL when it was unset or could not be read.
        when (orientation) {
            Orientation2.VERTICAL -> initVerticalButtons()
            Orientation2.HORIZONTAL -> initHorizontalButtons()
        }
    }

    /**
     * Adds the dialog in its own transaction with commitAllowingStateLoss, so the call does not
     * throw after the host has saved its state. It returns this, so it can be chained right after
     * build().
     */
    fun bring(manager: FragmentManager): AppDialog {
        manager
            .beginTransaction()
            .add(this, TAG)
            .commitAllowingStateLoss()
        return this
    }

    /**
     * Each setter stores one value and returns the same Builder for chaining. Nothing is
     * validated, and build() can be called again to make another dialog with the same settings and
     * listeners.
     */
    class Builder {

        private var title = ""

        private var body = ""

        private var positive = ""

        private var negative = ""

        private var neutral = ""

        private var dismissible = true

        private var imageRes: Int = 0

        /**
         * Nullable because setImageUrl accepts null; the dialog reads that null back as "".
         */
        private var imageUrl: String? = ""

        private var animationFileName = ""

        private var orientation: Orientation2 = Orientation2.VERTICAL

        private var positiveClickListener: ClickListener? = null

        private var negativeClickListener: ClickListener? = null

        private var neutralClickListener: ClickListener? = null

        private var hideSensitiveBody = false

        fun build(): AppDialog {
            // Each call creates a fresh fragment with its own argument Bundle.
            val fragment = AppDialog()
            val args = Bundle()
            args.putString("dialog_title", title)
            args.putString("dialog_body", body)
            args.putString("dialog_positive", positive)
            args.putString("dialog_negative", negative)
            args.putString("dialog_neutral", neutral)
            args.putBoolean("dialog_dismissible", dismissible)
            args.putInt("dialog_img_res", imageRes)
            args.putString("dialog_img_url", imageUrl)
            args.putString("dialog_animation_file_name", animationFileName)
            // Orientation2 is an enum and therefore Serializable, which is what lets it go through
            // putSerializable.
            args.putSerializable("dialog_orientation", orientation)
            args.putBoolean("dialog_hide_sensitive_body", hideSensitiveBody)
            fragment.arguments = args
            // The listener objects are handed over by reference, outside the Bundle.
            fragment.positiveClickListener = positiveClickListener
            fragment.negativeClickListener = negativeClickListener
            fragment.neutralClickListener = neutralClickListener
            return fragment
        }

        fun setDismissible(dismissible: Boolean): Builder {
            this.dismissible = dismissible
            return this
        }

        fun setAnimationFileName(animationFileName: String): Builder {
            this.animationFileName = animationFileName
            return this
        }

        fun setBody(desc: String): Builder {
            this.body = desc
            return this
        }

        fun setOrientation(orientation: Orientation2): Builder {
            this.orientation = orientation
            return this
        }

        fun setHideSensitiveBody(hideSensitiveBody: Boolean): Builder {
            this.hideSensitiveBody = hideSensitiveBody
            return this
        }

        fun setImageRes(@DrawableRes imageRes: Int): Builder {
            this.imageRes = imageRes
            return this
        }

        fun setImageUrl(imageUrl: String?): Builder {
            this.imageUrl = imageUrl
            return this
        }

        fun setNegativeButton(negativeButton: String): Builder {
            this.negative = negativeButton
            return this
        }

        fun setNeutralButton(neutralButton: String): Builder {
            this.neutral = neutralButton
            return this
        }

        fun setNegativeClickListener(listener: ClickListener): Builder {
            this.negativeClickListener = listener
            return this
        }

        fun setNeutralClickListener(listener: ClickListener): Builder {
            this.neutralClickListener = listener
            return this
        }

        fun setPositiveClickListener(listener: ClickListener): Builder {
            this.positiveClickListener = listener
            return this
        }

        fun setPositiveButton(positiveButton: String): Builder {
            this.positive = positiveButton
            return this
        }

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }
    }

    /**
     * As a fun interface it can be supplied as a Kotlin lambda. The lambda receives the clicked
     * dialog, which dismisses itself right after the call.
     */
    fun interface ClickListener {
        fun onClick(dialog: AppDialog)
    }
}
