/*
 * Shows SIM capping details, using the DU layout for entries typed DU_NUMBER and the confirmation
 * layout for all others. getItemViewType maps each detail's type to a CardType ordinal, and
 * onCreateViewHolder maps that ordinal back to a holder. Each holder passes the Details and a
 * MobileNumber built from its mSISDN into data-binding variables.
 */
package com.dalnevan.uae.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.uae.databinding.ListItemSimCappingConfirmationBinding
import com.dalnevan.uae.databinding.ListItemSimCappingNumberDuBinding
import com.dalnevan.uae.model.MobileNumber
import com.dalnevan.uae.model.SIMsCappingDetails

@StabilityInferred(parameters = 0)
class SimCappingDetailsAdapter(
    private val details: List<SIMsCappingDetails.Details>?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The ordinals double as view type ids: VIRGIN is 0 and DU is 1.
     */
    enum class CardType { VIRGIN, DU }

    companion object {
        const val SPAN_SIZE = 8
    }

    /**
     * details is declared nullable but is dereferenced with !!, so a non-null list must be
     * supplied before the RecyclerView asks for the count.
     */
    override fun getItemCount(): Int = details!!.size

    override fun getItemViewType(position: Int): Int {
        // A null entry, a null type or any type other than DU_NUMBER maps to VIRGIN. For example,
        // DU_NUMBER yields ordinal 1, and anything else yields 0.
        return when (details?.get(position)?.type) {
            SIMsCappingDetails.Details.DetailsType.DU_NUMBER -> CardType.DU
            else -> CardType.VIRGIN
        }.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DuViewHolder) {
            holder.bind(details?.get(position)!!)
        } else if (holder is ConfirmationViewHolder) {
            holder.bind(details?.get(position)!!)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // Every viewType other than DU's ordinal builds a ConfirmationViewHolder, so VIRGIN rows
        // use the confirmation layout.
        return if (viewType == CardType.DU.ordinal) {
            DuViewHolder(
                ListItemSimCappingNumberDuBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            ConfirmationViewHolder(
                ListItemSimCappingConfirmationBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    inner class ConfirmationViewHolder(
        private val binding: ListItemSimCappingConfirmationBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SIMsCappingDetails.Details) {
            // No executePendingBindings call follows here, so data binding applies these values on
            // its next scheduled pass rather than immediately.
            binding.setMobileNumber(MobileNumber(item.mSISDN))
            binding.setDetails(item)
        }
    }

    inner class DuViewHolder(
        private val binding: ListItemSimCappingNumberDuBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SIMsCappingDetails.Details) {
            binding.setDetails(item)
            // DU rows in this adapter are always bound as enabled.
            binding.setEnabled(true)
            binding.setMobileNumber(MobileNumber(item.mSISDN))
            // Applies the bound values at once, so the row is measured with its current data.
            binding.executePendingBindings()
        }
    }
}
