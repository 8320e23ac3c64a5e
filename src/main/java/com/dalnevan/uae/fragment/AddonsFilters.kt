/*
 * Handles the result of the VAS request for the addons screen. An error shows a simple dialog. A
 * success stores the response on the fragment, links each addon to the VAS service with the same
 * ID, filters and reorders the addon list, then rebuilds the views. Both paths stop early when
 * isHolderActivityAlive() is false.
 */
package com.dalnevan.uae.fragment

import com.dalnevan.uae.R
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.model.AddonsDetails
import com.dalnevan.uae.model.VASResponse
import com.dalnevan.uae.util.DialogFactory
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class AddonsFilters(private val fragment: AddonsFragment) : VirginCallback<VASResponse>() {
    override fun onError(call: Call<VASResponse>, error: ResponseBody, virginError: VirginError) {
        if (!fragment.isHolderActivityAlive()) return

        DialogFactory.showSimpleDialog(fragment.requireContext(),
            fragment.getString(R.string.label_error),
            virginError.getDisplayMessage(fragment.resources))
    }

    override fun onSuccess(
        call: Call<VASResponse>,
        vasResponse: VASResponse,
        response: Response<*>?
    ) {
        if (!fragment.isHolderActivityAlive()) return

        fragment.vasDetails = vasResponse
        for (item in fragment.addons) {
            // firstOrNull leaves vasDetails null when no service shares the addon's ID, and the
            // first removeIf then drops that addon.
            item.vasDetails = fragment.vasDetails.vasServices.firstOrNull {
                it.ID == item.ID
            }
        }

        // Drop addons without a matching VAS entry and the one-country types
        fragment.addons.removeIf { item: AddonsDetails.AddonsItem ->
            item.vasDetails == null
        }
        // Matches on the type's name string, so addons with a null type pass both filters.
        fragment.addons.removeIf { item: AddonsDetails.AddonsItem ->
            item.type?.name == "ONE_COUNTRY_CALLING"
        }
        fragment.addons.removeIf { item: AddonsDetails.AddonsItem ->
            item.type?.name == "ONE_COUNTRY_DATA_ROAMING_PASS"
        }
        // Keep the order in which the services were returned
        fragment.addons.sortBy { fragment.vasDetails.vasServices.indexOf(it.vasDetails) }
        // This runs only after the sort, whose indexOf keys follow the service order. With
        // services A, B, C and addons matched to C and A, the list becomes A then C.
        fragment.setupViews()
    }
}
