/*
 * Lists help tickets, one card per ticket, showing the ticket key and a status-specific icon,
 * label, description and label color. There is a single view type. onBindViewHolder hands the
 * ticket at each position to TicketViewHolder.bind, which chooses all the status visuals from the
 * ticket's ResolutionState.
 */
package com.dalnevan.uae.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ListItemHlpBinding
import com.dalnevan.uae.model.HLPTicketsResponse
import com.dalnevan.uae.model.ResolutionState

@StabilityInferred(parameters = 0)
class HlpTicketsAdapter(private val tickets: List<HLPTicketsResponse.HLPTicket>) :
    RecyclerView.Adapter<HlpTicketsAdapter.TicketViewHolder>() {

    override fun getItemCount(): Int = tickets.size

    override fun onBindViewHolder(holder: TicketViewHolder, position: Int) {
        holder.bind(tickets[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): TicketViewHolder {
        return TicketViewHolder(
            ListItemHlpBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    @StabilityInferred(parameters = 0)
    class TicketViewHolder(private val binding: ListItemHlpBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: HLPTicketsResponse.HLPTicket) {
            with(binding) {
                subtitleLabel.text = model.ticketKey
                // Each branch sets the icon, the status text, the description and the status
                // color. A recycled card therefore keeps nothing from its previous ticket when the
                // state is InProgress or Resolved.
                when (model.status) {
                    ResolutionState.InProgress -> {
                        statusIcon.setImageResource(R.drawable.ic_hlp_inprrogrss)
                        statusLabel.text =
                            statusLabel.context.getString(R.string.s6_12_HLP_TicketCard_Status_Label_InProgress)
                        // The description is resolved through statusLabel's context, which is the
                        // same context as the rest of the row.
                        ticketMessageLabel.text =
                            statusLabel.context.getString(R.string.s6_12_HLP_TicketCard_InProgress_Desc_Label)
                        // In-progress tickets use the GRAY color, while resolved tickets use
                        // hlp_text below.
                        statusLabel.setTextColor(ContextCompat.getColor(statusLabel.context, R.color.GRAY))
                    }

                    ResolutionState.Resolved -> {
                        statusIcon.setImageResource(R.drawable.ic_hlp_resolved)
                        statusLabel.text =
                            statusLabel.context.getString(R.string.s6_12_HLP_TicketCard_Status_Label_Resolved)
                        ticketMessageLabel.text =
                            statusLabel.context.getString(R.string.s6_12_HLP_TicketCard_Resolved_Desc_Label)
                        statusLabel.setTextColor(ContextCompat.getColor(statusLabel.context, R.color.hlp_text))
                    }
                }
            }
        }
    }
}
