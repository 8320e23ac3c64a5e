/*
 * Shows the personal details read from a scanned ID and, once the user confirms, sends them with
 * the ID images to the server by one of several paths. readIntentExtras fills the scan results,
 * location, mode flags and account numbers. onCreate requests the update-ID and termination
 * consents, and their callbacks store the replies in shared fields. Continue, enabled only while
 * the confirm box is ticked, runs the age check and then either uploads directly or, for the
 * ID-update flow, first asks whether biometrics are available. Child screens started for a result
 * come back through onActivityResult, and success callbacks start the next screen and finish this
 * one.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.uxcam.UXCam;
import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.api.QuietCallback;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.domain.models.config.BusinessConfig;
import com.dalnevan.uae.model.ConsentDetails;
import com.dalnevan.uae.model.IDScanResults;
import com.dalnevan.uae.model.ReviewType;
import com.dalnevan.uae.model.UserBiometricDetails;
import com.dalnevan.uae.model.VerifyIDDetails;
import com.dalnevan.uae.model.enums.ConsentType;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.BusinessConfigManager;
import com.dalnevan.uae.util.PrefsHelper;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.util.FormatUtils;
import com.dalnevan.uae.util.CountryListType;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;

import api.SecurityApi;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.joda.time.LocalDate;
import org.joda.time.Years;

import retrofit2.Call;
import retrofit2.Response;

public class VerificationPersonalDetailsActivity extends VirginBaseActivity
{
	/**
	 * onConfirmCheckChanged enables and disables this button to follow the confirm checkbox.
	 */
	@BindView(R.id.btn_continue)
	protected Button continueButton;
	@BindView(R.id.label_date_of_birth)
	protected TextView dateOfBirthLabel;
	@BindView(R.id.label_expiry_date)
	protected TextView expiryDateLabel;
	@BindView(R.id.label_first_name)
	protected TextView firstNameLabel;
	@BindView(R.id.label_id_number)
	protected TextView idNumberLabel;
	@BindView(R.id.label_last_name)
	protected TextView lastNameLabel;
	@BindView(R.id.label_nationality)
	protected TextView nationalityLabel;
	@BindView(R.id.toolbar_actionbar)
	protected Toolbar toolbar;

	/**
	 * May be null. In that case the upload sends no latitude or longitude parts, and
	 * onScanAgainClick leaves out the location extra.
	 */
	protected LatLng idScanLocation;
	/**
	 * Read from EXTRA_ID_SCAN_RESULTS. populateLabels accepts null, but the age check, both
	 * uploads and onScanAgainClick read it without a null check, so they need it set.
	 */
	protected IDScanResults idScanResults;
	/**
	 * Filled asynchronously by either consent callback. submitUnselectedNumber sends nothing while
	 * this is still null.
	 */
	protected ConsentDetails terminationConsent;
	/**
	 * Set by whichever consent callback receives a group code of UPDATE_ID.
	 */
	protected ConsentDetails updateIdConsent;
	/**
	 * After a successful upload, picks IdUpdateConfirmationActivity over GetYourSimNowActivity,
	 * and it is also sent as a flag in the regular OCR upload.
	 */
	protected boolean isIdUpdateMode;
	/**
	 * When true, uploadId uses the MNP upload, which sends an issue date but no location,
	 * signature, flags or account numbers.
	 */
	protected boolean isIdUpdateForMnp;
	/**
	 * Sent as a text part, as an empty string when null, and passed on again when the user
	 * rescans.
	 */
	protected String accountsNumbers;
	/**
	 * Sends Continue through the biometric check, and sends a successful upload straight to
	 * DeliveryRequestConfirmation.
	 */
	protected boolean isFromIdUpdate;

	/**
	 * Both upload paths share this callback, so where a success leads depends only on the flags,
	 * not on which endpoint was called.
	 */
	VirginCallback<ReviewType> uploadCallback = new VirginCallback<ReviewType>() {
		@Override
		public void onSuccess(Call<ReviewType> call, ReviewType reviewTypeSingleResponse, Response response) {
			// Account info is reloaded on every success, before either branch runs.
			VirginApp.getInstance().loadAccountInfo();

			if (isFromIdUpdate) {
				Intent i = new Intent(VerificationPersonalDetailsActivity.this, DeliveryRequestConfirmation.class);
				startActivity(i);
				VerificationPersonalDetailsActivity.this.finish();
			} else {
				VirginApp.getInstance().loadAccountInfo();
				// A null body leaves the user on this screen with no navigation.
				if (reviewTypeSingleResponse != null) {
					Intent i = new Intent(VerificationPersonalDetailsActivity.this,
							isIdUpdateMode
									? IdUpdateConfirmationActivity.class
									: GetYourSimNowActivity.class);
					// The next screen receives the review type under intent_review_type_id.
					i.putExtra("intent_review_type_id", reviewTypeSingleResponse.getReviewType());
					startActivity(i);
					VerificationPersonalDetailsActivity.this.finish();
				}
			}
		}

		@Override
		public void onError(Call<ReviewType> call, ResponseBody responseBody, VirginError error) {
			// The error codes of the ID dialogs are not known here; the server's message is shown.
			DialogFactory.errorDialogFor(VerificationPersonalDetailsActivity.this, error);
		}
	};

	/**
	 * Used when biometrics are unavailable. A match goes to DeliveryRequestConfirmation, and both
	 * a mismatch and any error show the mismatch dialog, which offers a rescan.
	 */
	VirginCallback<VerifyIDDetails> verifyIdCallback = new VirginCallback<VerifyIDDetails>() {

		@Override
		public void onSuccess(Call<VerifyIDDetails> call, VerifyIDDetails verifyIDDetails, Response response) {
			// Skips UI work once the screen is gone, because the response can arrive after the
			// user has left.
			if (!isActivityActive() || isFinishing())
				return;

			if (verifyIDDetails.isMatch()) {
				Intent i = new Intent(VerificationPersonalDetailsActivity.this, DeliveryRequestConfirmation.class);
				startActivity(i);
				VerificationPersonalDetailsActivity.this.finish();
			} else {
				showIdMismatchDialog();
			}
		}

		@Override
		public void onError(Call<VerifyIDDetails> call, ResponseBody responseBody, @NonNull VirginError error) {
			if (!isActivityActive() || isFinishing())
				return;
			showIdMismatchDialog();
		}
	};

	/**
	 * If biometrics are available the regular upload runs; otherwise the scanned document number
	 * is checked through verifyIdNumber.
	 */
	VirginCallback<UserBiometricDetails> biometricCallback = new VirginCallback<UserBiometricDetails>() {
		@Override
		public void onSuccess(Call<UserBiometricDetails> call, UserBiometricDetails userBiometricDetails, Response response) {
			if (userBiometricDetails.getAvailable()) {
				uploadId();
			} else {
				verifyIdNumber();
			}
		}

		@Override
		public void onError(Call<UserBiometricDetails> call, ResponseBody responseBody, @NonNull VirginError error) {
			if (!isActivityActive() || isFinishing())
				return;
			DialogFactory.errorDialogFor(VerificationPersonalDetailsActivity.this, error);
		}
	};

	/**
	 * Both consent callbacks store a reply by its returned group code, not by the request they
	 * were attached to. For example, a reply with code TERMINATION lands in terminationConsent
	 * even on this callback, and any other code is ignored.
	 */
	VirginCallback<ConsentDetails> updateIdConsentCallback = new VirginCallback<ConsentDetails>() {

		@Override
		public void onSuccess(Call<ConsentDetails> call, ConsentDetails details, Response response) {
			if (!isActivityActive() || isFinishing())
				return;

			if (details.getGroupConsent().getCode() == ConsentType.UPDATE_ID) {
				updateIdConsent = details;
			} else if (details.getGroupConsent().getCode() == ConsentType.TERMINATION) {
				terminationConsent = details;
			}
		}

		@Override
		public void onError(Call<ConsentDetails> call, ResponseBody responseBody, @NonNull VirginError error) {
			if (!isActivityActive() || isFinishing())
				return;
			DialogFactory.errorDialogFor(VerificationPersonalDetailsActivity.this, error);
		}
	};

	/**
	 * Attached to the termination request, and routes replies by group code in the same way as
	 * updateIdConsentCallback.
	 */
	VirginCallback<ConsentDetails> terminationConsentCallback = new VirginCallback<ConsentDetails>() {

		@Override
		public void onSuccess(Call<ConsentDetails> call, ConsentDetails details, Response response) {
			if (!isActivityActive() || isFinishing())
				return;

			if (details.getGroupConsent().getCode() == ConsentType.UPDATE_ID) {
				updateIdConsent = details;
			} else if (details.getGroupConsent().getCode() == ConsentType.TERMINATION) {
				terminationConsent = details;
			}
		}

		@Override
		public void onError(Call<ConsentDetails> call, ResponseBody responseBody, @NonNull VirginError error) {
			if (!isActivityActive() || isFinishing())
				return;
			DialogFactory.errorDialogFor(VerificationPersonalDetailsActivity.this, error);
		}
	};

	//------------------------------------------------------------------------------------------------
	// Private Methods
	//------------------------------------------------------------------------------------------------
	private byte[] readFileBytes(String filename) {
		// Reads a file from the app's private storage. On any exception the stack trace is printed
		// and whatever was read so far is returned, so a file that cannot be opened gives an empty
		// array rather than an exception.
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			FileInputStream fis = openFileInput(filename);
			byte[] chunk = new byte[4096];
			int bytesRead;
			// read returns -1 at end of stream, and each write copies only bytesRead bytes, so a
			// short final read adds no stale data. For example, a 10000-byte file is read as 4096,
			// 4096 and 1808 bytes.
			while ((bytesRead = fis.read(chunk, 0, chunk.length)) != -1) {
				bos.write(chunk, 0, bytesRead);
			}
			fis.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return bos.toByteArray();
	}

	private void fetchUpdateIdConsent() {
		// Each consent request shows its own loading dialog through its callback before it is
		// enqueued.
		updateIdConsentCallback.showDialogWithTitle(this,
				R.string._loading,
				R.string._please_wait);
		// The consent type's id chooses which consent the server returns.
		ApiClient2.getConsentApi(this)
				.getConsent(ConsentType.UPDATE_ID.getId())
				.enqueue(updateIdConsentCallback);
	}

	private void fetchTerminationConsent() {
		terminationConsentCallback.showDialogWithTitle(this,
				R.string._loading,
				R.string._please_wait);
		ApiClient2.getConsentApi(this)
				.getConsent(ConsentType.TERMINATION.getId())
				.enqueue(terminationConsentCallback);
	}

	private void checkBiometricAvailability() {
		// Reached only from checkAgeAndProceed when isFromIdUpdate is set. biometricCallback
		// handles the answer.
		biometricCallback.showDialogWithTitle(this,
				R.string._checking,
				R.string._please_wait);
		ApiClient2.getIdentityApi(this)
				.getBiometricDetails()
				.enqueue(biometricCallback);
	}

	//------------------------------------------------------------------------------------------------
	// Dialogs
	//------------------------------------------------------------------------------------------------

	private void showIdAlreadyUsedDialog() {
		// Change ID dismisses the dialog and starts a rescan; cancel only dismisses it.
		DialogFactory.showDialogWithOptionalCancel(this,
				getString(R.string.label_error),
				getString(R.string.message_id_already_used),
				getString(R.string.btn_change_id), dialog -> {
					dialog.dismiss();
					onScanAgainClick();
				},
				getString(R.string.btn_cancel), dialog -> dialog.dismiss(),
				false);
	}

	private void showIdMismatchDialog() {
		// Retry calls onScanAgainClick, which opens the scanner and finishes this screen.
		DialogFactory.showDialogWithOptionalCancel(this,
				getString(R.string.label_error),
				getString(R.string.message_id_mismatched),
				getString(R.string.btn_retry), dialog -> {
					dialog.dismiss();
					onScanAgainClick();
				},
				getString(R.string.btn_cancel), dialog -> dialog.dismiss(), false);
	}

	private void showOldIdDialog() {
		// Upload new rescans in the same way as the mismatch dialog.
		DialogFactory.showDialogWithOptionalCancel(this,
				getString(R.string.label_old_id_title),
				getString(R.string.message_old_id),
				getString(R.string.btn_upload_new), dialog -> {
					dialog.dismiss();
					onScanAgainClick();
				},
				getString(R.string.btn_cancel), dialog -> dialog.dismiss(), false);
	}

	private void showPartialIdMismatchDialog() {
		// Continue opens SensitiveTransactionActivity with request 9999, and an OK result leads on
		// to signature capture in onActivityResult.
		DialogFactory.showDialogWithOptionalCancel(this,
				getString(R.string.message_partial_id_mismatch_title),
				getString(R.string.message_partial_id_mismatch_body),
				getString(R.string.btn_continue), dialog -> {
					dialog.dismiss();
					startActivityForResult(
							new Intent(this, SensitiveTransactionActivity.class),
							9999
					);
				},
				getString(R.string.btn_cancel), dialog -> dialog.dismiss(), false);
	}

	private void openNonRecurringPaymentAge() {
		// onActivityResult handles request 393: an OK result resumes at uploadId, and result 397
		// starts a rescan.
		startActivityForResult(
				new Intent(this, NonRecurringPaymentAgeActivity.class),
				393
		);
	}

	private void openSignatureCapture() {
		Intent signatureIntent = new Intent(this, CaptureSignatureActivity.class);
		// The signature screen's result, request 8888, triggers an upload with useAccountAddress
		// set to true and the bytes from EXTRA_SIGNATURE.
		signatureIntent.putExtra("EXTRA_ID_MISMATCH_MODE", true);
		startActivityForResult(signatureIntent, 8888);
	}

	private void submitUnselectedNumber() {
		// creating a termination consent
		PrefsHelper.getPreferences().getString(
				"PREF_ID_UPDATE_SELECTED_NUMBER", null);
		// The number to terminate is the one stored under PREF_ID_UPDATE_UNSELECTED_NUMBER. Its
		// termination consent is submitted through a QuietCallback.
		String unselectedNumberString = PrefsHelper.getPreferences().getString(
				"PREF_ID_UPDATE_UNSELECTED_NUMBER", null);
		NumberStore.getActiveNumber().getMobileNumber();

		// If no unselected number is stored, or the termination consent has not arrived yet,
		// nothing is submitted and nothing retries later.
		if (unselectedNumberString != null && terminationConsent != null) {
			// Submit a termination consent for the unselected number
			ApiClient2.getConsentApi(this)
					.submitConsent(new Gson().toJson(terminationConsent.getSubmissionDetails(unselectedNumberString)))
					.enqueue(new QuietCallback<>());
		}
	}

	/**
	 * Full years only: someone one day short of their 21st birthday counts as 20. While the age
	 * check is enabled, under-age users go through the non-recurring age screen first; its OK
	 * result (request 393) resumes at uploadId.
	 */
	private void checkAgeAndProceed() {
		int idAge = Years.yearsBetween(new LocalDate(idScanResults.getDateOfBirth()),
				new LocalDate()).getYears();
		// Both the on/off switch and the age threshold come from the business config. With the
		// switch off, the age comparison is skipped.
		BusinessConfig config = BusinessConfigManager.getInstance().getConfig();
		if (config.isNonRecurringPaymentCheck()
				&& idAge < config.getMinimumRecurringPaymentAge()) {
			// If the age check is enabled and the user is below the age threshold,
			// go through the non recurring payment flow
			openNonRecurringPaymentAge();
			// Returns here so the upload waits for the age screen's result.
			return;
		}

		// Flows other than ID update upload straight away; the ID-update flow first checks
		// biometric availability.
		if (isFromIdUpdate) {
			checkBiometricAvailability();
		} else {
			uploadId();
		}
	}

	private void uploadId() {
		// MNP uploads go to their own endpoint. Other modes upload without a signature here, and a
		// signed upload is reached only through openSignatureCapture.
		if (isIdUpdateForMnp)
			uploadIdForMnp();
		else
			uploadIdWithoutSignature();
	}

	private void uploadIdWithoutSignature() {
		uploadIdDocuments(false, null);
	}

	private void uploadIdDocuments(boolean useAccountAddress, byte[] signatureBytes) {
		// The dialog is tied to uploadCallback, which the MNP upload also uses.
		uploadCallback.showDialogWithTitle(this, R.string._uploading, R.string._please_wait_a_bit);
		SecurityApi securityApi = ApiClient2.getSecurityApi(this);

		// The arguments are positional, so their order must match SecurityApi.uploadOcr. Text
		// fields go as text/plain parts, and a missing country is sent as NA. A missing location,
		// back image or signature is passed as null, which Retrofit leaves out of the multipart
		// body.
		securityApi.uploadOcr(
				RequestBody.create(MediaType.parse("text/plain"), idScanResults.getFirstName()),
				RequestBody.create(MediaType.parse("text/plain"), idScanResults.getSurName()),
				RequestBody.create(MediaType.parse("text/plain"), FormatUtils.formatIsoDate(idScanResults.getDateOfBirth())),
				RequestBody.create(MediaType.parse("text/plain"), idScanResults.getCountry() != null
						? idScanResults.getCountry().getCodeISO3() : "NA"),
				RequestBody.create(MediaType.parse("text/plain"), idScanResults.getDocumentNumber()),
				RequestBody.create(MediaType.parse("text/plain"), FormatUtils.formatIsoDate(idScanResults.getExpiryDate())),
				RequestBody.create(MediaType.parse("text/plain"), String.valueOf(idScanResults.getIdType().getValue())),
				RequestBody.create(MediaType.parse("text/plain"), idScanResults.getGender()),
				idScanLocation != null
						? RequestBody.create(MediaType.parse("text/plain"), String.valueOf(idScanLocation.latitude))
						: null,
				idScanLocation != null
						? RequestBody.create(MediaType.parse("text/plain"), String.valueOf(idScanLocation.longitude))
						: null,
				MultipartBody.Part.createFormData(
						"front_image",
						"front_image.jpg",
						RequestBody.create(
								MediaType.parse("image/jpg"),
								readFileBytes(idScanResults.getFrontImageFilename())
						)),
				idScanResults.getBackImageFilename() != null
						? MultipartBody.Part.createFormData(
						"back_image",
						"back_image.jpg",
						RequestBody.create(
								MediaType.parse("image/jpg"),
								readFileBytes(idScanResults.getBackImageFilename())
						))
						: null,
				signatureBytes != null
						? MultipartBody.Part.createFormData(
						"signature_image",
						"signature_image.jpg",
						RequestBody.create(
								MediaType.parse("image/jpg"),
								signatureBytes
						))
						: null,
				isIdUpdateMode,
				useAccountAddress,
				RequestBody.create(MediaType.parse("text/plain"), accountsNumbers != null ? accountsNumbers : "")
		).enqueue(uploadCallback);
	}

	private void uploadIdForMnp() {
		uploadCallback.showDialogWithTitle(this, R.string._uploading, R.string._please_wait_a_bit);
		SecurityApi securityApi = ApiClient2.getSecurityApi(this);
		// Unlike uploadOcr, this sends the issue date and always builds a back-image part.
		securityApi.uploadMnpOcr(
				RequestBody.create(MediaType.parse("text/plain"), idScanResults.getFirstName()),
				RequestBody.create(MediaType.parse("text/plain"), idScanResults.getSurName()),
				RequestBody.create(MediaType.parse("text/plain"), FormatUtils.formatIsoDate(idScanResults.getDateOfBirth())),
				RequestBody.create(MediaType.parse("text/plain"), idScanResults.getCountry() != null
						? idScanResults.getCountry().getCodeISO3() : "NA"),
				RequestBody.create(MediaType.parse("text/plain"), idScanResults.getDocumentNumber()),
				RequestBody.create(MediaType.parse("text/plain"), FormatUtils.formatIsoDate(idScanResults.getIssueDate())),
				RequestBody.create(MediaType.parse("text/plain"), FormatUtils.formatIsoDate(idScanResults.getExpiryDate())),
				RequestBody.create(MediaType.parse("text/plain"), String.valueOf(idScanResults.getIdType().getValue())),
				RequestBody.create(MediaType.parse("text/plain"), idScanResults.getGender()),
				MultipartBody.Part.createFormData(
						"front_image",
						"front_image.jpg",
						RequestBody.create(
								MediaType.parse("image/jpg"),
								readFileBytes(idScanResults.getFrontImageFilename())
						)),
				MultipartBody.Part.createFormData(
						"back_image",
						"back_image.jpg",
						RequestBody.create(
								MediaType.parse("image/jpg"),
								readFileBytes(idScanResults.getBackImageFilename())
						))
		).enqueue(uploadCallback);
	}

	private void verifyIdNumber() {
		// Sends only the document number, and verifyIdCallback handles the outcome.
		verifyIdCallback.showDialogWithTitle(this, R.string._verifying, R.string._please_wait);
		ApiClient2.getIdentityApi(this).getVerifyIdDetails(idScanResults.getDocumentNumber()).enqueue(verifyIdCallback);
	}

	private void populateLabels() {
		// With null results the labels stay as laid out, and a null date leaves its own label
		// unchanged.
		if (idScanResults != null) {
			firstNameLabel.setText(idScanResults.getFirstName());
			lastNameLabel.setText(idScanResults.getSurName());
			idNumberLabel.setText(idScanResults.getDocumentNumber());
			if(idScanResults.getDateOfBirth()!=null){
				dateOfBirthLabel.setText(FormatUtils.formatDate(idScanResults.getDateOfBirth()));
			}
			if(idScanResults.getExpiryDate()!=null){
				expiryDateLabel.setText(FormatUtils.formatDate(idScanResults.getExpiryDate()));
			}

			// The nationality is an ISO3 code, turned into a country name through CountryListType.
			nationalityLabel.setText(CountryListType.getCountryByIso3(idScanResults.getNationality()).getName());
		}
	}

	//------------------------------------------------------------------------------------------------
	// VirginBaseActivity methods
	//------------------------------------------------------------------------------------------------

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_verification_personal_details;
	}

	//------------------------------------------------------------------------------------------------
	// Overridden Activity methods
	//------------------------------------------------------------------------------------------------
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Shows the bound toolbar as the action bar, with an up arrow and a title.
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(true);
		}

		// Both consents are requested on every creation and may return in either order. If the
		// user continues before the termination consent arrives, no termination consent is
		// submitted.
		fetchUpdateIdConsent();
		fetchTerminationConsent();

		// Marks the labels that show personal data as sensitive for UXCam, so their contents are
		// hidden in its recordings.
		UXCam.occludeSensitiveView(firstNameLabel);
		UXCam.occludeSensitiveView(lastNameLabel);
		UXCam.occludeSensitiveView(dateOfBirthLabel);
		UXCam.occludeSensitiveView(idNumberLabel);
		UXCam.occludeSensitiveView(expiryDateLabel);
		UXCam.occludeSensitiveView(nationalityLabel);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The labels are refilled on every resume, including on return from child screens.
		populateLabels();
	}

	@Override
	protected void readIntentExtras() {
		super.readIntentExtras();
		// The boolean flags default to false when absent; the other extras are null when absent.
		isIdUpdateMode = getIntent().getBooleanExtra("intent_is_id_update_mode_key", false);
		isIdUpdateForMnp = getIntent().getBooleanExtra("intent_is_id_update_for_mnp", false);
		idScanResults = (IDScanResults) getIntent().getParcelableExtra("EXTRA_ID_SCAN_RESULTS");
		idScanLocation = getIntent().getParcelableExtra("EXTRA_ID_SCAN_LOCATION");
		accountsNumbers = getIntent().getStringExtra("EXTRA_ACCOUNTS_NUMBERS");
		isFromIdUpdate = getIntent().getBooleanExtra("EXTRA_IS_FROM_ID_UPDATE", false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request codes match those used by openNonRecurringPaymentAge (393),
		// showPartialIdMismatchDialog (9999) and openSignatureCapture (8888). Other codes and
		// results do nothing here.
		switch (requestCode) {
			case 393:
				if (resultCode == RESULT_OK) {
					uploadId();
				} else if (resultCode == 397) {
					onScanAgainClick();
				}
				break;

			case 9999:
				if (resultCode == RESULT_OK) {
					openSignatureCapture();
				}
				break;

			case 8888:
				if (resultCode == RESULT_OK) {
					// An OK result is expected to carry the signature bytes under EXTRA_SIGNATURE,
					// and they are uploaded with useAccountAddress set to true.
					uploadIdDocuments(true, data.getByteArrayExtra(
							"EXTRA_SIGNATURE"));
				}
				break;
		}
	}

	@Nullable
	@Override
	protected String getScreenName() {
		return "18.3.b_Id_update";
	}

	//------------------------------------------------------------------------------------------------
	// Views listener
	//------------------------------------------------------------------------------------------------
	@OnClick
	protected void onContinueClick() {
		// The age check only starts the asynchronous upload flow. The termination consent for the
		// unselected number is then submitted whatever that flow's outcome.
		checkAgeAndProceed();
		submitUnselectedNumber();
	}

	@OnClick
	protected void onScanAgainClick() {
		Intent intent = new Intent(this, VerificationScanActivity.class);
		// The rescan screen gets the same ID type, flags, location and account numbers, but not
		// the previous scan results, and this screen then finishes.
		intent.putExtra("EXTRA_ID_TYPE", idScanResults.getIdType());
		intent.putExtra("intent_is_id_update_mode_key", isIdUpdateMode);
		intent.putExtra("intent_is_id_update_for_mnp", isIdUpdateForMnp);
		intent.putExtra("EXTRA_IS_FROM_ID_UPDATE", isFromIdUpdate);
		if (idScanLocation != null) {
			intent.putExtra("EXTRA_ID_SCAN_LOCATION", idScanLocation);
		}
		intent.putExtra("EXTRA_ACCOUNTS_NUMBERS", accountsNumbers);
		startActivity(intent);
		finish();
	}

	@OnCheckedChanged
	protected void onConfirmCheckChanged(CheckBox checkBox) {
		// Continue is enabled only while the confirmation box is ticked.
		continueButton.setEnabled(checkBox.isChecked());
	}
}
