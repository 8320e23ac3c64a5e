/*
 * Runs the NFC step of video sign-up: a scan-now tap sets up the ID card toolkit once storage
 * permissions are in place, the toolkit callback builds NFC parameters from the earlier ID scan
 * and plays the reading animation, and startEIDReading then reads a tapped tag with those
 * parameters. onCardReadComplete moves the flow session forward with the card data or a mismatch
 * flag, or keeps the user here with an inline error. A progress dialog field, the shared
 * AnalysisRequestRunner.isReading flag and nfcParams carry state between these steps, so a read
 * depends on toolkit setup having succeeded first. startScanning and stopScanning animate between
 * the intro content and the reading screen, hiding and showing the action bar as they go.
 */
package com.dalnevan.uae.fragment;

import ae.emiratesid.idcard.toolkit.datamodel.CardPublicData;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.model.IDNfcScanResults;
import com.dalnevan.uae.model.IDScanResults;
import com.dalnevan.uae.model.NFCParams;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.AppLogger;
import com.dalnevan.uae.util.DimensionUtils;
import com.dalnevan.uae.util.ProgressDialogs;

import app.extensions.PermissionHelper;

import kotlin.Unit;

import java.util.HashMap;

import com.afollestad.materialdialogs.MaterialDialog;

import toolkit.AnalysisRequestRunner;
import toolkit.ChannelBuilderParams;
import toolkit.ChannelEvent;
import toolkit.CardSpendLimitUiState;

/**
 * Gets toolkit setup results through onToolkitInitialized and card read results through
 * onCardReadComplete, the callbacks of the two listener interfaces it implements.
 */
public class SignUpVideoVerificationNFCReaderFragment extends BasicFragment
        implements ChannelBuilderParams.ToolkitListener, ChannelEvent.CardReadListener {

    /**
     * Fragment-level error codes used only as keys for showErrorMessage; every call to it in this
     * class passes one of these, never a toolkit code.
     */
    public static final int ERROR_NFC_DISABLE = -192;
    public static final int ERROR_NFC_CARD_DISCONNECTED = -193;
    public static final int ERROR_NFC_READING_FAILED = -194;
    /**
     * Request code sent with the storage permission request in initEidToolkit.
     */
    private static final int REQUEST_PERMISSION_CODE = 100;

    @BindView(R.id.btn_scan_now)
    protected Button scanNowButton;

    @BindView(R.id.btn_cancel)
    protected Button cancelButton;

    @BindView(R.id.view_nfc_animation)
    protected LottieAnimationView nfcAnimationView;

    @BindView(R.id.container_content)
    protected View contentContainer;

    @BindView(R.id.container_reading)
    protected View readingContainer;

    @BindView(R.id.container_error)
    protected View errorContainer;

    @BindView(R.id.root_view)
    protected View rootView;

    @BindView(R.id.label_error)
    protected TextView errorLabel;

    /**
     * Set true once onToolkitInitialized succeeds.
     */
    protected boolean isEIDToolkitInitialized;
    /**
     * Looked up again on each onResume; it stays null on a device without NFC, and a null adapter
     * passes both enabled checks.
     */
    private NfcAdapter adapter;
    /**
     * Holds the last dialog from showProgress so hideProgress can dismiss it; each new
     * showProgress replaces the reference.
     */
    private MaterialDialog progressDialog;
    /**
     * Card number, date of birth and expiry from the earlier ID scan; null until
     * onToolkitInitialized succeeds, and startEIDReading passes it to ChannelEvent as it stands.
     */
    private NFCParams nfcParams;
    /**
     * Y position of the animation view captured in onViewCreated, used by stopScanning as the
     * translationY to animate back to.
     */
    protected float nfcViewY = 0;


    /**
     * Attaches an empty argument bundle; nothing in this class reads arguments.
     */
    public static SignUpVideoVerificationNFCReaderFragment newInstance() {
        Bundle args = new Bundle();
        SignUpVideoVerificationNFCReaderFragment fragment = new SignUpVideoVerificationNFCReaderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitleResId() {
        return R.string.s18_4_1_Video_NFC_Navbar_Title;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_sign_up_video_verification_nfc_reader;
    }

    @Override
    public String getHelpLinkSlug() {
        return "nfc";
    }

    /**
     * A ChannelBuilderParams task starts, with this fragment as listener, only when the helper
     * returns true; otherwise setup is retried from onRequestPermissionsResult after the user
     * answers.
     */
    void initEidToolkit() {
        if (PermissionHelper.INSTANCE.requestMissingFromFragment(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION_CODE)) {
            new ChannelBuilderParams(this).execute();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stores the view's current y so stopScanning can return to it.
        nfcViewY = nfcAnimationView.getY();
    }

    /**
     * A disabled adapter opens the NFC-disabled dialog and stops there; a null adapter counts as
     * usable, so setup starts. The progress shown here is closed by onToolkitInitialized or by the
     * permission callbacks.
     */
    @OnClick
    protected void onScanNowButtonClicked() {
        if (adapter != null && !adapter.isEnabled()) {
            NfcDisabledDialogFragment.newInstance()
                    .show(getChildFragmentManager(), NfcDisabledDialogFragment.class.getSimpleName());
        } else {
            showProgress(getString(R.string._please_wait));
            this.initEidToolkit();
        }
    }

    /**
     * Returns the UI to the intro state, clears any error, then asks the runner to abort the read
     * in progress.
     */
    @OnClick
    protected void onCancelButtonClicked() {
        stopScanning();
        hideErrorMessage();
        AnalysisRequestRunner.cancelReading();
    }

    private void showProgress(String message) {
        progressDialog = ProgressDialogs.showProgress(requireActivity(), message);
    }

    /**
     * Dismisses without clearing the field, so a second call dismisses the same dialog again.
     */
    private void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Fades the intro content out over 300 ms while the animation view grows to 1.3 times and
     * moves down, and the reading text and cancel button fade in over 100 ms; the scale and move
     * use the animator's default length.
     */
    private void startScanning() {
        final AnimatorSet animSet = new AnimatorSet();
        animSet.cancel();

        ObjectAnimator hiddenContentAnimator = ObjectAnimator.ofFloat(contentContainer, "alpha", 1f, 0f);
        hiddenContentAnimator.setDuration(300);

        float scale = 1.3f;
        ObjectAnimator nfcViewScaleX = ObjectAnimator.ofFloat(nfcAnimationView, "scaleX", scale);
        ObjectAnimator nfcViewScaleY = ObjectAnimator.ofFloat(nfcAnimationView, "scaleY", scale);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        // Offset from the view's layout position: half the screen height minus half the view
        // height plus 24 dp. With a 2000 px screen, a 400 px view and 24 dp giving 72 px, that is
        // 1000 - 200 + 72 = 872 px.
        final float translationY = displayMetrics.heightPixels / 2f
                - nfcAnimationView.getHeight() / 2f + DimensionUtils.dpToPx(24, requireActivity());
        ObjectAnimator nfcViewTranslateY = ObjectAnimator.ofFloat(nfcAnimationView, "translationY", translationY);

        ObjectAnimator showReadingAnimator = ObjectAnimator.ofFloat(readingContainer, "alpha", 0f, 1f);
        showReadingAnimator.setDuration(100);
        ObjectAnimator showCancelButtonAnimator = ObjectAnimator.ofFloat(cancelButton, "alpha", 0f, 1f);
        showCancelButtonAnimator.setDuration(100);

        animSet.play(hiddenContentAnimator)
                .with(nfcViewScaleX)
                .with(nfcViewScaleY)
                .with(nfcViewTranslateY)
                .with(showReadingAnimator)
                .with(showCancelButtonAnimator);
        // The reading text and cancel button become visible at the start so their fade-in can be
        // seen; the scan button is removed only after every part has ended.
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                readingContainer.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                scanNowButton.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animSet.start();

        // Lottie playback runs beside the view animation; the action bar stays hidden while
        // reading until stopScanning shows it again.
        nfcAnimationView.playAnimation();
        if (getActivity() != null && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        }
        AnalyticsTracker.trackScreenView("signup_vv_nfc_started");
    }

    /**
     * Puts the animation view back to scale 1 and translationY nfcViewY, while the containers and
     * the cancel button change alpha at once with no fade.
     */
    private void stopScanning() {
        final AnimatorSet animSet = new AnimatorSet();

        float defaultScale = 1f;
        ObjectAnimator nfcViewScaleX = ObjectAnimator.ofFloat(nfcAnimationView, "scaleX", defaultScale);
        ObjectAnimator nfcViewScaleY = ObjectAnimator.ofFloat(nfcAnimationView, "scaleY", defaultScale);

        ObjectAnimator nfcViewTranslateY = ObjectAnimator.ofFloat(nfcAnimationView, "translationY", nfcViewY);

        contentContainer.setAlpha(1f);
        readingContainer.setAlpha(0f);
        cancelButton.setAlpha(0f);

        // The scan button returns at the start; the reading text and cancel button, already
        // transparent, are removed only when the animation ends.
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                scanNowButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                readingContainer.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animSet.play(nfcViewScaleX)
                .with(nfcViewScaleY)
                .with(nfcViewTranslateY);
        animSet.start();

        // Stops the Lottie loop and rewinds to the first frame so the next scan plays from the
        // beginning.
        nfcAnimationView.cancelAnimation();
        nfcAnimationView.setProgress(0);
        if (getActivity() != null && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        }
    }

    /**
     * Result of the toolkit task started after each read; the disconnected error shows only when
     * isTerminated is false, and resultCode and message are not used.
     */
    private final CardSpendLimitUiState.ConnectionListener connectToolkitListener = (resultCode, isTerminated, message) -> {
        if (!isTerminated) {
            showErrorMessage(ERROR_NFC_CARD_DISCONNECTED);
        }
    };

    /**
     * Clears the reading flag first so a later tag is accepted whatever the outcome. Card data
     * goes forward in the flow with a match flag of true, error 94 goes forward with false and no
     * data, and anything else keeps the user here with the read-failed error. Each path ends by
     * starting a CardSpendLimitUiState task with connectToolkitListener.
     */
    @Override
    public void onCardReadComplete(int errorCode, CardPublicData cardPublicData) {
        hideProgress();
        AnalysisRequestRunner.isReading = false;
        if (cardPublicData != null) {
            // Copies the card's public data into the app model passed on under
            // DATA_NFC_ID_DETAILS.
            IDNfcScanResults idNfcDetails = new IDNfcScanResults();
            idNfcDetails.populate(cardPublicData);

            HashMap<String, Object> map = new HashMap<>();
            map.put("DATA_NFC_ID_DETAILS", idNfcDetails);
            map.put("nfc_data_matches", true);
            VirginApp.getFlowSession().proceed(getActivity(), map);

            AnalyticsTracker.trackScreenView("signup_vv_ID_scan_success");
        } else if (errorCode == 94) {
            // card was read but its details do not match the scanned ID
            HashMap<String, Object> map = new HashMap<>();
            map.put("nfc_data_matches", false);
            VirginApp.getFlowSession().proceed(requireActivity(), map);
        } else {
            showErrorMessage(ERROR_NFC_READING_FAILED);
        }
        new CardSpendLimitUiState(connectToolkitListener, false).execute();
    }

    /**
     * Maps a fragment error code to text; an unknown code leaves the label empty but the box still
     * appears. The box pops in from zero scale and alpha to full size over 300 ms.
     */
    private void showErrorMessage(int errorCode) {
        String message = "";
        switch (errorCode) {
            case ERROR_NFC_DISABLE:
                message = getString(R.string.s18_4_5_Video_NFCError_Disabled);
                break;
            case ERROR_NFC_CARD_DISCONNECTED:
                message = getString(R.string.s18_4_5_Video_NFCError_Disconnected);
                break;
            case ERROR_NFC_READING_FAILED:
                message = getString(R.string.s18_4_5_Video_NFCError_Failed);
                break;
            default:
                break;
        }
        errorLabel.setText(message);
        errorContainer.setVisibility(View.VISIBLE);
        errorContainer.setAlpha(0f);
        errorContainer.setScaleX(0f);
        errorContainer.setScaleY(0f);
        errorContainer.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(300)
                .start();
    }

    /**
     * Hides at once with no animation; startEIDReading and the cancel button both call it.
     */
    private void hideErrorMessage() {
        errorContainer.setVisibility(View.GONE);
    }

    /**
     * The first callback retries toolkit setup. The second shows a rationale dialog whose first
     * action also retries. The remaining callbacks hide the progress.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.INSTANCE.handleRequestResult(requireActivity(), permissions, grantResults,
                () -> {
                    this.initEidToolkit();
                    return Unit.INSTANCE;
                },
                (permission) -> {
                    PermissionHelper.INSTANCE.showRationaleDialog(requireActivity(),
                            () -> {
                                this.initEidToolkit();
                                return Unit.INSTANCE;
                            },
                            () -> {
                                // Both ways of leaving the rationale dialog without retrying close
                                // the please-wait dialog from the scan-now tap, since no setup
                                // follows.
                                hideProgress();
                                return Unit.INSTANCE;
                            },
                            () -> {
                                hideProgress();
                                return Unit.INSTANCE;
                            });
                    return Unit.INSTANCE;
                },
                () -> {
                    hideProgress();
                    return Unit.INSTANCE;
                });
    }

    /**
     * Hides the progress and shows the read-failed error when status is false.
     */
    @Override
    public void onToolkitInitialized(boolean status) {
        if (!status) {
            hideProgress();
            showErrorMessage(ERROR_NFC_READING_FAILED);
            return;
        }

        // Needs an IDScanResults stored in the flow session under DATA_ID_DETAILS by an earlier
        // step; the cast fails on any other type.
        IDScanResults idDetails = (IDScanResults) VirginApp.getFlowSession().getParams().get("DATA_ID_DETAILS");
        nfcParams = new NFCParams(idDetails.getCardNumber(), idDetails.getDateOfBirthNFC(), idDetails.getExpiryDateNFC());

        hideProgress();

        // Scanning starts even with NFC turned off; the disabled error then shows over the reading
        // screen.
        startScanning();
        isEIDToolkitInitialized = true;
        if (this.adapter != null && !adapter.isEnabled()) {
            showErrorMessage(ERROR_NFC_DISABLE);
        }
    }

    /**
     * Refreshes the adapter on every resume and logs the landing screen each time the fragment
     * comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        adapter = NfcAdapter.getDefaultAdapter(requireActivity());
        AnalyticsTracker.trackScreenView("signup_vv_nfc_landed");
    }

    /**
     * Ignores a tag while the shared isReading flag is set, so repeated taps start only one read
     * at a time. The flag is set before the null-tag check, so that path has to clear it and close
     * the progress itself. The read uses nfcParams, which only a successful toolkit setup fills.
     */
    public void startEIDReading(Tag tag) {
        if (AnalysisRequestRunner.isReading) {
            return;
        }
        AnalysisRequestRunner.isReading = true;
        showProgress(getString(R.string.s18_4_1_Video_NFC_Label_Reading));
        hideErrorMessage();
        
        if (tag == null) {
            AnalysisRequestRunner.isReading = false;
            hideProgress();
            AppLogger.logMessageWithTag(TAG, "setNfcMode :: tag is null");
            return;
        }
        new ChannelEvent(this, tag, nfcParams).execute();
    }

}
