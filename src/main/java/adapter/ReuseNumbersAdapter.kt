package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.uae.databinding.ListItemReuseNumbersBinding
import com.dalnevan.uae.domain.models.sim.SIMDetails

/**
 * The numbers of a closed account the user may keep for reuse, each ticked on or off; [onItemClicked]
 * gets the tapped number (the screen flips its isSelected and recounts).
 */
class ReuseNumbersAdapter(
    private val items: List<SIMDetails>,
    private val onItemClicked: (SIMDetails) -> Unit,
) : RecyclerView.Adapter<ReuseNumbersAdapter.ViewHolder>() {

    class ViewHolder(val binding: ListItemReuseNumbersBinding) : RecyclerView.ViewHolder(binding.root)

    /** The numbers ticked so far. */
    val selectedItems: List<SIMDetails>
        get() = items.filter { it.isSelected }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ListItemReuseNumbersBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.numberLabel.text = item.mobileNumber2.getShortNumberWithSpacing()
        holder.binding.cbSelector.isChecked = item.isSelected
        holder.binding.root.setOnClickListener {
            onItemClicked(item)
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }
}
