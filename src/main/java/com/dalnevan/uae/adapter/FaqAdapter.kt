/*
 * Shows help-center articles as question rows in a RecyclerView, where each answer can be opened
 * or closed. setItems replaces the whole list and redraws it. expandedIds holds the ids of open
 * articles, and bind reads it to show or hide the answer and to pick the plus or minus icon. A
 * checkbox click updates expandedIds from the checkbox's new checked state, then asks for that row
 * to be rebound so the change appears.
 */
package com.dalnevan.uae.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ExpandableFAQItemBinding
import com.dalnevan.uae.model.HelpCenterArticle
import com.dalnevan.uae.util.ViewUtils2

class FaqAdapter : RecyclerView.Adapter<FaqAdapter.FaqViewHolder>() {
    private var faqItems = ArrayList<HelpCenterArticle>()
    /**
     * Keyed by article id, not by position, so an open article stays open after setItems as long
     * as its id is still present; adding an id twice keeps a single entry.
     */
    val expandedIds = mutableSetOf<Int>()

    inner class FaqViewHolder(itemBinding: ExpandableFAQItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        private val binding = itemBinding
        private fun onItemClick(item: HelpCenterArticle, position: Int, view: View) {
            // CompoundButton toggles its checked state before calling the click listener, so
            // isChecked here is already the state the user just chose.
            if (binding.questionCheckbox.isChecked) expandedIds += item.id else expandedIds -= item.id
            // Rebinding this row makes bind read expandedIds again and apply the matching
            // visibility and icon.
            notifyItemChanged(position)
        }

        fun bind(position: Int, item: HelpCenterArticle) {
            binding.questionCheckbox.text = item.name
            // The content is formatted twice, the second time from the plain text of the first result
            binding.answerLabel.text =
                ViewUtils2.formatText(
                    binding.root.context,
                    ViewUtils2.formatText(binding.root.context, item.content).toString()
                )
            // Both branches set isChecked and the icon explicitly, so a recycled view never keeps
            // the open or closed look of the article it showed before.
            if (expandedIds.contains(item.id)) {
                binding.answerLabel.visibility = View.VISIBLE
                binding.questionCheckbox.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_collapse_minus_sign,
                    0
                )
                binding.questionCheckbox.isChecked = true
            } else {
                binding.answerLabel.visibility = View.GONE
                binding.questionCheckbox.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_expand_plus_sign,
                    0
                )
                binding.questionCheckbox.isChecked = false
            }
            // The listener is replaced on every bind so it captures this row's current item and
            // position.
            binding.questionCheckbox.setOnClickListener { view ->
                onItemClick(
                    item,
                    position,
                    view
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return faqItems.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<HelpCenterArticle>) {
        // The list is cleared and refilled in place; expandedIds is left untouched.
        faqItems.clear()
        faqItems.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        val item = faqItems[position]
        holder.bind(position, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        return FaqViewHolder(
            ExpandableFAQItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        )
    }
}
