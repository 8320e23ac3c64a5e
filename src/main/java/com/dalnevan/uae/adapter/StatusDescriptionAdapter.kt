/*
 * Builds one row per account status, with a colour indicator, a title and a bulleted list made
 * from the body text. Taps on the title or the arrow send the row's position to listener.
 * statuses, titles and bodies are read by the same index, so titles and bodies need at least as
 * many entries as statuses, or binding throws.
 */
package com.dalnevan.uae.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ListItemStatusDescriptionBinding
import com.dalnevan.uae.model.enums.AccountStatus2
import com.dalnevan.uae.util.DimensionUtils
import com.dalnevan.uae.util.ViewUtils2

class StatusDescriptionAdapter(
        private val statuses: List<AccountStatus2>,
        private val titles: List<String>,
        private val bodies: List<String>,
        private val listener: (position: Int) -> Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = statuses.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StatusDescriptionViewHolder).bind(statuses[position], titles[position], bodies[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListItemStatusDescriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StatusDescriptionViewHolder(binding)
    }

    class StatusDescriptionViewHolder(private val binding: ListItemStatusDescriptionBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(status: AccountStatus2, title: String, body: String, listener: (i: Int) -> Int) {
            val context = binding.root.context
            binding.statusColorIndicator.setCardBackgroundColor(ContextCompat.getColor(binding.statusColorIndicator.context, status.color))
            binding.titleLabel.text = title
            // Each line of the body becomes one bullet: "A\nB" gives two bullet rows, and an empty
            // body still gives one row with an empty label.
            val labels = body.split("\n")
            // Clearing the container first stops a rebound holder from adding its labels after the
            // previous item's labels.
            binding.labelsContainer.removeAllViews()
            for (label in labels) {
                val bullet = TextView(context)
                bullet.text = "\u2022"
                bullet.gravity = Gravity.TOP
                bullet.includeFontPadding = false
                // Dp values are converted to pixels, giving 4dp of space above the bullet and 8dp
                // between the bullet and the text.
                bullet.setPadding(0, DimensionUtils.dpToPx(4f, context).toInt(),
                        DimensionUtils.dpToPx(8f, context).toInt(), 0)
                val textLabel = TextView(context)
                textLabel.textSize = 15f
                textLabel.gravity = Gravity.START
                textLabel.typeface = ResourcesCompat.getFont(context, R.font.tajawal_regular)
                ViewUtils2.applyText(context, label, textLabel)
                val labelHolder = LinearLayout(context)
                labelHolder.orientation = LinearLayout.HORIZONTAL
                // With baseline alignment off, the top-gravity bullet stays at the top of a
                // multi-line label instead of lining up with a text baseline.
                labelHolder.isBaselineAligned = false
                labelHolder.addView(bullet)
                labelHolder.addView(textLabel)
                binding.labelsContainer.addView(labelHolder)
            }

            binding.titleLabel.setOnClickListener { listener(this.bindingAdapterPosition) }
            binding.openArrowIcon.setOnClickListener { listener(this.bindingAdapterPosition) }
        }
    }
}
