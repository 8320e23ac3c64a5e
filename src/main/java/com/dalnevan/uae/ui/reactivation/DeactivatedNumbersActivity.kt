/*
 * Screen that lists numbers for reactivation and returns the chosen one to the activity that
 * started it. initData asks the view model to fetch, using the email from the launching intent.
 * setupViewModel renders each successful state into a fresh adapter. A row tap stores the
 * selection and enables Continue, and Continue hands that selection back as a RESULT_OK result
 * before closing.
 */
package com.dalnevan.uae.ui.reactivation

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import com.dalnevan.uae.adapter.DeactivatedSimAdapter
import com.dalnevan.uae.databinding.ActivityDeactivatedNumbersBinding
import com.dalnevan.uae.model.DeactivatedNumbersResponse
import com.dalnevan.uae.util.AnalyticsTracker
import extensions.click
import extensions.observeLiveData

class DeactivatedNumbersActivity :
    DeactivatedNumbersBaseActivity<ActivityDeactivatedNumbersBinding, DeactivatedNumberViewModel>() {

    /**
     * Read once on first access; null when the activity was started without this extra.
     */
    private val emailAddress: String? by lazy {
        intent?.getStringExtra("EXTRA_EMAIL")
    }

    override val viewModel: DeactivatedNumberViewModel by viewModels()
    /**
     * Stays null until a row is tapped, and while it is null, onContinueClicked does nothing.
     */
    private var selectedNumbers: DeactivatedNumbersResponse.Numbers? = null

    override fun initViews() {
        click(binding.continueButton) { onContinueClicked() }
    }

    override fun initData() {
        enableHomeUpButton()
        setActionBarTitle(title)
        fetchDeactivatedNumber(email)
    }

    override fun setupViewModel() {
        observeLiveData(viewModel.state, success = ::bindNumberList)
    }

    val email: String?
        get() {
            return emailAddress
        }

    private fun fetchDeactivatedNumber(email: String?) = viewModel.fetchDeactivatedNumber(email)

    private fun bindNumberList(response: DeactivatedNumbersResponse) {
        with(binding) {
            // Each success emission replaces the adapter, while selectedNumbers keeps its last
            // value.
            numbersRecycler.adapter = DeactivatedSimAdapter(viewModel.buildNumberList(response)) {
                updateSelectedNumber(this, it)
            }
        }
    }

    private fun updateSelectedNumber(
        binding: ActivityDeactivatedNumbersBinding,
        numbers: DeactivatedNumbersResponse.Numbers
    ) {
        selectedNumbers = numbers
        binding.continueButton.isEnabled = true
    }

    private fun onContinueClicked() {
        val selectedNumbers = selectedNumbers ?: return
        AnalyticsTracker.logEvent2("Number_Reactivation_Viewed")
        // The starting activity reads the chosen entry back from this extra key.
        val result = Intent().putExtra("EXTRA_NUMBER_TO_REACTIVATE", selectedNumbers)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    companion object
}
