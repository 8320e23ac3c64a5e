/*
 * Lets the user enter a UAE mobile number, or pick one from the device contacts, and invite it to
 * the group whose id arrives in the EXTRA_GROUP_ID extra. Each change to the number field reruns
 * validateNumber, which enables the continue button and may rebuild the shared contact. A picked
 * contact is parsed, written into that same field and shown as a name and number card. Continue
 * sends the 971-prefixed number to an eligibility check. The response code then shows a popup,
 * opens the invite details screen, or creates the invitation at once, and a successful creation
 * ends the screen with RESULT_OK.
 */
package com.dalnevan.uae.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.Settings
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.dalnevan.uae.R
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.GroupsInviteMemberSelectNumberActivityBinding
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.Contact
import com.dalnevan.uae.model.GroupInvitationCreationResponseDetails
import com.dalnevan.uae.model.GroupInvitationEligibilityDetails
import com.dalnevan.uae.model.enums.InvitationEligibility
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.DeepLinkRouter
import com.dalnevan.uae.util.GroupPopups
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.InputValidator
import com.dalnevan.uae.util.KeyboardUtils
import com.dalnevan.uae.util.addAfterTextChangedListener
import okhttp3.ResponseBody
import app.extensions.PermissionHelper
import retrofit2.Call
import retrofit2.Response

class GroupsInviteMemberSelectNumberActivity : BaseActivity() {

    companion object

    private lateinit var binding: GroupsInviteMemberSelectNumberActivityBinding
    /**
     * One libphonenumber instance does two jobs: it reduces a picked contact's number to its
     * national digits, and it validates typed numbers against the AE region.
     */
    private val phoneUtil = PhoneNumberUtil.getInstance()
    /**
     * The text watcher creates this from the typed number only while it is uninitialized. After
     * that, only a contact pick, the 58-prefix branch of validateNumber or resetContact replace
     * it.
     */
    private lateinit var contact: Contact
    /**
     * Kept apart from contact so the 58-prefix branch of validateNumber can rebuild the contact
     * without losing a picked contact's name. Cleared on reset and when a number has the wrong
     * length.
     */
    private var contactName: String = ""
    private var contactNumber: String = ""

    override fun getScreenName() = "29.10_GroupInfo_AddNonVM_Member"
    override fun getLayoutResId() = R.layout.activity_groups_invite_member_select_number

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GroupsInviteMemberSelectNumberActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarActionbar)
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.s29_10_Groups_AddMember_NavBar_Title)
        }
        setupListeners()
    }

    fun setupListeners() {
        binding.pickContactButton.setOnClickListener { onPickContactClicked() }
        binding.changeNumberButton.setOnClickListener { resetContact() }
        // Runs on every text change, including the setText calls in bindContact and resetContact,
        // so the button state always follows the field contents.
        binding.mobileNumberEdit.addAfterTextChangedListener {
            binding.continueButton.isEnabled = validateNumber()
            // The isInitialized check means typing seeds contact only once; later typing does not
            // overwrite it here.
            if (binding.continueButton.isEnabled && !::contact.isInitialized) {
                val number = FormatUtils.formatUaeNumber(binding.mobileNumberEdit.text.toString())
                contact = Contact(number, "", 0, null)
            }
        }
        binding.continueButton.setOnClickListener {
            AnalyticsTracker.logEvent2(
                "GroupInfo_AddNonVM_Member_Clicked",
                AnalyticsParam("value", binding.continueButton.text.toString())
            )
            // Falls back to group id 0 when the launching intent carries no EXTRA_GROUP_ID.
            val groupId = intent.extras?.getInt("EXTRA_GROUP_ID") ?: 0
            checkEligibility(groupId, fullNumber())
        }
        binding.faqButton.setOnClickListener {
            DeepLinkRouter.openHelpCenterArticle(this, "who-can-i-add-or-invite-to-my-group")
        }
    }

    /**
     * Both the granted branch and the rationale branch go straight to pickContact. Otherwise the
     * find-friends popup is shown first, and pickContact runs only from its callback.
     */
    private fun onPickContactClicked() {
        if (PermissionHelper.isPermissionGranted(android.Manifest.permission.READ_CONTACTS)) {
            pickContact()
        } else if (PermissionHelper.shouldShowRationale(this, android.Manifest.permission.READ_CONTACTS)) {
            pickContact()
        } else {
            GroupPopups.showFindFriendsPopup(this) { pickContact() }
        }
    }

    /**
     * Reached on a never-ask-again denial: the popup offers a route to app settings, and the
     * permission is recorded as permanently denied.
     */
    private fun requestContactsPermission() {
        GroupPopups.showContactsPermissionDeniedPopup(this) { openAppSettings() }
        PermissionHelper.markPermissionPermanentlyDenied(android.Manifest.permission.READ_CONTACTS)
    }

    private fun openAppSettings() {
        // Opens this app's own details page in system settings, where the contacts permission can
        // be granted by hand.
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", packageName, null)
        }
        startActivity(intent)
    }

    private fun pickContact() {
        // The permission is marked denied before asking, and the picker launches here only when
        // requestMissing returns true.
        PermissionHelper.markPermissionDenied(android.Manifest.permission.READ_CONTACTS)
        if (PermissionHelper.requestMissing(this, arrayOf(android.Manifest.permission.READ_CONTACTS))) {
            val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI).apply {
                // With the phone content type, the picker returns a phone data row, so
                // onActivityResult can read DISPLAY_NAME and NUMBER from the result URI.
                type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
            }
            // 1023 is the request code that onActivityResult matches; results with any other code
            // are ignored there.
            @Suppress("DEPRECATION")
            startActivityForResult(intent, 1023)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A grant calls pickContact again so the picker opens. A rationale case shows a dialog
        // that retries pickContact, and a permanent denial goes to requestContactsPermission.
        PermissionHelper.handleRequestResultCallbacks(this, arrayOf(*permissions), grantResults,
            allowed = { pickContact() },
            rationalShow = { PermissionHelper.showRationaleDialog(this, { pickContact() }) },
            neverShowAgain = { requestContactsPermission() }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1023 && resultCode == RESULT_OK) {
            val contactUri = data?.data
            val projection = arrayOf(
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
            )
            val cursor = contentResolver.query(contactUri!!, projection, null, null, null)
            // Only the first row is read, which is the single phone entry the user selected.
            cursor?.moveToFirst()
            val nameColumnIndex = cursor?.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)!!
            val numberColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            contactName = cursor.getString(nameColumnIndex)!!
            contactNumber = cursor.getString(numberColumnIndex)
            // The number is stored unparsed here; bindContact reduces it to its national digits.
            contact = Contact(contactNumber, contactName, 0, null)
            cursor.close()
            bindContact()
        }
    }

    private fun bindContact() {
        try {
            // Parsing with region AE strips a +971 country code or a leading trunk 0, so both +971
            // 50 123 4567 and 050 123 4567 give 501234567, the form the field expects.
            val number: Phonenumber.PhoneNumber = phoneUtil.parse(contact.number, "AE")
            // This setText also fires the text watcher, which runs validateNumber and sets the
            // continue button.
            binding.mobileNumberEdit.setText(number.nationalNumber.toString())
            // The card replaces the input only for a valid number; an invalid one stays in the
            // editable field.
            if (validateNumber()) {
                binding.containerEnterMobileNumber.visibility = View.INVISIBLE
                binding.containerMobileNumber.visibility = View.VISIBLE
                val displayName = contact.displayName
                // With a name, the card shows the name above the formatted number in gray. Without
                // one, the formatted number takes the name slot and the second label is hidden.
                if (!displayName.isNullOrEmpty()) {
                    binding.displayNameLabel.text = contact.displayName
                    binding.mobileNumberLabel.visibility = View.VISIBLE
                    binding.mobileNumberLabel.text = contact.UAEFormattedNumber
                    binding.mobileNumberLabel.setTextColor(ContextCompat.getColor(this, R.color.GRAY))
                } else {
                    binding.displayNameLabel.text = contact.UAEFormattedNumber
                    binding.mobileNumberLabel.visibility = View.GONE
                }
            }
        } catch (e: NumberParseException) {
            // An unparseable contact number leaves the input visible, with the invalid-number
            // error on it.
            binding.mobileNumberEdit.error = getString(R.string.error_phone_not_valid)
            binding.mobileNumberEdit.requestFocus()
        }
    }

    private fun resetContact() {
        binding.containerEnterMobileNumber.visibility = View.VISIBLE
        binding.containerMobileNumber.visibility = View.INVISIBLE
        // Reassigning contact keeps it initialized, so the text watcher will not seed a new one
        // from later typing.
        contact = Contact("", "", 0, null)
        // Clearing the field fires the text watcher, which fails validation and disables continue.
        binding.mobileNumberEdit.setText("")
        contactName = ""
    }

    /**
     * The field holds only national digits, so 50 123 4567 becomes 971501234567.
     */
    private fun fullNumber(): String = "971${binding.mobileNumberEdit.text.toString().replace(" ", "")}"

    /**
     * Returns whether the field holds an acceptable number. As side effects it sets field errors
     * and focus, may rebuild contact, and may clear contactName.
     */
    private fun validateNumber(): Boolean {
        // The done-key listener is reinstalled on every validation; pressing done hides the
        // keyboard and consumes the action.
        binding.mobileNumberEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideSoftInput(this)
                return@setOnEditorActionListener true
            }
            false
        }
        if (!InputValidator.isValid(binding.mobileNumberEdit)) {
            binding.mobileNumberEdit.requestFocus()
            return false
        }
        try {
            val number = binding.mobileNumberEdit.text.toString().trim()
            // Only input whose first character is 5 passes, so 0501234567 is rejected here with an
            // error.
            if (number.substring(0, 1) != "5") {
                binding.mobileNumberEdit.error = getString(R.string.error_phone_not_valid)
                binding.mobileNumberEdit.requestFocus()
                return false
            }
            val phone: Phonenumber.PhoneNumber = phoneUtil.parse(number, "AE")
            return when {
                // Numbers starting with 58 are accepted without the region validity check
                phone != null && phone.nationalNumber > 579999999L && phone.nationalNumber < 590000000L -> {
                    contact = Contact(phone.nationalNumber.toString(), contactName, 0, "")
                    true
                }
                // Outside that range, a number must have nine national digits; 5012345 has seven
                // and fails with no error shown.
                phone.nationalNumber.toString().length != 9 -> {
                    contactName = ""
                    false
                }
                // A nine-digit number such as 501234567 is finally checked against AE numbering
                // rules.
                phoneUtil.isValidNumberForRegion(phone, "AE") -> true
                else -> {
                    binding.mobileNumberEdit.error = getString(R.string.error_phone_not_valid)
                    binding.mobileNumberEdit.requestFocus()
                    false
                }
            }
        } catch (e: NumberParseException) {
            // A parse failure returns false without showing an error.
            return false
        }
    }

    private fun checkEligibility(groupId: Int, number: String) {
        // The callback object shows the progress dialog before the request is enqueued on that
        // same callback.
        eligibilityCallback.showDialogWithTitle(
            this,
            R.string._please_wait,
            R.string._submitting
        )
        ApiClient2.createServiceQ(this).checkInvitationEligibility(groupId, number)
            .enqueue(eligibilityCallback)
    }

    private fun createInvitation(groupId: Int, number: String) {
        creationCallback.showDialogWithTitle(
            this,
            R.string._please_wait,
            R.string._submitting
        )
        // Only the group id and number carry data; the three remaining arguments are sent empty.
        ApiClient2.createServiceQ(this).createInvitation(groupId, number, "", "", "")
            .enqueue(creationCallback)
    }

    private val eligibilityCallback = object : VirginCallback<GroupInvitationEligibilityDetails>() {
        override fun onSuccess(call: Call<GroupInvitationEligibilityDetails>?, details: GroupInvitationEligibilityDetails?, response: Response<*>?) {
            // Responses that arrive after the screen is finishing or destroyed are dropped, so no
            // popup or navigation starts on a dead activity.
            if (isFinishing || isDestroyed) return
            val groupId = intent.extras?.getInt("EXTRA_GROUP_ID") ?: 0
            // A null details object, or any code not listed, falls to the else branch and does
            // nothing.
            when (details?.responseCode) {
                InvitationEligibility.ALREADY_MEMBER -> GroupPopups.showExistingMemberPopup(this@GroupsInviteMemberSelectNumberActivity)
                InvitationEligibility.EXISTING_INVITATION -> GroupPopups.showExistingInvitationPopup(this@GroupsInviteMemberSelectNumberActivity)
                InvitationEligibility.NOT_ELIGIBLE -> GroupPopups.showNotEligiblePopup(this@GroupsInviteMemberSelectNumberActivity)
                InvitationEligibility.TOO_MANY_GROUPS -> GroupPopups.showLimitReachedPopup(this@GroupsInviteMemberSelectNumberActivity)
                InvitationEligibility.INVITATION_LIMIT_REACHED -> GroupPopups.showInvitationLimitReachedPopup(this@GroupsInviteMemberSelectNumberActivity)
                InvitationEligibility.INVITATION_MONTHLY_LIMIT_REACHED -> GroupPopups.showGroupInvitationLimitReachedPopup(this@GroupsInviteMemberSelectNumberActivity)
                InvitationEligibility.MAX_MEMBERS_REACHED -> GroupPopups.showMemberFullPopup(this@GroupsInviteMemberSelectNumberActivity)
                // These two codes need extra details, so the group id and the 971-prefixed number
                // go to GroupAddInviteDetailsActivity. The number is read from the field at
                // response time.
                InvitationEligibility.ELIGIBLE_DIFFERENT_DOCUMENT, InvitationEligibility.EXTERNAL -> {
                    startActivity(Intent(this@GroupsInviteMemberSelectNumberActivity, GroupAddInviteDetailsActivity::class.java).apply {
                        putExtra("EXTRA_GROUP_ID", groupId)
                        putExtra("EXTRA_NUMBER", fullNumber())
                    })
                }
                // Same-document eligibility skips the details screen and creates the invitation at
                // once, chaining into creationCallback.
                InvitationEligibility.ELIGIBLE_SAME_DOCUMENT -> createInvitation(groupId, fullNumber())
                else -> Unit
            }
        }

        override fun onError(call: Call<GroupInvitationEligibilityDetails>?, body: ResponseBody?, virginError: VirginError) {
            if (!isFinishing && !isDestroyed) {
                // Server errors are shown in the shared error dialog unless the activity is
                // already going away.
                DialogUtils.showErrorDialog(this@GroupsInviteMemberSelectNumberActivity, virginError)
            }
        }
    }

    private val creationCallback = object : VirginCallback<GroupInvitationCreationResponseDetails>() {
        override fun onSuccess(call: Call<GroupInvitationCreationResponseDetails>?, t: GroupInvitationCreationResponseDetails, response: Response<*>?) {
            if (isFinishing || isDestroyed) return
            // RESULT_OK is set and the screen closed only from the popup's callback, after the
            // member-added animation.
            GroupPopups.showMemberAddedAnimatedPopup(this@GroupsInviteMemberSelectNumberActivity) {
                setResult(android.app.Activity.RESULT_OK)
                finish()
            }
        }

        override fun onError(call: Call<GroupInvitationCreationResponseDetails>?, body: ResponseBody?, virginError: VirginError) {
            if (!isFinishing && !isDestroyed) {
                DialogUtils.showErrorDialog(this@GroupsInviteMemberSelectNumberActivity, virginError)
            }
        }
    }
}
