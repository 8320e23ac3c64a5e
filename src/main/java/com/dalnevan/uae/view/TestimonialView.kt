/*
 * Builds a testimonial card from a TestimonialCard. The inflated layout gets the card's icon,
 * title and subtitle, and each detail entry becomes a row built in code and appended to the
 * layout's container. A row puts the entry's icon beside a column holding the name, a line of star
 * images and the description. bindTestimonial only adds rows and never removes them, so binding
 * the same view twice appends a second set.
 */
package com.dalnevan.uae.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ViewConsedirationTestimonialBinding
import com.dalnevan.uae.model.ConsiderationScreenDetails
import com.dalnevan.uae.util.DimensionUtils
import com.dalnevan.uae.util.ImageUtils
import com.dalnevan.uae.util.ViewUtils2

class TestimonialView
    (context: Context) : LinearLayout(context) {
    private val testimonialBinding: ViewConsedirationTestimonialBinding? = ViewConsedirationTestimonialBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initViews()
    }

    protected fun initViews() {

    }

    fun bindTestimonial(testimonialCard: ConsiderationScreenDetails.ConsiderationScreen.TestimonialCard) {
        ImageUtils.loadSecureImage(testimonialCard.icon, testimonialBinding?.iconImage)
        ViewUtils2.setText(context, testimonialCard.mainTitle, testimonialBinding?.titleLabel)
        ViewUtils2.setText(context, testimonialCard.subtitle, testimonialBinding?.subtitleLabel)

        for (data in testimonialCard.details) {
            // Both paddings are recomputed for each entry. The 24 dp value goes above each row,
            // and the 8 dp value is the base unit for the other spacing.
            val padding = DimensionUtils.dpToPx(8f, context).toInt()
            val padding24 = DimensionUtils.dpToPx(24f, context).toInt()

            val containerHorizontal = LinearLayout(context)
            containerHorizontal.orientation = HORIZONTAL
            containerHorizontal.setPadding(0, padding24, 0, 0)

            val containerVertical = LinearLayout(context)
            containerVertical.orientation = VERTICAL
            // Indents the text column by 1.5 times the 8 dp padding, truncated to whole pixels.
            // For example, 16 px of padding gives a 24 px indent.
            containerVertical.setPadding((padding * 1.5).toInt(), 0, 0, 0)

            val iconImage = ImageView(context)
            iconImage.setPadding(padding, 0, padding, 0)
            ImageUtils.loadSecureImage(data.icon, iconImage)

            val nameLabel = TextView(context)
            nameLabel.typeface = ResourcesCompat.getFont(context, R.font.tajawal_bold)
            nameLabel.textSize = 15f
            ViewUtils2.setText(context, data.name, nameLabel)

            val containerRating = LinearLayout(context)
            containerRating.orientation = HORIZONTAL
            // rating must not be null, or !! throws. A rating of 3 adds three star images, while 0
            // or a negative value gives an empty range and no stars.
            for (i in 1..data.rating!!) {
                val ratingImage = ImageView(context)
                ratingImage.setImageResource(R.drawable.ic_rating_start)
                containerRating.addView(ratingImage)
            }

            val descriptionLabel = TextView(context)
            descriptionLabel.typeface = ResourcesCompat.getFont(context, R.font.tajawal_regular)
            descriptionLabel.textSize = 13f
            descriptionLabel.setPadding(0, padding, padding, 0)
            ViewUtils2.setText(context, data.description, descriptionLabel)

            containerVertical.addView(nameLabel)
            containerVertical.addView(containerRating)
            containerVertical.addView(descriptionLabel)

            containerHorizontal.addView(iconImage)
            containerHorizontal.addView(containerVertical)

            // Rows are added after any already in the container, in the order of details.
            testimonialBinding?.container?.addView(containerHorizontal)

        }
    }
}
