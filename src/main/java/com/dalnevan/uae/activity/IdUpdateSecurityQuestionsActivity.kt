/*
 * Collects four ID digits and a date of birth, keeps continue enabled only when both are present,
 * and posts them with submitSecurityQuestions. On success it opens IdUpdateOTPRequestActivity and
 * forwards the account numbers extra. A blocked error opens IdUpdateBlockedActivity with the
 * unblock time. Other errors show inline labels or an error dialog, plus the remaining attempts
 * when the server sends them. Each callback checks isActivityActive and isFinishing before
 * touching the UI, because the response can arrive after the screen is gone.
 */
package com.dalnevan.uae.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.annotation.LayoutRes
import com.dalnevan.uae.R
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.ActivityIdUpdateSecurityQuestionsBinding
import com.dalnevan.uae.fragment.DatePickerDialogFragment
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.FormatUtils
import okhttp3.ResponseBody
import org.joda.time.LocalDate
import retrofit2.Call
import retrofit2.Response

class IdUpdateSecurityQuestionsActivity : BaseActivity() {

    @LayoutRes
    override fun getLayoutResId(): Int = R.layout.activity_id_update_security_questions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityIdUpdateSecurityQuestionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarActionbar)
        supportActionBar?.run {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = this@IdUpdateSecurityQuestionsActivity.title
        }
        binding.continueButton.setOnClickListener { submitAnswers() }
        binding.dobEditText.setOnClickListener { showDatePicker() }
        // Recomputes the enabled state on every digit change. Date changes do the same through
        // onDateSelected.
        binding.idDigitsEditText.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitEnabled()
            }
        })
    }

    /**
     * Public field for Java access. It is null until a date is picked, and while it is null submit
     * stays disabled.
     */
    @JvmField
    var selectedDate: LocalDate? = null;
    /**
     * The date is kept for the enable check. The dotted text written to binding.dobEditText is what gets
     * submitted.
     */
    private fun onDateSelected(date: LocalDate) {
        selectedDate = date
        binding.dobEditText.setText(FormatUtils.formatDateDotted(date.toDate()))
        updateSubmitEnabled()
    }

    private fun submitAnswers() {
        // The progress dialog is shown through the same callback object that later handles the
        // response.
        submitCallback.showDialogWithTitle(this, R.string._submitting, R.string._please_wait)
        // Sends the raw digits rather than the displayed text, and the dotted string from the date
        // field rather than selectedDate itself.
        ApiClient.apiService(this).submitSecurityQuestions(
            binding.idDigitsEditText.getRawText().getText().toString(),
            binding.dobEditText.text.toString()
        ).enqueue(submitCallback)
    }

    /**
     * A single callback instance is created with the activity and reused for every submission. It
     * reads binding, so it can only run after onCreate has set binding.
     */
    private val submitCallback: VirginCallback<Void> = object : VirginCallback<Void>() {
        override fun onSuccess(call: Call<Void>, v: Void?, response: Response<*>?) {
            // Skips navigation if the activity is no longer active or is already finishing when
            // the response arrives.
            if (isActivityActive() && !isFinishing) {
                this@IdUpdateSecurityQuestionsActivity.run {
                    startActivity(Intent(this, IdUpdateOTPRequestActivity::class.java).apply {
                        putExtra("EXTRA_ACCOUNTS_NUMBERS", getIntent().getStringExtra("EXTRA_ACCOUNTS_NUMBERS"))
                    })
                    finish()
                }
            }
        }

        override fun onError(call: Call<Void>?, body: ResponseBody?, virginError: VirginError) {
            this@IdUpdateSecurityQuestionsActivity.let {
                if (it.isActivityActive() && !it.isFinishing) {
                    val details = virginError.errorExtendedDetails
                    // this case is blocked
                    if (details != null && details.isBlocked) {
                        // The unblock time is passed as the number returned by getTime(). The
                        // return below skips the inline error handling.
                        it.startActivity(Intent(it, IdUpdateBlockedActivity::class.java).also { intent ->
                            intent.putExtra("EXTRA_UNBLOCK_DATE", details.unblockDatetime.getTime())
                        })
                        it.finish()
                        return
                    }
                    // this case is not blocked, show errors
                    binding.run {
                        // Codes 599, 600 and 601 show invalidEIDLabel, invalidDoBLabel or both and disable submit until the
                        // PIN or date changes again. Any other code hides both and shows a dialog
                        // instead.
                        when {
                            virginError.isError599() -> {
                                invalidEIDLabel.visibility = View.VISIBLE
                                invalidDoBLabel.visibility = View.GONE
                                continueButton.isEnabled = false
                            }
                            virginError.isError600() -> {
                                invalidEIDLabel.visibility = View.GONE
                                invalidDoBLabel.visibility = View.VISIBLE
                                continueButton.isEnabled = false
                            }
                            virginError.isError601() -> {
                                invalidEIDLabel.visibility = View.VISIBLE
                                invalidDoBLabel.visibility = View.VISIBLE
                                continueButton.isEnabled = false
                            }
                            else -> {
                                invalidEIDLabel.visibility = View.GONE
                                invalidDoBLabel.visibility = View.GONE
                                // Unlike the coded cases, the button's enabled state is left
                                // unchanged here, so the same answers can be resubmitted.
                                DialogUtils.showErrorDialog(it, virginError)
                            }
                        }

                        // display remaining attempts
                        // if no extended details or value is negative -> don't show
                        // else show
                        when {
                            // For example, numberOfAttempts 2 picks the plural form for 2 and also
                            // inserts 2 into the text. A value of 0 still shows the label, and a
                            // negative value or missing details hide it.
                            details != null && details.numberOfAttempts >= 0 -> {
                                attemptsRemainingLabel.setText(
                                    it.resources.getQuantityString(
                                        R.plurals.s18_15_1_IDUpdate_SecurityQuestions_Label_Attempts,
                                        details.numberOfAttempts,
                                        details.numberOfAttempts
                                    )
                                )
                                attemptsRemainingLabel.visibility = View.VISIBLE
                            }
                            else -> {
                                attemptsRemainingLabel.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * For example, raw digits "1234" with a picked date enable the button, while "123" or no date
     * disables it. This is called from the text watcher and from onDateSelected, and it re-enables
     * the button after an error code disabled it.
     */
    fun updateSubmitEnabled() {
        binding.continueButton.isEnabled = binding.idDigitsEditText.getRawText().length() == 4 && selectedDate != null
    }

    fun showDatePicker() {
        // Passes the current selection, which is null before the first pick, and routes the chosen
        // date through onDateSelected.
        DatePickerDialogFragment(selectedDate) { date ->
            onDateSelected(date)
        }.show(supportFragmentManager, DatePickerDialogFragment.TAG)
    }
    private lateinit var binding: ActivityIdUpdateSecurityQuestionsBinding
}
