/*
 * Runs a two-step credit-sharing flow: the user picks a recipient, then an amount, confirms,
 * passes an extra sensitive-transaction check and an OTP step, and a payment is started. At
 * creation three requests run in parallel (sharing details, family group, friends group); each
 * success stores its result in a lateinit field and calls refreshScreen, which rebuilds the
 * recipient lists from whatever has arrived so far. Tab 1 shows the recipient step and tabs 2 and
 * 4 show the amount step; the confirmation panel replaces both until Up is pressed. Results come
 * back through onActivityResult for the contact picker and the sensitive check, and through
 * resultLauncher for the OTP hash, which triggers startPayment.
 */
package com.dalnevan.uae.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.dalnevan.uae.R
import com.dalnevan.uae.adapter.ContactListAdapter as ContactAdapter
import com.dalnevan.uae.adapter.HorizontalPickerAdapter as PickerAdapter
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.ActivityCreditShareBinding
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import com.dalnevan.uae.fragment.AppDialog
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.Contact
import com.dalnevan.uae.model.ContactValidation
import com.dalnevan.uae.model.DataSharingDetails
import com.dalnevan.uae.model.GroupsMembersDetails
import com.dalnevan.uae.model.PayForServices
import com.dalnevan.uae.model.PickerItem
import com.dalnevan.uae.model.Price
import com.dalnevan.uae.model.enums.OtpPurpose
import com.dalnevan.uae.model.enums.ProductType
import com.dalnevan.uae.model.enums.ServiceRequestType
import com.dalnevan.uae.ui.otp.OtpAuthenticationActivity
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.AppConfig
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.FeatureFlags
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.InputValidator
import com.dalnevan.uae.util.KeyboardUtils
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.NumberStore
import com.dalnevan.uae.util.ViewUtils2
import com.dalnevan.uae.util.addAfterTextChangedListener
import com.dalnevan.uae.view.HorizontalPickerView
import com.dalnevan.uae.view.SideNavBar
import com.dalnevan.uae.view.VirginDialog
import dagger.hilt.android.AndroidEntryPoint
import googlepay.PlanActionHandler as GooglePayManager
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.ResponseBody
import app.payment2.HapticFeedbackHelper as AnimationHelper
import checkout.PaymentHandler as PaymentProcessor
import app.extensions.PermissionHelper
import retrofit2.Call
import retrofit2.Response

@AndroidEntryPoint
class CreditSharingActivity : CreditSharingActivityBase(), SideNavBar.OnTabSelectedListener,
    HorizontalPickerView.OnItemSelectedListener, PaymentProcessor.PaymentCallback {

    /**
     * Set only by onItemSelected; showCreditConfirmation and startPayment read it, so an amount
     * must have been picked before either runs.
     */
    private lateinit var selectedItem: PickerItem

    @Inject
    lateinit var googlePayManager: GooglePayManager
    private lateinit var contact: Contact
    /**
     * Assigned only by startPayment; onActivityResult checks isInitialized before forwarding
     * results to it, because it does not exist until a payment has started.
     */
    private lateinit var paymentProcessor: PaymentProcessor
    /**
     * Set through handleOrderDetails when a non-null value arrives; showSuccessScreen reads it, so
     * that callback must come before performPostTransactionAction.
     */
    private lateinit var orderDetails: PayForServices
    private lateinit var binding: ActivityCreditShareBinding
    /**
     * Remembered so that each rebuild of the amount picker in showCreditShareScreen reselects the
     * same index instead of the first one.
     */
    private var selectedPosition = 0
    /**
     * True while the confirmation panel is shown; onOptionsItemSelected uses it to turn Up into a
     * return to the selection step.
     */
    private var confirmationShown = false
    /**
     * Starts true so that vibrateOnSelection stays silent on its first call and vibrates on every
     * later one.
     */
    private var suppressVibration = true
    /**
     * Carries the picked contact's name into validatePhoneNumber, which builds a fresh Contact
     * with it; cleared when the typed number has the wrong length or the contact is cleared.
     */
    private var contactName = ""
    private var contactNumber = ""
    private val phoneUtil = PhoneNumberUtil.getInstance()
    /**
     * Filled from the OTP result in resultLauncher and handed to the payment builder; stays empty
     * until the OTP step returns.
     */
    private var verificationHash = ""
    private lateinit var familyGroupsMembersDetails: GroupsMembersDetails
    private lateinit var friendsGroupsMembersDetails: GroupsMembersDetails

    lateinit var creditDetails: DataSharingDetails

    lateinit var paymentMethod: CustomerPaymentMethod

    /**
     * On success stores the details and calls refreshScreen, so a late response switches the
     * screen to the recipient step and fills the history list. On error the spinner is hidden, the
     * error view shown and the amount picker made invisible while keeping its space.
     */
    private val dataSharingDetailsCallback = object : VirginCallback<DataSharingDetails>() {
        override fun onSuccess(call: Call<DataSharingDetails>?, details: DataSharingDetails?, response: Response<*>?) {
            creditDetails = details!!
            refreshScreen()
        }

        override fun onError(call: Call<DataSharingDetails>?, errorBody: ResponseBody?, virginError: VirginError) {
            binding.progressView.hideProgress()
            binding.errorContainer.visibility = VISIBLE
            binding.amountPickerRv.visibility = INVISIBLE
        }
    }

    override fun getScreenTitle(): String = "Credit Share"

    override fun getAnalyticsScreenName(): String = "sharing-credit"

    override fun isNavigationEnabled(): Boolean = true

    override fun isBackEnabled(): Boolean = true

    /**
     * A null value leaves any earlier orderDetails untouched.
     */
    override fun handleOrderDetails(orderDetails: PayForServices?) {
        orderDetails?.let {
            this.orderDetails = it
        }
    }

    /**
     * The payment processor sees every result first, whatever the request code, then this activity
     * handles its own two codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (this::paymentProcessor.isInitialized) {
            paymentProcessor.onActivityResult(requestCode, resultCode, data)
        }

        when (requestCode) {
            // Reads the display name and number from the first row of the picked entry and wraps
            // them in a new Contact before parsing it into the input field.
            PICK_CONTACT -> if (resultCode == RESULT_OK) {
                val contactData = data?.data
                val projection = arrayOf(
                    ContactsContract.Contacts.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER
                )
                // The picker was opened with the phone content type, so the returned URI points at
                // a phone row that carries both the name and the number columns asked for here.
                val cursor = contentResolver.query(contactData!!, projection, null, null, null)
                cursor?.moveToFirst()

                val nameCol = cursor?.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
                val numCol = cursor?.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)

                contactName = cursor?.getString(nameCol!!)!!
                contactNumber = cursor.getString(numCol!!)

                // The number is stored as the picker returned it; updateSelectedContactView parses
                // it with the AE region into its national form.
                contact = Contact(contactNumber, contactName, 0, null)

                cursor.close()
                updateSelectedContactView()
            }

            // A passed sensitive-transaction check is followed by the OTP step, whose result
            // arrives in resultLauncher.
            SENSITIVE -> if (resultCode == RESULT_OK) {
                launchOtpVerification()
            }
        }
    }

    /**
     * setContentView must come before the loaders and listeners because they all use binding; the
     * three loads run in parallel and each finishes through refreshScreen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreditShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        googlePayManager.launchCheckout(this)
        loadDataSharingDetails()
        loadFamilyGroups()
        loadFriendsGroups()
        setupHeader()
        setupListeners()
        // A number passed in by the caller prefills the field, which fires the text listener set
        // in setupListeners and may build a contact from it.
        binding.mobileNumberEdit.setText(intent.extras?.getString("EXTRA_NUMBER", "") ?: "")
        binding.toolbarTitle.text = getString(R.string.s12_17_Credit_Share_NavBar_Title)
    }

    override fun onFailure(virginError: VirginError) {
        DialogUtils.showErrorDialog(this, virginError)
    }

    /**
     * Up on the confirmation panel goes back to the selection step and consumes the event;
     * anywhere else it falls through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = if (item.itemId == android.R.id.home) {
        if (confirmationShown) {
            confirmationShown = false
            binding.selectionLayout.visibility = VISIBLE
            binding.confirmationContainer.visibility = GONE
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    } else {
        super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Depending on the helper's reading of the result, it opens the contact picker, runs
        // checkContactsPermission again, or shows the dialog that leads to the app settings.
        PermissionHelper.handleRequestResultCallbacks(
            this, arrayOf(*permissions), grantResults,
            {
                pickContact()
            },
            {
                checkContactsPermission()
            },
            {
                showContactsDeniedDialog()
            }
        )
    }

    override fun performPostTransactionAction() {
        showSuccessScreen()
    }

    /**
     * The first argument reaches the payment builder through startPayment's authenticationId and
     * the flag through its isAdditionalAuthentication.
     */
    override fun performTransaction(
        cvv: String?,
        skipPendingPaymentCheck: Boolean
    ) {
        startPayment(cvv, skipPendingPaymentCheck)
    }

    override fun onClick() {}

    /**
     * Position 1 is the recipient step and positions 2 and 4 the amount step; other positions
     * change no view but are still logged.
     */
    override fun onTabSelected(position: Int) {
        when (position) {
            1 -> refreshScreen()
            2, 4 -> showCreditShareScreen()
        }
        trackTabSelected(position)
    }

    private fun setupHeader() {
        setupActionBar()
        ViewUtils2.setLinkText(
            this,
            R.string.s12_17_Credit_Share_HowMuch_Label_LearnMore,
            binding.learnMoreLabel,
        )
    }

    private fun setupActionBar() {
        setStatusBarColorRes(R.color.RED)
        setSupportActionBar(binding.toolbarActionbar)
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = ""
        }
    }

    /**
     * Continue is enabled only for an item that is neither locked nor flagged as needing a boost,
     * so a locked amount can be shown but not confirmed.
     */
    override fun onItemSelected(item: PickerItem, position: Int) {
        selectedItem = item
        selectedPosition = position
        binding.continueButton.isEnabled = !selectedItem.locked && !selectedItem.needBoost
        vibrateOnSelection()
    }

    /**
     * Switches the shared layout to the amount step; the picker is filled only when sharing is
     * allowed and the sharing details have arrived, otherwise only the warning or an empty section
     * is shown.
     */
    private fun showCreditShareScreen() {
        binding.progressView.hideProgress()

        binding.sideNavBar.setTab1AsSelected(true)

        // Set title
        binding.toolbarTitle.text = getString(R.string.s12_17_Credit_Share_NavBar_Title)

        binding.selectionLayout.visibility = VISIBLE
        binding.confirmationContainer.visibility = GONE
        binding.amountSection.visibility = VISIBLE
        binding.recipientSection.visibility = GONE

        // Check if sharing credit is restricted
        val isRestricted = FeatureFlags.isRestricted(ServiceRequestType.SHARE_CREDIT)
        // A restriction flag wins over everything else: the warning shows the restricted text and
        // the picker and description are not set up.
        if (isRestricted) {
            binding.limitWarningLayout.visibility = VISIBLE
            binding.limitWarningText.text = getString(R.string.s12_17_Credit_Share_ErrorPopup_Label_Restricted)
        } else if (this::creditDetails.isInitialized) {
            // Show descriptions
            binding.amountDescription.visibility = VISIBLE
            binding.amountDescription.text = getString(
                R.string.s12_17_Credit_Share_HowMuch_Label_Desc,
                creditDetails.maximumAmountToShare
            )

            // Reach credit share limit
            var isReachedLimit = false
            // An exact match of shared and maximum means the quota is used up, e.g. 50 shared of
            // 50; Continue is disabled and the picker info hidden, and the warning text includes
            // the renewal date when one is present.
            if (creditDetails.sharedAmount == creditDetails.maximumAmountToShare) {
                binding.limitWarningLayout.visibility = VISIBLE
                if (creditDetails.renewalDate != null) {
                    binding.limitWarningText.text = getString(
                        R.string.s12_17_Credit_Share_ErrorPopup_Label_MaximumShare,
                        creditDetails.maximumAmountToShare, FormatUtils.formatDateDotted(creditDetails.renewalDate)
                    )
                } else {
                    binding.limitWarningText.text = getString(
                        R.string.s12_17_Credit_Share_ErrorPopup_Label_MaximumShare_No_Date,
                        creditDetails.formattedAmountValue
                    )
                }
                binding.continueButton.isEnabled = false
                binding.amountPickerRv.setInfoHidden(true)
                isReachedLimit = true
            }

            // Prepare amount picker data
            val items = buildAmountOptions(isReachedLimit)
            // Rebuilt on each visit of this step, so the items reflect the latest sharedAmount;
            // the saved position is reapplied right after.
            binding.amountPickerRv.setupPicker(items, creditDetails, PickerAdapter.PickerType.CREDIT)
            binding.amountPickerRv.setSelectedItem(selectedPosition)
        }

        // Logs position 1 although this is the amount step; onTabSelected also logs the position
        // it received.
        trackTabSelected(1)
    }

    override fun startCardVerificationActivity() {
        val intent = Intent(this, CardVerificationActivity::class.java)
        startActivityForResult(intent, 40000)
    }

    /**
     * Builds the payment from the chosen method, the caller's arguments, the SIM number, the OTP
     * hash and the recipient and amount, then starts it and keeps the processor for
     * onActivityResult. paymentMethod, contact and selectedItem must all be set first.
     */
    private fun startPayment(authenticationId: String?, isAdditionalAuthentication: Boolean) {
        val user = SessionManager.getUserProfile()

        val paymentBuilder = PaymentProcessor.Builder(this)
            .setChannel(ProductType.CREDIT_SHARING)
            .setPaymentMethod(paymentMethod.type)
            .setCallback(this)
            .setBillingAddress(authenticationId)
            .setSaveCard(isAdditionalAuthentication)
            .setMsisdn(NumberStore.getSimDetails().mobileNumber2.number)
            .setVerificationHash(verificationHash)
            .setThreeDsHandler(googlePayManager)
            .setVerificationType(OtpPurpose.MFA_PAYMENT_FOR_SHARING)

        val item = paymentBuilder.setPromoCode(contact.UAENumber)
            .setPartialAmount(selectedItem.value)
            .build()
        paymentProcessor = item.start()
    }

    private fun loadDataSharingDetails() {
        val user = SessionManager.getUserProfile()

        // Asks for the sharing details of the number held by NumberStore; the answer lands in
        // dataSharingDetailsCallback.
        ApiClient.sharingService(this).getCreditSharing(NumberStore.getSimDetails().mobileNumber2.number).enqueue(dataSharingDetailsCallback)
    }

    /**
     * Reads creditDetails, so it must only open after the sharing details have arrived; the
     * description includes the renewal date when there is one.
     */
    private fun showLearnMoreSheet() {
        val sheet = BottomSheetDialog(this, R.style.VirginTheme_BottomSheet_Transparent)
        val contentView = LayoutInflater.from(this)
            .inflate(R.layout.bottom_sheet_credit_share_learn_more, null, false)

        sheet.setContentView(contentView)
        sheet.setCancelable(true)
        if (creditDetails.renewalDate != null) {
            // Views are looked up through the dialog window, which holds the layout set just
            // above.
            sheet.window!!.findViewById<TextView>(R.id.label_desc).text = getString(
                R.string.s12_17_Credit_Share_InfoPopup_Label_Desc,
                FormatUtils.formatDateDotted(creditDetails.renewalDate)
            )
        } else {
            sheet.window!!.findViewById<TextView>(R.id.label_desc).text =
                getString(R.string.s12_17_Credit_Share_InfoPopup_Label_Desc_No_Date)
        }
        sheet.window!!.findViewById<View>(R.id.btn_got_it).setOnClickListener { sheet.dismiss() }

        sheet.show()
    }

    /**
     * Both group loads show the spinner; it is hidden only by refreshScreen or by the
     * sharing-details error handler.
     */
    private fun loadFamilyGroups() {
        binding.progressView.showProgress()
        ApiClient.groupsService(application).getGroupMembers().enqueue(
            object : VirginCallback<GroupsMembersDetails>() {
                override fun onSuccess(call: Call<GroupsMembersDetails>?, groupsMembersDetails: GroupsMembersDetails?, response: Response<*>?) {
                    familyGroupsMembersDetails = groupsMembersDetails!!
                    refreshScreen()
                }

                override fun onError(call: Call<GroupsMembersDetails>?, errorBody: ResponseBody?, virginError: VirginError) {
                    // Errors are ignored; the family section stays hidden
                }
            }
        )
    }

    private fun loadFriendsGroups() {
        binding.progressView.showProgress()
        ApiClient.groupsService(application).getSecondaryGroupMembers().enqueue(
            object : VirginCallback<GroupsMembersDetails>() {
                override fun onSuccess(call: Call<GroupsMembersDetails>?, groupsMembersDetails: GroupsMembersDetails?, response: Response<*>?) {
                    friendsGroupsMembersDetails = groupsMembersDetails!!
                    refreshScreen()
                }

                override fun onError(call: Call<GroupsMembersDetails>?, errorBody: ResponseBody?, virginError: VirginError) {
                    // Errors are ignored; the friends section stays hidden
                }
            }
        )
    }


    /**
     * Switches to the recipient step and rebuilds every list from the data loaded so far, so it is
     * safe to call once per arriving response; listeners are simply set again each time.
     */
    private fun refreshScreen() {
        binding.progressView.hideProgress()

        binding.amountSection.visibility = GONE
        binding.recipientSection.visibility = VISIBLE
        binding.selectionLayout.visibility = VISIBLE
        binding.confirmationContainer.visibility = GONE

        binding.additionalSimsButton.setOnClickListener { toggleFamilySection() }
        binding.familyHeader.setOnClickListener { toggleFamilySection() }
        binding.recentlySharedButton.setOnClickListener { toggleHistorySection() }
        binding.recentlySharedWithLabel.setOnClickListener { toggleHistorySection() }

        binding.groupsMembersButton.setOnClickListener { toggleFriendsSection() }
        binding.friendsHeader.setOnClickListener { toggleFriendsSection() }

        // Show/Hide history section
        if (this::creditDetails.isInitialized && creditDetails.history.isNotEmpty()) {
            binding.recentlySharedContainer.visibility = VISIBLE
            binding.recentlySharedWithRecycler.layoutManager = LinearLayoutManager(this)
            binding.recentlySharedWithRecycler.setHasFixedSize(true)

            val contactAdapter = ContactAdapter { selectContact(it) }
            contactAdapter.setContacts(creditDetails.history)
            binding.recentlySharedWithRecycler.adapter = contactAdapter
        } else {
            binding.recentlySharedContainer.visibility = GONE
        }

        // The family list uses familyContacts, which fills in missing names from the phone's
        // contacts before the adapter gets the list.
        if (this::familyGroupsMembersDetails.isInitialized && familyGroupsMembersDetails.members.isNotEmpty()) {
            binding.additionalSimsContainer.visibility = VISIBLE
            binding.additionalSimsRecycler.layoutManager = LinearLayoutManager(this)
            binding.additionalSimsRecycler.setHasFixedSize(true)
            val contactFamilyAdapter = ContactAdapter { selectContact(it) }
            contactFamilyAdapter.setContacts(familyContacts)
            binding.additionalSimsRecycler.adapter = contactFamilyAdapter
            binding.yourAdditionalSimsLabel.visibility = VISIBLE
        } else {
            binding.additionalSimsContainer.visibility = GONE
        }

        // Same rules as the family list, using the friends group and friendsContacts.
        if (this::friendsGroupsMembersDetails.isInitialized && friendsGroupsMembersDetails.members.isNotEmpty()) {
            binding.groupsMembersContainer.visibility = VISIBLE
            binding.groupsMembersRecycler.layoutManager = LinearLayoutManager(this)
            binding.groupsMembersRecycler.setHasFixedSize(true)
            val contactFriendsAdapter = ContactAdapter { selectContact(it) }
            contactFriendsAdapter.setContacts(friendsContacts)
            binding.groupsMembersRecycler.adapter = contactFriendsAdapter
            binding.groupsMembersLabel.visibility = VISIBLE
        } else {
            binding.groupsMembersContainer.visibility = GONE
        }
    }

    /**
     * Toggles the list and turns its arrow between 270 degrees when open and 90 when closed; the
     * family and history toggles follow the same pattern.
     */
    private fun toggleFriendsSection() {
        if (binding.groupsMembersRecycler.visibility == GONE) {
            binding.groupsMembersRecycler.visibility = VISIBLE
            binding.groupsMembersButton.rotation = 270f
        } else {
            binding.groupsMembersRecycler.visibility = GONE
            binding.groupsMembersButton.rotation = 90f
        }
    }

    private fun toggleFamilySection() {
        if (binding.additionalSimsRecycler.visibility == GONE) {
            binding.additionalSimsRecycler.visibility = VISIBLE
            binding.additionalSimsButton.rotation = 270f
        } else {
            binding.additionalSimsRecycler.visibility = GONE
            binding.additionalSimsButton.rotation = 90f
        }
    }

    /**
     * Returns the members list itself, changing missing display names in place, so a name found
     * once is kept and not looked up again.
     */
    private val friendsContacts: List<Contact>
        get() {
            val contactDataList = friendsGroupsMembersDetails.members
            for (data in contactDataList) {
                if (data.displayName.isNullOrEmpty()) {
                    data.displayName = lookupContactName(data.mobileNumber)
                }
            }
            return contactDataList
        }

    private val familyContacts: List<Contact>
        get() {
            val contactDataList = familyGroupsMembersDetails.members
            for (data in contactDataList) {
                if (data.displayName.isNullOrEmpty()) {
                    data.displayName = lookupContactName(data.mobileNumber)
                }
            }
            return contactDataList
        }

    /**
     * Returns the name of the first matching phone contact, or an empty string when permission is
     * missing, the number is null or empty, or nothing matches.
     */
    private fun lookupContactName(mobileNumber: String?): String {
        var name = ""
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PermissionChecker.PERMISSION_GRANTED) {
            if (mobileNumber != null && !mobileNumber.isEmpty()) {
                // Strip the leading 971 or 0 before the lookup
                val num =
                    if (mobileNumber.startsWith("971")) {
                        mobileNumber.removePrefix("971")
                    } else {
                        if (mobileNumber.substring(0, 1) == "0")
                            mobileNumber.removePrefix("0")
                        else
                            ""
                    }
                val uri =
                    Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(num))
                val projection = arrayOf(ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.NUMBER, ContactsContract.PhoneLookup.DISPLAY_NAME)

                // use closes the cursor even if reading the row throws.
                contentResolver?.query(uri, projection, null, null, null).use {
                    if (it!!.moveToFirst()) {
                        name = it.getString(it.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME))!!
                    }
                }
            }
        }
        return name
    }

    private fun toggleHistorySection() {
        if (binding.recentlySharedWithRecycler.visibility == GONE) {
            binding.recentlySharedWithRecycler.visibility = VISIBLE
            binding.recentlySharedButton.rotation = 270f
        } else {
            binding.recentlySharedWithRecycler.visibility = GONE
            binding.recentlySharedButton.rotation = 90f
        }
    }

    /**
     * Shows the confirmation panel for the chosen contact and amount; picking a payment option
     * there opens a confirm dialog whose confirm button starts the sensitive-transaction check.
     */
    @SuppressLint("SetTextI18n")
    private fun showCreditConfirmation() {
        binding.toolbarTitle.text = getString(R.string.s12_17_Credit_Share_Confirmation_NavBar_Title)
        confirmationShown = true

        // Bottom section
        binding.selectionLayout.visibility = GONE
        binding.confirmationContainer.visibility = VISIBLE
        // The amount is formatted with zero fraction digits, after the credit label and two
        // spaces.
        binding.confirmationAmount.setText(getString(PickerAdapter.PickerType.CREDIT.labelRes) + "  " + FormatUtils.formatAmountWithDigits(selectedItem.value.toDouble(), 0))

        // Without a display name the formatted number takes the name slot and the second line is
        // hidden.
        if (contact.displayName.isNullOrEmpty()) {
            binding.recipientName.text = contact.UAEFormattedNumber
            binding.recipientNumber.visibility = GONE
        } else {
            binding.recipientName.text = contact.displayName
            binding.recipientNumber.text = contact.UAEFormattedNumber
            binding.recipientNumber.visibility = VISIBLE
        }

        // Setup click listeners
        binding.changeAmountButton.setOnClickListener { _: View? -> binding.sideNavBar.selectTab(2) }
        binding.changeRecipientButton.setOnClickListener { _: View? -> binding.sideNavBar.selectTab(1) }

        // Payment view
        binding.paymentView.setPrice(Price(selectedItem.value))
        binding.paymentView.setSuffix("")
        binding.paymentView.setUseMainBalance(true)
        // The chosen method is stored before the dialog opens, because startPayment reads it later
        // when the OTP step completes.
        binding.paymentView.setVirginPaymentViewClickListener { option: CustomerPaymentMethod ->
            paymentMethod = option
            VirginDialog.Builder()
                .setTitle(getString(R.string.s12_17_Credit_Share_ConfirmationPopup_Title))
                .setRightText(getString(R.string.s12_17_Credit_Share_ConfirmationPopup_Button_Confirm))
                .setLeftText(getString(R.string.s12_17_Credit_Share_ConfirmationPopup_Button_Deny))
                .setRightAction {
                    val sensitiveTransactionIntent = Intent(this, SensitiveTransactionActivity::class.java)
                    sensitiveTransactionIntent.putExtra("EXTRA_IS_DARK_MODE", false)
                    startActivityForResult(sensitiveTransactionIntent, SENSITIVE)
                }
                .create(this)
                .show()
        }
    }

    /**
     * Collapses the history and family lists after a pick and then shows the contact through
     * updateSelectedContactView.
     */
    private fun selectContact(selectedContact: Contact): Contact {
        contact = selectedContact
        contactName = selectedContact.displayName ?: ""

        // Collapse sections
        binding.recentlySharedWithRecycler.visibility = GONE
        binding.recentlySharedButton.rotation = 90f
        binding.additionalSimsRecycler.visibility = GONE
        binding.additionalSimsButton.rotation = 90f

        updateSelectedContactView()
        return selectedContact
    }

    /**
     * Update selected contact view from attached contact.
     */
    private fun updateSelectedContactView() {
        // Putting the national number into the field fires the text listener, which may replace
        // contact with one built from the typed digits, so contact may not be the same object
        // afterwards.
        try {
            val pNumber = phoneUtil.parse(contact.number, "AE")
            binding.mobileNumberEdit.setText(pNumber.nationalNumber.toString())

            // The compact contact card replaces the input only when the number passes
            // validatePhoneNumber; otherwise the input stays visible.
            if (validatePhoneNumber()) {
                binding.containerEnterMobileNumber.visibility = INVISIBLE
                binding.containerMobileNumber.visibility = VISIBLE
                if (!contact.displayName.isNullOrEmpty()) {
                    binding.displayNameLabel.text = contact.displayName
                    binding.mobileNumberLabel.visibility = VISIBLE
                    binding.mobileNumberLabel.text = contact.UAEFormattedNumber
                    binding.mobileNumberLabel.setTextColor(ContextCompat.getColor(this, R.color.GRAY))
                } else {
                    binding.displayNameLabel.text = contact.UAEFormattedNumber
                    binding.mobileNumberLabel.visibility = GONE
                }
            }
        } catch (e: NumberParseException) {
            binding.mobileNumberEdit.error = getString(R.string.error_phone_not_valid)
            binding.mobileNumberEdit.requestFocus()
        }
    }

    /**
     * Fills the result panel from orderDetails.creditSharingDetails when present; the animation,
     * the analytics event and the haptic call run either way.
     */
    private fun showSuccessScreen() {
        binding.contentLayout.visibility = GONE
        binding.successContainer.visibility = VISIBLE
        if (orderDetails.creditSharingDetails != null) {
            val amount = orderDetails.creditSharingDetails
            binding.successAmount.text = "AED " + amount.amount
            if (contact.displayName.isNullOrEmpty()) {
                binding.successRecipientName.text =
                    getString(R.string.s12_17_Credit_Share_Success_Label_With, contact.UAEFormattedNumber)
                binding.successRecipientNumber.visibility = INVISIBLE
            } else {
                binding.successRecipientName.text =
                    getString(R.string.s12_17_Credit_Share_Success_Label_With, contact.displayName)
                binding.successRecipientNumber.text = contact.UAEFormattedNumber
            }

            // Shared details
            if (amount.sharedAmount == amount.maximumAmountToShare) {
                binding.successSharedAmount.text = getString(
                    R.string.s12_17_Credit_Share_Success_Label_SharedAmount_ReachLimit,
                    amount.maximumAmountToShare
                )
            } else {
                binding.successSharedAmount.text = getString(
                    R.string.s12_17_Credit_Share_Success_Label_SharedAmount_Default,
                    amount.availableAmountToShare.toString()
                )
            }
        }
        binding.lottieAnimationView.playAnimation()
        AnalyticsTracker.logEvent2("credit_share")
        val animationHelper = AnimationHelper()
        animationHelper.hapticError(binding.lottieAnimationView)
    }

    /**
     * Must run after binding is set; it wires tabs, picker, buttons and the number field, and sets
     * the payment view prefix.
     */
    private fun setupListeners() {
        binding.sideNavBar.setOnTabSelectedListener(this)
        binding.amountPickerRv.setOnItemSelectListener(this)
        binding.learnMoreLabel.setOnClickListener { v: View ->
            showLearnMoreSheet()
        }

        binding.continueButton.setOnClickListener { v: View ->
            showCreditConfirmation()
        }

        binding.pickContactButton.setOnClickListener { v: View ->
            checkContactsPermission()
        }

        binding.changeNumberButton.setOnClickListener { v: View ->
            clearContact()
        }

        binding.verifyNumberButton.setOnClickListener { v: View ->
            checkContactRegistered()
        }

        binding.closeButton.setOnClickListener { v: View? -> finish() }

        // Runs on every edit. A contact is built from the typed number when none exists yet or it
        // holds another number, and validatePhoneNumber may also replace it.
        binding.mobileNumberEdit.addAfterTextChangedListener { s ->
            binding.verifyNumberButton.isEnabled = validatePhoneNumber()
            val numberFormatted = FormatUtils.formatUaeNumber(binding.mobileNumberEdit.getText().toString())
            if (binding.verifyNumberButton.isEnabled && (!this::contact.isInitialized || contact.UAEFormattedNumber != numberFormatted)) {
                contact = Contact(numberFormatted, "", 0, null)
            }
        }
        binding.paymentView.setPrefix(getString(R.string.label_share_))
    }

    /**
     * Returns whether the field holds a usable UAE mobile number in national form, and may replace
     * contact as a side effect. The editor action listener is installed again on every call, which
     * just replaces the previous one.
     */
    private fun validatePhoneNumber(): Boolean {
        binding.mobileNumberEdit.setOnEditorActionListener { v: TextView?, actionId: Int, event: android.view.KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideSoftInput(this)
                return@setOnEditorActionListener true
            }
            false
        }

        if (!InputValidator.hasInput(binding.mobileNumberEdit)) {
            binding.mobileNumberEdit.requestFocus()
            return false
        }

        try {
            val number = binding.mobileNumberEdit.getText().toString().trim()
            // The national form is required, so a typed 0501234567 or 971501234567 fails here
            // because it does not start with 5.
            val firstChar = number.substring(0, 1)

            if (firstChar != "5") {
                binding.mobileNumberEdit.error = getString(R.string.error_phone_not_valid)
                binding.mobileNumberEdit.requestFocus()
                return false
            }

            val pNumber = phoneUtil.parse(number, "AE")

            // Numbers strictly between 579999999 and 590000000, e.g. 581234567, build a new
            // contact directly with the current contactName and skip the region check below.
            if (pNumber != null && pNumber.nationalNumber > 579999999L && pNumber.nationalNumber < 590000000L) {
                contact = Contact(pNumber.nationalNumber.toString(), contactName, 0, "")
                return true
            } else if (pNumber.nationalNumber.toString().length != 9) {
                contactName = ""
                return false
            } else if (phoneUtil.isValidNumberForRegion(pNumber, "AE")) {
                return true
            } else {
                binding.mobileNumberEdit.error = getString(R.string.error_phone_not_valid)
                binding.mobileNumberEdit.requestFocus()
                return false
            }
        } catch (e: NumberParseException) {
            return false
        }
    }

    /**
     * Asks the server whether the current contact's number can receive credit; valid goes on to
     * the amount step, and an invalid answer or any error shows the same dialog. A loading dialog
     * is shown while the call runs.
     */
    private fun checkContactRegistered() {
        ApiClient.getNumberService(application).validateNumber(contact.UAENumber).enqueue(
            object : VirginCallback<ContactValidation>() {
                override fun onSuccess(call: Call<ContactValidation>?, validation: ContactValidation?, response: Response<*>?) {
                    if (validation!!.isValid) {
                        showCreditShareScreen()
                    } else {
                        showInvalidContactDialog()
                    }
                }

                override fun onError(call: Call<ContactValidation>?, errorBody: ResponseBody?, virginError: VirginError) {
                    showInvalidContactDialog()
                }
            }.showDialogWithTitle(this, R.string._please_wait, R.string._loading)
        )
    }

    private fun showInvalidContactDialog() {
        val appCfg = AppConfig.getInstance().getConfig()

        // With the member-get-member option on, the dialog offers a second button that opens the
        // referral screen; the OK button reopens the contact picker.
        if (appCfg.isMgmEnabled()) {
            DialogUtils.showConfirmationDialog(
                this,
                getString(R.string.label_sorry),
                getString(R.string.label_data_sharing_contact_invalid),
                R.drawable.ic_alert_triangle_red,
                getString(R.string.btn_ok),
                { dialog: AppDialog ->
                    dialog.dismiss()
                    pickContact()
                },
                getString(R.string.btn_refer),
                { dialog: AppDialog ->
                    dialog.dismiss()
                    // Redirect to refer
                    val promo = Intent(this, PromotionXActivity::class.java)
                    startActivity(promo)
                },
                AppDialog.Orientation2.HORIZONTAL
            )
        } else {
            DialogUtils.showConfirmationDialog(
                this,
                getString(R.string.label_sorry),
                getString(R.string.label_data_sharing_contact_invalid_no_mgm),
                R.drawable.ic_alert_triangle_red,
                getString(R.string.btn_ok),
                { dialog1: AppDialog? ->
                },
                null,
                null
            )
        }
    }

    /**
     * Locks each configured amount that would push the shared total past the maximum. Example with
     * 30 shared of 50: 20 gives 50 and stays open, 25 gives 55 and is locked.
     */
    private fun buildAmountOptions(isMaximumReached: Boolean): MutableList<PickerItem> {
        val amountItems: MutableList<PickerItem> = ArrayList()
        val creditValues = AppConfig.getInstance().getConfig().getCreditSharingValues()!!
        val floatValues = creditValues.map { it.toFloat() }

        for (value in floatValues) {
            var locked = creditDetails.sharedAmount + value > creditDetails.maximumAmountToShare
            // Once the quota is used up nothing is locked, as Continue is already disabled by
            // showCreditShareScreen.
            if (isMaximumReached) {
                locked = false
            }

            val item = PickerItem(value, locked, false)
            amountItems.add(item)
        }
        return amountItems
    }

    /**
     * Logs the tab label for the given position, with the screen's analytics name as both item and
     * screen name.
     */
    private fun trackTabSelected(position: Int) {
        AnalyticsTracker.logEvent2(
            "tab_selected", AnalyticsParam("item_id", getAnalyticsScreenName()),
            AnalyticsParam("screen_name", getAnalyticsScreenName()),
            AnalyticsParam("value", binding.sideNavBar.getTabLabel(position).toString())
        )
    }

    /**
     * Resets to the empty input state; clearing the field fires the text listener, which then
     * disables Verify.
     */
    private fun clearContact() {
        binding.containerEnterMobileNumber.visibility = VISIBLE
        binding.containerMobileNumber.visibility = INVISIBLE
        contact = Contact("", "", 0, null)
        binding.mobileNumberEdit.setText("")
        contactName = ""
    }

    /**
     * Order matters: an existing grant opens the picker directly, even after a permanent denial
     * later allowed in the settings, and a permanent denial goes straight to the settings dialog.
     * Only otherwise is the explanation shown before requesting.
     */
    private fun checkContactsPermission() {
        if (PermissionHelper.areAllGranted(this, arrayOf(Manifest.permission.READ_CONTACTS))) {
            pickContact()
            return
        }

        // When the helper's isPermissionGranted check returns true, the settings dialog is shown
        // instead of the explanation.
        if (PermissionHelper.isPermissionGranted(Manifest.permission.READ_CONTACTS)) {
            showContactsDeniedDialog()
            return
        }

        DialogUtils.showConfirmationDialog(
            this,
            getString(R.string.label_data_sharing_contact_dialog_title),
            getString(R.string.label_data_sharing_contact_dialog_desc),
            R.drawable.ic_contacts_large,
            getString(R.string.btn_continue),
            { dialog: AppDialog ->
                dialog.dismiss()
                pickContact()
            },
            getString(R.string.btn_cancel),
            { obj: AppDialog -> obj.dismiss() },
            AppDialog.Orientation2.HORIZONTAL
        )
    }

    /**
     * The settings button leaves the dialog open and opens the app details page; the permission is
     * marked by the helper right after the dialog is shown.
     */
    private fun showContactsDeniedDialog() {
        DialogUtils.showConfirmationDialog(
            this,
            getString(R.string.label_data_sharing_contact_denied_dialog_title),
            getString(R.string.label_data_sharing_contact_denied_dialog_desc),
            R.drawable.ic_contacts_large,
            getString(R.string.btn_settings),
            { dialog: AppDialog ->
                openAppSettings()
            },
            getString(R.string.btn_cancel),
            { obj: AppDialog -> obj.dismiss() },
            AppDialog.Orientation2.HORIZONTAL
        )
        PermissionHelper.markPermissionPermanentlyDenied(Manifest.permission.READ_CONTACTS)
    }

    private fun openAppSettings() {
        val intent = Intent()
        // The settings action and the package URI scheme send the user to this app's own details
        // page.
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.setData(Uri.fromParts("package", getPackageName(), null))
        startActivity(intent)
    }

    /**
     * The picker opens only when the helper reports that no request had to be made; otherwise the
     * result arrives in onRequestPermissionsResult, which may call this again.
     */
    private fun pickContact() {
        PermissionHelper.markPermissionDenied(Manifest.permission.READ_CONTACTS)
        if (PermissionHelper.requestMissing(
                this,
                arrayOf(Manifest.permission.READ_CONTACTS)
            )
        ) {
            val pickContactIntent =
                Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
            // The phone content type restricts the picker to entries with a number, which the
            // PICK_CONTACT branch needs.
            pickContactIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE)
            startActivityForResult(pickContactIntent, PICK_CONTACT)
        }
    }

    /**
     * The empty last argument is passed as given; the result comes back to resultLauncher.
     */
    private fun launchOtpVerification() {
        resultLauncher.launch(
            OtpAuthenticationActivity.createIntent(
                this,
                OtpPurpose.MFA_PAYMENT_FOR_SHARING,
                ProductType.CREDIT_SHARING.value,
                ""
            )
        )
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * activity result library requires. Only the result code shown, with data present, stores the
     * hash and starts the payment with no authentication id and no extra flag.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == 36231) {
            if (result.data != null) {
                verificationHash = result.data?.getStringExtra("VERIFICATION_HASH_RESULT") ?: ""
                startPayment(null, false)
            }
        }
    }

    /**
     * The first call after creation is silent and every later one vibrates for 50 ms, using the
     * default amplitude on API 26 and above.
     */
    private fun vibrateOnSelection() {
        if (!suppressVibration) {
            val vibe = getSystemService(VIBRATOR_SERVICE) as Vibrator
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibe.vibrate(VibrationEffect.createOneShot(50, -1))
            } else {
                vibe.vibrate(TimeUnit.MILLISECONDS.toMillis(50))
            }
        }
        suppressVibration = false
    }

    /**
     * Request codes matched in onActivityResult; the card verification request uses its own
     * literal code and is seen only by the payment processor.
     */
    companion object {
        private const val PICK_CONTACT = 1023
        private const val SENSITIVE = 12301
    }
}
