/*
 * Runs camera scanning of one identity document (EID, GCC ID or passport, chosen by intent extra),
 * stores the captured side images and MRZ data in an IDScanResults, then returns them to the
 * caller or forwards them to the personal details screen. onCreate builds the recognizers and
 * starts the camera. Each successful scan arrives in onScanningDone, which pauses scanning,
 * updates the capture flags, pushes UI work through runOnUiThread and resumes one second later.
 * For passports and GCC IDs, a second side is taken by hand: once a side is captured,
 * FrameGrabberCallback keeps the latest focused frame, and onCaptureClick saves it. Every
 * finishing path goes through proceedAfterAgeCheck, which applies the minimum age rule and
 * finishes the activity.
 */
package com.dalnevan.uae.activity;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkid.generic.BlinkIdRecognizer;
import com.microblink.entities.recognizers.blinkid.generic.RecognitionMode;
import com.microblink.entities.recognizers.blinkid.generic.RecognitionModeFilter;
import com.microblink.entities.recognizers.blinkid.mrtd.MrtdDocumentType;
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.entities.recognizers.framegrabber.FrameCallback;
import com.microblink.entities.recognizers.framegrabber.FrameGrabberRecognizer;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.image.Image;
import com.microblink.metadata.MetadataCallbacks;
import com.microblink.metadata.detection.FailedDetectionCallback;
import com.microblink.metadata.detection.points.DisplayablePointsDetection;
import com.microblink.metadata.detection.points.PointsDetectionCallback;
import com.microblink.metadata.detection.points.PointsType;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.util.CameraPermissionManager;
import com.microblink.view.CameraAspectMode;
import com.microblink.view.CameraEventsListener;
import com.microblink.view.ocrResult.OcrResultDotsView;
import com.microblink.view.recognition.RecognizerRunnerView;
import com.microblink.view.recognition.ScanResultListener;
import com.microblink.view.viewfinder.points.PointSetView;
import com.dalnevan.uae.R;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.ApiClient;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.fragment.AppDialog;
import com.dalnevan.uae.model.Country;
import com.dalnevan.uae.model.IDScanResults;
import com.dalnevan.uae.model.enums.IdentityDocumentType;
import com.dalnevan.uae.util.Logger2;
import com.dalnevan.uae.util.DialogUtils;
import com.dalnevan.uae.util.AppConfig;
import com.dalnevan.uae.util.CountryListType;
import com.dalnevan.uae.util.FeatureFlags2;

import app.payment2.HapticFeedbackHelper;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.joda.time.LocalDate;
import org.joda.time.Years;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements the scan and camera listener interfaces so the recognizer view reports results,
 * autofocus changes, errors and permission events straight back to this activity.
 */
public class VerificationScanActivity
		extends BaseActivity2
		implements
		ScanResultListener,
		CameraEventsListener {
	@BindView(R.id.label_body)
	protected TextView bodyLabel;

	@BindView(R.id.label_instruction)
	protected TextView instructionLabel;

	@BindView(R.id.toolbar_actionbar)
	protected Toolbar toolbar;

	@BindView(R.id.view_recognizer)
	protected RecognizerRunnerView mRecognizerView;

	@BindView(R.id.root)
	protected ViewGroup rootView;

	@BindView(R.id.layout_viewfinder)
	protected View viewfinderView;

	@BindView(R.id.dialog_visa_stamp)
	protected View visaStampDialog;

	@BindView(R.id.layout_success_indicator)
	protected View successIndicatorView;

	@BindView(R.id.btn_capture)
	protected ImageButton captureButton;

	/**
	 * Read from the intent. Selects the recognizers, the first instruction and the branch of
	 * onScanningDone. When null, createRecognizers and onCreate take their non-EID defaults, but
	 * no onScanningDone branch matches, so scans are ignored.
	 */
	protected IdentityDocumentType documentType;

	/**
	 * This and idUpdateForMnp are never read here except to pass them unchanged to the personal
	 * details screen.
	 */
	protected boolean idUpdateMode;

	protected boolean idUpdateForMnp;

	/**
	 * When true, openNextScreen hands the results back through setResult instead of starting the
	 * next screen.
	 */
	protected boolean returnResult;

	/**
	 * When true, proceedAfterAgeCheck skips the date-of-birth check entirely.
	 */
	protected boolean signUp;

	protected boolean fromIdUpdate;

	/**
	 * Only consulted for EID. It marks the front as already captured, so the first accepted scan
	 * must be the MRZ back side.
	 */
	protected boolean skipFrontSide;

	/**
	 * Lets an underage holder continue to the next screen instead of the failure screen.
	 */
	private boolean skipUnderageCheck;

	/**
	 * EID progress flag. getScreenName also reads it to pick the analytics name.
	 */
	protected boolean frontCaptured = false;

	protected boolean mrzCaptured = false;

	/**
	 * This flag and gccFrontCaptured are read on the recognizer side through
	 * viewfinderListener.hasCapturedSide; setting either one starts frame grabbing for manual
	 * capture.
	 */
	protected boolean passportCaptured = false;

	protected boolean gccFrontCaptured = false;

	/**
	 * Created lazily by whichever of saveImageFile or storeMrzResult runs first, then accumulates
	 * image filenames and MRZ fields across both sides.
	 */
	protected IDScanResults idScanResults;

	protected String accountsNumbers;

	/**
	 * Derived from the MRZ nationality in storeMrzResult and matched against countries to decide
	 * whether a passport needs the visa page.
	 */
	protected Country country;

	/**
	 * Stays null until loadCountries succeeds; while it is null, isCountrySupported returns false.
	 */
	protected ArrayList<Country> countries;

	private RecognizerBundle recognizerBundle;

	private CameraPermissionManager cameraPermissionManager;

	private PointSetView pointSetView;

	private OcrResultDotsView ocrResultDotsView;

	/**
	 * Bridges the static FrameGrabberCallback, which holds no reference to the activity, to the
	 * activity's capture flags and viewfinder. setHighlighted is reached from frame callbacks, so
	 * the background change is moved to the UI thread.
	 */
	ViewfinderListener viewfinderListener = new ViewfinderListener() {
		private void updateBackground(boolean highlighted) {
			viewfinderView.setBackgroundResource(highlighted ?
					R.drawable.bg_viewfinder_highlighted :
					R.drawable.bg_viewfinder);
		}

		@Override
		public void setHighlighted(boolean highlighted) {
			runOnUiThread(() -> updateBackground(highlighted));
		}

		@Override
		public boolean hasCapturedSide() {
			return passportCaptured || gccFrontCaptured;
		}
	};

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_verification_scan;
	}

	/**
	 * EID uses one recognizer that also returns the signature image. Other types add a frame
	 * grabber so that a non-MRZ page can be captured by hand after the MRZ scan.
	 */
	private Recognizer[] createRecognizers() {
		if (documentType == IdentityDocumentType.EID) {
			// create identity card recognizer
			// with full document image and signature image returned
			BlinkIdRecognizer blinkIdRecognizer = new BlinkIdRecognizer();
			blinkIdRecognizer.setReturnFullDocumentImage(true);
			blinkIdRecognizer.setReturnSignatureImage(true);

			// assign recognition mode filter to BlinkID recognizer
			blinkIdRecognizer.setRecognitionModeFilter(new RecognitionModeFilter(true, false, false, true, false, true));

			return new Recognizer[]{blinkIdRecognizer};
		} else {
			BlinkIdRecognizer blinkIdRecognizer = new BlinkIdRecognizer();
			blinkIdRecognizer.setReturnFullDocumentImage(true);
			blinkIdRecognizer.setAllowUnverifiedMrzResults(true);

			// The callback gets the listener so it stores frames only after a side is captured,
			// and can highlight the viewfinder.
			FrameGrabberCallback frameGrabberCallback = new FrameGrabberCallback(viewfinderListener);
			FrameGrabberRecognizer frameGrabberRecognizer = new FrameGrabberRecognizer(frameGrabberCallback);
			frameGrabberRecognizer.setGrabFocusedFrames(true);
			// Grabbing unfocused frames too lets onFrameAvailable see failed focus, drop the
			// stored frame and clear the highlight.
			frameGrabberRecognizer.setGrabUnfocusedFrames(true);

			return new Recognizer[]{blinkIdRecognizer, frameGrabberRecognizer};
		}
	}

	@Override
	protected void readIntentExtras() {
		super.readIntentExtras();

		idUpdateMode = getIntent().getBooleanExtra("intent_is_id_update_mode_key", false);
		idUpdateForMnp = getIntent().getBooleanExtra("intent_is_id_update_for_mnp", false);
		documentType = (IdentityDocumentType) getIntent().getSerializableExtra("EXTRA_ID_TYPE");
		accountsNumbers = getIntent().getStringExtra("EXTRA_ACCOUNTS_NUMBERS");
		returnResult = getIntent().getBooleanExtra("EXTRA_RETURN_RESULT", false);
		signUp = getIntent().getBooleanExtra("EXTRA_IS_SIGN_UP", false);
		fromIdUpdate = getIntent().getBooleanExtra("EXTRA_IS_FROM_ID_UPDATE", false);
		skipFrontSide = getIntent().getBooleanExtra("EXTRA_SKIP_FRONT_SIDE", false);
		skipUnderageCheck = getIntent().getBooleanExtra("EXTRA_SKIP_UNDERAGE_CHECK", false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(true);
			getSupportActionBar().setTitle("");
		}

		// show appropriate instructions
		if (documentType == IdentityDocumentType.EID) {
			if (skipFrontSide) {
				showInstructionAsync(R.string.label_capture_eid_back_side);
				// Skipping the front means the first successful EID scan is treated as the back
				// side.
				frontCaptured = true;
			} else {
				showInstructionAsync(R.string.label_capture_eid_front_side);
			}
		} else if (documentType == IdentityDocumentType.GCC_ID) {
			// A GCC ID is read from its MRZ side first; the front is taken later with the capture
			// button.
			showInstructionAsync(R.string.label_capture_back_side);
		} else {
			showInstructionAsync(R.string.label_capture_first_page);
		}

		// create recognizer bundle for the selected document type
		recognizerBundle = new RecognizerBundle(createRecognizers());
		mRecognizerView.setRecognizerBundle(recognizerBundle);

		// setup some additional layout properties
		mRecognizerView.setInitialOrientation(Orientation.ORIENTATION_PORTRAIT);
		mRecognizerView.setScanResultListener(this);
		mRecognizerView.setCameraEventsListener(this);
		configureMetadataCallbacks();

		// set orientation and aspect mode before the view is created,
		// the orientation dependent views below rely on them
		mRecognizerView.setInitialOrientation(Orientation.ORIENTATION_PORTRAIT);
		mRecognizerView.setAspectMode(CameraAspectMode.ASPECT_FILL);

		// create and add view that will manage camera permissions if not yet granted
		cameraPermissionManager = new CameraPermissionManager(this);
		View overlay = cameraPermissionManager.getAskPermissionOverlay();
		// The overlay can be null, and only a non-null one is added to the layout.
		if (overlay != null) {
			rootView.addView(overlay);
		}

		// Start camera
		mRecognizerView.create();

		// create and add view that will render detection dots
		pointSetView = new PointSetView(
				this,
				null,
				mRecognizerView.getHostScreenOrientation(),
				7,
				getResources().getColor(R.color.mb_mrz_point_color)
		);
		mRecognizerView.addChildView(pointSetView, false);

		ocrResultDotsView = new OcrResultDotsView(
				this,
				mRecognizerView.getHostScreenOrientation(),
				mRecognizerView.getInitialOrientation());
		// Registered for orientation changes so the dots stay aligned when the device rotates.
		mRecognizerView.addOrientationChangeListener(ocrResultDotsView);
		mRecognizerView.addChildView(ocrResultDotsView.getView(), false);

		loadCountries();
	}

	/**
	 * Callers in onScanningDone run on the recognizer's worker thread, so the label is set on the
	 * UI thread.
	 */
	private void showInstructionAsync(int id) {
		runOnUiThread(() -> setInstructionText(id));
	}

	/**
	 * The request runs in the background in the device language. On error nothing is stored, so
	 * countries stays null and every passport gets the visa prompt. On success the list is
	 * replaced.
	 */
	private void loadCountries() {
		ApiClient2.createService(this)
				 .getCountries(Locale.getDefault().getLanguage())
				 .enqueue(new VirginCallback<ArrayList<Country>>() {
					 @Override
					 public void onSuccess(
							 Call<ArrayList<Country>> call,
							 ArrayList<Country> resourceLoaded,
							 Response response) {
						 countries = resourceLoaded;
					 }

					 @Override
					 public void onError(
							 Call<ArrayList<Country>> call,
							 ResponseBody response,
							 @NonNull VirginError error) {
					 }
				 });
	}

	/**
	 * Linear search by ISO3 code. It returns false when the list has not loaded, when no
	 * nationality has been read yet, or when no entry matches.
	 */
	private boolean isCountrySupported() {
		if (countries != null) {
			for (Country item : countries) {
				if (item != null && country != null && item.getCodeISO3().equals(country.getCodeISO3())) {
					return true;
				}
			}
		}
		return false;
	}

	private void setInstructionText(int id) {
		instructionLabel.setText(id);
	}

	@Override
	public void onCameraPreviewStarted() {
	}

	@Override
	public void onCameraPreviewStopped() {
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (mRecognizerView != null) {
			mRecognizerView.start();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (mRecognizerView != null) {
			mRecognizerView.stop();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mRecognizerView != null) {
			mRecognizerView.pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mRecognizerView != null) {
			mRecognizerView.resume();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mRecognizerView != null) {
			mRecognizerView.destroy();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// if ocrResultView is active, we need to update host screen orientation
		if (ocrResultDotsView != null) {
			// The dots view draws in screen coordinates, so it needs the new host orientation
			// after a configuration change.
			ocrResultDotsView.setHostActivityOrientation(mRecognizerView.getHostScreenOrientation());
		}
	}

	@TargetApi(23)
	@Override
	public void onRequestPermissionsResult(
			int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Forwarded so the permission manager can update or remove the overlay it created.
		cameraPermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onAutofocusFailed() {
		if (ocrResultDotsView != null) {
			// Clears stale OCR dots when focus is lost.
			ocrResultDotsView.clearDisplayedContent();
		}
	}

	@Override
	public void onAutofocusStarted(Rect[] focusingAreas) {
		if (focusingAreas == null) {
			Logger2.log("MyScanActivity", "Autofocus started with focusing areas being null");
			return;
		}
		Logger2.log("MyScanActivity", "Autofocus started");
		for (int i = 0; i < focusingAreas.length; ++i) {
			Logger2.debug("MyScanActivity", "Focus area: " + focusingAreas[i].toString());
		}
	}

	@Override
	public void onAutofocusStopped(Rect[] focusingAreas) {
		if (focusingAreas == null) {
			Logger2.log("MyScanActivity", "Autofocus stopped with focusing areas being null");
			return;
		}
		Logger2.log("MyScanActivity", "Autofocus stopped");
		for (int i = 0; i < focusingAreas.length; ++i) {
			Logger2.debug("MyScanActivity", "Focus area: " + focusingAreas[i].toString());
		}
	}

	@TargetApi(23)
	@Override
	public void onCameraPermissionDenied() {
		// Asks again through the manager each time the recognizer view reports the permission as
		// denied.
		cameraPermissionManager.askForCameraPermission();
	}

	@Override
	public void onError(Throwable throwable) {
		// Any recognizer error ends the screen: the dialog's button goes to closeAfterError, which
		// dismisses the dialog and finishes the activity.
		DialogUtils.showConfirmationDialog(this,
				getString(R.string.label_error),
				getString(R.string.error_ocr),
				getString(R.string.btn_ok),
				this::closeAfterError,
				false
		);
	}

	private void closeAfterError(AppDialog appDialog) {
		appDialog.dismiss();
		finish();
	}

	@Override
	public void onUnrecoverableError(@NonNull Throwable throwable) {

	}

	/**
	 * This method and the two resume methods below do the same thing. One of them is posted one
	 * second after each successful scan result.
	 */
	private void resumeEidScanning() {
		if (mRecognizerView != null) {
			mRecognizerView.resumeScanning(false);
		}
	}

	private void showVisaStampPrompt() {
		// The visa stamp dialog is shown only when the passport nationality is not in the loaded
		// list. The capture button is shown either way so the visa page can be taken by hand.
		if (!isCountrySupported()) {
			visaStampDialog.setVisibility(View.VISIBLE);
		}
		captureButton.setVisibility(View.VISIBLE);
	}

	private void resumePassportScanning() {
		if (mRecognizerView != null) {
			mRecognizerView.resumeScanning(false);
		}
	}

	private void showCaptureButton() {
		captureButton.setVisibility(View.VISIBLE);
	}

	private void resumeGccScanning() {
		if (mRecognizerView != null) {
			mRecognizerView.resumeScanning(false);
		}
	}

	private void playSuccessAnimation() {
		// A new AnimatorSet is inflated for each success, so overlapping calls each run their own
		// fade.
		AnimatorSet mSuccessAnimatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.success_indicator_fade_in_out);
		mSuccessAnimatorSet.setTarget(successIndicatorView);
		mSuccessAnimatorSet.start();
	}

	private void validateDocumentType(MrzResult mrzResult) {
		// Only shows the dialog; the decision that stops the flow is made by isExpectedDocument on
		// the worker thread. EID and GCC need an identity-card MRZ and a passport needs a passport
		// MRZ. An EID identity card with any issuer other than ARE (compared case-insensitively)
		// gets the non-UAE dialog. Both dialogs finish the activity.
		if ((documentType == IdentityDocumentType.EID && mrzResult.getDocumentType() != MrtdDocumentType.MRTD_TYPE_IDENTITY_CARD)
				|| (documentType == IdentityDocumentType.GCC_ID && mrzResult.getDocumentType() != MrtdDocumentType.MRTD_TYPE_IDENTITY_CARD)
				|| (documentType == IdentityDocumentType.PASSPORT && mrzResult.getDocumentType() != MrtdDocumentType.MRTD_TYPE_PASSPORT)) {
			DialogUtils.showConfirmationDialog(this,
					getString(R.string.label_error),
					getString(R.string.error_ocr_document_type_mismatch),
					getString(R.string.btn_change_type),
					this::closeAfterDocumentMismatch,
					false
			);
		} else if (documentType == IdentityDocumentType.EID && mrzResult.getDocumentType() == MrtdDocumentType.MRTD_TYPE_IDENTITY_CARD && !mrzResult.getIssuer().equalsIgnoreCase("ARE")) {
			DialogUtils.showConfirmationDialog(this,
					getString(R.string.label_error),
					getString(R.string.error_ocr_non_uae_id),
					getString(R.string.btn_ok),
					this::closeAfterNonUaeId,
					false
			);
		}
	}

	private void closeAfterDocumentMismatch(AppDialog appDialog) {
		appDialog.dismiss();
		finish();
	}

	private void closeAfterNonUaeId(AppDialog appDialog) {
		appDialog.dismiss();
		finish();
	}

	/**
	 * Applies the same rules as validateDocumentType, but synchronously and with no UI. For
	 * example, PASSPORT with an identity-card MRZ gives false. Any other document type is
	 * accepted.
	 */
	private boolean isExpectedDocument(MrzResult mrzResult) {
		if (documentType == IdentityDocumentType.PASSPORT) {
			return mrzResult.getDocumentType() == MrtdDocumentType.MRTD_TYPE_PASSPORT;
		}
		if (documentType == IdentityDocumentType.EID || documentType == IdentityDocumentType.GCC_ID) {
			return mrzResult.getDocumentType() == MrtdDocumentType.MRTD_TYPE_IDENTITY_CARD
					&& (documentType != IdentityDocumentType.EID || mrzResult.getIssuer().equalsIgnoreCase("ARE"));
		}
		return true;
	}

	@Override
	public @Nullable
	String getScreenName() {
		// Returns the front name until the EID front or the passport is captured. It returns an
		// empty string when analytics is off.
		if (FeatureFlags2.isAnalyticsEnabled()) {
			return (!frontCaptured && !passportCaptured) ?
					"18.2.1_ID_front" :
					"18.2.2_ID_back";
		}
		return "";
	}

	@Override
	public void onScanningDone(@NonNull RecognitionSuccessType recognitionSuccessType) {
		if (recognitionSuccessType != RecognitionSuccessType.SUCCESSFUL) {
			return;
		}
		if (documentType == IdentityDocumentType.EID) {
			mRecognizerView.pauseScanning();

			if (!frontCaptured) {
				// Front side: a valid result in full or photo-ID mode saves the front image and
				// advances the instructions to the back side.
				for (Recognizer recognizer : recognizerBundle.getRecognizers()) {
					if (recognizer instanceof BlinkIdRecognizer) {
						BlinkIdRecognizer ocrRecognizer = (BlinkIdRecognizer) recognizer;
						if (ocrRecognizer.getResult().getResultState() == Recognizer.Result.State.Valid
								&& (ocrRecognizer.getResult().getRecognitionMode() == RecognitionMode.FullRecognition
								|| ocrRecognizer.getResult().getRecognitionMode() == RecognitionMode.PhotoId)) {
							saveFrontImage(ocrRecognizer.getResult().getFullDocumentImage());
							frontCaptured = true;
							launchScanFeedbackAsync();
							playSuccessAnimationAsync();
							showInstructionAsync(R.string.label_capture_eid_back_side);
							break;
						}
					}
				}
			} else {
				// Back side: only an MrzId result counts. The dialog is queued for the UI, and
				// isExpectedDocument decides right away whether to stop here.
				for (Recognizer recognizer : recognizerBundle.getRecognizers()) {
					if (recognizer instanceof BlinkIdRecognizer) {
						BlinkIdRecognizer ocrRecognizer = (BlinkIdRecognizer) recognizer;
						if (ocrRecognizer.getResult().getResultState() == Recognizer.Result.State.Valid
								&& ocrRecognizer.getResult().getRecognitionMode() == RecognitionMode.MrzId) {
							validateDocumentTypeAsync(ocrRecognizer.getResult().getMrzResult());
							if (!isExpectedDocument(ocrRecognizer.getResult().getMrzResult())) {
								return;
							}
							storeMrzResult(ocrRecognizer.getResult().getMrzResult());
							saveBackImage(ocrRecognizer.getResult().getFullDocumentImage());
							mrzCaptured = true;
							launchScanFeedbackAsync();
							playSuccessAnimationAsync();
							// proceedAfterAgeCheck ends with finish(), so this is the last step of
							// the EID flow.
							runOnUiThread(this::proceedAfterAgeCheck);
							break;
						}
					}
				}
			}

			// resume recognition after a short delay
			new Handler().postDelayed(this::resumeEidScanning, 1000);
		} else if (documentType == IdentityDocumentType.PASSPORT) {
			mRecognizerView.pauseScanning();

			// Once passportCaptured is set, later results are ignored. The frame grabber then
			// starts storing frames for the visa page.
			if (!passportCaptured) {
				for (Recognizer recognizer : recognizerBundle.getRecognizers()) {
					if (recognizer instanceof BlinkIdRecognizer) {
						BlinkIdRecognizer ocrRecognizer = (BlinkIdRecognizer) recognizer;
						if (ocrRecognizer.getResult().getResultState() == Recognizer.Result.State.Valid) {
							validateDocumentTypeAsync(ocrRecognizer.getResult().getMrzResult());
							if (!isExpectedDocument(ocrRecognizer.getResult().getMrzResult())) {
								return;
							}
							storeMrzResult(ocrRecognizer.getResult().getMrzResult());
							saveFrontImage(ocrRecognizer.getResult().getFullDocumentImage());
							passportCaptured = true;
							launchScanFeedbackAsync();
							playSuccessAnimationAsync();
							// A listed nationality skips the visa page and finishes right away.
							// Otherwise the instruction and prompt switch to manual visa capture.
							if (isCountrySupported()) {
								mRecognizerView.pauseScanning();
								proceedAfterAgeCheck();
							} else {
								showInstructionAsync(R.string.label_capture_visa_page);
								runOnUiThread(this::showVisaStampPrompt);
							}
							break;
						}
					}
				}
			}

			// resume recognition after a short delay
			new Handler().postDelayed(this::resumePassportScanning, 1000);
		} else if (documentType == IdentityDocumentType.GCC_ID) {
			mRecognizerView.pauseScanning();

			// The MRZ side is stored as the front image here. The manual capture in onCaptureClick
			// later overwrites the front image with the photo side.
			if (!gccFrontCaptured) {
				for (Recognizer recognizer : recognizerBundle.getRecognizers()) {
					if (recognizer instanceof BlinkIdRecognizer) {
						BlinkIdRecognizer ocrRecognizer = (BlinkIdRecognizer) recognizer;
						if (ocrRecognizer.getResult().getResultState() == Recognizer.Result.State.Valid) {
							validateDocumentTypeAsync(ocrRecognizer.getResult().getMrzResult());
							if (!isExpectedDocument(ocrRecognizer.getResult().getMrzResult())) {
								return;
							}
							storeMrzResult(ocrRecognizer.getResult().getMrzResult());
							saveFrontImage(ocrRecognizer.getResult().getFullDocumentImage());
							gccFrontCaptured = true;
							launchScanFeedbackAsync();
							playSuccessAnimationAsync();
							showInstructionAsync(R.string.label_capture_gcc_front_side);
							runOnUiThread(this::showCaptureButton);
							break;
						}
					}
				}
			}

			// resume recognition after a short delay
			new Handler().postDelayed(this::resumeGccScanning, 1000);
		}
	}

	private void launchScanFeedback() {
		showScanFeedback();
	}

	/**
	 * Gives one short vibration as tactile confirmation of a captured side.
	 */
	private void showScanFeedback() {
		HapticFeedbackHelper animationHelper = new HapticFeedbackHelper();
		animationHelper.vibrateShort(VerificationScanActivity.this);
	}

	@WorkerThread
	private void launchScanFeedbackAsync() {
		runOnUiThread(this::launchScanFeedback);
	}

	private void saveBackImage(Image image) {
		saveBackImage(image, false);
	}

	private void saveBackImage(Image image, boolean rotateAndResize) {
		saveImageFile(image, rotateAndResize, false);
	}

	private void saveFrontImage(Image image) {
		saveFrontImage(image, false);
	}

	private void saveFrontImage(Image image, boolean rotateAndResize) {
		saveImageFile(image, rotateAndResize, true);
	}

	/**
	 * Writes a JPEG at quality 60 to app-private storage under a fixed name, so each side
	 * overwrites its earlier file. The filename is recorded only after the write succeeds; on any
	 * exception the error is printed and the result keeps its previous filename.
	 */
	private void saveImageFile(Image image, boolean rotateAndResize, boolean isFront) {
		String fileName = isFront ? "id_scan_front.jpg" : "id_scan_back.jpg";

		Bitmap imageBitmap = rotateAndResize ? convertAndRotateBitmap(image) : image.convertToBitmap();

		try {
			FileOutputStream fos = openFileOutput(fileName, Context.MODE_PRIVATE);
			imageBitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
			fos.close();
			// The bitmap is recycled right after compression because only the file is kept.
			imageBitmap.recycle();

			if (idScanResults == null) {
				idScanResults = new IDScanResults();
			}
			if (isFront) {
				idScanResults.setFrontImageFilename(fileName);
			} else {
				idScanResults.setBackImageFilename(fileName);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void storeMrzResult(MrzResult mrzResult) {
		if (idScanResults == null) {
			idScanResults = new IDScanResults();
		}
		// Maps the MRZ nationality to a Country through its ISO3 code. This must run before
		// isCountrySupported, which compares against this field.
		country = CountryListType.getCountryByIso3(CountryListType.getIso3FromMrzCode(mrzResult.getNationality()));
		idScanResults.populate(documentType, mrzResult);
	}

	/**
	 * Turns a grabbed frame into a rotated, downscaled crop. The scale is based on the full frame:
	 * for 1920×1080, the longer side gives 1000/1920 ≈ 0.52. The crop starts at x = 1920/4 = 480
	 * with width 1920/3 = 640 over the full 1080 height. Rotation and scaling then give roughly
	 * 563×333. A null conversion is returned unchanged.
	 */
	private Bitmap convertAndRotateBitmap(Image image) {
		Bitmap bitmap = image.convertToBitmap();
		if (bitmap != null) {
			Matrix matrix = new Matrix();
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();

			// rotate 90 degrees
			matrix.postRotate(90, width / 2f, width / 2f);

			// limit the longer side to 1000 px
			int max = Math.max(width, height);
			if (max > 1000) {
				float scaleFactor = 1000f / max;
				matrix.postScale(scaleFactor, scaleFactor);
			}
			return Bitmap.createBitmap(
					bitmap, bitmap.getWidth() / 4, 0, bitmap.getWidth() / 3, bitmap.getHeight(), matrix, false);
		}
		return bitmap;
	}

	private void configureMetadataCallbacks() {
		// A single DetectionCallback handles both point detections and failed detections, so the
		// two overlays are cleared together.
		MetadataCallbacks metadataCallbacks = new MetadataCallbacks();
		DetectionCallback detectionCallback = new DetectionCallback();
		metadataCallbacks.setPointsDetectionCallback(detectionCallback);
		metadataCallbacks.setFailedDetectionCallback(detectionCallback);
		mRecognizerView.setMetadataCallbacks(metadataCallbacks);
	}

	@WorkerThread
	private void playSuccessAnimationAsync() {
		runOnUiThread(this::playSuccessAnimation);
	}

	private void openScanFailureScreen() {
		Intent intent = new Intent(VerificationScanActivity.this, RegistrationIDScanFailureActivity.class);
		// FLAG_ACTIVITY_FORWARD_RESULT passes this activity's result target on to the failure
		// screen. That matters because this activity finishes right after starting it.
		intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		intent.putExtra("EXTRA_FAILURE_TYPE", 1);
		startActivity(intent);
	}

	/**
	 * The scan location is passed on from the incoming intent unchanged, so it may be absent.
	 */
	private void openNextScreen() {
		// Return scanned results if activity was opened as a function only
		if (returnResult) {
			Intent returnIntent = new Intent();
			returnIntent.putExtra("EXTRA_ID_SCAN_RESULTS", idScanResults);

			setResult(Activity.RESULT_OK, returnIntent);
			finish();
		} else {
			Intent intent = new Intent(VerificationScanActivity.this, VerificationPersonalDetailsActivity.class);
			intent.putExtra("EXTRA_ID_SCAN_RESULTS", idScanResults);
			intent.putExtra("EXTRA_ID_SCAN_LOCATION", (LatLng) getIntent().getParcelableExtra("EXTRA_ID_SCAN_LOCATION"));
			intent.putExtra("EXTRA_ACCOUNTS_NUMBERS", accountsNumbers);
			intent.putExtra("intent_is_id_update_mode_key", idUpdateMode);
			intent.putExtra("intent_is_id_update_for_mnp", idUpdateForMnp);
			intent.putExtra("EXTRA_IS_FROM_ID_UPDATE", fromIdUpdate);
			startActivity(intent);
		}
	}

	/**
	 * Joda Years.yearsBetween counts whole years only. With a minimum of 18, a holder whose 18th
	 * birthday is tomorrow counts as 17 and is sent to the failure screen unless skipUnderageCheck
	 * is set. A missing date of birth, or signUp being true, goes straight to the next screen.
	 * Every path finishes this activity.
	 */
	private void proceedAfterAgeCheck() {
		Date dob = idScanResults != null ? idScanResults.getDateOfBirth() : null;
		if (signUp) {
			openNextScreen();
		} else {
			if (dob != null) {
				LocalDate birthdate = new LocalDate(dob);
				LocalDate now = new LocalDate();
				Years age = Years.yearsBetween(birthdate, now);

				if (age.getYears() < AppConfig.getInstance().getConfig().getMinimumCustomerAge() && !skipUnderageCheck) {
					openScanFailureScreen();
				} else {
					openNextScreen();
				}
			} else {
				openNextScreen();
			}
		}
		finish();
	}

	@WorkerThread
	private void validateDocumentTypeAsync(MrzResult mrzResult) {
		// Dialogs need the UI thread, but the MRZ check is requested from the scanning thread.
		runOnUiThread(() -> validateDocumentType(mrzResult));
	}

	/**
	 * Detection callback. Displays detection dots depending on the detection type.
	 */
	private class DetectionCallback implements
			PointsDetectionCallback,
			FailedDetectionCallback {

		/**
		 * Clears both overlays when the detector loses the document.
		 */
		@Override
		public void onDetectionFailed() {
			pointSetView.clearDisplayedContent();
			ocrResultDotsView.clearDisplayedContent();
		}

		@Override
		public void onPointsDetection(@NonNull DisplayablePointsDetection displayablePointsDetection) {
			// Display MRZ detection
			if (pointSetView != null) {
				if (displayablePointsDetection.getPointsType() == PointsType.MRTD_DETECTION) {
					pointSetView.setDisplayablePointsDetection(displayablePointsDetection);
				} else {
					pointSetView.clearDisplayedContent();
				}
			}
			// Display OCR recognized dots
			if (ocrResultDotsView != null) {
				if (displayablePointsDetection.getPointsType() == PointsType.OCR_RESULT) {
					ocrResultDotsView.addDisplayablePointsDetection(displayablePointsDetection);
				} else {
					ocrResultDotsView.clearDisplayedContent();
				}
			}
		}
	}

	@OnClick
	protected void onContinueButtonClick() {
		visaStampDialog.setVisibility(View.GONE);
	}

	@OnClick
	protected void onCaptureClick() {
		mRecognizerView.pauseScanning();

		Image image = null;
		boolean frameCaptured = false;
		for (Recognizer recognizer : recognizerBundle.getRecognizers()) {
			if (recognizer instanceof FrameGrabberRecognizer) {
				FrameGrabberRecognizer fgRecognizer = (FrameGrabberRecognizer) recognizer;
				FrameCallback frameCallback = fgRecognizer.getFrameCallback();
				if (frameCallback instanceof FrameGrabberCallback) {
					FrameGrabberCallback callback = (FrameGrabberCallback) frameCallback;
					synchronized (callback) {
						if (callback.lastFrame != null && !callback.lastFrame.isDisposed()) {
							image = callback.lastFrame.clone();
							frameCaptured = true;
							break;
						}
					}
				}
			}
		}

		if (frameCaptured) {
			if (documentType == IdentityDocumentType.PASSPORT) {
				saveBackImage(image, true);
			} else if (documentType == IdentityDocumentType.GCC_ID) {
				saveFrontImage(image, true);
			}
			// Only the clone is disposed; the callback still owns its own lastFrame.
			image.dispose();
			proceedAfterAgeCheck();
		} else {
			// With no focused frame available, the instruction shakes and scanning resumes so the
			// user can try again.
			instructionLabel.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_scan_instruction));
			mRecognizerView.resumeScanning(false);
		}
	}

	/**
	 * Lets the static frame callback read the capture state and change the viewfinder without
	 * holding the activity.
	 */
	interface ViewfinderListener {
		void setHighlighted(boolean highlighted);

		boolean hasCapturedSide();
	}

	/**
	 * Must be Parcelable as a frame callback. Only lastFrame goes into the parcel, so a callback
	 * rebuilt from a parcel has no listener and ignores every frame.
	 */
	static class FrameGrabberCallback implements FrameCallback {
		public static final Parcelable.Creator<FrameGrabberCallback> CREATOR = new Parcelable.Creator<FrameGrabberCallback>() {
			@Override
			public FrameGrabberCallback createFromParcel(Parcel source) {
				return new FrameGrabberCallback(source);
			}

			@Override
			public FrameGrabberCallback[] newArray(int size) {
				return new FrameGrabberCallback[size];
			}
		};
		/**
		 * Guarded by this object's monitor and owned by the callback. It is disposed whenever it
		 * is replaced or cleared.
		 */
		Image lastFrame;
		ViewfinderListener listener;

		public FrameGrabberCallback(ViewfinderListener listener) {
			this.listener = listener;
		}

		protected FrameGrabberCallback(Parcel in) {
			this.lastFrame = in.readParcelable(Image.class.getClassLoader());
		}

		public FrameGrabberCallback() {

		}

		@Override
		public synchronized void onFrameAvailable(Image image, boolean autofocusSucceeded, double focusValue) {
			if (listener != null && listener.hasCapturedSide()) {
				if (autofocusSucceeded) {
					if (lastFrame != null) {
						lastFrame.dispose();
					}
					image.setImageOrientation(Orientation.ORIENTATION_LANDSCAPE_RIGHT);
					lastFrame = image.clone();
				} else {
					if (lastFrame != null) {
						lastFrame.dispose();
						lastFrame = null;
					}
				}
				if (listener != null) {
					listener.setHighlighted(autofocusSucceeded);
				}
			}
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeParcelable(this.lastFrame, flags);
		}
	}
}
