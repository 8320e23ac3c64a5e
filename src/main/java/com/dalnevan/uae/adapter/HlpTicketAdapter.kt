/*
 * Displays a list of help tickets in a RecyclerView, one row per ticket. The adapter reads count
 * and items straight from the list it was given. Rows are inflated once through the generated view
 * binding, and onBindViewHolder passes the ticket at each position to the holder's bind. bind
 * fills the row and picks its icon, status text, description and status colour from the ticket's
 * resolution state.
 */
package com.dalnevan.uae.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ListItemHlpBinding
import com.dalnevan.uae.model.HLPTicketsResponse
import com.dalnevan.uae.model.ResolutionState as ResolutionStatus

/**
 * The list is kept by reference, so any later change to it only shows after the adapter is told to
 * redraw.
 */
class HlpTicketAdapter(private val tickets: List<HLPTicketsResponse.HLPTicket>) :
    RecyclerView.Adapter<HlpTicketAdapter.HlpTicketViewHolder>() {

    override fun getItemCount(): Int = tickets.size

    override fun onBindViewHolder(holder: HlpTicketViewHolder, position: Int) =
        holder.bind(tickets[position])

    /**
     * Passing parent gives the row its layout params, and false leaves attaching the view to
     * RecyclerView itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = HlpTicketViewHolder(
        ListItemHlpBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    class HlpTicketViewHolder(private val binding: ListItemHlpBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Each branch sets the icon, status text, description and colour, so a recycled row never
        // keeps values from the ticket it showed before.
        fun bind(item: HLPTicketsResponse.HLPTicket) {
            binding.subtitleLabel.text = item.ticketKey
            when (item.status) {
                ResolutionStatus.InProgress -> {
                    binding.statusIcon.setImageResource(R.drawable.ic_hlp_inprrogrss)
                    binding.statusLabel.text =
                        binding.statusLabel.context.getString(R.string.s6_12_HLP_TicketCard_Status_Label_InProgress)
                    binding.ticketMessageLabel.text =
                        binding.statusLabel.context.getString(R.string.s6_12_HLP_TicketCard_InProgress_Desc_Label)
                    // In-progress status text is drawn in GRAY, while resolved status text uses
                    // hlp_text.
                    binding.statusLabel.setTextColor(
                        ContextCompat.getColor(
                            binding.statusLabel.context,
                            R.color.GRAY
                        )
                    )
                }

                ResolutionStatus.Resolved -> {
                    binding.statusIcon.setImageResource(R.drawable.ic_hlp_resolved)
                    binding.statusLabel.text =
                        binding.statusLabel.context.getString(R.string.s6_12_HLP_TicketCard_Status_Label_Resolved)
                    binding.ticketMessageLabel.text =
                        binding.statusLabel.context.getString(R.string.s6_12_HLP_TicketCard_Resolved_Desc_Label)
                    binding.statusLabel.setTextColor(
                        ContextCompat.getColor(
                            binding.statusLabel.context,
                            R.color.hlp_text
                        )
                    )
                }
            }
        }
    }
}
