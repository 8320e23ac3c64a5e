/*
 * Shows the user's help tickets in two lists, one in progress and one resolved. onViewCreated
 * gives both RecyclerViews a layout manager and an empty adapter, then fetchTickets requests the
 * tickets. On success, adjustViews splits the tickets by status and either fills the lists or
 * shows the empty placeholder; on error, the placeholder is shown. Both callbacks change views
 * only while the holder activity and the fragment's view still exist.
 */
package com.dalnevan.uae.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalnevan.uae.adapter.HlpTicketsAdapter
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.FragmentHlpBinding
import com.dalnevan.uae.fragment.BaseBindingFragment
import com.dalnevan.uae.model.HLPTicketsResponse
import com.dalnevan.uae.model.ResolutionState
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class HLPFragment : BaseBindingFragment<FragmentHlpBinding>() {

    /**
     * Returns the generated inflate function, which the base fragment uses to create the binding.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHlpBinding get() {
        return FragmentHlpBinding::inflate
    }

    /**
     * A null response leaves the views as they are. Tickets with any status other than InProgress
     * or Resolved are dropped, so if every ticket is dropped the placeholder shows. Example: 2 in
     * progress and 0 resolved shows the main container with the resolved section hidden.
     */
    private fun adjustViews(ticketResponse: HLPTicketsResponse?) {

        ticketResponse?.let {

            val openTickets: List<HLPTicketsResponse.HLPTicket> = it.list_of_customer_tickets.filter { ticket -> ticket.status == ResolutionState.InProgress }

            val closedTickets: List<HLPTicketsResponse.HLPTicket> = it.list_of_customer_tickets.filter { ticket -> ticket.status == ResolutionState.Resolved }

            if (openTickets.isEmpty() && closedTickets.isEmpty()) {

                binding.emptyPlaceholderContainer.visibility = View.VISIBLE
                binding.mainContainer.visibility = View.GONE

            } else {

                binding.inProgressRecycler.adapter = HlpTicketsAdapter(openTickets)
                binding.resolvedRecycler.adapter = HlpTicketsAdapter(closedTickets)

                binding.emptyPlaceholderContainer.visibility = View.GONE
                binding.mainContainer.visibility = View.VISIBLE

                // Each empty section is hidden on its own, so the other section still shows.
                if (openTickets.isEmpty()) {
                    binding.inProgressContainer.visibility = View.GONE
                }

                if (closedTickets.isEmpty()) {
                    binding.resolvedContainer.visibility = View.GONE
                }

            }

        }
    }

    private fun fetchTickets() {

        // The request runs asynchronously, so the callbacks may run after the view has gone; that
        // is why each callback checks first.
        ApiClient2.createProfileApi(requireActivity()).helpTickets.enqueue(object : VirginCallback<HLPTicketsResponse>() {

            override fun onError(call: Call<HLPTicketsResponse?>?, body: ResponseBody?, virginError: VirginError) {
                // Without this check, binding could be used after the fragment's view or its
                // activity has been destroyed.
                if (isHolderActivityAlive && isViewCreated) {
                    binding.emptyPlaceholderContainer.visibility = View.VISIBLE
                    binding.mainContainer.visibility = View.GONE
                }
            }

            override fun onSuccess(call: Call<HLPTicketsResponse?>?, response: HLPTicketsResponse?, rawResponse: Response<*>?) {
                if (isHolderActivityAlive && isViewCreated) {
                    adjustViews(response)
                }
            }

        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each list starts with an empty adapter so it has one before the response arrives;
        // adjustViews later replaces it.
        binding.inProgressRecycler.setHasFixedSize(true)
        binding.inProgressRecycler.layoutManager = LinearLayoutManager(activity)
        binding.inProgressRecycler.adapter = HlpTicketsAdapter(listOf())

        binding.resolvedRecycler.setHasFixedSize(true)
        binding.resolvedRecycler.layoutManager = LinearLayoutManager(activity)
        binding.resolvedRecycler.adapter = HlpTicketsAdapter(listOf())

        fetchTickets()
    }

}
