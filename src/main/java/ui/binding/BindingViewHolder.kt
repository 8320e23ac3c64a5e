/*
 * View holder that keeps the binding and uses its root as the item view.
 */
package ui.binding

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BindingViewHolder<VB: ViewBinding>(
    val binding: VB
) : RecyclerView.ViewHolder(binding.root)
