/*
 * Shows a list of account rows through data binding and sends a tap on a row, or on its radio
 * button, to the constructor callback with that row's account. The companion binding adapter fills
 * any TextView that uses the "android:shortNumber" attribute with a short number that includes
 * spacing.
 */
package com.dalnevan.uae.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.uae.databinding.ListItemBelmetraAccountsBinding
import com.dalnevan.uae.model.CheckAccountResponse
import com.dalnevan.uae.model.MobileNumber

class BelmeTraAccountsAdapter(
        private var accounts: List<CheckAccountResponse.Account>,
        val onItemClickListener: (CheckAccountResponse.Account) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return accounts.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates AccountViewHolder instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AccountViewHolder).bind(accounts[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListItemBelmetraAccountsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AccountViewHolder(binding)
    }

    inner class AccountViewHolder(private val binding: ListItemBelmetraAccountsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CheckAccountResponse.Account) {
            binding.account = item

            // Both listeners are set again on every bind, so a recycled row always reports the
            // account it currently shows.
            binding.root.setOnClickListener { onItemClickListener(item) }
            binding.selectRadio.setOnClickListener { onItemClickListener(item) }
            // Applies the new binding values at once rather than on the next frame, so a recycled
            // row does not draw the previous account's data first.
            binding.executePendingBindings()
        }

    }

    companion object {
        @BindingAdapter("android:shortNumber")
        @kotlin.jvm.JvmStatic
        fun setShortNumber(tv: TextView, s1: String?) {
            // A null or blank number leaves the TextView's current text as it is.
            if (!s1.isNullOrBlank()) {
                tv.text = MobileNumber(s1).getShortNumberWithSpacing()
            }
        }
    }
}
