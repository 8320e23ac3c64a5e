/*
 * Shows the inviter number and, when continue is tapped, sends the invitation code received from
 * GroupAddInviteDetailsActivity to acceptInvitation through confirmCallback. On success it opens a
 * GroupInvitationSentConfirmDialogFragment built from the invitation URL extra. On error it shows
 * an error dialog. onCreate binds the layout before setupViews reads the number extra.
 */
package com.dalnevan.uae.activity

import android.os.Bundle
import com.dalnevan.uae.R
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.GroupAddInviteReadyActivityBinding
import com.dalnevan.uae.fragment.GroupInvitationSentConfirmDialogFragment
import com.dalnevan.uae.model.MobileNumber
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.DialogFactory
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class GroupAddInviteReadyActivity : VirginBaseActivity() {
    private lateinit var binding: GroupAddInviteReadyActivityBinding

    companion object

    private fun loadInvitationStatus() {
        val groupId = intent.extras?.getInt("EXTRA_GROUP_ID")
        // This is null when the extra or the extras bundle is missing, and the value is passed to
        // acceptInvitation as is.
        val groupInvitationCode = intent.extras?.getString("EXTRA_INVITATION_CODE")
        // This is called before enqueue, so it always precedes the response.
        confirmCallback.showDialogWithTitle(this, R.string._please_wait, R.string._loading)
        ApiClient2.createServiceQ(this).acceptInvitation(groupInvitationCode).enqueue(confirmCallback)
    }

    private val confirmCallback: VirginCallback<Void> = object : VirginCallback<Void>() {
        override fun onSuccess(call: Call<Void>?, t: Void?, response: Response<*>?) {
            // The reply arrives asynchronously, so the fragment transaction is skipped when the
            // activity is already finishing or destroyed.
            if (isFinishing || isDestroyed) return

            // A missing URL extra becomes an empty string, so newInstance always receives a
            // non-null value.
            val invitationUrl = intent.extras?.getString("EXTRA_INVITATION_URL") ?: ""
            val dialog = GroupInvitationSentConfirmDialogFragment.newInstance(invitationUrl)
            // The fragment's TAG is the tag under which supportFragmentManager records this
            // dialog.
            dialog.show(supportFragmentManager, GroupInvitationSentConfirmDialogFragment.TAG)
        }

        override fun onError(
            call: Call<Void>?,
            body: ResponseBody?,
            virginError: VirginError
        ) {
            if (isFinishing || isDestroyed) return
            DialogFactory.errorDialogFor(this@GroupAddInviteReadyActivity, virginError)
        }
    }

    fun refresh() {
        loadInvitationStatus()
    }

    fun setupViews() {
        binding.continueButton.setOnClickListener {
            refresh()
        }
        val phone = MobileNumber(intent.getStringExtra("EXTRA_NUMBER"))
        binding.numberLabel.text = phone.numberForDisplay
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setupViews reads binding, so it must be assigned before that call.
        binding = GroupAddInviteReadyActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.s29_12_Groups_AddInviteDetails_NavBar_Title)
        }

        setupViews()
    }

    override fun onResume() {
        super.onResume()

        AnalyticsTracker.logEvent2("Groups_NonVm_InvitationReady_Viewed")
    }

    override fun getScreenName(): String {
        return "29.13_Groups_NonVm_InvitationReady"
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_group_add_invite_ready
    }
}
