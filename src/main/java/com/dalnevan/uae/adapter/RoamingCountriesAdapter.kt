/*
 * Lists roaming countries, each with its name, its dial code in parentheses and a flag image. A
 * tap calls onCountrySelected with that country. This callback is a public nullable property, so
 * it can be set or replaced after the adapter is built. setCountries only swaps the list, so the
 * RecyclerView shows the new countries after the adapter receives a notify call.
 */
package com.dalnevan.uae.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.uae.databinding.RoamingCountriesSearchHistoryItemBinding
import com.dalnevan.uae.model.Country

class RoamingCountriesAdapter(
        var onCountrySelected: ((Country) -> Unit)? = null
) : RecyclerView.Adapter<RoamingCountriesAdapter.CountryViewHolder>() {

    /**
     * Holds the caller's list itself rather than a copy, so later changes to that list appear on
     * the next bind.
     */
    private var countries: ArrayList<Country> = ArrayList()

    override fun getItemCount() = countries.size

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val model = countries[position]
        holder.bind(position, model)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        return CountryViewHolder(RoamingCountriesSearchHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun setCountries(countries: ArrayList<Country>) {
        this.countries = countries
    }

    inner class CountryViewHolder(private val binding: RoamingCountriesSearchHistoryItemBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(position: Int, model: Country) {
            binding.countryName.text = model.name
            // countryCode shows the dial code in parentheses, while countryName shows the country
            // name.
            binding.countryCode.text = "(${model.dialCode})"
            // The flag field is used as a drawable resource id.
            binding.flagImage.setImageResource(model.flag)
            binding.root.setOnClickListener {
                // The callback is looked up when the row is tapped, so a null callback simply
                // ignores the tap.
                onCountrySelected?.invoke(model)
            }
        }
    }
}
