/*
 * Renders an awards card: bindAwards loads the card icon and titles into the inflated layout, then
 * builds one row in code per detail entry and appends it to the binding's container. Each row is a
 * horizontal LinearLayout holding an icon beside a vertical column with a bold title over a
 * regular subtitle. Every view in a row is created fresh on each pass through the loop.
 */
package com.dalnevan.uae.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ViewConsedirationAwardsBinding
import com.dalnevan.uae.model.ConsiderationScreenDetails
import com.dalnevan.uae.util.DimensionUtils
import com.dalnevan.uae.util.ImageUtils
import com.dalnevan.uae.util.ViewUtils2

class AwardsView @JvmOverloads constructor(
    context: Context
) : LinearLayout(context) {
    /**
     * Inflated with this view as parent and attached at once, so the layout's children become
     * children of this LinearLayout.
     */
    private val binding: ViewConsedirationAwardsBinding =
        ViewConsedirationAwardsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setup()
    }

    protected fun setup() {}

    fun bindAwards(awardsCard: ConsiderationScreenDetails.ConsiderationScreen.AwardsCard) {
        ImageUtils.loadSecureImage(awardsCard.icon, binding.iconImage)

        ViewUtils2.setText(context, awardsCard.mainTitle, binding.titleLabel)
        ViewUtils2.setText(context, awardsCard.subtitle, binding.subtitleLabel)

        // Rows are appended and the container is not emptied first, so a second call adds a second
        // set below the first; an empty details list adds nothing.
        for (detail in awardsCard.details) {
            // 8 dp in pixels for this context's density; at density 2.0 this is 16 px, giving 64
            // px above each row.
            val padding = DimensionUtils.dpToPx(8f, context).toInt()

            // Shared by the detail column and the icon
            val itemLayoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
            val rowLayout = LinearLayout(context).apply {
                orientation = HORIZONTAL
                setPadding(0, padding * 4, 0, 0)
            }

            val currentDetailLayout = LinearLayout(context).apply {
                layoutParams = itemLayoutParams
                orientation = VERTICAL
                gravity = Gravity.CENTER
                setPadding(padding, 0, 0, 0)
            }

            val iconImage = ImageView(context).apply {
                layoutParams = itemLayoutParams
                setPadding(padding, 0, padding, 0)
            }
            ImageUtils.loadSecureImage(detail.icon, iconImage)

            val detailTitleLabel = TextView(context).apply {
                typeface = ResourcesCompat.getFont(context, R.font.tajawal_bold)
                textSize = 15.0f
                includeFontPadding = false
            }
            ViewUtils2.setText(context, detail.mainTitle, detailTitleLabel)

            val detailSubtitleLabel = TextView(context).apply {
                typeface = ResourcesCompat.getFont(context, R.font.tajawal_regular)
                textSize = 13.0f
                setPadding(0, 0, padding, 0)
            }
            ViewUtils2.setText(context, detail.subtitle, detailSubtitleLabel)

            currentDetailLayout.addView(detailTitleLabel)
            currentDetailLayout.addView(detailSubtitleLabel)

            rowLayout.addView(iconImage)
            rowLayout.addView(currentDetailLayout)

            // The container is nullable in the binding; when it is null the row is built but not
            // added.
            binding.containerLayout?.addView(rowLayout)
        }
    }
}
