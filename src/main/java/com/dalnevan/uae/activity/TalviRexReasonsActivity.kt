/*
 * Collects a reason for ending the account and submits it with the user's number and email, then
 * sends the user either to logout or back home. readIntentExtras takes the email, immediate flag
 * and renewal date. setupViews picks the body text from that flag, and each onStart fetches reason
 * labels that replace the radio button texts. otherReasonText is state shared by the radio
 * listener, the text watcher and Submit; the listener and the watcher enable Submit only when it
 * holds more than 3 characters. After a successful submit a dialog shows. Dismissing it, the close
 * menu item and back all lead to onClose, which logs out for immediate termination and restarts at
 * home otherwise.
 */
package com.dalnevan.uae.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import com.dalnevan.uae.R
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.ActivityTalviRexReasonsBinding
import com.dalnevan.uae.fragment.SuccessfullyTerminationDialog
import com.dalnevan.uae.model.CancelReason
import com.dalnevan.uae.model.ReservedHolder as CancelResponse
import com.dalnevan.uae.ui.home.UDSHomeActivity
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.ReasonMapper
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.NumberStore
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import app.logout.LogoutHandler

/**
 * Account Termination - Reasons Screen.
 *
 * - Loads cancel reasons via API
 * - Displays radio button options for the reason
 * - "Other Reason" option reveals a text input box
 * - "Submit" sends the cancellation reason to the backend
 * - On success: shows SuccessfullyTerminationDialog
 */
class TalviRexReasonsActivity : BaseActivity2(), RadioGroup.OnCheckedChangeListener,
    TextWatcher {

    /**
     * The reason Submit will send: the checked button's label, or the input box's text when the
     * other-reason option is checked; it stays null until a button is checked.
     */
    var otherReasonText: CharSequence? = null
    var userEmail: String? = null
    /**
     * False when the extra is absent; it selects the body text in setupViews and the exit route in
     * onClose.
     */
    var isImmediateTermination = false
    /**
     * Must be set by the time a submit succeeds, because showSuccessDialog unwraps it with !!.
     */
    var renewalDate: String? = null
    private lateinit var binding: ActivityTalviRexReasonsBinding

    companion object

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTalviRexReasonsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        setupViews()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_close_dark, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.ViewIds.action_close) {
            onClose()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        this.onClose()
        super.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the reasons are requested again each time the screen returns
        // to the foreground.
        loadCancelReasons()
    }

    override fun isBackEnabled(): Boolean {
        return false
    }

    override fun readIntentExtras() {
        super.readIntentExtras()
        // Without the email key the screen shows a toast and finishes; the immediate flag and
        // renewal date are read only when the email key is present.
        if (this.intent == null || !this.intent.hasExtra("intent_user_email_key")) {
            Toast.makeText(
                this,
                "INTENT_USER_EMAIL is missing",
                Toast.LENGTH_LONG
            ).show()
            finish()
            return
        }
        userEmail = this@TalviRexReasonsActivity.intent.getStringExtra(
            "intent_user_email_key"
        )
        isImmediateTermination = this@TalviRexReasonsActivity.intent.getBooleanExtra(
            "EXTRA_IS_IMMEDIATE_TERMINATION", false
        )
        renewalDate = this@TalviRexReasonsActivity.intent.getStringExtra(
            "EXTRA_RENEWAL_DATE"
        )
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbarActionbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowTitleEnabled(true)
            title = this@TalviRexReasonsActivity.title
        }

        binding.reasonsRadioGroup.setOnCheckedChangeListener(this@TalviRexReasonsActivity)

        binding.otherReasonEditText.addTextChangedListener(this)

        // Read from the flag as it is when setupViews runs, so the immediate body text shows only
        // if the extras were read before this point.
        val bodyText = if (isImmediateTermination) {
            R.string.s2_5_ab_Termination_Confirmed_Label_Body_Immediate
        } else {
            R.string.s2_5_ab_Termination_Confirmed_Label_Body_Scheduled
        }
        binding.bodyLabel.setText(bodyText)
        binding.submitButton.setOnClickListener { onSubmitClicked(it) }
    }

    private fun loadCancelReasons() {
        ApiClient2.createSimActivationApi(this).getTerminateReasons()
            .enqueue(
                reasonsCallback.showDialogWithTitle(
                    this@TalviRexReasonsActivity,
                    R.string._loading,
                    R.string._please_wait
                )
            )
    }

    private fun onSubmitClicked(v: View) {
        // Nothing is sent while no reason has been chosen; the length rule is enforced only
        // through the button's enabled state.
        val reasonText = otherReasonText
        if (reasonText != null) {
            submitCancellation(reasonText.toString())
        }
    }

    private fun submitCancellation(text: String) {
        val msisdn = NumberStore.getSimDetails().mobileNumber2.number
        ApiClient2.createSimActivationApi(this).submitTerminateReason(msisdn, userEmail, text)
            .enqueue(
                submitCallback.showDialogWithTitle(
                    this@TalviRexReasonsActivity,
                    R.string._submitting, R.string._please_wait
                )
            )
    }

    /**
     * Shared exit for the close item, back and the success dialog: immediate termination logs the
     * user out, scheduled termination returns to home.
     */
    private fun onClose() {
        if (isImmediateTermination) {
            notifyTerminationComplete()
        } else {
            navigateHome()
        }
    }

    private fun notifyTerminationComplete() {
        LogoutHandler.getInstance().logout(this)
    }

    private fun navigateHome() {
        val intent = Intent(this@TalviRexReasonsActivity, UDSHomeActivity::class.java)
        // The restart intent clears the task so home becomes its root and back cannot return into
        // this flow.
        val b = Intent.makeRestartActivityTask(intent.component)
        startActivity(b)
        finish()
    }

    private fun showSuccessDialog() {
        SuccessfullyTerminationDialog.newInstance(
            isImmediateTermination,
            renewalDate!!
        ) { dialog: SuccessfullyTerminationDialog ->
            this@TalviRexReasonsActivity.onSuccessDialogDismissed(
                dialog
            )
        }
            .show(supportFragmentManager, SuccessfullyTerminationDialog.TAG)
    }

    private fun onSuccessDialogDismissed(dialog: SuccessfullyTerminationDialog) {
        dialog.dismiss()
        onClose()
    }

    /**
     * Only keys 1 to 4 are used, each replacing the label of the matching button; a missing key
     * keeps the layout text. For example, {1: "A", 3: "C", 7: "X"} changes buttons 1 and 3 only.
     */
    private fun populateReasons(reasons: Map<Int, String>?) {
        if (reasons == null) {
            return
        }

        if (reasons[1] != null) {
            binding.reason1RadioButton.text = reasons[1]
        }
        if (reasons[2] != null) {
            binding.reason2RadioButton.text = reasons[2]
        }
        if (reasons[3] != null) {
            binding.reason3RadioButton.text = reasons[3]
        }
        if (reasons[4] != null) {
            binding.reason4RadioButton.text = reasons[4]
        }
    }

    private val reasonsCallback: VirginCallback<List<CancelReason>> =
        object : VirginCallback<List<CancelReason>>() {
            override fun onSuccess(
                call: Call<List<CancelReason>?>,
                cancelReasons: List<CancelReason>?,
                response: Response<*>?
            ) {
                cancelReasons?.let { reasons ->
                    val reasonsMap = ReasonMapper.toReasonMap(reasons)
                    this@TalviRexReasonsActivity.populateReasons(reasonsMap)
                }
            }

            override fun onError(
                call: Call<List<CancelReason>?>,
                error: ResponseBody,
                virginError: VirginError
            ) {
                DialogUtils.showErrorDialog(this@TalviRexReasonsActivity, virginError)
            }
        }

    private val submitCallback: VirginCallback<CancelResponse> =
        object : VirginCallback<CancelResponse>() {
            override fun onSuccess(
                call: Call<CancelResponse?>,
                cancelResponse: CancelResponse,
                response: Response<*>?
            ) {
                // The response body is not read; any success leads to the dialog.
                this@TalviRexReasonsActivity.showSuccessDialog()
            }

            override fun onError(
                call: Call<CancelResponse?>,
                error: ResponseBody,
                virginError: VirginError
            ) {
                DialogUtils.showErrorDialog(this@TalviRexReasonsActivity, virginError)
            }
        }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val checkedRadioButton = findViewById<View>(checkedId) as RadioButton
        if (checkedId == R.ViewIds.otherReasonRadioButton) {
            binding.otherReasonEditTextContainer.visibility = View.VISIBLE
            // The box is emptied whenever another option is chosen, so choosing other-reason again
            // starts with an empty text and Submit disabled until more than 3 characters are
            // typed.
            otherReasonText = binding.otherReasonEditText.text
        } else {
            binding.otherReasonEditTextContainer.visibility = View.GONE
            val editableText = binding.otherReasonEditText.text
            editableText?.clear()
            // Must come after the clear: when clearing changes the box, afterTextChanged sets the
            // reason to the empty box text and disables Submit, and this line then puts the
            // checked label back.
            otherReasonText = checkedRadioButton.text
        }
        // Needs more than 3 characters: "Cost" (4) enables Submit, "Bad" (3) does not.
        binding.submitButton.isEnabled = (otherReasonText?.length ?: 0) > 3
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        // Typing in the box updates the reason and rechecks the same rule, so Submit turns on with
        // the fourth character and off again when text is deleted back to 3.
        otherReasonText = binding.otherReasonEditText.text
        binding.submitButton.isEnabled = (otherReasonText?.length ?: 0) > 3
    }
}
