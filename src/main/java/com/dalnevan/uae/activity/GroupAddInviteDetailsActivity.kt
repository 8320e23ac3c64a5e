/*
 * Collects sender and recipient entries for a group invitation, then sends them with the group id
 * and inviter number taken from the launching intent. sendInvitationRequest reads the fields and
 * enqueues createInvitation with the shared inviteCallback. On success that callback opens
 * GroupAddInviteReadyActivity, passing along the same group id and number plus the returned code
 * and URL. On error it shows an error dialog. onCreate must bind the layout before setupViews
 * wires the buttons.
 */
package com.dalnevan.uae.activity

import android.content.Intent
import android.os.Bundle
import com.dalnevan.uae.R
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.GroupAddInviteDetailsActivityBinding
import com.dalnevan.uae.model.GroupInvitationCreationResponseDetails
import com.dalnevan.uae.model.MobileNumber
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.DialogFactory
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class GroupAddInviteDetailsActivity : VirginBaseActivity() {
    private lateinit var binding: GroupAddInviteDetailsActivityBinding

    companion object

    private fun sendInvitationRequest() {
        // Both values are null when the intent carries no extras bundle. getInt yields 0 for a
        // missing key, and the call below also falls back to 0 when the bundle is absent.
        val groupId = intent.extras?.getInt("EXTRA_GROUP_ID")
        val inviterNumber = intent.extras?.getString("EXTRA_NUMBER")
        val senderName = binding.senderEditText.text.toString()
        val recipientName = binding.recipientEditText.text.toString()
        val recipientNumber = binding.messageEditText.text.toString()

        // The callback is handed this activity and the please-wait and submitting strings before
        // the request is queued, so this runs before any response can arrive.
        inviteCallback.showDialogWithTitle(this, R.string._please_wait, R.string._submitting)
        ApiClient2.createServiceQ(this).createInvitation(groupId ?: 0, inviterNumber,senderName,recipientName,
                recipientNumber).enqueue(inviteCallback)
    }

    private val inviteCallback: VirginCallback<GroupInvitationCreationResponseDetails> =
            object : VirginCallback<GroupInvitationCreationResponseDetails>() {
                override fun onSuccess(
                        call: Call<GroupInvitationCreationResponseDetails>?,
                        invitationDetails: GroupInvitationCreationResponseDetails,
                        response: Response<*>?
                ) {
                    // The response arrives asynchronously after enqueue. If the screen is
                    // finishing or destroyed by then, nothing is started from it.
                    if (isFinishing || isDestroyed) return

                    startActivity(Intent(this@GroupAddInviteDetailsActivity,
                            GroupAddInviteReadyActivity::class.java).also {
                        // Here intent is this activity's own launch intent, so the next screen
                        // gets the same group id and number that this one received.
                        it.putExtra("EXTRA_GROUP_ID",
                                intent.extras?.getInt("EXTRA_GROUP_ID"))
                        it.putExtra("EXTRA_INVITATION_CODE", invitationDetails.code)
                        it.putExtra("EXTRA_NUMBER", intent.extras?.getString("EXTRA_NUMBER"))
                        it.putExtra("EXTRA_INVITATION_URL", invitationDetails.url)
                    })
                }

                override fun onError(
                        call: Call<GroupInvitationCreationResponseDetails>?,
                        body: ResponseBody?,
                        virginError: VirginError
                ) {
                    if (isFinishing || isDestroyed) return
                    // The error dialog is built against this activity, which the check above has
                    // confirmed is still alive.
                    DialogFactory.errorDialogFor(this@GroupAddInviteDetailsActivity, virginError)
                }

            }

    fun submit() {
        sendInvitationRequest()
    }

    fun setupViews() {

        val phone = MobileNumber(intent.getStringExtra("EXTRA_NUMBER"))

        binding.continueButton.setOnClickListener {
            submit()
        }

        // Only finishes this screen, returning to whichever screen launched it.
        binding.changeNumberButton.setOnClickListener {
            finish()
        }

        binding.numberLabel.text = phone.numberForDisplay
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is lateinit and setupViews reads it, so it must be assigned here before
        // setupViews runs.
        binding = GroupAddInviteDetailsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarActionbar)
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.s29_12_Groups_AddInviteDetails_NavBar_Title)
        }

        setupViews()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including when the user comes back from the ready screen, so the
        // event can be logged more than once per visit.
        AnalyticsTracker.logEvent2("Groups_NonVm_InvitationDetails_Viewed")
    }

    override fun getScreenName() : String {
        return "29.12_Groups_NonVm_InvitationDetails"
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_group_add_invite_details
    }
}
