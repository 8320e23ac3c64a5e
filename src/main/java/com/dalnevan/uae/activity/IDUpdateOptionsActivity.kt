/*
 * Lets the user start an ID update either at a store or online through BelmeTra, and routes them
 * by the account's current ID update status. Each resume rereads the stored token and fetches the
 * status, keeping it in idUpdateStatus and in the shared AccountStatusHolder. The BelmeTra button
 * runs a chain of calls, each started from the previous one's success: login check, token
 * validation, eligibility check, then navigateByIdStatus. Failures divert to the sign-in screen or
 * the eligibility error screen, so navigateByIdStatus runs only after both requests succeed.
 */
package com.dalnevan.uae.activity

import android.content.Intent
import android.os.Bundle
import aw.e_2
import com.dalnevan.uae.R
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.ActivityIdUpdateOptionsBinding
import com.dalnevan.uae.model.IDUpdateStatusDetails
import com.dalnevan.uae.model.enums.ActivationType
import com.dalnevan.uae.model.enums.ServiceOrigin
import com.dalnevan.uae.ui.updatefamily.UpdateFamilyAccountsActivity
import com.dalnevan.uae.util.AccountStatusHolder
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.Prefs
import app.extensions.clickDebounced
import app.extensions.longClick
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

@e_2
class IDUpdateOptionsActivity : BaseActivity2() {

    lateinit var binding: ActivityIdUpdateOptionsBinding
    /**
     * Set only by a successful status fetch, so it stays uninitialized until one returns;
     * navigateByIdStatus checks that before reading it.
     */
    private lateinit var idUpdateStatus: IDUpdateStatusDetails.IDUpdateStatus

    /**
     * Read in onCreate and again in onResume, so a token stored on another screen is seen on
     * return.
     */
    private var belmeTraToken: String? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_id_update_options
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIdUpdateOptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        applyColor(R.color.VIRGIN_RED)

        // Setup Toolbar
        setSupportActionBar(binding.toolbar)
        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(true)
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setDisplayShowHomeEnabled(true)
            supportActionBar.title = title
        }

        clickDebounced(binding.btnStoreLocator) { openStoreLocator() }
        clickDebounced(binding.btnBelmeTra) { continueWithBelmeTra() }

        // Read the stored UAE Pass token
        belmeTraToken = Prefs.appPrefs.getString("PREF_BELMETRA_TOKEN ", null)
    }

    override fun onResume() {
        super.onResume()
        belmeTraToken = Prefs.appPrefs.getString("PREF_BELMETRA_TOKEN ", null)
        // Fetching on every resume refreshes the status after the user returns from any screen
        // this one opens.
        fetchIdUpdateStatus()
    }

    private fun fetchIdUpdateStatus() {
        ApiClient.getAccountService(this)
            .getIdUpdateStatus()
            .enqueue(object : VirginCallback<IDUpdateStatusDetails>() {
                override fun onSuccess(
                    call: Call<IDUpdateStatusDetails>?,
                    idUpdateStatusDetails: IDUpdateStatusDetails?,
                    response: Response<*>?
                ) {
                    // A result that arrives after the screen closed, or that has no body, is
                    // dropped and leaves idUpdateStatus unchanged.
                    if (
                        !isActivityActive()
                        || isFinishing
                        || idUpdateStatusDetails == null
                    ) { return }


                    // The shared holder gets the whole details object; this screen keeps only its
                    // status for navigation.
                    AccountStatusHolder.update(idUpdateStatusDetails)
                    idUpdateStatus = idUpdateStatusDetails.status
                }

                override fun onError(
                    call: Call<IDUpdateStatusDetails>?,
                    body: ResponseBody?,
                    virginError: VirginError
                ) {
                    // A failed fetch only shows a dialog while the screen is active; any status
                    // stored earlier is kept.
                    if (!isActivityActive() || isFinishing) {return}

                    DialogUtils.showErrorDialog(this@IDUpdateOptionsActivity, virginError)
                }
            }.showDialogWithTitle(this, R.string._please_wait, R.string._loading))
    }

    private fun openStoreLocator() {
        val intent = Intent(this, StoreLocatorActivity::class.java)
        // The store type extra carries ServiceOrigin.ID_UPDATE's value, not the enum itself.
        intent.putExtra("EXTRA_STORE_TYPE", ServiceOrigin.ID_UPDATE.value)
        startActivity(intent)
    }

    private fun continueWithBelmeTra() {
        // The login flag, not the token, decides the first branch: without the flag the user signs
        // in first. With the flag but no stored token, the tap does nothing.
        val isLoggedIn = Prefs.defaultPrefs.getBoolean(
            "PREF_IS_BELMETRA_LOGIN ",
            false
        )
        if (!isLoggedIn) {
            startActivity(Intent(this, ContinueWithBELMETRAActivity::class.java))
        } else {
            belmeTraToken?.let { verifyBelmeTraToken(it) }
        }
    }

    /**
     * Validates the stored token; success continues to the eligibility check, while any error
     * sends the user to the sign-in screen as if not logged in.
     */
    private fun verifyBelmeTraToken(token: String) {
        ApiClient.getBelmeTraService(this)
            .validateToken(token)
            .enqueue(object : VirginCallback<Void>() {
                override fun onSuccess(
                    call: Call<Void>?,
                    v: Void?,
                    response: Response<*>?
                ) {
                    if (isFinishing || !isActivityActive()) {
                        return
                    }
                    submitIdUpdate()
                }

                override fun onError(
                    call: Call<Void>?,
                    body: ResponseBody?,
                    virginError: VirginError
                ) {
                    if (isFinishing || !isActivityActive()) {
                        return
                    }
                    startActivity(Intent(this@IDUpdateOptionsActivity, ContinueWithBELMETRAActivity::class.java))
                }
            }.showDialogWithTitle(this, R.string._loading, R.string._verifying))
    }

    private fun submitIdUpdate() {
        // A missing identity number falls back to the default, so the eligibility check still
        // runs; only a null value skips it and leaves the tap with no result.
        val identityNumber = Prefs.defaultPrefs.getString("PREF_BELMETRA_ESIM_ID_DETAILS_IDN", "")

        if (identityNumber != null) {
            // Asks whether this identity number may use the UpdateID activation type; success
            // navigates by status, any error opens the eligibility error screen.
            ApiClient.getBelmeTraService(this)
                .checkEligibility(identityNumber, ActivationType.UpdateID.id)
                .enqueue(object : VirginCallback<Void>() {
                    override fun onSuccess(
                        call: Call<Void>?, v: Void?, response: Response<*>?
                    ) {
                        navigateByIdStatus()
                    }

                    override fun onError(
                        call: Call<Void>?,
                        body: ResponseBody?, virginError: VirginError
                    ) {
                        showEligibilityError(virginError)
                    }
                }.showDialogWithTitle(this, R.string._please_wait, R.string._checking))
        }
    }

    private fun navigateByIdStatus() {
        // Only INITIATED leads to renewal; every other status goes to the family accounts screen.
        // Without a fetched status, the fetch is repeated and nothing opens yet.
        if (!::idUpdateStatus.isInitialized) {
            // The refetch only stores the status and does not navigate, so the user must tap again
            // once it arrives.
            fetchIdUpdateStatus()
            return
        }
        when(idUpdateStatus) {
            IDUpdateStatusDetails.IDUpdateStatus.INITIATED -> {
                this.startActivity(Intent(this, RenewIDWithBELMETRAActivity::class.java))
            }

            else -> {
                startActivity(Intent(this, UpdateFamilyAccountsActivity::class.java))
            }
        }
    }

    private fun showEligibilityError(virginError: VirginError) {
        val intent = Intent(this,EligibilityCheckErrorsActivity::class.java)
        // The whole VirginError object travels in the extra for the error screen to read.
        intent.putExtra("EXTRA_ELIGIBILITY_CHECK_ERROR", virginError)
        startActivity(intent)
    }

    companion object
}
