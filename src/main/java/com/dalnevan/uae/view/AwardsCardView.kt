/*
 * Renders an awards card. It loads the header icon and the HTML title and subtitle into the
 * inflated layout, then builds one row in code for each detail entry and appends it to
 * containerLayout. Each row is an icon beside a vertical column that holds a bold title over a
 * regular subtitle. All the row spacing comes from a single 8dp unit.
 */
package com.dalnevan.uae.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ViewConsedirationAwardsBinding
import com.dalnevan.uae.model.ConsiderationScreenDetails
import com.dalnevan.uae.util.DimensionUtils
import com.dalnevan.uae.util.HtmlUtils
import com.dalnevan.uae.util.ImageLoader

class AwardsCardView @JvmOverloads constructor(
    context: Context
) : LinearLayout(context) {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * LinearLayout itself.
     */
    private val binding: ViewConsedirationAwardsBinding = ViewConsedirationAwardsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        init()
    }

    protected fun init() {
    }

    /**
     * Bind once per view: detail rows are appended to containerLayout without removing earlier ones, so a second
     * call adds duplicates.
     */
    fun bindAwards(awardsCard: ConsiderationScreenDetails.ConsiderationScreen.AwardsCard) {
        ImageLoader.load(awardsCard.icon, binding.iconImage)
        HtmlUtils.setHtmlText(context, awardsCard.mainTitle, binding.titleLabel)
        HtmlUtils.setHtmlText(context, awardsCard.subtitle, binding.subtitleLabel)

        awardsCard.details.forEach {
            // Base spacing unit: 8dp converted to pixels and truncated to an int. The row's top
            // padding is four times this unit, and the icon and text column use it for their side
            // padding.
            val horizontalMargin = DimensionUtils.convertDpToPx(8f, context).toInt()
            // One LayoutParams instance is shared by the text column and the icon, so both wrap
            // their content and are centred in the row.
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.gravity = Gravity.CENTER
            val mainLayout = LinearLayout(context)
            mainLayout.orientation = HORIZONTAL
            mainLayout.setPadding(0, horizontalMargin * 4, 0, 0)
            val linearLayout = LinearLayout(context)
            linearLayout.layoutParams = layoutParams
            linearLayout.orientation = VERTICAL
            linearLayout.gravity = Gravity.CENTER
            linearLayout.setPadding(horizontalMargin, 0, 0, 0)
            val imageView = ImageView(context)
            imageView.layoutParams = layoutParams
            imageView.setPadding(horizontalMargin, 0, horizontalMargin, 0)
            ImageLoader.load(it.icon, imageView)
            val mainTextView = TextView(context)
            // The title and subtitle differ only in font, size and padding. Setting
            // includeFontPadding to false trims the extra space above and below the bold title.
            mainTextView.typeface = ResourcesCompat.getFont(context, R.font.tajawal_bold)
            mainTextView.textSize = 15f
            mainTextView.includeFontPadding = false
            HtmlUtils.setHtmlText(context, it.mainTitle, mainTextView)
            val subTextView = TextView(context)
            subTextView.typeface = ResourcesCompat.getFont(context, R.font.tajawal_regular)
            subTextView.textSize = 13f
            subTextView.setPadding(0, 0, horizontalMargin, 0)
            HtmlUtils.setHtmlText(context, it.subtitle, subTextView)
            // The order of the addView calls sets the visual order: the title sits above the
            // subtitle, and the icon comes before the text column.
            linearLayout.addView(mainTextView)
            linearLayout.addView(subTextView)
            mainLayout.addView(imageView)
            mainLayout.addView(linearLayout)
            binding.containerLayout.addView(mainLayout)
        }
    }
}
