/*
 * Lists the account's numbers from the response that BlockedAccountActivity passes in and lets the
 * user open each one. setupViews builds a new adapter from the current response each time it runs.
 * Picking an entry starts a detail screen for result, and any return with REQ_DETAILS fetches
 * again, after which the callback stores the new response and calls setupViews to rebuild the
 * list.
 */
package com.dalnevan.uae.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.payment2.NavigationManager
import com.dalnevan.uae.R
import com.dalnevan.uae.adapter.BlockedNumbersAdapter
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.ActivityBolckedFamilyBinding
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.fragment.AppDialog
import com.dalnevan.uae.model.SIMDetailsResponse
import com.dalnevan.uae.model.enums.BlockingType
import com.dalnevan.uae.ui.chat.ChatRedirectActivity
import com.dalnevan.uae.util.DialogFactory
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class BlockedZalveTixActivity : VirginBaseActivity() {
    private lateinit var binding: ActivityBolckedFamilyBinding
    /**
     * setupViews dereferences this with !!, so it throws if the extra was missing or did not read
     * back.
     */
    private var simDetailsResponse: SIMDetailsResponse? = null
    private var simDetailsAdapter: BlockedNumbersAdapter? = null

    override fun readIntentExtras() {
        super.readIntentExtras()
        simDetailsResponse = intent.extras?.getParcelable("EXTRA_SIM_DETAILS")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBolckedFamilyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }

    private val simDetailsCallback = object : VirginCallback<SIMDetailsResponse>() {
        override fun onError(call: Call<SIMDetailsResponse>?, body: ResponseBody?, virginError: VirginError) {
            DialogFactory.errorDialogFor(this@BlockedZalveTixActivity, virginError)
            // After a failed fetch the list is left disabled.
            simDetailsAdapter?.setEnabled(false)
        }

        override fun onSuccess(call: Call<SIMDetailsResponse>?, response: SIMDetailsResponse?, rawResponse: Response<*>?) {
            simDetailsResponse = response
            setupViews()
        }
    }

    private fun loadSimDetails() {
        // The adapter is enabled while the request runs; a successful fetch then replaces it with
        // a new, disabled adapter in setupViews.
        simDetailsAdapter?.setEnabled(true)
        ApiClient2.createServiceC(this).simDetails.enqueue(simDetailsCallback)
    }

    private fun setupViews() {
        // Runs again after every successful fetch, setting the listeners again and replacing the
        // adapter.
        setStatusBarColorRes(R.color.RED)
        binding.apply {
            helpInfoButton.setOnClickListener { openFaq("police-blocked") }
            logoutButton.setOnClickListener { DialogFactory.showDialogWithCancel(this@BlockedZalveTixActivity, getString(R.string.btn_sign_out), getString(R.string.message_sign_out), getString(R.string.btn_sign_out), AppDialog.ClickListener {
                it.dismiss()
                NavigationManager.getInstance().signOut(this@BlockedZalveTixActivity)
            }, getString(R.string.btn_cancel), null) }
            numbersList.apply {
                layoutManager = LinearLayoutManager(this@BlockedZalveTixActivity)
                setHasFixedSize(true)
                // Only activated SIMs that are not merged are listed, copied into a new ArrayList.
                simDetailsAdapter = BlockedNumbersAdapter(ArrayList(simDetailsResponse!!.simDetailsList.filter { it.isSimActivated() && !it.isMerged() })) {
                    openSimDetails(it)
                }
                adapter = simDetailsAdapter
                simDetailsAdapter?.setEnabled(false)
            }
        }
    }

    fun openSimDetails(simDetails: SIMDetails): SIMDetails {
        // The !! throws on a null status; as an expression with no else, the when must cover every
        // BlockingType constant, and these three do.
        val intent = when (simDetails.getBlockedStatus()!!) {
            // B and TRA reopen BlockedAccountActivity with this one SIM, so that screen binds it
            // directly instead of fetching; A goes to the chat redirect.
            BlockingType.BLOCKED_B, BlockingType.BLOCKED_TRA -> Intent(this, BlockedAccountActivity::class.java).putExtra("EXTRA_SIM_DETAILS", simDetails)
            BlockingType.BLOCKED_A -> Intent(this, ChatRedirectActivity::class.java)
        }
        startActivityForResult(intent, REQ_DETAILS)
        // Returns the same SIMDetails it was given.
        return simDetails
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code and data are ignored: any return for REQ_DETAILS triggers a fresh fetch.
        when (requestCode) {
            REQ_DETAILS -> loadSimDetails()
        }
    }

    companion object {
        const val REQ_DETAILS = 0x123
    }

}
