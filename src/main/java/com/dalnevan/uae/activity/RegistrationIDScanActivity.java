/*
 * Scans the machine-readable zone of an identity document with the BlinkID camera view and returns
 * the parsed fields to the calling activity. The document type comes in as an intent extra and
 * selects the instruction text, the recognizer settings, the validation rules and which MRZ field
 * is used as the ID number. Lifecycle callbacks are passed on to the recognizer view, and
 * detection metadata is drawn on two overlay views that an inner callback class reaches through
 * static accessors. On a successful scan, scanning pauses and the result is checked against the
 * requested type. A failure shows a dialog that closes the activity, and a pass returns the fields
 * as RESULT_OK extras.
 */
package com.dalnevan.uae.activity;

import com.dalnevan.uae.R;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkid.generic.BlinkIdRecognizer;
import com.microblink.entities.recognizers.blinkid.generic.RecognitionMode;
import com.microblink.entities.recognizers.blinkid.mrtd.MrtdDocumentType;
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.metadata.MetadataCallbacks;
import com.microblink.metadata.detection.FailedDetectionCallback;
import com.microblink.metadata.detection.points.DisplayablePointsDetection;
import com.microblink.metadata.detection.points.PointsDetectionCallback;
import com.microblink.metadata.detection.points.PointsType;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.results.date.Date;
import com.microblink.util.CameraPermissionManager;
import com.microblink.view.CameraAspectMode;
import com.microblink.view.CameraEventsListener;
import com.microblink.view.ocrResult.OcrResultDotsView;
import com.microblink.view.recognition.RecognizerRunnerView;
import com.microblink.view.recognition.ScanResultListener;
import com.microblink.view.viewfinder.points.PointSetView;
import com.dalnevan.uae.fragment.AppDialog;
import com.dalnevan.uae.model.enums.IdentityDocumentType;
import com.dalnevan.uae.util.CountryListType;
import com.dalnevan.uae.util.DateUtils;
import com.dalnevan.uae.util.DialogUtils;
import com.dalnevan.uae.util.Logger2;

import app.payment2.HapticFeedbackHelper;

/**
 * Implements both listener interfaces so the recognizer view can report scan results and camera
 * events straight to this activity.
 */
public class RegistrationIDScanActivity extends BaseActivity2 implements ScanResultListener,
        CameraEventsListener {
    /**
     * These view fields are filled by RegistrationIDScanActivity_ViewBinding with optional
     * lookups, so a field is null when the layout lacks its id.
     */
    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;
    @BindView(R.id.view_recognizer)
    protected RecognizerRunnerView mRecognizerView;
    @BindView(R.id.root)
    protected ViewGroup rootView;
    @BindView(R.id.label_instruction)
    protected TextView instructionLabel;
    @BindView(R.id.layout_success_indicator)
    protected View successIndicatorView;
    @BindView(R.id.layout_viewfinder)
    protected View viewfinderView;

    /**
     * Read from the EXTRA_ID_TYPE extra at the start of onCreate, before anything that switches on
     * it, and sent back unchanged in the result intent.
     */
    protected IdentityDocumentType idType;

    /**
     * Holds the recognizer array from createRecognizers; after a scan, results are read back from
     * this same bundle, not from the view.
     */
    private RecognizerBundle recognizerBundle;

    private CameraPermissionManager permissionManager;

    /**
     * Overlays built in onCreate after the recognizer view is created; DetectionCallback
     * null-checks them before drawing.
     */
    private PointSetView pointSetView;
    private OcrResultDotsView ocrDotsView;

    /**
     * A single instance is registered for both point detections and failed detections, so one
     * object decides what the two overlays show.
     */
    private class DetectionCallback implements PointsDetectionCallback, FailedDetectionCallback {
        @Override
        public void onDetectionFailed() {
            // A failed detection frame clears both overlays so stale points are not left on
            // screen.
            getPointSetView(RegistrationIDScanActivity.this).clearDisplayedContent();
            getOcrDotsView(RegistrationIDScanActivity.this).clearDisplayedContent();
        }

        @Override
        public void onPointsDetection(@NonNull DisplayablePointsDetection displayablePointsDetection) {
            if (getPointSetView(RegistrationIDScanActivity.this) != null) {
                // Each overlay shows only its own point type and is cleared for any other. For
                // example, an MRTD_DETECTION frame updates the point set and wipes the OCR dots,
                // while a frame of any third type clears both.
                if (displayablePointsDetection.getPointsType() == PointsType.MRTD_DETECTION) {
                    getPointSetView(RegistrationIDScanActivity.this).setDisplayablePointsDetection(displayablePointsDetection);
                } else {
                    getPointSetView(RegistrationIDScanActivity.this).clearDisplayedContent();
                }
            }
            if (getOcrDotsView(RegistrationIDScanActivity.this) != null) {
                if (displayablePointsDetection.getPointsType() == PointsType.OCR_RESULT) {
                    // OCR dots are added to what is already shown, whereas the point set above
                    // replaces its content.
                    getOcrDotsView(RegistrationIDScanActivity.this).addDisplayablePointsDetection(displayablePointsDetection);
                } else {
                    getOcrDotsView(RegistrationIDScanActivity.this).clearDisplayedContent();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        idType = (IdentityDocumentType) getIntent().getSerializableExtra("EXTRA_ID_TYPE");

        // The toolbar shows an up arrow with an empty title.
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle("");
        }

        updateInstructionLabel();

        // The bundle and all listeners must be set on the view before create() below.
        recognizerBundle = new RecognizerBundle(createRecognizers());
        mRecognizerView.setRecognizerBundle(recognizerBundle);

        mRecognizerView.setInitialOrientation(Orientation.ORIENTATION_PORTRAIT);
        mRecognizerView.setScanResultListener(this);
        mRecognizerView.setCameraEventsListener(this);

        // Routes point and failed-detection metadata to DetectionCallback.
        setupMetadataCallbacks();

        mRecognizerView.setInitialOrientation(Orientation.ORIENTATION_PORTRAIT);
        mRecognizerView.setAspectMode(CameraAspectMode.ASPECT_FILL);
        // When the manager supplies an overlay asking for camera permission, it is placed over the
        // whole root layout.
        permissionManager = new CameraPermissionManager(this);
        View askPermissionOverlay = permissionManager.getAskPermissionOverlay();
        if (askPermissionOverlay != null) {
            rootView.addView(askPermissionOverlay);
        }

        // Called after all configuration; the overlays built next take their orientation from the
        // created view.
        mRecognizerView.create();

        // Draws MRZ detection points in the mb_mrz_point_color colour.
        pointSetView = new PointSetView(this, null,
                mRecognizerView.getHostScreenOrientation(), 7,
                getResources().getColor(com.dalnevan.uae.R.color.mb_mrz_point_color));
        mRecognizerView.addChildView(pointSetView, false);

        ocrDotsView = new OcrResultDotsView(this,
                mRecognizerView.getHostScreenOrientation(), mRecognizerView.getInitialOrientation());
        // Registered as an orientation listener so the dots stay aligned when the view rotates.
        mRecognizerView.addOrientationChangeListener(ocrDotsView);
        mRecognizerView.addChildView(ocrDotsView.getView(), false);
    }

    /**
     * Each lifecycle callback forwards to the matching recognizer view call; the null checks cover
     * a layout without the recognizer view.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (mRecognizerView != null) {
            mRecognizerView.resume();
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
    protected void onDestroy() {
        super.onDestroy();

        if (mRecognizerView != null) {
            mRecognizerView.destroy();
        }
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
    public void onConfigurationChanged(Configuration newConfig) {
        // Keeps the OCR dots overlay in step with the new host screen orientation after a
        // configuration change.
        super.onConfigurationChanged(newConfig);

        if (ocrDotsView != null) {
            ocrDotsView.setHostActivityOrientation(mRecognizerView.getHostScreenOrientation());
        }
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           final String[] permissions,
                                           final int[] grantResults) {
        // The permission manager made the camera request, so it receives the result.
        permissionManager.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
    }

    /**
     * Posted one second after a successful scan to undo the pauseScanning call in onScanningDone.
     */
    private void resumeScanning() {
        if (mRecognizerView != null) {
            mRecognizerView.resumeScanning(false);
        }
    }

    // ===== ScanResultListener methods =================================================================

    @Override
    public void onError(final Throwable exc) {
        // Any recognition error shows an error dialog whose button closes the activity through
        // onErrorDialogConfirm.
        DialogUtils.showConfirmationDialog(this,
                getString(com.dalnevan.uae.R.string.label_error),
                getString(com.dalnevan.uae.R.string.error_ocr),
                getString(com.dalnevan.uae.R.string.btn_ok),
                this::onErrorDialogConfirm, false);
    }

    @Override
    public void onUnrecoverableError(@NonNull Throwable throwable) {

    }

    @Override
    public void onScanningDone(@NonNull final RecognitionSuccessType recognitionSuccessType) {
        // Only a SUCCESSFUL result is handled; other success types leave scanning running
        // untouched.
        if (recognitionSuccessType == RecognitionSuccessType.SUCCESSFUL) {
            // Stops further recognition while the current result is read and handled.
            mRecognizerView.pauseScanning();

            // Both branches take the first BlinkIdRecognizer with a Valid result in MrzId mode;
            // results in any other mode are skipped. Handling is posted to the UI thread because
            // it can show dialogs, run an animation and finish the activity.
            if (this.idType == IdentityDocumentType.EID) {
                for (final Recognizer r : recognizerBundle.getRecognizers()) {
                    if (r instanceof BlinkIdRecognizer) {
                        final BlinkIdRecognizer mrzr = (BlinkIdRecognizer) r;
                        if (mrzr.getResult().getResultState() == Recognizer.Result.State.Valid && mrzr.getResult().getRecognitionMode() == RecognitionMode.MrzId) {
                            runOnUiThread(() -> onMrzRecognizedEid(mrzr));
                            break;
                        }
                    }
                }
            } else {
                for (final Recognizer r : recognizerBundle.getRecognizers()) {
                    if (r instanceof BlinkIdRecognizer) {
                        final BlinkIdRecognizer mrzr = (BlinkIdRecognizer) r;
                        if (mrzr.getResult().getResultState() == Recognizer.Result.State.Valid && mrzr.getResult().getRecognitionMode() == RecognitionMode.MrzId) {
                            runOnUiThread(() -> onMrzRecognizedDocument(mrzr));
                            break;
                        }
                    }
                }
            }

            // Resume after 1 sec delay
            new Handler().postDelayed(this::resumeScanning, 1000);
        }
    }

    /**
     * Required by CameraEventsListener; preview start and stop need no action here.
     */
    @Override
    public void onCameraPreviewStarted() {
    }

    @Override
    public void onCameraPreviewStopped() {
    }

    @TargetApi(23)
    @Override
    public void onCameraPermissionDenied() {
        // When the camera reports denied permission, the manager asks for it again.
        permissionManager.askForCameraPermission();
    }

    @Override
    public void onAutofocusStarted(Rect[] areas) {
        // Logging only. A null array is reported separately so that the loop never iterates over
        // null.
        if (areas == null) {
            Logger2.log("RegistrationIDScanActivity", "Autofocus started with focusing areas being null");
        } else {
            Logger2.log("RegistrationIDScanActivity", "Autofocus started");
            for (Rect r : areas) {
                Logger2.debug("RegistrationIDScanActivity", "Focus area: " + r.toString());
            }
        }
    }

    @Override
    public void onAutofocusStopped(Rect[] areas) {
        if (areas == null) {
            Logger2.log("RegistrationIDScanActivity", "Autofocus stopped with focusing areas being null");
        } else {
            Logger2.log("RegistrationIDScanActivity", "Autofocus stopped");
            for (Rect r : areas) {
                Logger2.debug("RegistrationIDScanActivity", "Focus area: " + r.toString());
            }
        }
    }

    @Override
    public void onAutofocusFailed() {
        // Clears the OCR dots so points from a frame that lost focus are not left on screen.
        if (ocrDotsView != null) {
            ocrDotsView.clearDisplayedContent();
        }
    }

    @Override
    protected int getLayoutResId() {
        // The layout must contain every id looked up in the view binding class.
        return com.dalnevan.uae.R.layout.activity_registration_id_scan;
    }

    @Nullable
    protected String getSubtitle() {
        return null;
    }

    /**
     * validateDocument shows its own error dialog on failure, so this method only continues when
     * the document passed.
     */
    private void onMrzRecognizedEid(BlinkIdRecognizer blinkIdRecognizer) {
        if (validateDocument(blinkIdRecognizer.getResult().getMrzResult())) {
            playSuccessFeedback();
            playSuccessAnimation();
            returnScanResult();
        }
    }

    private void onMrzRecognizedDocument(BlinkIdRecognizer blinkIdRecognizer) {
        if (validateDocument(blinkIdRecognizer.getResult().getMrzResult())) {
            playSuccessFeedback();
            playSuccessAnimation();
            returnScanResult();
        }
    }

    private void returnScanResult() {
        // Reads the MRZ result back from the bundle instead of from the recognizer that was passed
        // to the caller.
        MrzResult mrzResult2 = getMrzResult2();

        // A missing birth date becomes 1 January 1900, and a zero day or month becomes 1. For
        // example, day 0, month 7, year 1985 gives 1 July 1985.
        Date date = mrzResult2.getDateOfBirth().getDate();
        int day = 0;
        int month = 0;
        int year = 1900;
        if (date != null) {
            day = date.getDay();
            month = date.getMonth();
            year = date.getYear();
        }

        java.util.Date dob = DateUtils.toDate(new Date(day == 0 ? 1 : day, month == 0 ? 1 : month, year));
        java.util.Date expiryDate = DateUtils.toDate(mrzResult2.getDateOfExpiry().getDate());

        String nationality = mrzResult2.getNationality();

        // For EID the number comes from the MRZ optional data field opt1; other types use the
        // document number. A missing value becomes empty, and MRZ filler characters are removed,
        // so "AB123<<" becomes "AB123".
        String number = this.idType == IdentityDocumentType.EID ? mrzResult2.getOpt1() : mrzResult2.getDocumentNumber();
        if (TextUtils.isEmpty(number)) {
            number = "";
        }
        number = number.replace(">", "").replace("<", "");
        String idNumber = number;
        // Converts the MRZ nationality code to ISO3 through CountryListType.
        String nationality2 = CountryListType.getIso3FromMrzCode(nationality);
        // The secondary ID becomes the first name and the primary ID becomes the surname; each is
        // trimmed, or empty when absent.
        String firstName = TextUtils.isEmpty(mrzResult2.getSecondaryId()) ? "" : mrzResult2.getSecondaryId().trim();
        String surname = TextUtils.isEmpty(mrzResult2.getPrimaryId()) ? "" : mrzResult2.getPrimaryId().trim();
        String gender = mrzResult2.getGender();

        // Gender codes: "M" gives 1 and "F" gives 2, ignoring case; anything else keeps 3.
        String genderNum = "3";
        if (gender.equalsIgnoreCase("M")) {
            genderNum = "1";
        } else if (gender.equalsIgnoreCase("F")) {
            genderNum = "2";
        }

        // Return to parent
        Intent marginLines = new Intent();
        // Both dates are sent as java.util.Date values, and the nationality is the converted ISO3
        // code.
        marginLines.putExtra("EXTRA_ID_TYPE", idType);
        marginLines.putExtra("EXTRA_ID_FIRSTNAME", firstName);
        marginLines.putExtra("EXTRA_ID_SURNAME", surname);
        marginLines.putExtra("EXTRA_ID_NUMBER", idNumber);
        marginLines.putExtra("EXTRA_ID_DOB", dob);
        marginLines.putExtra("EXTRA_ID_EXPIRY_DATE", expiryDate);
        marginLines.putExtra("EXTRA_ID_NATIONALITY", nationality2);
        marginLines.putExtra("EXTRA_ID_GENDER", genderNum);
        // The result is set before finish() so the caller receives it with RESULT_OK.
        setResult(RESULT_OK, marginLines);

        finish();
    }

    private void playSuccessAnimation() {
        // Plays the fade in and out animator resource on the success indicator view.
        AnimatorSet enlarge = (AnimatorSet) AnimatorInflater.loadAnimator(this,
                com.dalnevan.uae.R.animator.success_indicator_fade_in_out);
        enlarge.setTarget(successIndicatorView);
        enlarge.start();
    }

    private void updateInstructionLabel() {
        // PASSPORT gets its own instruction, and EID and GCC_ID share one. Any other type leaves
        // instructionMessage at 0, so the label keeps its text from the layout.
        int instructionMessage = 0;
        switch (idType) {
            case PASSPORT:
                instructionMessage = com.dalnevan.uae.R.string.message_scan_instruction_passport;
                break;
            case EID:
            case GCC_ID:
                instructionMessage = com.dalnevan.uae.R.string.message_scan_instruction_id;
                break;
        }

        if (instructionMessage > 0) {
            instructionLabel.setText(instructionMessage);
        }
    }

    private void setupMetadataCallbacks() {
        // Setting both callbacks on one MetadataCallbacks object and passing it to the view
        // enables both kinds of metadata.
        MetadataCallbacks metadataCallbacks = new MetadataCallbacks();
        // DetectionCallback receives both point detections and failed detections.
        DetectionCallback detectionCallback = new DetectionCallback();
        metadataCallbacks.setPointsDetectionCallback(detectionCallback);
        metadataCallbacks.setFailedDetectionCallback(detectionCallback);
        mRecognizerView.setMetadataCallbacks(metadataCallbacks);
    }

    // ================================================================================================
    // Validation
    // ================================================================================================

    private MrzResult getMrzResult2() {
        // Keeps the MRZ result of the last BlinkIdRecognizer in the bundle, or null if the bundle
        // has none.
        MrzResult mrzResult2 = null;
        for (final Recognizer r : this.recognizerBundle.getRecognizers()) {
            if (r instanceof BlinkIdRecognizer) {
                mrzResult2 = ((BlinkIdRecognizer)r).getResult().getMrzResult();
            }
        }
        return mrzResult2;
    }

    /**
     * The checks run in order and only the first failure counts; it shows its dialog and returns
     * false. EID and GCC_ID need an identity card, PASSPORT needs a passport, and an EID card must
     * also have the issuer "ARE". For example, a passport scanned with EID requested shows the
     * mismatch dialog, not the non-UAE dialog.
     */
    @WorkerThread
    private boolean validateDocument(MrzResult mrzResult2) {
        boolean matches = true;
        if ((this.idType == IdentityDocumentType.EID || this.idType == IdentityDocumentType.GCC_ID) && mrzResult2.getDocumentType() != MrtdDocumentType.MRTD_TYPE_IDENTITY_CARD) {
            matches = false;
            idTypeMismatch();
        } else if (this.idType == IdentityDocumentType.PASSPORT && mrzResult2.getDocumentType() != MrtdDocumentType.MRTD_TYPE_PASSPORT) {
            matches = false;
            idTypeMismatch();
        } else if (this.idType == IdentityDocumentType.EID && mrzResult2.getDocumentType() == MrtdDocumentType.MRTD_TYPE_IDENTITY_CARD && !mrzResult2.getIssuer().equalsIgnoreCase("ARE")) {
            matches = false;
            nonUaeEid();
        }
        return matches;
    }

    /**
     * Its button leads to onTypeMismatchDialogConfirm, which closes the scanner.
     */
    private void idTypeMismatch() {
        DialogUtils.showConfirmationDialog(this,
                getString(com.dalnevan.uae.R.string.label_error),
                getString(com.dalnevan.uae.R.string.error_ocr_document_type_mismatch),
                getString(com.dalnevan.uae.R.string.btn_change_type),
                this::onTypeMismatchDialogConfirm, false);
    }

    /**
     * Each confirm handler closes the activity without calling setResult, so the caller gets
     * Android's default RESULT_CANCELED.
     */
    private void onErrorDialogConfirm(AppDialog dialog) {
        dialog.dismiss();
        finish();
    }

    private void onTypeMismatchDialogConfirm(AppDialog dialog) {
        dialog.dismiss();
        finish();
    }

    /**
     * Shown only for an EID identity card whose issuer is not "ARE".
     */
    private void nonUaeEid() {
        DialogUtils.showConfirmationDialog(this,
                getString(com.dalnevan.uae.R.string.label_error),
                getString(com.dalnevan.uae.R.string.error_ocr_non_uae_id),
                getString(com.dalnevan.uae.R.string.btn_ok),
                this::onNonUaeDialogConfirm, false);
    }

    private void onNonUaeDialogConfirm(AppDialog dialog) {
        dialog.dismiss();
        finish();
    }

    /**
     * Each supported type gets one BlinkIdRecognizer with the full document image turned off.
     * PASSPORT and GCC_ID also accept MRZ results that fail verification, while EID does not. Any
     * other type returns null.
     */
    private Recognizer[] createRecognizers() {
        if (idType == IdentityDocumentType.EID) {
            BlinkIdRecognizer blinkIdRecognizer = new BlinkIdRecognizer();
            blinkIdRecognizer.setReturnFullDocumentImage(false);
            return new Recognizer[]{blinkIdRecognizer};
        } else if (idType == IdentityDocumentType.PASSPORT) {
            BlinkIdRecognizer blinkIdRecognizer = new BlinkIdRecognizer();
            blinkIdRecognizer.setReturnFullDocumentImage(false);
            blinkIdRecognizer.setAllowUnverifiedMrzResults(true);
            return new Recognizer[]{blinkIdRecognizer};
        } else if (idType == IdentityDocumentType.GCC_ID) {
            BlinkIdRecognizer blinkIdRecognizer = new BlinkIdRecognizer();
            blinkIdRecognizer.setReturnFullDocumentImage(false);
            blinkIdRecognizer.setAllowUnverifiedMrzResults(true);
            return new Recognizer[]{blinkIdRecognizer};
        }
        return null;
    }

    /**
     * Gives a short vibration as haptic confirmation before the success animation.
     */
    private void playSuccessFeedback() {
        HapticFeedbackHelper animationHelper = new HapticFeedbackHelper();
        animationHelper.vibrateShort(this);
    }

    /**
     * Static accessors that let DetectionCallback read the overlays of the enclosing activity.
     */
    static PointSetView getPointSetView(RegistrationIDScanActivity scanActivity) {
        return scanActivity.pointSetView;
    }

    static OcrResultDotsView getOcrDotsView(RegistrationIDScanActivity scanActivity) {
        return scanActivity.ocrDotsView;
    }
}
