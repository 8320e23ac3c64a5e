/*
 * Shows a general-purpose dialog with a title, description and up to two buttons. The texts and
 * click listeners live in the companion object and are shared by all instances, so each
 * newInstance call replaces them for every dialog, and the latest call wins. Layout, gravity and
 * margin belong to each instance and can be changed with chained setters after newInstance.
 * onResume stretches the window to the screen width minus the margin on both sides, and
 * onViewCreated fills the views from the shared texts.
 */
package com.dalnevan.uae.fragment

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.dalnevan.uae.R
import com.dalnevan.uae.util.DimensionUtils
import com.dalnevan.uae.util.HtmlUtils

class GenericDialogFragment : BasicDialogFragment() {
	private var layout: Int = R.layout.fragment_dialog_generic
	private var gravity = Gravity.CENTER
	/**
	 * The margin is in dp and is converted to pixels when onResume sizes the window.
	 */
	private var margin = 32.0f

	override fun getContentResource() = layout

	/**
	 * The gravity is centred here at creation. A custom gravity from setGravity is applied only in
	 * onResume.
	 */
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState)
		if (dialog.window != null) {
			dialog.window!!.setGravity(Gravity.CENTER)
		}

		return dialog
	}

	override fun onResume() {
		super.onResume()
		// If sizing fails, the exception is swallowed and the window keeps its default layout.
		try {
			val displayMetrics = DisplayMetrics()
			if (activity != null) {
				activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)

				// For example, on a 1080-pixel-wide screen where the margin converts to 96 pixels,
				// the width is 1080 − 2 × 96 = 888.
				val width = displayMetrics.widthPixels - (DimensionUtils.dpToPixels(margin, activity)
					.toInt() * 2)
				if (dialog!!.window != null) {
					dialog!!.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
					dialog!!.window!!.setGravity(gravity)
				}
			}
		} catch (e: Exception) {
			// ignore
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val titleLabel = view.findViewById<TextView>(R.id.titleLabel)!!
		val descLabel = view.findViewById<TextView>(R.id.descLabel)!!
		val positiveButton = view.findViewById<Button>(R.id.positiveButton)!!
		val negativeButton = view.findViewById<Button>(R.id.negativeButton)!!

		HtmlUtils.setHtmlText(context, title, titleLabel)
		// newInstance must run before this point, or the lateinit texts throw an exception. An
		// empty title or description is hidden but still takes up space, while an empty button
		// label removes the button from the layout.
		titleLabel.visibility = if (!title.isEmpty()) View.VISIBLE else View.INVISIBLE

		HtmlUtils.setHtmlText(context, desc, descLabel)
		descLabel.visibility = if (!desc.isEmpty()) View.VISIBLE else View.INVISIBLE

		positiveButton.visibility = if (!confirmString.isEmpty()) View.VISIBLE else View.GONE
		positiveButton.text = confirmString

		negativeButton.visibility = if (!cancelString.isEmpty()) View.VISIBLE else View.GONE
		negativeButton.text = cancelString

		// A button with no listener gets no click handler, so tapping it does not dismiss the
		// dialog.
		if (positiveListener != null) {
			positiveButton.setOnClickListener {
				dismiss()
				positiveListener?.invoke()
			}
		}

		if (negativeListener != null) {
			negativeButton.setOnClickListener {
				dismiss()
				negativeListener?.invoke()
			}
		}
	}

	/**
	 * Each setter returns this so the calls can be chained after newInstance.
	 */
	fun setGravity(gravity: Int): GenericDialogFragment {
		this.gravity = gravity
		return this
	}

	fun setLayout(layout: Int): GenericDialogFragment {
		this.layout = layout
		return this
	}

	fun setMargin(margin: Float): GenericDialogFragment {
		this.margin = margin
		return this
	}

	companion object {
		@JvmField
		val TAG: String = GenericDialogFragment::class.java.name
		/**
		 * These fields are static, so listeners from an earlier newInstance call stay until the
		 * next call replaces them.
		 */
		private var positiveListener: (() -> Unit)? = null
		private var negativeListener: (() -> Unit)? = null
		lateinit var title: String
		lateinit var desc: String
		lateinit var confirmString: String
		lateinit var cancelString: String

		@JvmStatic
		fun newInstance(
			title: String,
			desc: String,
			confirmString: String,
			positiveListener: (() -> Unit)?,
			cancelString: String,
			negativeListener: (() -> Unit)?
		): GenericDialogFragment {
			Companion.title = title
			Companion.desc = desc
			Companion.confirmString = confirmString
			Companion.positiveListener = positiveListener
			Companion.cancelString = cancelString
			Companion.negativeListener = negativeListener

			return GenericDialogFragment()
		}
	}
}
