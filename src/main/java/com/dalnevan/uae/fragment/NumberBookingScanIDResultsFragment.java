/*
 * Shows the identity details held in the flow session and lets the user confirm them or scan
 * again. setupViews fills three labels from the session's params map. Continue sends the same
 * values to the security API. On success it logs which document type was confirmed and moves the
 * flow on with an is_id_details_uploaded flag. Three specific errors open a failure screen with
 * codes 1, 2 or 3. When that screen returns -3, the fragment resumes the scan flow with the
 * unchanged params. The flow session's params map is the shared state that setupViews,
 * onContinueClick and the success callback all read.
 */
package com.dalnevan.uae.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.activity.RegistrationIDScanFailureActivity;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.AnalyticsParam;
import com.dalnevan.uae.model.enums.IdentityDocumentType;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.FormatUtils;

import java.util.Date;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class NumberBookingScanIDResultsFragment extends BasicFragment {
    /**
     * onActivityResult compares against this request code, so only the failure screen's result
     * triggers a rescan.
     */
    private static final int REQUEST_CODE_ID_FAILURE = 1919;

    @BindView(R.id.label_id_number)
    protected TextView idNumberLabel;

    @BindView(R.id.label_date_of_birth)
    protected TextView dateOfBirthLabel;

    @BindView(R.id.label_expiry_date)
    protected TextView expiryDateLabel;

    /**
     * Attaches an empty Bundle, so getArguments() returns a non-null bundle with no keys.
     */
    public static NumberBookingScanIDResultsFragment newInstance() {
        NumberBookingScanIDResultsFragment fragment = new NumberBookingScanIDResultsFragment();

        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Nullable
    @Override
    protected String getAnalyticsScreenName() {
        // The screen name depends only on whether the signup is an ST signup; both names share the
        // 18.3 ID-details step.
        if (AnalyticsTracker.isStSignup()) {
            return "ST_18.3_ID_details";
        } else {
            return "OL_18.3_ID_details";
        }
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_number_booking_scan_id_results;
    }

    // HELP

    @Override
    public String getHelpLinkSlug() {
        return "my-number";
    }

    // TITLE

    @Override
    protected int getTitleResId() {
        return R.string.title_number_booking_scan_id;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -3: the failure screen asked to scan again
        if (requestCode == REQUEST_CODE_ID_FAILURE && resultCode == -3) {
            onScanAgainClick();
        }
    }

    /**
     * Each cast expects the map to hold that exact type under its key. DATA_ID_TYPE must be
     * present, because submitIdDetails calls getValue() on it.
     */
    @OnClick
    protected void onContinueClick() {
        // Continue to the next -- submit ID details
        HashMap<String, Object> data = VirginApp.getFlowSession().getParams();
        submitIdDetails((IdentityDocumentType) data.get("DATA_ID_TYPE"), (String) data.get("DATA_ID_NUMBER"),
                (Date) data.get("DATA_ID_DOB"), (Date) data.get("DATA_ID_EXPIRY_DATE"),
                (String) data.get("DATA_ID_NATIONALITY"));
    }

    /**
     * Also reached from onActivityResult. It hands the current params map back to the flow session
     * unchanged.
     */
    @OnClick
    protected void onScanAgainClick() {
        // Scan again -- restart ID scanning flow
        VirginApp.getFlowSession().resume(getActivity(), VirginApp.getFlowSession().getParams());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews();
    }

    /**
     * The dates are shown through formatDateDotted, while submitIdDetails formats the same dates
     * with formatDateTime for the API.
     */
    protected void setupViews() {
        // Fill in the labels on the screen with the data from the flow session
        HashMap<String, Object> data = VirginApp.getFlowSession().getParams();

        idNumberLabel.setText((String) data.get("DATA_ID_NUMBER"));

        Date dob = (Date) data.get("DATA_ID_DOB");
        String dobString = FormatUtils.formatDateDotted(dob);
        dateOfBirthLabel.setText(dobString);

        Date expiryDate = (Date) data.get("DATA_ID_EXPIRY_DATE");
        String expiryDateString = FormatUtils.formatDateDotted(expiryDate);
        expiryDateLabel.setText(expiryDateString);
    }

    // INBOX

    @Override
    public boolean showInboxMenu() {
        return true;
    }

    /**
     * The error code is passed in EXTRA_FAILURE_TYPE. If the failure screen returns -3 under
     * REQUEST_CODE_ID_FAILURE, onActivityResult calls onScanAgainClick.
     */
    protected void startIDScanFailureActivity(int errorCode) {
        // Start ID scan failure activity, execute onScanAgainClick() when returned from it
        Intent intent = new Intent(getActivity(), RegistrationIDScanFailureActivity.class);
        intent.putExtra("EXTRA_FAILURE_TYPE", errorCode);
        startActivityForResult(intent, REQUEST_CODE_ID_FAILURE);
    }

    // COMMANDS

    protected void submitIdDetails(IdentityDocumentType idType, String idNumber, Date dateOfBirth, Date idExpiryDate, String idNationality) {
        // The saving dialog is opened through the same callback object that later receives the
        // response.
        submitIDDetailsCallback.showDialog(getActivity(), R.string._saving);
        ApiClient2.createSecurityApi(getActivity()).updateIdDetails(idType.getValue(), idNumber, FormatUtils.formatDateTime(dateOfBirth),
                FormatUtils.formatDateTime(idExpiryDate), idNationality).enqueue(submitIDDetailsCallback);
    }

    /**
     * A single callback instance per fragment, created with the field and reused by every submit.
     */
    VirginCallback<Void> submitIDDetailsCallback = new VirginCallback<Void>() {
        @Override
        public void onSuccess(Call<Void> call, Void result, Response response) {
            // When the hosting activity is gone, the callback returns early, so no analytics, flow
            // step or dialog runs.
            if (!isHolderActivityAlive()) {
                return;
            }

            HashMap<String, Object> data = VirginApp.getFlowSession().getParams();
            IdentityDocumentType idType = (IdentityDocumentType) data.get("DATA_ID_TYPE");
            String gtmValue;
            // The three known document types map to analytics labels, and any other enum value
            // logs an empty method string.
            switch (idType) {
                case EID:
                    gtmValue = "EID";
                    break;
                case PASSPORT:
                    gtmValue = "Passport";
                    break;
                case GCC_ID:
                    gtmValue = "GCC";
                    break;
                default:
                    gtmValue = "";
                    break;
            }
            AnalyticsTracker.logEvent2("signup_id_confirmed", new AnalyticsParam("method", gtmValue));

            // proceed receives a new map holding only the upload flag, not the session params.
            HashMap<String, Object> flags = new HashMap<>();
            flags.put("is_id_details_uploaded", true);
            VirginApp.getFlowSession().proceed(getActivity(), flags);
        }

        @Override
        public void onError(Call<Void> call, ResponseBody responseBody, @NonNull VirginError error) {
            if (!isHolderActivityAlive()) {
                return;
            }

            // Errors with specific messages are redirected to handle the specific scenario.
            if (error.isError10018()) {
                startIDScanFailureActivity(1);
            } else if (error.isError424()) {
                startIDScanFailureActivity(2);
            } else if (error.isError442()) {
                startIDScanFailureActivity(3);
            } else {
                DialogFactory.errorDialogFor(getActivity(), error);
            }
        }
    };
}
