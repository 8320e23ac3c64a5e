/*
 * Renders a flat list of SimItem entries as parent and child rows, each showing a SIM's number and
 * name with an icon. getItemViewType maps each entry's subtype to an ItemType ordinal.
 * onCreateViewHolder inflates the binding for that ordinal, and onBindViewHolder casts the entry
 * at the same position back to its subtype, so all three must stay in step. The last child row
 * gets a larger bottom margin, and other child rows get back the margin their layout started with.
 */
package sim.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.state.SimItem
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ListItemSimDetailsChildBinding
import com.dalnevan.uae.databinding.ListItemSimDetailsParentBinding
import com.dalnevan.uae.model.enums.CustomerSegment
import com.dalnevan.uae.util.dp

class SimDetailsAdapter(private val items: List<SimItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    enum class ItemType { PARENT, CHILD }

    inner class ParentViewHolder(val binding: ListItemSimDetailsParentBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ChildViewHolder(
        val binding: ListItemSimDetailsChildBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once when the holder is created, before any bind changes it, so a recycled holder
         * that was last can restore the layout's own margin.
         */
        val defaultBottomMargin =
            (binding.numberAndNameLabel.layoutParams as ConstraintLayout.LayoutParams).bottomMargin
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Any entry that is not SimItem.Parent becomes a child row.
        return if (items[position] is SimItem.Parent) ItemType.PARENT.ordinal else ItemType.CHILD.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ItemType.PARENT.ordinal) {
            val binding = ListItemSimDetailsParentBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ParentViewHolder(binding)
        } else {
            val binding = ListItemSimDetailsChildBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ChildViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val internetIcon = R.drawable.ic_home_internet_gray

        when (holder) {
            is ParentViewHolder -> {
                val item = items[position] as SimItem.Parent
                val parentData = item.parent
                val isInternetSim = parentData.productCategory == CustomerSegment.BROADBAND
                // Broadband SIMs show just the name. Others show the number and the name, so the
                // name "Home" gives "<short number> | Home".
                val simDetails = if (isInternetSim) {
                    String.format("%s", parentData.name)
                } else {
                    String.format(
                        "%s | %s",
                        parentData.mobileNumber2.getShortNumberWithSpacing(),
                        parentData.name
                    )
                }
                holder.binding.apply {
                    // When the name is null or empty, the label falls back to the number alone,
                    // even for broadband, so simDetails is only used with a real name.
                    numberAndNameLabel.text = if(parentData.name.isNullOrEmpty()) parentData.mobileNumber2.getShortNumberWithSpacing() else simDetails
                    // Broadband SIMs get the internet icon, and every other segment gets the
                    // mobile icon.
                    iconImg.setImageResource(
                        if (isInternetSim) internetIcon else R.drawable.ic_mobile_icon
                    )

                    // The indicator is hidden when this parent is the only row.
                    indicator.visibility = if (items.size > 1) View.VISIBLE else View.GONE
                }
            }

            is ChildViewHolder -> {
                val item = items[position] as SimItem.Child
                val childData = item.child
                val isInternetSim = childData.productCategory == CustomerSegment.BROADBAND
                val simDetails = if (isInternetSim) {
                    String.format("%s", childData.name)
                } else {
                    String.format(
                        "%s | %s",
                        childData.mobileNumber2.getShortNumberWithSpacing(),
                        childData.name
                    )
                }
                holder.binding.apply {
                    // Same fallback as the parent row: with no name, the label shows the number
                    // alone.
                    numberAndNameLabel.text = if(childData.name.isNullOrEmpty()) childData.mobileNumber2.getShortNumberWithSpacing() else simDetails
                    iconImg.setImageResource(
                        if (isInternetSim) internetIcon else R.drawable.ic_mobile_icon
                    )

                    // Compares against the final entry with equals, not by position. With [Parent,
                    // Child, Child], only the third row gets 45 passed through dp as its margin.
                    if(items.last() == item){
                        val params = numberAndNameLabel.layoutParams as ConstraintLayout.LayoutParams
                        params.bottomMargin = 45f.dp(numberAndNameLabel.context).toInt()
                        numberAndNameLabel.layoutParams = params
                    } else {
                        val params = numberAndNameLabel.layoutParams as ConstraintLayout.LayoutParams
                        // The reset is needed because holders are reused; without it, a holder
                        // once bound as last would keep the large margin in other positions.
                        params.bottomMargin = holder.defaultBottomMargin
                        numberAndNameLabel.layoutParams = params
                    }
                }

            }
        }
    }

}
