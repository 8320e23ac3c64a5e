/*
 * Lists the accounts from a CheckAccountResponse passed in the intent, lets the user mark exactly
 * one, and returns its account number to the caller as the activity result. onCreate reads the
 * response and builds the list. Each row tap goes through onAccountSelected, which keeps the
 * single-selection state in the accounts' isSelected flags plus selectedPosition and
 * selectedAccountNumber. The confirm button hands the stored number back with RESULT_OK and closes
 * the screen.
 */
package com.dalnevan.uae.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dalnevan.uae.R
import com.dalnevan.uae.adapter.AccountListAdapter
import com.dalnevan.uae.databinding.ActivittyBelmetraAccountsUnderIdBinding
import com.dalnevan.uae.model.CheckAccountResponse

class ActivityBELMETRAAccountsUnderID : BaseActivity2() {
    companion object
    lateinit var binding: ActivittyBelmetraAccountsUnderIdBinding
    private lateinit var checkAccountResponse: CheckAccountResponse
    /**
     * Index of the currently selected account in accountList, or NO_POSITION before any tap;
     * onAccountSelected uses it to clear the old selection.
     */
    private var selectedPosition: Int = RecyclerView.NO_POSITION
    private var selectedAccountNumber:String = ""

    override fun getLayoutResId() = R.layout.activitty_belmetra_accounts_under_id

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivittyBelmetraAccountsUnderIdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColorRes(R.color.VIRGIN_RED)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(true)
            actionBar.title = title
        }

        checkAccountResponse = intent?.extras?.get("EXTRA_ACCOUNTS_LIST") as CheckAccountResponse
        setupAccountList()
    }

    private fun setupAccountList() = with(binding) {
        // The format argument is the number of accounts, so a response with three accounts fills
        // the title's placeholder with 3.
        tvText.text = getString(
            R.string.s18_18_BelmeTraAccountSelection_Label_Title,
            checkAccountResponse.accountList.size
        )
        rvAccounts.apply {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@ActivityBELMETRAAccountsUnderID)
            adapter = AccountListAdapter(checkAccountResponse.accountList) { account ->
                onAccountSelected(this, account)
            }
        }

        btnConfirm.setOnClickListener { onConfirmSelection(it) }
    }

    private fun onAccountSelected(
        recyclerView: RecyclerView,
        account: CheckAccountResponse.Account
    ) {
        // Unselect the previously selected item if there is any
        if (selectedPosition != RecyclerView.NO_POSITION) {
            // Example: with item 0 selected and a tap on item 2, item 0 is cleared and refreshed
            // here, then item 2 is marked, refreshed and stored as position 2 below.
            val previousSelectedAccount = checkAccountResponse.accountList[selectedPosition]
            previousSelectedAccount.isSelected = false
            recyclerView.adapter?.notifyItemChanged(
                checkAccountResponse.accountList.indexOf(previousSelectedAccount)
            )
        }

        account.isSelected = true
        recyclerView.adapter?.notifyItemChanged(checkAccountResponse.accountList.indexOf(account))
        selectedPosition = checkAccountResponse.accountList.indexOf(account)
        selectedAccountNumber = account.accountNumber
        binding.btnConfirm.isEnabled = true
    }

    private fun onConfirmSelection(v: View) {
        val returnIntent = Intent()
        returnIntent.putExtra("EXTRA_ACCOUNT_NUMBER", selectedAccountNumber)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }
}
