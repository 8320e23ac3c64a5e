/*
 * Collects a network-coverage problem report. The user picks a problem type and a description from
 * two spinners, may type free text, and picks a location through ChooseLocationActivity. onAttach
 * builds the spinner strings, and onViewCreated sets up the adapters and reveals the root after a
 * delay. Every spinner change, text edit or returned location runs validateInput, which enables
 * submit only when all required parts are set. Submitting sends the chosen strings plus lat/lng as
 * text through ApiClient2. The callback then shows an error dialog, or shows a toast and leaves
 * the screen.
 */
package com.dalnevan.uae.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;

import com.google.android.gms.maps.model.LatLng;
import com.dalnevan.uae.R;
import com.dalnevan.uae.activity.ChooseLocationActivity;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.util.DialogFactory;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class HelpCenterCoverageIssuesFragment extends BasicFragment {

    public static final String EXTRA_LOCATION_LAT_LNG = "extra_location_lat_lng";
    /**
     * Number of leading characters of each coordinate string shown in the location label.
     */
    public static final int LOCATION_TRIM_LENGTH = 5;

    @BindView(R.id.spinner_problem_description)
    protected Spinner descriptionSpinner;
    @BindView(R.id.label_problem_location)
    protected TextView locationLabel;
    @BindView(R.id.edit_other_problem)
    protected TextView otherProblemEdit;
    @BindView(R.id.root)
    protected View root;
    @BindView(R.id.btn_submit)
    protected Button submitButton;
    @BindView(R.id.spinner_problem_type)
    protected Spinner typesSpinner;

    /**
     * Filled in onAttach, which precedes onViewCreated, so the adapters built in setupView receive
     * non-null arrays.
     */
    private String[] availableProblems;

    private String[] availableTypes;
    private ArrayAdapter<String> descAdapter;
    /**
     * String forms of location, rewritten on each refresh; submitReport sends these rather than
     * the LatLng.
     */
    protected String lat;
    protected String lng;
    protected LatLng location;
    /**
     * Trimmed free text, set only while the last description option is selected and null
     * otherwise.
     */
    protected String otherProblemText;
    private VirginCallback<Void> submitReportCallback;
    private ArrayAdapter<String> typesAdapter;

    public HelpCenterCoverageIssuesFragment() {
        // Both branches first check isHolderActivityAlive, so a response arriving after the
        // activity is gone does nothing.
        submitReportCallback = new VirginCallback<Void>() {
            @Override
            public void onError(Call<Void> call, ResponseBody errorBody, VirginError error) {
                if (HelpCenterCoverageIssuesFragment.this.isHolderActivityAlive()) {
                    DialogFactory.errorDialogFor(HelpCenterCoverageIssuesFragment.this.getActivity(), error);
                }
            }

            @Override
            public void onSuccess(Call<Void> call, Void response, Response rawResponse) {
                if (HelpCenterCoverageIssuesFragment.this.isHolderActivityAlive()) {
                    // Duration 0 is Toast.LENGTH_SHORT; onBackPressed then leaves this screen
                    // after a successful report.
                    Toast.makeText(HelpCenterCoverageIssuesFragment.this.getActivity(), R.string.message_report_submitted_successfully, 0).show();
                    HelpCenterCoverageIssuesFragment.this.getActivity().onBackPressed();
                }
            }
        };
    }

    /**
     * Example: latitude 25.2048 and longitude 55.2708 become "25.2048" and "55.2708", both longer
     * than 5 characters, so the label reads "25.20 , 55.27". If either string has 5 characters or
     * fewer, lat and lng are still stored but the label keeps its old text. Validation runs in
     * every case.
     */
    private void refreshLocationView() {
        if (this.location != null) {
            this.lat = String.valueOf(this.location.latitude);
            this.lng = String.valueOf(this.location.longitude);
            if (this.lat.length() > LOCATION_TRIM_LENGTH && this.lng.length() > LOCATION_TRIM_LENGTH) {
                this.locationLabel.setText(this.lat.substring(0, LOCATION_TRIM_LENGTH) + " , " + this.lng.substring(0, LOCATION_TRIM_LENGTH));
            }
        }
        validateInput();
    }

    private void setupView() {
        // getItem returns null instead of throwing when the array is missing or the index is past
        // its end, and validateInput treats a null selection as invalid.
        this.typesAdapter = new ArrayAdapter<String>(getActivity(), R.layout.list_item_simple_dark, R.ViewIds.label, this.availableTypes) {
            @Override
            @Nullable
            public String getItem(int position) {
                if (HelpCenterCoverageIssuesFragment.this.availableTypes == null || HelpCenterCoverageIssuesFragment.this.availableTypes.length <= position) {
                    return null;
                }
                return HelpCenterCoverageIssuesFragment.this.availableTypes[position];
            }

            @Override
            public long getItemId(int position) {
                // Item ids are one-based: position 0 gets id 1.
                return (long) (position + 1);
            }
        };
        this.typesSpinner.setAdapter(this.typesAdapter);
        this.descAdapter = new ArrayAdapter<String>(getActivity(), R.layout.list_item_simple_dark, R.ViewIds.label, this.availableProblems) {
            @Override
            public long getItemId(int position) {
                return (long) (position + 1);
            }
        };
        this.descriptionSpinner.setAdapter(this.descAdapter);
        refreshLocationView();
        // One second after setup, the root becomes VISIBLE (0) and fades to full alpha. The
        // isViewCreated check skips this if the view has gone away during the delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (HelpCenterCoverageIssuesFragment.this.isViewCreated()) {
                    HelpCenterCoverageIssuesFragment.this.root.setVisibility(0);
                    HelpCenterCoverageIssuesFragment.this.root.animate().alpha(1.0f).start();
                }
            }
        }, 1000);
    }

    private void submitReport() {
        // Selected items are cast to String because both adapters hold only strings. The enqueued
        // callback is whatever showDialogWithTitle returns when given the loading and please-wait
        // string resources.
        ApiClient2.createServiceR(getContext()).reportCoverageProblem((String) this.typesSpinner.getSelectedItem(), (String) this.descriptionSpinner.getSelectedItem(), this.otherProblemText, this.lat, this.lng).enqueue(this.submitReportCallback.showDialogWithTitle(getContext(), R.string._loading, R.string._please_wait));
    }

    private void validateInput() {
        boolean z = false;
        if (this.otherProblemEdit != null || this.submitButton != null) {
            String desc = (String) this.descriptionSpinner.getSelectedItem();
            // Only the last description option shows the free-text field (VISIBLE is 0, GONE is
            // 8). Any other choice hides the field and discards otherProblemText so it is not
            // sent.
            if (desc == null || !desc.equalsIgnoreCase(getString(R.string.title_coverage_desc_6))) {
                this.otherProblemText = null;
                this.otherProblemEdit.setVisibility(8);
            } else {
                this.otherProblemEdit.animate().alpha(1.0f).start();
                this.otherProblemEdit.setVisibility(0);
                this.otherProblemText = this.otherProblemEdit.getText().toString().trim();
            }
            Button button = this.submitButton;
            // Submit is enabled only when a type other than the first type string is selected, and
            // a description other than the first description string is selected. If the last
            // description is chosen, the free text must also be non-empty. A location with its lat
            // string must be present too. For example, type 2 with description 6 and blank text
            // keeps the button disabled until text is typed.
            if (!(this.typesSpinner.getSelectedItem() == null || this.typesSpinner.getSelectedItem().equals(getString(R.string.title_coverage_type_1)) || desc == null || desc.equalsIgnoreCase(getString(R.string.title_coverage_desc_1)) || (desc.equalsIgnoreCase(getString(R.string.title_coverage_desc_6)) && TextUtils.isEmpty(this.otherProblemText)) || this.location == null || this.lat == null)) {
                z = true;
            }
            button.setEnabled(z);
        }
    }

    @Override
    @Nullable
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_help_coverage_issues;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1303 matches the request code sent in onChangeLocationClick, and the key read here
        // equals EXTRA_LOCATION_LAT_LNG. A result with no data leaves the previous location in
        // place.
        if (requestCode == 1303 && data != null) {
            this.location = (LatLng) data.getParcelableExtra("extra_location_lat_lng");
            refreshLocationView();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Three type strings and six description strings. The first of each list and the last
        // description have the special meanings checked in validateInput.
        this.availableTypes = new String[]{getString(R.string.title_coverage_type_1), getString(R.string.title_coverage_type_2), getString(R.string.title_coverage_type_3)};
        this.availableProblems = new String[]{getString(R.string.title_coverage_desc_1), getString(R.string.title_coverage_desc_2), getString(R.string.title_coverage_desc_3), getString(R.string.title_coverage_desc_4), getString(R.string.title_coverage_desc_5), getString(R.string.title_coverage_desc_6)};
    }

    @OnClick
    protected void onChangeLocationClick() {
        startActivityForResult(new Intent(getActivity(), ChooseLocationActivity.class), 1303);
    }

    @OnTextChanged
    protected void onOtherTextChange() {
        validateInput();
    }

    @OnItemSelected
    protected void onSpinnersChange() {
        validateInput();
    }

    @OnClick
    protected void onSubmitClick() {
        submitReport();
    }

    @Override
    public void onViewCreated(View contentView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        setupView();
    }
}
