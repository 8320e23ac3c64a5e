/*
 * Shows a centered dialog listing the countries a pack covers, with a search box that filters the
 * list. The unlimited-booster argument, set through createWithBoosterFlag or newInstance, picks
 * which country endpoint is called and which footer note is shown. onViewCreated runs setupViews
 * before getCountries because the request callback and the text watcher both dereference the
 * adapter that setupViews creates. On success the sorted list goes to the adapter and its size
 * into the title, while an adapter observer shows the no-results label whenever the list is empty;
 * onResume sizes the window to the screen minus margins.
 */
package com.dalnevan.uae.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.uae.R
import com.dalnevan.uae.adapter.FilterableCountryRecyclerAdapter
import com.dalnevan.uae.api.ApiCallback
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.FragmentDialogInternationalPackCountriesBinding
import com.dalnevan.uae.model.Country
import com.dalnevan.uae.util.DialogUtils2
import com.dalnevan.uae.util.DimensionUtils
import com.dalnevan.uae.view.VirginProgress
import bk.a_2
import iq.b
import iq.t_2
import so.e0_2
import java.util.Locale

class InternationalPackCountriesDialogFragment :
    BaseBindingDialogFragment<FragmentDialogInternationalPackCountriesBinding>() {

    /**
     * Null until setupViews runs; every later use asserts non-null, so setupViews must run before
     * any callback or listener fires.
     */
    private var countriesAdapter: FilterableCountryRecyclerAdapter? = null

    /**
     * Starts empty and is replaced wholesale by the response list on success.
     */
    @JvmField
    var countriesList = arrayListOf<Country>()

    companion object {
        @JvmField
        val TAG = InternationalPackCountriesDialogFragment::class.java.name

        // Builds the standard, non-unlimited list.
        fun create() = createWithBoosterFlag(unlimitedBooster = false)

        // Read back with getBoolean defaulting to false, so an arguments bundle lacking this key
        // behaves as the standard list.
        private val ARG_UNLIMITED_BOOSTER = "ARG_UNLIMITED_BOOSTER"

        fun getUnlimitedBoosterArgKey(): String = ARG_UNLIMITED_BOOSTER

        fun createWithBoosterFlag(unlimitedBooster: Boolean) = InternationalPackCountriesDialogFragment().apply {
            arguments = bundleOf(
                getUnlimitedBoosterArgKey() to unlimitedBooster
            )
        }

        @JvmOverloads
        @JvmStatic
        fun newInstance(
            unlimitedBooster: Boolean = false
        ): InternationalPackCountriesDialogFragment = createWithBoosterFlag(unlimitedBooster = unlimitedBooster)

    }

    // API Callback

    private val getCountriesCallback = object : ApiCallback<ArrayList<Country>>() {

        // countriesList and result are the same list, so sorting result in place also orders
        // countriesList; the sort uses Country's natural ordering.
        override fun onSuccess(call: b<ArrayList<Country>>, result: ArrayList<Country>, response: t_2<*>?) {
            binding.viewProgress.hide()
            // Success
            countriesList = result
            result.sort()

            countriesAdapter!!.setCountries(countriesList)
            // The title shows the full count, e.g. 42, not the count left after a search filter.
            binding.labelTitle.text = getString(R.string.s12_11_Plan_Boost_CountriesList_Title, countriesList.size.toString())
        }

        // On failure the progress view hides and an error dialog is shown; the list keeps whatever
        // it held before.
        override fun onFailure(call: b<ArrayList<Country>>, error: e0_2, virginError: VirginError) {
            binding.viewProgress.hide()
            DialogUtils2.showError(activity, virginError)
        }

    }

    // API Calls

    private fun getCountries() {
        binding.viewProgress.show()
        // The listener ties the loading overlay to the progress view, showing it when progress
        // starts and hiding it when it ends.
        binding.viewProgress.setVirginProgressListener(object : VirginProgress.ProgressListener {
            override fun onProgressStart() {
                binding.layoutLoading.visibility = View.VISIBLE
            }

            override fun onProgressEnd() {
                binding.layoutLoading.visibility = View.GONE
            }
        })

        // The flag picks between the unlimited and standard endpoints; both take the default
        // locale's language code and share one callback.
        if (requireArguments().getBoolean(ARG_UNLIMITED_BOOSTER, false)) {
            ApiClient.getInstance(activity).getUnlimitedCountries(Locale.getDefault().language).enqueueWithRetries(getCountriesCallback)
        } else {
            ApiClient.getInstance(activity).getCountries(Locale.getDefault().language).enqueueWithRetries(getCountriesCallback)
        }
    }
    
    // View Setup

    private fun setupViews() {
        countriesAdapter = FilterableCountryRecyclerAdapter()
        // The label shows when the adapter reports a full data change and then holds zero items,
        // e.g. a search that matches no country.
        countriesAdapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                binding.labelNoResults.visibility = if (countriesAdapter!!.itemCount == 0) View.VISIBLE else View.GONE
            }
        })

        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.listCountries.layoutManager = layoutManager
        binding.listCountries.adapter = countriesAdapter
        binding.listCountries.setHasFixedSize(true)
        binding.listCountries.addItemDecoration(a_2(ContextCompat.getDrawable(requireActivity(), R.drawable.separator_countries_list), false, false))

        binding.btnClose.setOnClickListener { onCloseButtonClick() }
        binding.icClear.setOnClickListener { onClearClick() }
        binding.editSearchCountry.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The query is stripped of leading and trailing spaces and control characters,
                // e.g. "  fra " filters by "fra"; the icon switch below tests the untrimmed text,
                // so a spaces-only entry keeps the clear icon while filtering by an empty query.
                countriesAdapter!!.getFilter().filter(s.toString().trim { it <= ' ' })
                if (TextUtils.isEmpty(s)) {
                    hideSearchMode()
                } else {
                    showSearchMode()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
        })

        val unlimitedBooster = requireArguments().getBoolean(ARG_UNLIMITED_BOOSTER, false)
        binding.labelFooterNote.text = getString(if (unlimitedBooster) R.string.s12_11_Plan_Boost_CountriesList_Unlimited_Label else R.string.s12_11_Plan_Boost_CountriesList_Standard_Label)
    }

    // Search Logic

    private fun hideSearchMode() {
        binding.icSearch.visibility = View.VISIBLE
        binding.icClear.visibility = View.GONE
    }

    private fun showSearchMode() {
        binding.icSearch.visibility = View.GONE
        binding.icClear.visibility = View.VISIBLE
    }

    // Lifecycle

    override fun onResume() {
        super.onResume()
        // Returns without resizing if the dialog has no window; the dialog itself is asserted
        // non-null.
        val window = dialog!!.window ?: return
        val params = window.attributes
        params.gravity = Gravity.CENTER

        val screenWidth = DimensionUtils.getScreenWidth(activity)
        val screenHeight = DimensionUtils.getScreenHeight(activity)

        val horizontalMarginDouble = resources.getDimension(R.dimen.view_horizontal_margin_double)
        // The vertical margin comes from a different dimension resource than the horizontal one.
        val verticalMarginDouble = resources.getDimension(R.dimen.view_horizontal_margin_sdouble)

        // Width and height are the screen size minus a margin resource, both in pixels, truncated
        // to whole pixels.
        params.width = (screenWidth - horizontalMarginDouble).toInt()
        params.height = (screenHeight - verticalMarginDouble).toInt()
        // Reassigning the attributes is what applies the new gravity and size; this runs on every
        // resume, so the size is recomputed each time, e.g. a 1080-pixel width and a 64.0 margin
        // give 1016.
        window.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        getCountries()
    }

    // Listener

    private fun onClearClick() {
        // Clearing the text goes through the text watcher, which resets the filter and switches
        // back to the search icon.
        binding.editSearchCountry.setText("")
    }

    private fun onCloseButtonClick() {
        dismiss()
    }

    /**
     * The base class uses this reference to create the binding.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDialogInternationalPackCountriesBinding get() =
        FragmentDialogInternationalPackCountriesBinding::inflate

}
