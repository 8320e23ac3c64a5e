/*
 * A plain ViewHolder that only wraps an item view and has no bind logic of its own.
 */
package app.chat.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
