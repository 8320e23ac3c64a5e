/*
 * Shows a list of SIM numbers where each row displays the short number plus one of three views: an
 * action button, an active label, or a progress bar. The adapter holds the list and an enabled
 * flag, and passes both to every bind. The view holder switches its three views so that only one
 * is visible at a time. A tap on the action button hands that row's SIMDetails to the listener,
 * and setEnabled redraws every row so a change to the flag shows at once.
 */
package com.dalnevan.uae.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.uae.R
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.model.enums.BlockingType
import java.util.ArrayList

class BlockedNumbersAdapter(
    private val list: ArrayList<SIMDetails>,
    private val listener: (simDetails: SIMDetails) -> SIMDetails
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Passed to every bind as showProgress. While it is true, each row hides its button and label
     * and shows only the progress bar. It starts true, so rows show progress until
     * setEnabled(false) is called.
     */
    var enabled = true

    /**
     * The JvmName keeps this method's JVM signature from clashing with the setEnabled(Boolean)
     * setter that the public var already generates.
     */
    @JvmName("updateEnabled")
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        // A full refresh is used because the flag changes how every visible row looks.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BlockedNumberViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_blocked_numbers, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val simDetails = list[position]
        holder as BlockedNumberViewHolder
        holder.bind(simDetails, enabled)
        // Each bind sets a new listener that replaces the one left by the recycled row's previous
        // item, so a tap always reports the SIMDetails at this position.
        holder.actionButton.setOnClickListener {
            listener(simDetails)
        }
    }

    override fun getItemCount(): Int = list.size

    class BlockedNumberViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)
        private val numberLabel: TextView = itemView.findViewById(R.id.numberLabel)
        /**
         * Captured once at creation, before any recoloring, so that bind can restore the layout's
         * own colors after showActiveLabel has turned a recycled row's number dark gray.
         */
        private val defaultNumberColors = numberLabel.textColors
        private val activeLabel: TextView = itemView.findViewById(R.id.activeView)
        val actionButton: Button = itemView.findViewById(R.id.actionButton)

        fun bind(simDetails: SIMDetails, showProgress: Boolean) {
            numberLabel.text = simDetails.mobileNumber2.shortNumber
            numberLabel.setTextColor(defaultNumberColors)
            if (showProgress) {
                actionButton.visibility = View.GONE
                activeLabel.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
            } else {
                // BLOCKED_A shows the contact button, and BLOCKED_B or BLOCKED_TRA shows the
                // unblock button. Any other status shows the active label with the number in dark
                // gray.
                when (simDetails.getBlockedStatus()) {
                    BlockingType.BLOCKED_A -> {
                        actionButton.text =
                            actionButton.context.resources.getString(R.string.s20_5_5_PoliceBlock_FamilyList_button_contact)
                        showActionButton()
                    }
                    BlockingType.BLOCKED_B, BlockingType.BLOCKED_TRA -> {
                        actionButton.text =
                            actionButton.context.resources.getString(R.string.s20_5_5_PoliceBlock_FamilyList_button_unblock)
                        showActionButton()
                    }
                    else -> showActiveLabel()
                }
            }
        }

        private fun showActionButton() {
            actionButton.visibility = View.VISIBLE
            activeLabel.visibility = View.GONE
            progressBar.visibility = View.GONE
        }

        /**
         * Unlike showActionButton, this also recolors the number, which is why bind resets the
         * color first.
         */
        private fun showActiveLabel() {
            actionButton.visibility = View.GONE
            activeLabel.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            numberLabel.setTextColor(ContextCompat.getColor(numberLabel.context, R.color.DARK_GRAY))
        }
    }
}
