/*
 * Shows a centered dialog where the user enters a promotion code, checks it with the server for
 * the mobile number in numberDetails, and redeems it, first scanning an ID document with the
 * BlinkID camera view when the server asks for one. Control runs from onSubmitClick to
 * validatePromoCode and validateCodeCallback, which records eidRequired and
 * validDiscountPromoCode. Without an ID, redeemPromoCode runs at once; with one, the next submit
 * opens the scanner, and onScanningDone passes the number read from the machine-readable zone to
 * redeemPromoCode. redeemCodeCallback reports to the optional listener and closes the dialog. The
 * shared flags fieldProgress, eidRequired and scanningDone decide which views show, and the
 * lifecycle overrides move the recognizer view through its camera states.
 */
package com.dalnevan.uae.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkid.generic.BlinkIdRecognizer;
import com.microblink.entities.recognizers.blinkid.generic.RecognitionMode;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.metadata.MetadataCallbacks;
import com.microblink.metadata.detection.FailedDetectionCallback;
import com.microblink.metadata.detection.points.DisplayablePointsDetection;
import com.microblink.metadata.detection.points.PointsDetectionCallback;
import com.microblink.metadata.detection.points.PointsType;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.view.BaseCameraView;
import com.microblink.view.CameraAspectMode;
import com.microblink.view.CameraEventsListener;
import com.microblink.view.ocrResult.OcrResultDotsView;
import com.microblink.view.recognition.ScanResultListener;
import com.microblink.view.viewfinder.points.PointSetView;
import com.dalnevan.uae.R;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.databinding.FragmentDialogPromoCodeEntryBinding;
import com.dalnevan.uae.model.NumberDetails;
import com.dalnevan.uae.model.PromotionResponse;
import com.dalnevan.uae.model.RewardDetails;
import com.dalnevan.uae.model.enums.PromotionType;
import com.dalnevan.uae.util.AppLogger;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.BusinessConfigManager;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.FlowManager;
import com.dalnevan.uae.util.KeyboardUtils;

import app.extensions.PermissionHelper;

import kotlin.Unit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Registered as both scan-result listener and camera-events listener on the recognizer view in
 * startIdScanner, so the camera library calls the overrides further down.
 */
public class PromoCodeEntryDialogFragment extends BaseBottomSheetDialogFragmentV2 implements ScanResultListener, CameraEventsListener {

    /**
     * Fully qualified class name, used here as the tag for the autofocus log messages.
     */
    public static final String TAG = PromoCodeEntryDialogFragment.class.getName();

    /**
     * Keys for the argument bundle; newInstance writes all four and onCreate reads them back.
     */
    public static final String ARG_SKIP_NETFLIX_WARNING = "ARG_SKIP_NETFLIX_WARNING";
    public static final String ARG_NUMBER_DETAILS = "ARG_NUMBER_DETAILS";
    public static final String ARG_PROMO_CODE = "ARG_PROMO_CODE";
    public static final String ARG_SHOW_ID_SCAN = "ARG_SHOW_ID_SCAN";

    protected boolean skipNetflixWarning;
    protected String promoCode;
    protected boolean showIdScan;
    protected NumberDetails numberDetails;
    protected PromotionCodeEntryListener onPromotionCodeEntryListener;
    protected FragmentDialogPromoCodeEntryBinding binding;
    /**
     * True while a validate or redeem request is in flight; updatePromoRequirementsView hides the
     * check mark whenever it is set.
     */
    protected boolean fieldProgress;
    /**
     * Recreated in every onResume and set to null in onPause; the completion listener in
     * playBeepSound treats null as the sign that it must release the finished player itself.
     */
    private MediaPlayer mMediaPlayer = null;
    /**
     * Taken from the reward details' isShowId after validation, or forced true when the dialog
     * opens in ID-scan mode; it makes onSubmitClick open the scanner instead of validating.
     */
    protected boolean eidRequired;
    /**
     * Field text captured when validation succeeded; the check mark shows only while the field
     * still equals it, ignoring case.
     */
    protected String validDiscountPromoCode;
    /**
     * Built on the first real scanner start; onScanningDone reads the result of its first
     * recognizer.
     */
    private RecognizerBundle recognizerBundle;
    /**
     * Both bounds come from the business config in onViewCreated, and the maximum is raised to the
     * minimum when it is smaller.
     */
    protected int promoCodeMinLength;
    protected int promoCodeMaxLength;
    protected RewardDetails promotionDetails;
    /**
     * Set on the first successful scan callback and never cleared here; once true it keeps the
     * submit button disabled and the scanner overlay hidden.
     */
    protected boolean scanningDone;

    @Override
    protected @Nullable String getAnalyticsScreenName() {
        // Default environment gets one screen name; otherwise signups where isStSignup is true get
        // the ST name and all others the OL name.
        if (FlowManager.isDefaultEnvironment()) {
            return "12.5.3.a_Plan_promo_pop_new_SIM";
        } else {
            if (AnalyticsTracker.isStSignup()) {
                return "ST_12.5.3_Plan_promo_popup";
            }
            return "OL_12.5.3_Plan_promo_popup";
        }
    }

    /**
     * Opens in manual entry mode: no prefilled code and no immediate ID scan.
     */
    public static PromoCodeEntryDialogFragment newInstance(NumberDetails numberDetails, boolean skipNetflixWarning) {
        return PromoCodeEntryDialogFragment.newInstance(numberDetails, skipNetflixWarning, "", false);
    }

    /**
     * Values go into the arguments bundle so they survive fragment recreation; onCreate reads them
     * back.
     */
    public static PromoCodeEntryDialogFragment newInstance(NumberDetails numberDetails, boolean skipNetflixWarning, String promoCode, boolean showIdScan) {
        final PromoCodeEntryDialogFragment fragment = new PromoCodeEntryDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_SKIP_NETFLIX_WARNING, skipNetflixWarning);
        args.putParcelable(ARG_NUMBER_DETAILS, numberDetails);
        args.putString(ARG_PROMO_CODE, promoCode);
        args.putBoolean(ARG_SHOW_ID_SCAN, showIdScan);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is used without a null check, so the fragment must be built through
        // newInstance.
        this.skipNetflixWarning = getArguments().getBoolean(ARG_SKIP_NETFLIX_WARNING);
        this.numberDetails = getArguments().getParcelable(ARG_NUMBER_DETAILS);
        // getString with a default returns "" both when the key is missing and when it holds null,
        // so promoCode is never null for the isEmpty check in onViewCreated.
        this.promoCode = getArguments().getString(ARG_PROMO_CODE, "");
        this.showIdScan = getArguments().getBoolean(ARG_SHOW_ID_SCAN, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Moves the dialog window to the center of the screen.
        dialog.getWindow().setGravity(Gravity.CENTER);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        LayoutInflater localInflater = LayoutInflater.from(context);
        // Inflated with an inflater from requireContext and no parent, so the binding root becomes
        // the fragment view as is.
        binding = FragmentDialogPromoCodeEntryBinding.inflate(localInflater, null, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Example: a minimum of 8 and a maximum of 6 leave the maximum at 8, so a code of the
        // required length can still be typed.
        promoCodeMinLength = BusinessConfigManager.getInstance().getConfig().getPromoCodeMinLength();
        promoCodeMaxLength = BusinessConfigManager.getInstance().getConfig().getPromoCodeMaxLength();
        // the maximum length never goes below the minimum length
        if(promoCodeMinLength > promoCodeMaxLength) promoCodeMaxLength = promoCodeMinLength;
        // LengthFilter caps typed and pasted text at promoCodeMaxLength, and AllCaps turns letters
        // into upper case, so the code is sent to the server in upper case.
        binding.editPromoCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(promoCodeMaxLength), new InputFilter.AllCaps()});

        // Both cancel buttons close the dialog. Submit and the back-side continue button share
        // onSubmitClick, which picks validation or scanning from eidRequired.
        binding.cancelButton.setOnClickListener(v -> onCancelClick());
        binding.cancelScanButton.setOnClickListener(v -> onCancelClick());
        binding.submitButton.setOnClickListener(v -> onSubmitClick());
        binding.continueScanButton.setOnClickListener(v -> onSubmitClick());
        binding.btnCancelScanner.setOnClickListener(v -> onCancelScannerClick());

        // ID-scan mode skips validation and goes straight to the scanner from onViewCreated, so a
        // camera permission request can appear as soon as the dialog shows. The text watcher is
        // not attached in this mode.
        if(showIdScan) {
            eidRequired = true;
            binding.promoCodeContainer.setVisibility(View.GONE);
            binding.scanBackSideContainer.setVisibility(View.GONE);
            onSubmitClick();
        } else {
            // Every edit re-runs the check-mark and submit-button logic, so changing a validated
            // code hides its check mark and rechecks the minimum length.
            binding.editPromoCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    updatePromoRequirementsView();
                    updateSubmitButtonState();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        // Runs after the watcher is attached, so in manual mode the prefilled text passes through
        // the same filters and enables submit when it is long enough.
        if(!promoCode.isEmpty()) binding.editPromoCode.setText(this.promoCode);
    }

    protected void onCancelClick() {
        dismiss();
    }
    protected void onCancelScannerClick() {
        dismiss();
    }

    protected void onSubmitClick() {
        // The trimmed text is read before anything else changes the view; the keyboard and an old
        // error label are cleared on both paths.
        String promoCode = binding.editPromoCode.getText().toString().trim();
        KeyboardUtils.hideSoftInput(getActivity());
        binding.errorPromoLabel.setVisibility(View.INVISIBLE);
        if(eidRequired) {
            startIdScanner();
        } else {
            validatePromoCode(promoCode);
        }
    }

    protected void updateSubmitButtonState() {
        if(eidRequired) {
            // Once an ID is required the button reads Continue; nothing here switches it back.
            binding.submitButton.setText(R.string.btn_continue);
        }

        if(scanningDone) {
            binding.submitButton.setEnabled(false);
        }

        // Example with a minimum of 6: "ABC12" leaves submit disabled and "ABC123" enables it,
        // unless a scan has already finished.
        binding.submitButton.setEnabled(!scanningDone && binding.editPromoCode.getText().toString().trim().length() >= promoCodeMinLength);
    }

    private void updatePromoRequirementsView() {
        // Returns early if either view is missing from the binding.
        if (binding.promoSuccessImg == null || binding.editPromoCode == null)
            return;

        // No check mark while a request is running, whatever the field holds.
        if (fieldProgress) {
            binding.promoSuccessImg.setVisibility(View.GONE);
            return;
        }

        // The check mark appears only when the field matches the last validated code. The
        // animation runs only when the mark is not yet visible, so repeated refreshes don't
        // restart it.
        if (validDiscountPromoCode != null && validDiscountPromoCode.equalsIgnoreCase(binding.editPromoCode.getText().toString().trim())) {
            // Animate the appearance of the check mark
            if (binding.promoSuccessImg.getVisibility() != View.VISIBLE) {
                binding.promoSuccessImg.setVisibility(View.VISIBLE);

                // Animate the check mark to scale from 0 to 1
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(binding.promoSuccessImg, "scaleX", 0f, 1f);
                scaleX.setDuration(300);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(binding.promoSuccessImg, "scaleY", 0f, 1f);
                scaleY.setDuration(300);

                AnimatorSet animSet = new AnimatorSet();
                animSet.playTogether(scaleX, scaleY);

                // Add animation listener to linger the change
                animSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Set input type to none when the animation starts
                        if (binding.editPromoCode != null) {
                            // With input type TYPE_NULL the soft keyboard no longer opens for the
                            // field while the validated code is shown.
                            binding.editPromoCode.setInputType(InputType.TYPE_NULL);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Perform the rest of the UI changes after the animation ends
                        new Handler().postDelayed(() -> {
                            // Add a delay after the animation to linger the change
                            if (eidRequired && !scanningDone) {
                                // Show the scanner to scan another side after the delay
                                binding.promoCodeContainer.setVisibility(View.GONE);
                                // After the 300 ms scale-in and a further 500 ms, an ID that is
                                // still needed swaps the code entry for the back-side prompt,
                                // whose continue button leads to startIdScanner.
                                binding.scanBackSideContainer.setVisibility(View.VISIBLE);
                            }
                        }, 500);  // Delay in milliseconds
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });

                animSet.start();
            }

            if(scanningDone) {
                // After a successful scan, every refresh keeps the scanner overlay hidden.
                binding.scannerContainer.setVisibility(View.GONE);
            }
        } else {
            // When the field no longer matches a validated code, the mark is hidden and the field
            // is enabled again and focused.
            binding.promoSuccessImg.setVisibility(View.GONE);
            binding.editPromoCode.setEnabled(true);
            binding.editPromoCode.requestFocus();
        }
    }

    private void validatePromoCode(String promoCode) {
        // Progress is shown before the request is queued; the answer arrives in
        // validateCodeCallback. numberDetails must carry a mobile number.
        setPromoProgressAndSuccess(true);
        ApiClient2.createServiceA(getActivity())
                .validateReward(numberDetails.getMobileNumber().getNumber(), promoCode)
                .enqueue(validateCodeCallback);
    }

    private void setPromoProgressAndSuccess(boolean progress) {
        // Shared progress switch for both requests: it disables the field and submit while true,
        // then refreshes the check mark. Clearing it enables submit outright; the validation
        // success path reapplies the length and scanningDone rule afterwards with
        // updateSubmitButtonState.
        fieldProgress = progress;

        if (binding.promoCheckProgress != null && binding.editPromoCode != null) {
            binding.promoCheckProgress.setVisibility(progress ? View.VISIBLE : View.GONE);
            binding.editPromoCode.setEnabled(!progress);
            binding.submitButton.setEnabled(!progress);
            updatePromoRequirementsView();
        }
    }

    VirginCallback<PromotionResponse> validateCodeCallback = new VirginCallback<PromotionResponse>() {
        @Override
        public void onSuccess(Call<PromotionResponse> call, PromotionResponse result, Response originalResponse) {
            // Responses that arrive after the host activity is gone are dropped.
            if(!isHolderActivityAlive()) return;

            promotionDetails = result.getRewardDetails();
            // A response without reward details is passed to onError, so it goes through the same
            // error branches as a failed call.
            if(promotionDetails == null) {
                this.onError(call, null, new VirginError(100));
                return;
            }
            // An UNKNOWN promotion type shows the update-required dialog and stops here.
            if (result.getRewardDetails().getType() == PromotionType.UNKNOWN) {
                DialogFactory.updateRequiredDialog(getActivity(), null);
                return;
            }
            setPromoProgressAndSuccess(false);

            eidRequired = result.getRewardDetails().isShowId();
            // Both flags are set before the warning check below, so the warning dialog's confirm
            // handler can use them.
            validDiscountPromoCode = binding.editPromoCode.getText().toString().trim();

            // The warning shows only for an AMOUNT_DISCOUNT promotion when the config enables it
            // in signup and the caller did not pass skipNetflixWarning; showNetflixWarningDialog
            // then carries on with the flow.
            if (result.getRewardDetails().getType() == PromotionType.AMOUNT_DISCOUNT) {
                if (BusinessConfigManager.getInstance().getConfig().isNetflixEnabledInSignUp()) {
                    if (!skipNetflixWarning) {
                        showNetflixWarningDialog();
                        return;
                    }
                }
            }

            if(!eidRequired) {
                // If we can redeem in one step, just do it
                redeemPromoCode(binding.editPromoCode.getText().toString().trim(), null, false);
            }

            updatePromoRequirementsView();
            updateSubmitButtonState();
        }

        @Override
        public void onError(Call<PromotionResponse> call, ResponseBody errorBody, @NonNull VirginError virginError) {
            if(!isHolderActivityAlive()) return;

            setPromoProgressAndSuccess(false);
            // Only some errors close this dialog; the update-required case and the invalid-code
            // label leave it open so the user can act or edit the code.
            if (virginError.isError565()) {
                DialogFactory.updateRequiredDialog(getActivity(), virginError);
            } else if (virginError.isError322()) {
                DialogFactory.promoCodeNotEligibleDialog(getActivity(), virginError);
                dismiss();
            } else if (virginError.isError438()) {//invalid code
                binding.errorPromoLabel.setVisibility(View.VISIBLE);
            } else if (virginError.isError449()) {//used code
                PromoCodeUsedErrorDialogFragment.newInstance().show(getActivity().getSupportFragmentManager(), PromoCodeUsedErrorDialogFragment.TAG);
                dismiss();
            } else {
                dismiss();
                DialogFactory.errorDialogFor(getActivity(), virginError);
            }
        }
    };

    private void showNetflixWarningDialog() {
        // Confirming does what the validation success path does, but redeems with a loading
        // dialog; cancelling closes both the warning and this dialog.
        DialogFactory.showDialogWithCancel(getActivity(), null, getString(R.string.message_your_netflix), getActivity().getString(R.string.btn_use_promo), dialog -> {
            dialog.dismiss();
            if(!eidRequired) {
                // If we can redeem in one step, just do it
                redeemPromoCode(binding.editPromoCode.getText().toString().trim(), null, true);
            }
            updatePromoRequirementsView();
            updateSubmitButtonState();
        }, getActivity().getString(R.string.btn_cancel), dialog -> {
            dialog.dismiss();
            dismiss();
        });
    }

    private void redeemPromoCode(String promoCode, @Nullable String eidNo, boolean showProgressDialog) {
        // eidNo is null for one-step redemption and the scanned ID number after a scan.
        setPromoProgressAndSuccess(true);
        if(showProgressDialog)
            redeemCodeCallback.showDialogWithTitle(getActivity(), R.string._loading, R.string._please_wait);
        ApiClient2.createServiceA(getActivity())
                .redeemPromotion(numberDetails.getMobileNumber().getNumber(), promoCode, eidNo)
                .enqueue(redeemCodeCallback);
    }

    VirginCallback<PromotionResponse> redeemCodeCallback = new VirginCallback<PromotionResponse>() {
        @Override
        public void onSuccess(Call<PromotionResponse> call, PromotionResponse result, Response originalResponse) {
            if(!isHolderActivityAlive()) return;

            // Progress is cleared before anything else so the field and button come back even when
            // the flow stops at the UNKNOWN check.
            setPromoProgressAndSuccess(false);
            if (result.getRewardDetails().getType() == PromotionType.UNKNOWN) {
                DialogFactory.updateRequiredDialog(getActivity(), null);
                return;
            }
            // The listener is optional and gets the whole response; the dialog closes in every
            // case past the UNKNOWN check.
            if(onPromotionCodeEntryListener != null) {
                onPromotionCodeEntryListener.onPromotionRedeemed(result);
            }

            dismiss();
        }

        @Override
        public void onError(Call<PromotionResponse> call, ResponseBody errorBody, @NonNull VirginError virginError) {
            if(!isHolderActivityAlive()) return;
            setPromoProgressAndSuccess(false);
            if (virginError.isError565()) {
                DialogFactory.updateRequiredDialog(getActivity(), virginError);
            } else if (virginError.isError322()) {
                DialogFactory.promoCodeNotEligibleDialog(getActivity(), virginError);
                dismiss();
            } else if (virginError.isError438()) {//invalid code
                binding.errorPromoLabel.setVisibility(View.VISIBLE);
            } else if (virginError.isError449()) {//used code
                PromoCodeUsedErrorDialogFragment.newInstance().show(getActivity().getSupportFragmentManager(), PromoCodeUsedErrorDialogFragment.TAG);
                dismiss();
            } else if (virginError.isError448()) {
                DialogFactory.errorDialogFor(PromoCodeEntryDialogFragment.this.getActivity(), virginError);
            } else {
                dismiss();
                DialogFactory.errorDialogFor(getActivity(), virginError);
            }
        }
    };

    // Start EID scanning
    protected void startIdScanner() {
        // Continues only when the helper reports camera permission available; otherwise
        // onRequestPermissionsResult calls this method again once the user answers.
        if(PermissionHelper.INSTANCE.requestMissingFromFragment(this, new String[] {Manifest.permission.CAMERA}, 100)) {
            binding.scannerContainer.setVisibility(View.VISIBLE);
            binding.viewFinderView.instructionLabel.setText(R.string.label_scan_your_emirates_id);

            // When the view was already set up and resumed, scanning is only unpaused, so the
            // recognizers and overlay views are not built a second time.
            if (binding.mRecognizerView.getCameraViewState() == BaseCameraView.CameraViewState.RESUMED) {
                if (binding.mRecognizerView.isScanningPaused()) {
                    binding.mRecognizerView.resumeScanning(true);
                }
                return;
            }
            // The recognizer bundle, listeners, metadata callbacks, orientation and aspect mode
            // are all set before create(); overlays are added after it, then start and resume make
            // the camera live.
            recognizerBundle = new RecognizerBundle(createRecognizers());

            // bind recognizer to cameraview and add event listener which will receive scan results
            binding.mRecognizerView.setRecognizerBundle(recognizerBundle);
            binding.mRecognizerView.setInitialOrientation(Orientation.ORIENTATION_PORTRAIT);
            binding.mRecognizerView.setScanResultListener(this);
            binding.mRecognizerView.setCameraEventsListener(this);
            setupMetadataCallbacks();

            // Initial orientation of the host activity - Not to confuse with Camera Frame Orientation which is always landscape!!!
            binding.mRecognizerView.setInitialOrientation(Orientation.ORIENTATION_PORTRAIT);
            binding.mRecognizerView.setAspectMode(CameraAspectMode.ASPECT_FILL);

            // Create underlying camera surface when creating the camera view.
            binding.mRecognizerView.create();

            // Overlay for the points of a machine-readable travel document detection;
            // PointsDetectionHandler feeds it.
            mMrzPointSetView = new PointSetView(getActivity(),
                    null,
                    binding.mRecognizerView.getHostScreenOrientation(),
                    7,
                    getResources().getColor(R.color.mb_mrz_point_color));
            binding.mRecognizerView.addChildView(mMrzPointSetView, false);

            // Overlay for OCR dots, registered for orientation changes so the dots follow the
            // screen rotation.
            mOcrView = new OcrResultDotsView(getActivity(),
                    binding.mRecognizerView.getHostScreenOrientation(),
                    binding.mRecognizerView.getInitialOrientation());
            binding.mRecognizerView.addOrientationChangeListener(mOcrView);

            binding.mRecognizerView.addChildView(mOcrView.getView(), false);

            binding.mRecognizerView.start();
            binding.mRecognizerView.resume();

        }
    }

    /**
     * A single BlinkIdRecognizer; onScanningDone depends on it being at index 0 and casts its
     * result to BlinkIdRecognizer.Result.
     */
    private Recognizer[] createRecognizers() {
        BlinkIdRecognizer blinkIdRecognizer = new BlinkIdRecognizer();

        return new Recognizer[] {blinkIdRecognizer};
    }

    /** These classes override the default behaviour when displaying points and shows a custom Dot view
     */
    private class PointsDetectionHandler implements PointsDetectionCallback, FailedDetectionCallback {

        /**
         * Each overlay shows only its own kind of points: MRTD_DETECTION goes to the point-set
         * view and OCR_RESULT to the dots view, and any other kind clears that view.
         */
        @Override
        public void onPointsDetection(@NonNull DisplayablePointsDetection points) {
            if (mMrzPointSetView != null) {
                if (points.getPointsType() == PointsType.MRTD_DETECTION) {
                    mMrzPointSetView.setDisplayablePointsDetection(points);
                } else {
                    mMrzPointSetView.clearDisplayedContent();
                }
            }

            if (mOcrView != null) {
                if (points.getPointsType() == PointsType.OCR_RESULT) {
                    mOcrView.addDisplayablePointsDetection(points);
                } else {
                    mOcrView.clearDisplayedContent();
                }
            }
        }

        @Override
        public void onDetectionFailed() {
            // A failed detection clears both overlays.
            mMrzPointSetView.clearDisplayedContent();
            mOcrView.clearDisplayedContent();
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        super.onResume();
        // Resumes only from the STARTED state, which onStart reaches when the dialog comes back to
        // the foreground.
        if (binding.mRecognizerView != null && binding.mRecognizerView.getCameraViewState() == BaseCameraView.CameraViewState.STARTED) {
            binding.mRecognizerView.resume();
        }
        // A new player is created on each resume. onPause releases an idle player, and a player
        // still playing then is released in its completion listener.
        mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.zxing_beep);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only a resumed camera view, the counterpart of the resume check in onResume.
        if (binding.mRecognizerView != null && binding.mRecognizerView.getCameraViewState() == BaseCameraView.CameraViewState.RESUMED) {
            binding.mRecognizerView.pause();
        }

        if (mMediaPlayer != null) {
            // A player that is still playing is left alone here and released by its completion
            // listener.
            if (!mMediaPlayer.isPlaying()) {
                mMediaPlayer.release();
            }
            mMediaPlayer = null;
        }
    }

    /**
     * Starts the player from the latest onResume. The completion listener releases it only once
     * onPause has cleared the field; otherwise the same player is kept for the next beep.
     */
    private void playBeepSound() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (mMediaPlayer == null) {
                        mp.release();
                    }
                }
            });
        }
    }

    @Override
    public void onScanningDone(@NonNull RecognitionSuccessType recognitionSuccessType) {
        // Only successful recognitions are handled; other outcomes leave scanning running.
        if (recognitionSuccessType != RecognitionSuccessType.SUCCESSFUL) {
            return;
        }

        // pause scanning while the result is handled
        binding.mRecognizerView.pauseScanning();

        Entity.Result result = this.recognizerBundle.getRecognizers()[0].getResult();

        // Set for any successful callback, even when the result below is not a valid MRZ read, so
        // the button stays disabled from here on.
        scanningDone = true;

        BlinkIdRecognizer.Result blinkIdResult = (BlinkIdRecognizer.Result) result;
        if (blinkIdResult.getResultState() == Recognizer.Result.State.Valid) {
            if (blinkIdResult.getRecognitionMode() == RecognitionMode.MrzId) {
                // The ID number is taken from the first optional field of the machine-readable
                // zone.
                final String eid = blinkIdResult.getMrzResult().getOpt1();
                if (isHolderActivityAlive()) {
                    // The UI work is moved to the main thread. Refreshing first hides the scanner
                    // because scanningDone is set, then the typed code is redeemed with the ID
                    // number and a loading dialog.
                    requireActivity().runOnUiThread(() -> {
                        playBeepSound();
                        vibrate();
                        updatePromoRequirementsView();
                        updateSubmitButtonState();
                        redeemPromoCode(binding.editPromoCode.getText().toString().trim(), eid, true);
                    });
                }
            }
        }

        // Scanning resumes 1000 ms later whatever the result, and only while the binding still
        // holds the recognizer view.
        new Handler().postDelayed(() -> {
            if(binding.mRecognizerView != null)
                binding.mRecognizerView.resumeScanning(false);
        }, 1000);
    }

    private void vibrate() {
        if (getActivity() == null) {
            return;
        }
        // 500 ms one-shot vibration; API 26 and above use VibrationEffect, older versions the
        // plain duration call.
        Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        if (v != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(500);
            }
        }
    }

    @Override
    public void onStart(){
        super.onStart();
        // Moves a created camera view to started; views never set up by startIdScanner are not
        // touched.
        if (binding.mRecognizerView != null && binding.mRecognizerView.getCameraViewState() == BaseCameraView.CameraViewState.CREATED) {
            binding.mRecognizerView.start();
        }
    }

    @Override
    public void onStop(){
        super.onStop();
        // Stops only a started view, keeping the camera view's state changes in order.
        if (binding.mRecognizerView != null && binding.mRecognizerView.getCameraViewState() == BaseCameraView.CameraViewState.STARTED) {
            binding.mRecognizerView.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // destroy recognizer view so that all allocated native resources are freed
        if (binding.mRecognizerView != null && binding.mRecognizerView.getCameraViewState() != BaseCameraView.CameraViewState.DESTROYED) {
            try {
                binding.mRecognizerView.destroy();
            } catch (Exception e) {
                // Ignore
            }
        }
    }

    @Override
    public void onCameraPreviewStarted() {
    }

    @Override
    public void onCameraPreviewStopped() {
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onCameraPermissionDenied() {
        // there is no actual implementation needed, this function is needed to support devices with
        // api newer or equal to 23
    }

    /**
     * Shows the camera-blocked container; reached only from the third callback in
     * onRequestPermissionsResult.
     */
    protected void onCameraNeverAskAgain() {
        binding.cameraNotAllowedContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAutofocusFailed() {
        // For whatever reason the focus failed, we can clear the OCR View
        if (mOcrView != null) {
            mOcrView.clearDisplayedContent();
        }
    }

    @Override
    public void onAutofocusStarted(Rect[] rects) {
        // The focus areas may be null; that case gets its own warning, otherwise each area is
        // logged at debug level.
        if (rects == null) {
            AppLogger.logWarningWithTag(TAG, "Autofocus started with focusing areas being null");
        } else {
            AppLogger.logWarningWithTag(TAG, "Autofocus started");
            for (Rect r : rects) {
                AppLogger.logDebugWithTag(TAG, "Focus area: " + r.toString());
            }
        }
    }

    @Override
    public void onAutofocusStopped(Rect[] rects) {
        // Same logging as onAutofocusStarted, for the end of focusing.
        if (rects == null) {
            AppLogger.logWarningWithTag(TAG, "Autofocus stopped with focusing areas being null");
        } else {
            AppLogger.logWarningWithTag(TAG, "Autofocus stopped");
            for (Rect r : rects) {
                AppLogger.logDebugWithTag(TAG, "Focus area: " + r.toString());
            }
        }
    }

    // Event to handle permissions for android api level 23 or higher.
    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
        // The first callback restarts the scanner. The second shows a rationale dialog whose first
        // action retries the scanner and whose other two do nothing. The third shows the never-ask
        // container. Each Kotlin lambda must return Unit.INSTANCE.
        permissionHelper.handleRequestResultCallbacks(requireActivity(),
                permissions, grantResults,
                () -> {
                    startIdScanner();
                    return Unit.INSTANCE;
                },
                () -> {
                    permissionHelper.showRationaleDialog(requireActivity(), () -> {
                        startIdScanner();
                        return Unit.INSTANCE;
                    }, () -> Unit.INSTANCE, () -> Unit.INSTANCE);
                    return Unit.INSTANCE;
                },
                () -> {
                    onCameraNeverAskAgain();
                    return Unit.INSTANCE;
                });
    }

    /**
     * Both overlays are created in startIdScanner and stay null until then, which the null checks
     * in the detection handler and onAutofocusFailed rely on.
     */
    private OcrResultDotsView mOcrView;
    private PointSetView mMrzPointSetView;

    private void setupMetadataCallbacks() {
        // One PointsDetectionHandler serves as both the points callback and the failed-detection
        // callback.
        MetadataCallbacks metadataCallbacks = new MetadataCallbacks();

        // Display the points returned from the library
        PointsDetectionHandler pointsDetectionHandler = new PointsDetectionHandler();
        metadataCallbacks.setPointsDetectionCallback(pointsDetectionHandler);
        metadataCallbacks.setFailedDetectionCallback(pointsDetectionHandler);

        binding.mRecognizerView.setMetadataCallbacks(metadataCallbacks);
    }

    @Override
    public void onError(Throwable e) {
        // Shows the OCR error dialog; its button callback dismisses that dialog only.
        DialogFactory.showDialogWithCallback(getActivity(), getString(R.string.label_error), getString(R.string.error_ocr),
                getString(R.string.btn_ok), DialogFragment::dismiss, false);
    }

    @Override
    public void onUnrecoverableError(@NonNull Throwable e) {
    }

    public interface PromotionCodeEntryListener {
        /**
         * Called once per successful redemption, before this dialog closes.
         */
        void onPromotionRedeemed(PromotionResponse response);
    }

    /**
     * Returns this so it can be chained after newInstance. The listener is kept only in a field,
     * not in the arguments, so a recreated fragment has none until it is set again.
     */
    public PromoCodeEntryDialogFragment setOnPromotionCodeEntryListener(PromotionCodeEntryListener listener) {
        onPromotionCodeEntryListener = listener;
        return this;
    }
}
