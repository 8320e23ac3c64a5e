/*
 * Lists loyalty point entries, each row showing an icon and title taken from the entry's type and
 * a subtitle with its point count. bind looks up the row's views on every call. When the adapter
 * is enabled, a tap passes the entry at the row's current position to onClickListener. When it is
 * disabled, rows get no click listener, and their text and icons are tinted very light gray
 * instead.
 */
package com.dalnevan.uae.adapter

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.uae.R
import com.dalnevan.uae.model.LoyaltyPoints

class LoyaltyPointsAdapter(
    val list: List<LoyaltyPoints>,
    val onClickListener: (points: LoyaltyPoints) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read only through isEnabled() and starts as true.
     */
    private var enabled: Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MorePointViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_more_point, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as MorePointViewHolder
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    inner class MorePointViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(points: LoyaltyPoints?) {
            val context = itemView.context
            val title: TextView = itemView.findViewById(R.id.morePointTitle)
            val desc: TextView = itemView.findViewById(R.id.morePointDesc)
            val icon: ImageView = itemView.findViewById(R.id.morePointIcon)
            val arrowIcon: ImageView = itemView.findViewById(R.id.arrowIcon)

            // The !! throws a NullPointerException when the entry or its type is null. Past this
            // line the compiler treats points and points.type as non-null, which the next two
            // lines rely on.
            icon.setImageResource(points?.type?.iconResId!!)
            title.text = context.getString(points.type.titleResId)
            // The entry's points fill the format argument of the subtitle string.
            desc.text = context.getString(R.string.s2_18_Loyalty_MorePoints_from_points_subtitle, points.points)

            if (isEnabled()) {
                itemView.setOnClickListener {
                    // Reads the list at adapterPosition when the tap happens rather than using the
                    // bound entry, so it reports whatever item sits at the row's position at that
                    // moment.
                    onClickListener(list[adapterPosition])
                }
            } else {
                title.setTextColor(ContextCompat.getColor(context, R.color.VERY_LIGHT_GRAY))
                desc.setTextColor(ContextCompat.getColor(context, R.color.VERY_LIGHT_GRAY))
                icon.setColorFilter(ContextCompat.getColor(context, R.color.VERY_LIGHT_GRAY), PorterDuff.Mode.SRC_IN)
                arrowIcon.setColorFilter(ContextCompat.getColor(context, R.color.VERY_LIGHT_GRAY), PorterDuff.Mode.SRC_IN)
            }
        }
    }

    fun isEnabled() = enabled
}
