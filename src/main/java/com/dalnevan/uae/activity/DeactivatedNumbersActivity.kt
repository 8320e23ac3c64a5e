/*
 * Shows the account's deactivated numbers in a list fetched from the API when the screen is
 * created. onCreate inflates the layout and sets up the toolbar, then loadDeactivatedNumbers
 * requests the list behind a please-wait dialog. On success the callback stores the numbers in
 * numberList, appends one item from DeactivatedNumbersResponse.Companion.emptyItem, and calls
 * setupRecyclerView. That method binds the list to a NumbersAdapter and wires the reactivate
 * button to an analytics event.
 */
package com.dalnevan.uae.activity

import adapter.NumbersAdapter
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalnevan.uae.R
import com.dalnevan.uae.api.ApiCallback
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.ActivityDeactivatedNumbersBinding
import com.dalnevan.uae.model.DeactivatedNumbersResponse
import com.dalnevan.uae.util.AnalyticsTracker
import iq.b
import iq.t_2
import so.e0_2

class DeactivatedNumbersActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any other member reads it.
     */
    lateinit var binding: ActivityDeactivatedNumbersBinding
    /**
     * Set only by the success callback. setupRecyclerView checks isInitialized, so it returns
     * without touching views until a response has arrived.
     */
    lateinit var numberList: ArrayList<DeactivatedNumbersResponse.Numbers>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeactivatedNumbersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColorRes(R.color.VIRGIN_RED)
        setSupportActionBar(binding.toolbar)
        // Read after setSupportActionBar so it reflects the toolbar just set. It is nullable, so
        // each setting is applied only when it exists.
        val supportActionBar: ActionBar? = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setDisplayShowTitleEnabled(true)
            supportActionBar.title = title
        }
        loadDeactivatedNumbers()
    }

    /**
     * The view argument is unused; the method only logs the event and takes a view so it fits the
     * click listener.
     */
    private fun trackReactivationViewed(view: View?) {
        AnalyticsTracker.logEvent2("Number_Reactivation_Viewed")
    }

    private fun loadDeactivatedNumbers() {
        ApiClient.getApi(this)
            .getDeactivatedNumbers()
            .d(object : ApiCallback<DeactivatedNumbersResponse>() {
                override fun onSuccess(
                    call: b<DeactivatedNumbersResponse>?,
                    response: DeactivatedNumbersResponse?,
                    apiResponse: t_2<*>?
                ) {
                    // The response can arrive after the user has left, so the list is stored and
                    // shown only while the activity is active and not finishing.
                    if (isActivityActive() && !isFinishing) {
                        numberList = response?.deactivatedAccountNumbers!!
                        // The extra item makes the adapter's list one longer than the server's,
                        // e.g. three numbers give four entries.
                        numberList.add(DeactivatedNumbersResponse.Companion.emptyItem())
                        setupRecyclerView()
                    }
                }

                override fun onError(
                    call: b<DeactivatedNumbersResponse>,
                    error: e0_2,
                    virginError: VirginError
                ) {
                    if (isActivityActive() && !isFinishing) {
                    }
                }
            }.showDialogWithTitle(this, R.string._please_wait, R.string._please_wait))
    }

    fun setupRecyclerView() {
        if (!::numberList.isInitialized) {
            return
        }
        binding.numbersRecyclerView.let {
            it.layoutManager = LinearLayoutManager(this)
            it.setHasFixedSize(true)
            // The adapter gets the same list instance, appended item included, and item taps go to
            // NumberClickIgnorer::ignoreNumber.
            it.adapter = NumbersAdapter(numberList, NumberClickIgnorer::ignoreNumber)
            // The listener is set only once a list has loaded, so before that the button has no
            // listener from this class.
            this.binding.reactivateButton.setOnClickListener { view ->
                this.trackReactivationViewed(view)
            }
        }
    }

    companion object
}
