/*
 * Shows a numbered list of tips built from pairs: the first value is the tip text, formatted by
 * ViewUtils2.formatTipText, and the second is an optional string passed on when the tip is tapped.
 * The listener is read at tap time, so setListener also affects rows that are already bound, and
 * taps are ignored while no listener is set.
 */
package com.dalnevan.uae.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.uae.databinding.ListItemQuickTipBinding
import com.dalnevan.uae.util.ViewUtils2

class QuickTipAdapter(private val tips: ArrayList<Pair<CharSequence, String?>>) :
    RecyclerView.Adapter<QuickTipAdapter.TipViewHolder>() {

    inner class TipViewHolder(val binding: ListItemQuickTipBinding) :
        RecyclerView.ViewHolder(binding.root)

    private var listener: OnTipClickListener? = null

    override fun getItemCount(): Int = tips.size

    override fun onBindViewHolder(holder: TipViewHolder, position: Int) {

        val tip = tips[position]
        // Numbers start at 1: position 0 shows "1.".
        holder.binding.countLabel.text = ("${position + 1}.")
        holder.binding.tip1Label.text = ViewUtils2.formatTipText(holder.binding.tip1Label.context, tip.first.toString())
        // Only tips with a non-empty second value get a click handler; the `!!` below relies on
        // this check.
        if (!tip.second.isNullOrEmpty()) {
            holder.binding.tip1Label.setOnClickListener {
                listener?.onTipClick(tip.second!!)
            }
        } else {
            // Both steps are needed: a recycled label may still hold the previous tip's handler,
            // and setting a listener had also made the view clickable.
            holder.binding.tip1Label.setOnClickListener(null)
            holder.binding.tip1Label.isClickable = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipViewHolder {
        val binding = ListItemQuickTipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TipViewHolder(binding)
    }

    fun setListener(listener: OnTipClickListener) {
        this.listener = listener
    }

    interface OnTipClickListener {
        fun onTipClick(number: String?)
    }
}
