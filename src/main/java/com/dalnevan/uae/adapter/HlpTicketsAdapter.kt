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

/**
 * One card per ticket, with a single view type.
 */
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
                caseNumberTv.text = model.ticketKey
                // Icon, status label, description and label colour are set together for each
                // state, so a recycled card never mixes two states.
                when (model.status) {
                    ResolutionState.InProgress -> {
                        icon.setImageResource(R.drawable.ic_hlp_inprrogrss)
                        statusLabelTv.text =
                            statusLabelTv.context.getString(R.string.s6_12_HLP_TicketCard_Status_Label_InProgress)
                        descTv.text =
                            statusLabelTv.context.getString(R.string.s6_12_HLP_TicketCard_InProgress_Desc_Label)
                        // ContextCompat.getColor resolves the colour against the context's theme
                        // on every API level.
                        statusLabelTv.setTextColor(ContextCompat.getColor(statusLabelTv.context, R.color.GRAY))
                    }

                    ResolutionState.Resolved -> {
                        icon.setImageResource(R.drawable.ic_hlp_resolved)
                        statusLabelTv.text =
                            statusLabelTv.context.getString(R.string.s6_12_HLP_TicketCard_Status_Label_Resolved)
                        descTv.text =
                            statusLabelTv.context.getString(R.string.s6_12_HLP_TicketCard_Resolved_Desc_Label)
                        statusLabelTv.setTextColor(ContextCompat.getColor(statusLabelTv.context, R.color.hlp_text))
                    }
                }
            }
        }
    }
}
