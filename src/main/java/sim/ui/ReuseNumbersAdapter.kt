/*
 * Shows a list of SIM details as checkable rows and reports taps to the caller. Each row's
 * checkbox and label dimming read isSelected straight from the SIMDetails objects, and
 * getSelectedItems filters the same list. Selection therefore lives on those objects, not in the
 * adapter. A tap asks for the row to be rebound and then calls the listener.
 */
package sim.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.uae.databinding.ListItemReuseNumbersBinding
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.model.enums.CustomerSegment

class ReuseNumbersAdapter(
    private val items: List<SIMDetails>,
    private val listener: (SIMDetails) -> Unit
) : RecyclerView.Adapter<ReuseNumbersAdapter.ReuseNumberViewHolder>() {

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ReuseNumberViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ReuseNumberViewHolder(private val binding: ListItemReuseNumbersBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SIMDetails) {
            if(item.productCategory == CustomerSegment.BROADBAND){
                binding.numberLabel.text = item.name
            } else {
                // Non-broadband rows put the number before the name, joined by " | ".
                binding.numberLabel.text = item.mobileNumber2.getShortNumberWithSpacing() + " | "+ item.name
            }

            binding.cbSelector.isChecked = item.isSelected
            binding.numberLabel.alpha = if (item.isSelected) 0.3f else 1.0f

            binding.container.setOnClickListener {
                // The rebind is only scheduled here, so it shows whatever the listener below
                // changes on item.
                notifyItemChanged(bindingAdapterPosition)
                listener.invoke(item)
            }
        }
    }

    fun getSelectedItems(): List<SIMDetails> {
        return items.filter { it.isSelected }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ReuseNumberViewHolder {
        return ReuseNumberViewHolder(
            ListItemReuseNumbersBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        )
    }
}
