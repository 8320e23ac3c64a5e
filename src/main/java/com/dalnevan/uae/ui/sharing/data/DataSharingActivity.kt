/*
 * Runs a two-step data sharing flow. The first step is a recipient screen built from three lists
 * that load independently (sharing history, family members and friends group members), plus a
 * number that is typed or picked from the device contacts. The second step is an amount picker
 * whose items come from remote config presets and the server's sharing limits. Confirmation then
 * runs two child activities in order: a sensitive-transaction check, then OTP. Only the OTP hash
 * lets submitSharing call the payment API. Mutable fields such as contact, contactName,
 * selectedItem and the lateinit responses carry state between callbacks, and server error codes
 * choose between dialogs and buttons that finish this screen and open another.
 */
package com.dalnevan.uae.ui.sharing.data

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.ContactsContract
import android.provider.Settings
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.GridLayout
import android.widget.RadioButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.BoosterPurchaseActivity
import com.dalnevan.uae.activity.PaymentFailedActivity
import com.dalnevan.uae.activity.PromotionXActivity
import com.dalnevan.uae.activity.ResumePlanActivity
import com.dalnevan.uae.activity.SensitiveTransactionActivity
import com.dalnevan.uae.activity.UpdatePlanActivity
import com.dalnevan.uae.adapter.ContactListAdapter as ContactAdapter
import com.dalnevan.uae.adapter.HorizontalPickerAdapter as PickerAdapter
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.ActivityDataSharingBinding
import com.dalnevan.uae.fragment.AppDialog
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.Contact
import com.dalnevan.uae.model.ContactValidation
import com.dalnevan.uae.model.DataSharingDetails
import com.dalnevan.uae.model.DataSharingHistoryDetails
import com.dalnevan.uae.model.GroupsMembersDetails
import com.dalnevan.uae.model.PickerItem
import com.dalnevan.uae.model.SharingDetails
import com.dalnevan.uae.model.enums.OtpPurpose
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.model.enums.ProductType
import com.dalnevan.uae.model.enums.ServiceRequestType
import com.dalnevan.uae.ui.otp.OtpAuthenticationActivity
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.AppConfig
import com.dalnevan.uae.util.DeepLinkRouter
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.DimensionUtils
import com.dalnevan.uae.util.FeatureFlags
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.HtmlUtils
import com.dalnevan.uae.util.InputValidator
import com.dalnevan.uae.util.KeyboardUtils
import com.dalnevan.uae.util.RenewalUtils as PlanPreferences
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.NumberStore
import com.dalnevan.uae.view.HorizontalPickerView
import com.dalnevan.uae.view.SideNavBar
import com.dalnevan.uae.ui.updatefamily.FeatureToggle
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import app.payment2.HapticFeedbackHelper as AnimationHelper
import app.extensions.PermissionHelper
import extensions.onClick
import extensions.collectState
import app.extensions.textChanges
import extensions.ViewVisibility.hide
import app.extensions.setInvisible
import app.extensions.setTextOrClear
import app.extensions.setVisible as show
import extensions.ViewVisibility.show
import extensions.unbindClicks
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Data sharing screen.
 *
 * Lets the user pick a recipient (history, family, friends, device contacts or a typed number),
 * choose an amount, confirm it and verify the transaction with OTP before the share is submitted.
 */
class DataSharingActivity : DataSharingActivityBase<ActivityDataSharingBinding, DataSharingViewModel>(),
    SideNavBar.OnTabSelectedListener, HorizontalPickerView.OnItemSelectedListener {

    /**
     * Region code passed to libphonenumber for every parse and region check, so numbers without a
     * country prefix are read as numbers of that region.
     */
    private val regionCode = "AE"
    /**
     * Request codes for the two startActivityForResult calls; onActivityResult branches on them,
     * so the two values must stay distinct.
     */
    private val pickContactRequest = 1023
    private val sensitiveRequest = 1025

    /**
     * Obtained through the viewModels delegate; initData asks it for booster state and
     * buildPresets reads its low-balance state when the feature toggle is on.
     */
    val viewModel: DataSharingViewModel by viewModels()

    /**
     * Shared libphonenumber instance used for parsing, national number extraction and region
     * validity checks.
     */
    private val phoneUtil = PhoneNumberUtil.getInstance()

    /**
     * Set when the confirmation panel opens and cleared by the toolbar home action, which uses it
     * to step back to the form instead of leaving the screen.
     */
    private var isConfirmationShown = false
    /**
     * Last picker position reported by onItemSelected; showDataSharingForm reselects it after
     * rebuilding the picker, for example after going back from confirmation.
     */
    private var selectedIndex = 0
    /**
     * Starts true and is cleared by the first picker change; vibrateOnChange only vibrates while
     * it is false, so the first selection after the picker appears is silent.
     */
    private var shouldVibrate = true
    /**
     * Filled from the OTP result and sent with the share request; it stays empty until otpLauncher
     * receives a successful result.
     */
    private var verificationHash = ""
    /**
     * Name of the chosen recipient, kept in step by selectContact, the contact picker and
     * clearContact; validateMobileNumber reuses it when it rebuilds the contact for a number it
     * accepts by range.
     */
    private var contactName = ""
    /**
     * Raw number read from the device contact picker, before libphonenumber parses it in
     * validateAndShowContact.
     */
    private var contactNumber = ""

    /**
     * Recipient read by validation, confirmation and submission. Because it is lateinit,
     * textChanges, selectContact, clearContact, validateMobileNumber or the contact picker must
     * have set it before those steps run.
     */
    private lateinit var contact: Contact
    /**
     * Set only by onItemSelected; showConfirmation and submitSharing read it, so an amount must
     * have been selected in the picker before either runs.
     */
    private lateinit var selectedItem: PickerItem
    /**
     * Limits for the current recipient from loadSharingDetails; buildPresets reads it without a
     * check and is reached only from code inside showDataSharingForm's isInitialized branch.
     */
    private lateinit var dataShareDetails: DataSharingDetails
    /**
     * Each of these three is set only by its loader's success callback; showSharingScreen checks
     * isInitialized, so a list that has not arrived or has failed leaves its section hidden.
     */
    private lateinit var dataSharingHistoryDetails: DataSharingHistoryDetails
    private lateinit var friendsGroupsMembersDetails: GroupsMembersDetails
    private lateinit var familyGroupsMembersDetails: GroupsMembersDetails

    /**
     * Registered in a property initializer, so it exists before the activity starts, as
     * registerForActivityResult needs. Only result code 36231 with a non-null data intent triggers
     * submission; any other result, including a cancel, leaves verificationHash unchanged and
     * sends nothing.
     */
    private val otpLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == 36231 && result.data != null) {
            // A missing extra becomes an empty hash, and submitSharing still runs with it.
            verificationHash = result.data?.getStringExtra("VERIFICATION_HASH_RESULT") ?: ""
            submitSharing()
        }
    }

    /**
     * Also used as item_id and screen_name in the tab_selected analytics event.
     */
    override fun getScreenName() = "sharing-data"
    override fun isToolbarEnabled() = true

    /**
     * Wires the listeners. Continue opens confirmation, add recipient checks the current contact
     * on the server, the contacts button starts the permission flow, change number clears the
     * chosen recipient, and finish closes the screen.
     */
    override fun initViews() {
        binding.sideNavBar.setOnTabSelectedListener(this)
        binding.amountPickerRv.setOnItemSelectListener(this)

        onClick(binding.continueButton, action = { showConfirmation() })
        onClick(binding.addRecipientButton, action = { validateContactAndContinue() })
        onClick(binding.pickContactButton, action = { requestContacts() })
        onClick(binding.changeNumberButton, action = { clearContact() })
        onClick(binding.learnMoreLabel, action = { showLearnMoreSheet() })
        onClick(binding.finishButton, action = { finish() })
        textChanges(binding.mobileNumberEdit) {
            // On every edit validateMobileNumber decides whether the button is enabled, and for
            // numbers it accepts by range it also replaces contact itself.
            binding.addRecipientButton.isEnabled = validateMobileNumber()
            // A contact is built from typed text while none exists yet or it holds another number,
            // as after clearContact.
            val formatted = FormatUtils.formatUaeNumber(binding.mobileNumberEdit.text.toString())
            // A contact whose UAEFormattedNumber equals the formatted field text is kept with its
            // display name, so writing a picked number back into the field does not wipe its name.
            if (binding.addRecipientButton.isEnabled && (!::contact.isInitialized || contact.UAEFormattedNumber != formatted)) {
                contact = Contact(formatted, "", 0L, null)
            }
        }
    }

    /**
     * Prefills the number field from the EXTRA_NUMBER extra when the launching intent carries one.
     */
    override fun initData() {
        intent.extras?.let { extras ->
            extras.getString("EXTRA_NUMBER")?.let { binding.mobileNumberEdit.setTextOrClear(it) }
        }

        setStatusBarColorRes(R.color.RED)
        enableHomeUpButton()

        // The learn more label is rendered from an HTML string resource; its click opens the sheet
        // built in showLearnMoreSheet.
        HtmlUtils.setHtmlText(this, R.string.s12_17_Data_Share_HowMuch_Label_LearnMore, binding.learnMoreLabel)

        // The three lists load independently, and each success rebuilds the recipient screen with
        // whatever has arrived so far. A failed history request still shows the screen, and a
        // failed list's section simply stays hidden.
        loadSharingHistory()
        loadFamilyMembers()
        loadFriendsMembers()

        // Booster state is fetched only under the feature toggle, the same condition under which
        // buildPresets consults viewModel.isLowBalance.
        if (FeatureToggle.isEnabled()) {
            val mobile = NumberStore.getSimDetails().mobileNumber2.number
            viewModel.fetchBoosterState(mobile)
        }
    }

    override fun setupViewModel() {
        // The success handler is empty, so state emissions do not redraw this screen; buildPresets
        // queries the view model directly instead.
        collectState(viewModel.stateFlow, onSuccess = {})
    }

    /**
     * Fetches limits for one recipient number and is called only after the server has accepted the
     * number. Success stores them and draws the amount form; failure draws the same form with the
     * error panel through showErrorState.
     */
    private fun loadSharingDetails(number: String) {
        binding.progressView.showProgress()
        ApiClient.getDataSharingApi(application).getDataSharing(number)
            .enqueue(object : VirginCallback<DataSharingDetails>() {
                override fun onSuccess(call: Call<DataSharingDetails>, response: DataSharingDetails, httpResponse: Response<*>) {
                    dataShareDetails = response
                    showDataSharingForm()
                }

                override fun onError(call: Call<DataSharingDetails>, errorBody: ResponseBody?, error: VirginError) {
                    showErrorState(error)
                }
            })
    }

    /**
     * Loads the history for the user's own line, taken from NumberStore. Unlike the group loaders,
     * both outcomes call showSharingScreen, which hides the progress view that all three loaders
     * show.
     */
    private fun loadSharingHistory() {
        val mobile = NumberStore.getSimDetails().mobileNumber2.number
        binding.progressView.showProgress()
        ApiClient.getDataSharingApi(application).getDataSharingHistory(mobile)
            .enqueue(object : VirginCallback<DataSharingHistoryDetails>() {
                override fun onSuccess(call: Call<DataSharingHistoryDetails>, response: DataSharingHistoryDetails, httpResponse: Response<*>) {
                    dataSharingHistoryDetails = response
                    showSharingScreen()
                }

                override fun onError(call: Call<DataSharingHistoryDetails>, errorBody: ResponseBody?, error: VirginError) {
                    showSharingScreen()
                }
            })
    }

    /**
     * Loads the secondary group members. On error nothing is drawn; the progress view is hidden
     * when the history loader reports back.
     */
    private fun loadFriendsMembers() {
        binding.progressView.showProgress()
        ApiClient.getGroupsApi(application).getSecondaryGroupMembers()
            .enqueue(object : VirginCallback<GroupsMembersDetails>() {
                override fun onSuccess(call: Call<GroupsMembersDetails>, response: GroupsMembersDetails, httpResponse: Response<*>) {
                    friendsGroupsMembersDetails = response
                    showSharingScreen()
                }

                override fun onError(call: Call<GroupsMembersDetails>, errorBody: ResponseBody?, error: VirginError) {
                    // Errors are ignored here.
                }
            })
    }

    /**
     * Loads the family group members the same way as loadFriendsMembers; a failure leaves the
     * additional SIMs section hidden.
     */
    private fun loadFamilyMembers() {
        binding.progressView.showProgress()
        ApiClient.getGroupsApi(application).getGroupMembers()
            .enqueue(object : VirginCallback<GroupsMembersDetails>() {
                override fun onSuccess(call: Call<GroupsMembersDetails>, response: GroupsMembersDetails, httpResponse: Response<*>) {
                    familyGroupsMembersDetails = response
                    showSharingScreen()
                }

                override fun onError(call: Call<GroupsMembersDetails>, errorBody: ResponseBody?, error: VirginError) {
                    // Errors are ignored here.
                }
            })
    }

    /**
     * Server-side check of contact.UAENumber before limits are fetched. A valid reply goes on to
     * loadSharingDetails; an invalid reply and a failed request both show the invalid contact
     * dialog. The callback is wrapped by showDialogWithTitle with the please-wait and loading
     * strings while the call runs.
     */
    private fun validateContactAndContinue() {
        ApiClient2.createNumberApi(application).validateNumber(contact.UAENumber)
            .enqueue(object : VirginCallback<ContactValidation>() {
                override fun onSuccess(call: Call<ContactValidation>, response: ContactValidation, httpResponse: Response<*>) {
                    if (response.isValid) {
                        loadSharingDetails(contact.UAENumber!!)
                    } else {
                        showInvalidContactDialog()
                    }
                }

                override fun onError(call: Call<ContactValidation>, errorBody: ResponseBody?, error: VirginError) {
                    showInvalidContactDialog()
                }
            }.showDialogWithTitle(this, R.string._please_wait, R.string._loading))
    }

    /**
     * Opens the system picker limited to phone entries through the phone_v2 MIME type, so the
     * returned row carries both a display name and a number. When requestMissing returns false the
     * picker is not opened here; onRequestPermissionsResult later routes a grant back to this
     * method.
     */
    private fun pickContact() {
        PermissionHelper.markPermissionDenied(Manifest.permission.READ_CONTACTS)
        if (!PermissionHelper.requestMissing(this, arrayOf(Manifest.permission.READ_CONTACTS))) return
        val pickContactIntent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
        pickContactIntent.type = "vnd.android.cursor.dir/phone_v2"
        startActivityForResult(pickContactIntent, pickContactRequest)
    }

    private fun requestContacts() {
        // A granted permission opens the picker, even after it was once permanently denied and then
        // allowed in the settings. Permanently denied goes to the settings dialog. Otherwise an
        // explanatory dialog comes first.
        if (PermissionHelper.areAllGranted(this, arrayOf(Manifest.permission.READ_CONTACTS))) {
            pickContact()
        } else if (PermissionHelper.isPermissionGranted(Manifest.permission.READ_CONTACTS)) {
            showContactsDenied()
        } else {
            // The explanatory dialog calls pickContact only on continue; cancel just dismisses it
            // and records nothing.
            DialogUtils.showConfirmationDialog(
                this,
                getString(R.string.label_data_sharing_contact_dialog_title),
                getString(R.string.label_data_sharing_contact_dialog_desc),
                R.drawable.ic_contacts_large,
                getString(R.string.btn_continue),
                { dialog -> dialog.dismiss(); pickContact() },
                getString(R.string.btn_cancel),
                { dialog -> dialog.dismiss() },
                AppDialog.Orientation2.HORIZONTAL
            )
        }
    }

    /**
     * Offers a jump to this app's system settings page, then marks the permission as permanently
     * denied through PermissionHelper right after showing the dialog, whatever the user then
     * chooses.
     */
    private fun showContactsDenied() {
        DialogUtils.showConfirmationDialog(
            this,
            getString(R.string.label_data_sharing_contact_denied_dialog_title),
            getString(R.string.label_data_sharing_contact_denied_dialog_desc),
            R.drawable.ic_contacts_large,
            getString(R.string.btn_settings),
            { dialog -> dialog.dismiss(); openAppSettings() },
            getString(R.string.btn_cancel),
            { dialog -> dialog.dismiss() },
            AppDialog.Orientation2.HORIZONTAL
        )
        PermissionHelper.markPermissionPermanentlyDenied(Manifest.permission.READ_CONTACTS)
    }

    /**
     * Targets this package's details page in system settings through a package: URI, where the
     * contacts permission can be granted by hand.
     */
    private fun openAppSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", packageName, null)
        startActivity(intent)
    }

    /**
     * Returns a device contact's display name for a number, or an empty string when the permission
     * is missing, the number is null or empty, or no row matches. It runs once for each list entry
     * that lacks a name while the recipient lists are built.
     */
    private fun lookupContactName(number: String?): String {
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PermissionChecker.PERMISSION_GRANTED) return ""
        if (number.isNullOrEmpty()) return ""

        // Strip a leading 971 or 0; any other number is looked up as an empty string.
        val normalized = when {
            number.startsWith("971") -> number.replaceFirst("971", "")
            number.substring(0, 1) == "0" -> number.replaceFirst("0", "")
            else -> ""
        }

        // Example: 971501234567 and 0501234567 both become 501234567 before being URI-encoded into
        // the phone lookup filter.
        val uri = Uri.withAppendedPath(
            ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
            Uri.encode(normalized)
        )
        val projection = arrayOf(ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.NUMBER, ContactsContract.PhoneLookup.DISPLAY_NAME)
        // Only the display name of the first match is read; use closes the cursor on every path,
        // including the early return.
        val cursor = contentResolver?.query(uri, projection, null, null, null)
        cursor.use {
            if (it!!.moveToFirst()) {
                return it.getString(it.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME))!!
            }
        }
        return ""
    }

    /**
     * Vibrates for 50 ms on picker changes, using VibrationEffect from API 26 and the older
     * duration call below it. The flag is cleared after the check, so the first call is silent and
     * every later call vibrates.
     */
    private fun vibrateOnChange() {
        if (!shouldVibrate) {
            val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(TimeUnit.MILLISECONDS.toMillis(50))
            }
        }
        shouldVibrate = false
    }

    /**
     * The value parameter is the nav bar label at the given position; both callers pass 1,
     * whichever screen they show.
     */
    private fun trackTabSelected(position: Int) {
        AnalyticsTracker.logEvent2(
            "tab_selected",
            AnalyticsParam("item_id", getScreenName()),
            AnalyticsParam("screen_name", getScreenName()),
            AnalyticsParam("value", binding.sideNavBar.getTabLabel(position).toString())
        )
    }

    /**
     * Position 1 is the recipient screen and 2 the amount form; any other position is ignored.
     * Before dataShareDetails has loaded, the form only switches the common views.
     */
    override fun onTabSelected(position: Int) {
        when (position) {
            1 -> showSharingScreen()
            2 -> showDataSharingForm()
        }
    }

    @Suppress("NestedBlockDepth")
    private fun showSharingScreen() {
        binding.progressView.hideProgress()
        binding.step3Views.visibility = View.GONE
        binding.step2Views.visibility = View.VISIBLE
        binding.nestedScrollView2.visibility = View.VISIBLE
        binding.confirmationContainer.visibility = View.GONE

        // Each section's arrow and label toggle the same list.
        binding.additionalSimsButton.setOnClickListener { toggleFamilySection() }
        binding.yourAdditionalSimsLabel.setOnClickListener { toggleFamilySection() }
        binding.recentlySharedButton.setOnClickListener { toggleHistorySection() }
        binding.recentlySharedWithLabel.setOnClickListener { toggleHistorySection() }
        binding.groupsMembersButton.setOnClickListener { toggleFriendsSection() }
        binding.groupsMembersLabel.setOnClickListener { toggleFriendsSection() }

        // A section is visible only when its data has arrived and is non-empty, so a later call
        // can reveal a section that an earlier call hid.
        val showHistory = ::dataSharingHistoryDetails.isInitialized && !dataSharingHistoryDetails.history.isEmpty()
        binding.recentlySharedContainer.visibility = if (showHistory) View.VISIBLE else View.GONE
        if (showHistory) {
            binding.recentlySharedWithRecycler.layoutManager = LinearLayoutManager(this)
            binding.recentlySharedWithRecycler.setHasFixedSize(true)
            // Each adapter routes a tap to selectContact, which collapses all three lists and
            // validates the chosen number.
            val adapter = ContactAdapter { selectContact(it) }
            adapter.setContacts(buildHistoryContacts())
            binding.recentlySharedWithRecycler.adapter = adapter
        }

        val showFamily = ::familyGroupsMembersDetails.isInitialized && !familyGroupsMembersDetails.members.isEmpty()
        binding.additionalSimsContainer.visibility = if (showFamily) View.VISIBLE else View.GONE
        if (showFamily) {
            binding.additionalSimsRecycler.layoutManager = LinearLayoutManager(this)
            binding.additionalSimsRecycler.setHasFixedSize(true)
            val adapter = ContactAdapter { selectContact(it) }
            adapter.setContacts(buildFamilyContacts())
            binding.additionalSimsRecycler.adapter = adapter
            // The separator is set visible together with the family section; nothing here hides it
            // again.
            binding.contactsSeparator.visibility = View.VISIBLE
        }

        val showFriends = ::friendsGroupsMembersDetails.isInitialized && !friendsGroupsMembersDetails.members.isEmpty()
        binding.groupsMembersContainer.visibility = if (showFriends) View.VISIBLE else View.GONE
        if (showFriends) {
            binding.groupsMembersRecycler.layoutManager = LinearLayoutManager(this)
            binding.groupsMembersRecycler.setHasFixedSize(true)
            val adapter = ContactAdapter { selectContact(it) }
            adapter.setContacts(buildFriendsContacts())
            binding.groupsMembersRecycler.adapter = adapter
            binding.contactsSeparator2.visibility = View.VISIBLE
        }

        // Logged on every call, so one screen load can log it once per loader that reports back.
        AnalyticsTracker.logEvent2("12.17.2.1.a_DataSharing_Contacts_Viewed")
        trackTabSelected(1)
    }

    @Suppress("MagicNumber")
    private fun showDataSharingForm() {
        // Shows step 3 and marks tab 1 in the nav bar. Without dataShareDetails only the common
        // views change and the analytics event is logged; with it, the labels, blocking states and
        // picker items are derived from the limits.
        binding.progressView.hideProgress()
        binding.sideNavBar.setTab1AsSelected(true)
        binding.toolbarTitle.text = getString(R.string.s12_17_Data_Share_NavBar_Title)
        binding.step3Views.visibility = View.VISIBLE
        binding.step2Views.visibility = View.GONE
        binding.nestedScrollView2.visibility = View.VISIBLE
        binding.confirmationContainer.visibility = View.GONE

        if (::dataShareDetails.isInitialized) {
            // Example: a formattedAmountValue of 10 and a unit of GB give the string argument "10
            // GB".
            binding.descLabel.text = getString(R.string.s12_17_Data_Share_HowMuch_Label_Desc, dataShareDetails.formattedAmountValue + " " + dataShareDetails.formattedAmountUnit)
            binding.descLabel.visibility = View.VISIBLE

            when {
                // An availableNumberOfShares of -1 hides the remaining shares label but keeps its
                // space, as INVISIBLE does; any other value, including 0, is shown.
                dataShareDetails.availableNumberOfShares == -1 -> {
                    binding.remainingSharesLabel.visibility = View.INVISIBLE
                }
                else -> {
                    HtmlUtils.setHtmlString(
                        this,
                        getString(R.string.s12_17_Data_Share_HowMuch_Label_RemainingShare, dataShareDetails.availableNumberOfShares),
                        binding.remainingSharesLabel
                    )
                    binding.remainingSharesLabel.visibility = View.VISIBLE
                }
            }

            var isOverMax = false
            binding.noMoreSharesLeftView.visibility = View.GONE

            // The first matching case wins. A restricted service only shows its message and leaves
            // continue and isOverMax untouched. Zero shares left or zero amount left also disables
            // continue, hides the picker info and sets isOverMax, which makes buildPresets clear
            // every lock and boost flag.
            when {
                FeatureFlags.isServiceRestricted(ServiceRequestType.SHARE_PLAN) -> {
                    binding.noMoreSharesLeftView.visibility = View.VISIBLE
                    binding.keyLabel.text = getString(R.string.s12_17_Data_Share_ErrorPopup_Label_Restricted)
                }
                dataShareDetails.availableNumberOfShares == 0 -> {
                    binding.noMoreSharesLeftView.visibility = View.VISIBLE
                    binding.continueButton.isEnabled = false
                    binding.amountPickerRv.setInfoHidden(true)
                    binding.keyLabel.text = getString(R.string.s12_17_Data_Share_ErrorPopup_Label_NoMoreShare)
                    isOverMax = true
                }
                dataShareDetails.availableAmountToShare == 0L -> {
                    binding.noMoreSharesLeftView.visibility = View.VISIBLE
                    binding.continueButton.isEnabled = false
                    binding.amountPickerRv.setInfoHidden(true)
                    binding.keyLabel.text = getString(R.string.s12_17_Data_Share_ErrorPopup_Label_MaximumShare, dataShareDetails.formattedAmountValue + dataShareDetails.formattedAmountUnit)
                    isOverMax = true
                }
            }

            // The picker is rebuilt from buildPresets, then the previously chosen position is
            // selected again.
            binding.amountPickerRv.setupPicker(buildPresets(isOverMax), dataShareDetails, PickerAdapter.PickerType.DATA)
            binding.amountPickerRv.setSelectedItem(selectedIndex)

            // Example: a maximum of 5368709120 divides to 5, so with a trigger value of 5 or more
            // the small list is used and the radio presets are skipped. A maximum of -1 always
            // takes the large path.
            val isSmall = dataShareDetails.maximumAmountToShare != -1L &&
                (dataShareDetails.maximumAmountToShare / 1073741824) <= AppConfig.getInstance().config.groupsDataSharingPresetsTriggerValue
            if (isSmall) {
                AnalyticsTracker.logEvent2("12.17.1.1.a_Groups_Data_Sharing_Viewed")
                trackTabSelected(1)
                return
            }
            showLargePresets(isOverMax)
        }

        AnalyticsTracker.logEvent2("12.17.1.1.a_Groups_Data_Sharing_Viewed")
        trackTabSelected(1)
    }

    /**
     * Fills the presets grid with one radio button per configured large preset, removing the old
     * buttons first so repeated calls do not stack. Tapping a button moves the picker to the item
     * whose value, divided by 1073741824, equals the button's tag.
     */
    private fun showLargePresets(isOverMax: Boolean) {
        val cornerRadius = DimensionUtils.dpToPx(8f, this)
        val margin = DimensionUtils.dpToPx(8f, this).toInt()
        val padding = DimensionUtils.dpToPx(5f, this).toInt()
        val textFont = ResourcesCompat.getFont(this, R.font.tajawal_bold)
        binding.presetsPicker.removeAllViews()
        for (item in AppConfig.getInstance().config.groupsDataSharingPresetValues) {
            val radio = RadioButton(this)
            radio.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f)
            radio.typeface = textFont
            radio.text = String.format(Locale.US, "%d", item)
            @Suppress("DEPRECATION")
            radio.setTextColor(resources.getColorStateList(R.color.txt_data_sharing_presets))
            radio.tag = item
            radio.setBackgroundResource(R.drawable.btn_data_sharing_presets)
            radio.gravity = Gravity.CENTER
            radio.setButtonDrawable(null)
            radio.elevation = cornerRadius
            radio.setPadding(padding, padding, padding, padding)
            radio.layoutParams = GridLayout.LayoutParams().apply {
                columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                // Every item except the last gets 8 dp margins; indexOf finds the first
                // occurrence, so a repeated value takes its first position.
                if (AppConfig.getInstance().config.groupsDataSharingPresetValues.indexOf(item) < AppConfig.getInstance().config.groupsDataSharingPresetValues.size - 1) {
                    setMargins(margin, margin, margin, margin)
                }
            }
            // The buttons sit in a GridLayout rather than a RadioGroup, so they do not uncheck one
            // another by themselves; this listener unchecks any other checked button.
            radio.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    for (v in binding.presetsPicker.children) {
                        if (v is RadioButton && v.isChecked && v != buttonView) {
                            v.isChecked = false
                        }
                    }
                    var foundIndex = -1
                    // Example: a picker value of 10737418240 divides to 10 and matches a button
                    // tagged 10; with no match the picker selection is left as it is.
                    for ((index, presetItem) in buildPresets(isOverMax).withIndex()) {
                        if ((presetItem.value / 1073741824).toInt() == buttonView.tag) {
                            foundIndex = index
                            break
                        }
                    }
                    if (foundIndex > -1) binding.amountPickerRv.setSelectedItem(foundIndex)
                }
            }
            binding.presetsPicker.addView(radio)
        }
    }

    /**
     * Turns the configured amounts into picker items with boost and lock flags. It uses
     * dataSharingValues when a maximum is set and divides to at or below the trigger value, and
     * groupsDataSharingValues otherwise, the same test showDataSharingForm applies.
     */
    private fun buildPresets(isOverMax: Boolean): MutableList<PickerItem> {
        val data = ArrayList<PickerItem>()
        val localPresets = if (dataShareDetails.maximumAmountToShare != -1L &&
            (dataShareDetails.maximumAmountToShare / 1073741824) <= AppConfig.getInstance().config.groupsDataSharingPresetsTriggerValue
        ) {
            AppConfig.getInstance().config.dataSharingValues
        } else {
            AppConfig.getInstance().config.groupsDataSharingValues
        }
        localPresets!!.forEach { amount ->
            val preset = amount.toFloat()
            var needBoost = false
            // When a maximum exists, the first match wins. Going past the maximum together with
            // the amount already shared needs a boost. Otherwise, with the toggle on, an item is
            // locked only on low balance; with it off, it is locked when it exceeds
            // availableAmountToShare. Example: shared 2, preset 5 and maximum 6 give needBoost.
            // With no maximum (-1) nothing is flagged.
            var needLock = if (dataShareDetails.maximumAmountToShare != -1L) {
                when {
                    (dataShareDetails.sharedAmount + preset) > dataShareDetails.maximumAmountToShare.toFloat() -> {
                        needBoost = true
                        false
                    }
                    FeatureToggle.isEnabled() && viewModel.isLowBalance() -> true
                    FeatureToggle.isEnabled() -> false
                    dataShareDetails.availableAmountToShare < preset -> true
                    else -> false
                }
            } else {
                false
            }
            // When isOverMax is true, both flags are set to its negation and so end up false.
            if (isOverMax) {
                needBoost = !isOverMax
                needLock = !isOverMax
            }
            data.add(PickerItem(preset, needBoost, needLock))
        }
        return data
    }

    /**
     * Returns whether the field text is a usable recipient number and sets the field error and
     * focus on some failures. Checks run in this order: InputValidator, a leading 5, a direct
     * accept for national numbers from 580000000 to 589999999, an exact nine-digit length, and
     * finally libphonenumber region validity. The done-key listener is installed again on each
     * call.
     */
    private fun validateMobileNumber(): Boolean {
        //Handle hide keyboard
        binding.mobileNumberEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideSoftInput(this)
                true
            } else {
                false
            }
        }

        if (!InputValidator.isValid(binding.mobileNumberEdit)) {
            binding.mobileNumberEdit.requestFocus()
            return false
        }

        try {
            val number = binding.mobileNumberEdit.text.toString().trim()
            // Only numbers typed in national form starting with 5 go on; inputs such as 0501234567
            // or 971501234567 stop here with an error.
            if (number.substring(0, 1) != "5") {
                binding.mobileNumberEdit.error = getString(R.string.error_phone_not_valid)
                binding.mobileNumberEdit.requestFocus()
                return false
            }
            val phone = phoneUtil.parse(number, regionCode)
            // Example: 581234567 falls in the range and is accepted without the region check,
            // replacing contact with one built from the national number and contactName.
            if (phone != null && phone.nationalNumber > 579999999L && phone.nationalNumber < 590000000L) {
                contact = Contact(phone.nationalNumber.toString(), contactName, 0L, "")
                return true
            }
            // Any national number that is not exactly nine digits is rejected and clears
            // contactName, without setting a field error.
            if (phone.nationalNumber.toString().length != 9) {
                contactName = ""
                return false
            }
            if (phoneUtil.isValidNumberForRegion(phone, regionCode)) {
                return true
            }
            binding.mobileNumberEdit.error = getString(R.string.error_phone_not_valid)
            binding.mobileNumberEdit.requestFocus()
            return false
        } catch (e: NumberParseException) {
            // A parse failure returns false without setting a field error.
            return false
        }
    }

    /**
     * Picking a recipient collapses all three lists and validates the chosen number right away.
     */
    private fun selectContact(newSelectedContact: Contact): Contact {
        contact = newSelectedContact
        // contactName follows the chosen entry, so a later range accept in validateMobileNumber
        // keeps the name.
        contactName = newSelectedContact.displayName ?: ""
        hide(binding.recentlySharedWithRecycler)
        binding.recentlySharedButton.rotation = 90f
        hide(binding.additionalSimsRecycler)
        binding.additionalSimsButton.rotation = 90f
        hide(binding.groupsMembersRecycler)
        binding.groupsMembersButton.rotation = 90f
        validateAndShowContact()
        return newSelectedContact
    }

    /**
     * Returns to the empty entry view and replaces contact with an empty one, so the textChanges
     * check no longer matches the old recipient.
     */
    private fun clearContact() {
        show(binding.containerEnterMobileNumber)
        binding.containerMobileNumber.setInvisible()
        contact = Contact("", "", 0L, null)
        binding.mobileNumberEdit.setText("")
        contactName = ""
    }

    /**
     * Parses contact.number with the region code, writes the national number into the field and
     * reuses validateMobileNumber on it; only a valid number swaps the entry view for the
     * recipient card. Example: +971 50 123 4567 is written as 501234567.
     */
    private fun validateAndShowContact() {
        try {
            val phone = phoneUtil.parse(contact.number, regionCode)
            binding.mobileNumberEdit.setText(phone.nationalNumber.toString())
            if (validateMobileNumber()) {
                binding.containerEnterMobileNumber.visibility = View.INVISIBLE
                binding.containerMobileNumber.visibility = View.VISIBLE
                // With a name, the card shows the name above the gray formatted number; without
                // one, the formatted number takes the name slot and the number line is removed.
                if (!contact.displayName.isNullOrEmpty()) {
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
            // A number libphonenumber cannot parse shows the invalid phone error on the field.
            binding.mobileNumberEdit.error = getString(R.string.error_phone_not_valid)
            binding.mobileNumberEdit.requestFocus()
        }
    }

    /**
     * A rotation of 270 marks an expanded list and 90 a collapsed one, the same values
     * selectContact uses when it collapses all three.
     */
    private fun toggleHistorySection() {
        if (binding.recentlySharedWithRecycler.visibility == View.GONE) {
            binding.recentlySharedWithRecycler.visibility = View.VISIBLE
            binding.recentlySharedButton.rotation = 270f
        } else {
            binding.recentlySharedWithRecycler.visibility = View.GONE
            binding.recentlySharedButton.rotation = 90f
        }
    }

    /**
     * Same toggle as toggleHistorySection, for the additional SIMs list.
     */
    private fun toggleFamilySection() {
        if (binding.additionalSimsRecycler.visibility == View.GONE) {
            binding.additionalSimsRecycler.visibility = View.VISIBLE
            binding.additionalSimsButton.rotation = 270f
        } else {
            binding.additionalSimsRecycler.visibility = View.GONE
            binding.additionalSimsButton.rotation = 90f
        }
    }

    /**
     * Same toggle as toggleHistorySection, for the group members list.
     */
    private fun toggleFriendsSection() {
        if (binding.groupsMembersRecycler.visibility == View.GONE) {
            binding.groupsMembersRecycler.visibility = View.VISIBLE
            binding.groupsMembersButton.rotation = 270f
        } else {
            binding.groupsMembersRecycler.visibility = View.GONE
            binding.groupsMembersButton.rotation = 90f
        }
    }

    /**
     * Swaps the form for the confirmation panel using selectedItem and contact, both of which must
     * already be set. The share button starts the sensitive transaction check; its RESULT_OK leads
     * to OTP in onActivityResult, and only the OTP result leads to submission.
     */
    private fun showConfirmation() {
        binding.toolbarTitle.text = getString(R.string.s12_17_Data_Share_Confirmation_NavBar_Title)
        isConfirmationShown = true
        binding.nestedScrollView2.visibility = View.GONE
        binding.confirmationContainer.visibility = View.VISIBLE
        // Value and unit are joined without a space, so 5 and GB become 5GB.
        binding.amountToShareLabel.text = selectedItem.formattedValue + selectedItem.unit
        if (contact.displayName.isNullOrEmpty()) {
            binding.toShareNameLabel.text = contact.UAEFormattedNumber
            binding.toSharePhoneLabel.visibility = View.GONE
        } else {
            binding.toShareNameLabel.text = contact.displayName
            binding.toSharePhoneLabel.text = contact.UAEFormattedNumber
            binding.toSharePhoneLabel.visibility = View.VISIBLE
        }

        // These buttons ask the nav bar for the tab indices that onTabSelected maps to the form
        // (2) and the recipient screen (1).
        binding.changeDataAmountButton.setOnClickListener { binding.sideNavBar.selectTab(2) }
        binding.changeReceiverNumberButton.setOnClickListener { binding.sideNavBar.selectTab(1) }
        binding.shareButton.setOnClickListener {
            val intent = Intent(this, SensitiveTransactionActivity::class.java)
            intent.putExtra("EXTRA_IS_DARK_MODE", false)
            startActivityForResult(intent, sensitiveRequest)
        }
    }

    /**
     * Starts OTP with the sharing payment purpose, the data sharing product value and an empty
     * last argument; the result arrives in otpLauncher.
     */
    private fun launchOtp() {
        otpLauncher.launch(
            OtpAuthenticationActivity.createIntent(
                this,
                OtpPurpose.MFA_PAYMENT_FOR_SHARING,
                ProductType.DATA_SHARING.value,
                ""
            )
        )
    }

    /**
     * Fills missing display names from device contacts directly on the response objects and
     * returns the same list, so later rebuilds find the names already set and skip the lookup.
     */
    private fun buildHistoryContacts(): List<Contact> {
        val data = dataSharingHistoryDetails.history
        for (i in data) {
            if (i.displayName.isNullOrEmpty()) i.displayName = lookupContactName(i.mobileNumber)
        }
        return data
    }

    /**
     * Same in-place name filling as buildHistoryContacts, applied to the family members.
     */
    private fun buildFamilyContacts(): List<Contact> {
        val data = familyGroupsMembersDetails.members
        for (i in data) {
            if (i.displayName.isNullOrEmpty()) i.displayName = lookupContactName(i.mobileNumber)
        }
        return data
    }

    /**
     * Same in-place name filling as buildHistoryContacts, applied to the friends group members.
     */
    private fun buildFriendsContacts(): List<Contact> {
        val data = friendsGroupsMembersDetails.members
        for (i in data) {
            if (i.displayName.isNullOrEmpty()) i.displayName = lookupContactName(i.mobileNumber)
        }
        return data
    }

    /**
     * Inflates the learn more layout into a cancelable bottom sheet; the got it button is looked
     * up through the dialog window after setContentView, so it must exist in that layout.
     */
    private fun showLearnMoreSheet() {
        val uaeTransferDialog = BottomSheetDialog(this, R.style.VirginTheme_BottomSheet_Transparent)
        val view = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_data_share_learn_more, null, false)
        uaeTransferDialog.setContentView(view)
        uaeTransferDialog.setCancelable(true)
        val window = uaeTransferDialog.window!!
        window.findViewById<View>(R.id.btn_got_it).setOnClickListener { uaeTransferDialog.dismiss() }
        uaeTransferDialog.show()
    }

    /**
     * Supertype callback with no arguments that leads into the booster flow.
     */
    override fun onClick() {
        openBooster()
    }

    /**
     * Finishes this screen first, then starts the data booster purchase only when all renewal
     * values are present; the return value reports whether it was started. If any value is null
     * the screen still closes and nothing new opens.
     */
    private fun openBooster(): Boolean {
        finish()
        return if (PlanPreferences.getNextRenewalDate() != null && PlanPreferences.getNextRenewalInfo() != null && PlanPreferences.getNextRenewalInfo() != null && PlanPreferences.getDataDoublingEligibility() != null) {
            val intent = Intent(this, BoosterPurchaseActivity::class.java)
            intent.putExtra("EXTRA_PLAN_TYPE", PlanType.DATA)
            intent.putExtra("EXTRA_RENEWAL_DATE", PlanPreferences.getNextRenewalDate())
            intent.putExtra("EXTRA_RENEWAL_REMAINING_DAYS", PlanPreferences.getNextRenewalInfo().renewalRemainingDays)
            startActivity(intent)
            true
        } else {
            false
        }
    }

    /**
     * Each of these redirects finishes this screen before starting its target, so backing out of
     * the target does not return here.
     */
    private fun openPaymentFailed() {
        finish()
        startActivity(Intent(this, PaymentFailedActivity::class.java))
    }

    private fun openResumePlan() {
        finish()
        startActivity(Intent(this, ResumePlanActivity::class.java))
    }

    private fun openUpdatePlan() {
        finish()
        val intent = Intent(this, UpdatePlanActivity::class.java)
        intent.putExtra("EXTRA_IS_UPGRADE_MODE", true)
        startActivity(intent)
    }

    /**
     * With the referral feature enabled in config, the dialog adds a refer button that opens the
     * promotion screen; otherwise it shows a different message with only an OK button.
     */
    private fun showInvalidContactDialog() {
        if (AppConfig.getInstance().config.isMgmEnabled) {
            DialogUtils.showConfirmationDialog(
                this,
                getString(R.string.label_sorry),
                getString(R.string.label_data_sharing_contact_invalid),
                R.drawable.ic_alert_triangle_red,
                getString(R.string.btn_ok),
                object : AppDialog.ClickListener {
                    override fun onClick(dialog: AppDialog) {
                        dialog.dismiss()
                    }
                },
                getString(R.string.btn_refer),
                object : AppDialog.ClickListener {
                    override fun onClick(dialog: AppDialog) {
                        dialog.dismiss()
                        startActivity(Intent(this@DataSharingActivity, PromotionXActivity::class.java))
                    }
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
                object : AppDialog.ClickListener {
                    override fun onClick(dialog: AppDialog) {
                        dialog.dismiss()
                    }
                },
                null,
                null
            )
        }
    }

    /**
     * Shares from the user's own line to contact.UAENumber, using the verificationHash produced by
     * otpLauncher. The amount is selectedItem.value converted to Long, which drops any fraction,
     * so 1.5 becomes 1. Success shows the success view and every failure goes to showApiError.
     */
    private fun submitSharing() {
        val mobile = NumberStore.getSimDetails().mobileNumber2.number
        binding.progressView.showProgress()
        ApiClient.getPaymentApi(application).shareBalance(
            mobile,
            contact.UAENumber,
            selectedItem.value.toLong(),
            PlanType.DATA.value,
            ProductType.DATA_SHARING.value,
            verificationHash
        ).enqueue(object : VirginCallback<SharingDetails>() {
            override fun onSuccess(call: Call<SharingDetails>, response: SharingDetails, httpResponse: Response<*>) {
                showSuccess(response)
            }

            override fun onError(call: Call<SharingDetails>, errorBody: ResponseBody?, error: VirginError) {
                showApiError(error)
            }
        })
    }

    @Suppress("LongMethod", "NestedBlockDepth")
    private fun showSuccess(response: SharingDetails) {
        // The success panel replaces the whole main container and is filled from the server's
        // updated sharing plan, not from local values.
        binding.progressView.hideProgress()
        binding.mainContainer.visibility = View.GONE
        binding.successContainer.visibility = View.VISIBLE
        binding.sharedAmountLabel.text = response.sharingPlanDetails.getSharedAmount()
        val name = contact.displayName
        // Without a name, the formatted number takes the name slot and the number line keeps its
        // space but is hidden.
        if (name.isNullOrEmpty()) {
            binding.sharedAmountWithLabel.text = getString(R.string.s12_17_Data_Share_Success_Label_With, contact.UAEFormattedNumber)
            binding.sharedAmountWithNumberLabel.visibility = View.INVISIBLE
        } else {
            binding.sharedAmountWithLabel.text = getString(R.string.s12_17_Data_Share_Success_Label_With, contact.displayName)
            binding.sharedAmountWithNumberLabel.text = contact.UAEFormattedNumber
        }
        val amountUnit = response.sharingPlanDetails.formattedAmountUnit
        // The first match wins: no shares left reports the share count limit, a shared amount
        // equal to the maximum reports the amount limit, and otherwise the remaining amount and
        // share count are shown. The last two branches assert their value fields non-null.
        when {
            response.sharingPlanDetails.availableNumberOfShares == 0 -> {
                binding.sharedAmountDetailsLabel.text = getString(R.string.s12_17_Data_Share_Success_Label_SharedAmount_ReachShares, response.sharingPlanDetails.maximumNumberOfShares.toString())
            }
            response.sharingPlanDetails.sharedAmount == response.sharingPlanDetails.maximumAmountToShare -> {
                binding.sharedAmountDetailsLabel.text = getString(R.string.s12_17_Data_Share_Success_Label_SharedAmount_ReachLimit, response.sharingPlanDetails.maximumToShareValue!! + amountUnit)
            }
            else -> {
                val availableAmount = response.sharingPlanDetails.availableAmountToShareValue!! + amountUnit
                binding.sharedAmountDetailsLabel.text = getString(R.string.s12_17_Data_Share_Success_Label_SharedAmount_Default, availableAmount, response.sharingPlanDetails.getAvailableNumberOfShares())
            }
        }
        binding.lottieAnimationView.playAnimation()
        // Plan types other than these three give an empty item_name in the event.
        val serviceName = when (response.sharingPlanDetails.serviceType) {
            PlanType.DATA -> "data sharing"
            PlanType.VOICE_LOCAL -> "local sharing"
            PlanType.VOICE_INTERNATIONAL -> "international sharing"
            else -> ""
        }
        AnalyticsTracker.logEvent2(
            "plan_shared",
            AnalyticsParam("item_category", "Sharing"),
            AnalyticsParam("item_name", serviceName),
            AnalyticsParam("quantity", response.sharingPlanDetails.getSharedAmount()))
        AnimationHelper().hapticError(binding.lottieAnimationView)
    }

    /**
     * Draws the form, then overlays the error panel and hides the picker while keeping its space.
     * Three server codes each get a button that finishes this screen and opens a recovery screen;
     * any other code shows the not-supported text and removes the button.
     */
    private fun showErrorState(error: VirginError) {
        showDataSharingForm()
        binding.errorContainer.visibility = View.VISIBLE
        binding.amountPickerRv.visibility = View.INVISIBLE
        when (error.errorCode) {
            -595 -> {
                binding.errorButton.text = getString(R.string.s12_17_Data_Share_ErrorPopup_Button_Renew)
                binding.errorButton.setOnClickListener { openPaymentFailed() }
            }
            -594 -> {
                binding.errorButton.text = getString(R.string.s12_17_Data_Share_ErrorPopup_Button_Unpause)
                binding.errorButton.setOnClickListener { openResumePlan() }
            }
            -591 -> {
                binding.errorButton.text = getString(R.string.s12_17_Data_Share_ErrorPopup_Button_UpdatePlan)
                binding.errorButton.setOnClickListener { openUpdatePlan() }
            }
            else -> {
                binding.errorPopupLabel.text = getString(R.string.s12_17_Data_Share_ErrorPopup_Label_NotSupport)
                binding.errorButton.visibility = View.GONE
            }
        }
    }

    /**
     * Handles failures of the share request after hiding the progress view. Two codes share the
     * unable-to-share dialog with an FAQ link, one offers the booster flow, and anything else,
     * including a null error, goes to the generic error dialog.
     */
    private fun showApiError(error: VirginError?) {
        binding.progressView.hideProgress()
        when (error?.errorCode) {
            -590, -592 -> {
                DialogUtils.showConfirmationDialog(
                    this,
                    getString(R.string.label_data_sharing_dialog_unable_to_share_title),
                    getString(R.string.label_data_sharing_dialog_unable_to_share_desc),
                    R.drawable.ic_alert_triangle_red,
                    getString(R.string.btn_open_faq),
                    object : AppDialog.ClickListener {
                        override fun onClick(dialog: AppDialog) {
                            dialog.dismiss()
                            // The help article key is the same string getScreenName returns.
                            DeepLinkRouter.openHelpCenterArticle(this@DataSharingActivity, "sharing-data")
                        }
                    },
                    getString(R.string.btn_close),
                    object : AppDialog.ClickListener {
                        override fun onClick(dialog: AppDialog) {
                            dialog.dismiss()
                        }
                    },
                    AppDialog.Orientation2.HORIZONTAL
                )
            }
            -593 -> {
                DialogUtils.showConfirmationDialog(
                    this,
                    getString(R.string.label_data_sharing_dialog_uh_oh_title),
                    getString(R.string.label_data_sharing_dialog_uh_oh_desc),
                    R.drawable.ic_alert_triangle_red,
                    getString(R.string.btn_boost),
                    object : AppDialog.ClickListener {
                        override fun onClick(dialog: AppDialog) {
                            dialog.dismiss()
                            openBooster()
                        }
                    },
                    getString(R.string.btn_close),
                    object : AppDialog.ClickListener {
                        override fun onClick(dialog: AppDialog) {
                            dialog.dismiss()
                        }
                    },
                    AppDialog.Orientation2.HORIZONTAL
                )
            }
            else -> DialogUtils.showErrorDialog(this, error)
        }
    }

    override fun getScreenTitle(): String {
        return "Data Share"
    }

    /**
     * Handles the two startActivityForResult request codes; any result other than RESULT_OK is
     * ignored for both. A picked contact becomes the new contact with its name and goes through
     * validateAndShowContact; a passed sensitive check starts OTP.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == pickContactRequest) {
            if (resultCode == RESULT_OK) {
                val contactUri = data?.data
                val projection = arrayOf(ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER)
                val cursor = contentResolver.query(contactUri!!, projection, null, null, null)
                // Only the first row is read, and the cursor is closed before validation runs.
                cursor?.moveToFirst()
                val nameIndex = cursor?.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
                val numberIndex = cursor?.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)

                contactName = cursor?.getString(nameIndex!!)!!
                contactNumber = cursor!!.getString(numberIndex!!)
                contact = Contact(contactNumber, contactName, 0L, null)

                cursor.close()

                validateAndShowContact()
            }
        } else if (requestCode == sensitiveRequest) {
            if (resultCode == RESULT_OK) {
                launchOtp()
            }
        }
    }

    override fun isBackEnabled(): Boolean {
        return true
    }

    override fun onBackPressed() {
        unbindClicks()
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // With the confirmation panel open, home returns to the form inside this activity and
            // consumes the event; otherwise the event goes to super.
            android.R.id.home -> {
                if (isConfirmationShown) {
                    isConfirmationShown = false
                    show(binding.nestedScrollView2)
                    hide(binding.confirmationContainer)
                    true
                } else {
                    super.onOptionsItemSelected(item)
                }
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Called by the amount picker. It stores the item and its position and enables continue only
     * for items that are neither locked nor in need of a boost, so an item flagged needBoost by
     * buildPresets keeps the button disabled.
     */
    override fun onItemSelected(item: PickerItem, position: Int) {
        selectedItem = item
        selectedIndex = position
        binding.continueButton.isEnabled = !selectedItem.locked && !selectedItem.needBoost
        vibrateOnChange()
    }

    /**
     * The success animation resumes and pauses with the activity, so it does not run while the
     * screen is in the background.
     */
    override fun onResume() {
        super.onResume()
        binding.lottieAnimationView.resumeAnimation()
    }

    override fun onPause() {
        super.onPause()
        binding.lottieAnimationView.pauseAnimation()
    }

    /**
     * Hands the permission result to PermissionHelper with three callbacks: pick the contact,
     * re-enter requestContacts, or show the denied dialog. The helper decides which one runs.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionHelper.handleRequestResultCallbacks(
            this, arrayOf(*permissions), grantResults,
            { pickContact() },
            { requestContacts() },
            { showContactsDenied() }
        )
    }

    companion object
}
