/*
 * Dialog that asks the user how else they would pay and submits the choice as a survey answer.
 * Each time the dialog starts, it shows a loading dialog and fetches the options. The success
 * callback refills the shared optionList in random order, moves the option named "other" to the
 * end, and refreshes the adapter built over that same list in onViewCreated. Picking an entry or
 * typing in the free-text field sets answer and enables submit. A successful submit dismisses the
 * dialog.
 */
package com.dalnevan.uae.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.dalnevan.uae.R;
import com.dalnevan.uae.adapter.OtherPaymentOptionAdapter;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.OtherPaymentOption;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.SessionManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class OtherPaymentOptionDialogFragment extends BasicDialogFragment implements OtherPaymentOptionAdapter.OptionClickListener {
    public static final String TAG = "OtherPaymentOptionDialogFragment";

    /**
     * The adapter holds this same list, so it is mutated in place and never reassigned; the
     * adapter sees changes only after notifyDataSetChanged.
     */
    private final List<OtherPaymentOption> optionList = new ArrayList<>();

    private OtherPaymentOptionAdapter adapter;
    /**
     * Text sent on submit: the chosen option's name, or the typed free text; set to empty when the
     * last entry is picked.
     */
    private String answer;

    @BindView(R.ViewIds.btn_submit)
    protected Button submitButton;

    @BindView(R.ViewIds.edit_other)
    protected EditText otherEdit;

    @BindView(R.ViewIds.recycler_other_payment_options)
    protected RecyclerView otherPaymentOptionRecycler;

    VirginCallback<List<OtherPaymentOption>> getPaymentOptionCallback = new VirginCallback<List<OtherPaymentOption>>() {
        @Override
        public void onError(Call<List<OtherPaymentOption>> call, ResponseBody responseBody, @NonNull VirginError error) {
            // The response can arrive after the hosting activity is gone; in that case nothing is
            // shown.
            if (!isHolderActivityAlive()) {
                return;
            }
            DialogFactory.errorDialogFor(getActivity(), error);
        }

        @Override
        public void onSuccess(Call<List<OtherPaymentOption>> call, List<OtherPaymentOption> paymentOptionList, Response response) {
            if (!isHolderActivityAlive()) {
                return;
            }
            optionList.clear();
            optionList.addAll(paymentOptionList);
            // The shuffle runs before "other" is pulled out, so only the named options change
            // order between loads, e.g. [Cash, Other, Card] may shuffle to [Card, Other, Cash] and
            // end as [Card, Cash, Other].
            Collections.shuffle(optionList);

            // The "other" option is always shown last, after the shuffled ones
            OtherPaymentOption other = null;
            for (int i = 0; i < optionList.size(); i++) {
                // The name is compared ignoring case, so "Other" and "OTHER" both match.
                if (optionList.get(i).getName().equalsIgnoreCase("other")) {
                    other = optionList.get(i);
                    optionList.remove(i);
                }
            }
            optionList.add(other);
            adapter.notifyDataSetChanged();
        }
    };

    VirginCallback<Void> submitSurveysCallback = new VirginCallback<Void>() {
        @Override
        public void onError(Call<Void> call, ResponseBody responseBody, @NonNull VirginError error) {
            if (!isHolderActivityAlive()) {
                return;
            }
            DialogFactory.errorDialogFor(getActivity(), error);
        }

        @Override
        public void onSuccess(Call<Void> call, Void result, Response response) {
            // The dialog closes only on success; on error it stays open so the user can submit
            // again.
            OtherPaymentOptionDialogFragment.this.dismiss();
        }
    };

    private void fetchSurveys() {
        // The loading dialog is requested on the same callback object that later receives the
        // response.
        getPaymentOptionCallback.showDialogWithTitle(getActivity(), R.string._loading, R.string._please_wait);
        ApiClient2.createSurveyService(getContext()).getPaymentOptions().enqueue(getPaymentOptionCallback);
    }

    private void initView() {
        otherPaymentOptionRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // setHasFixedSize tells the RecyclerView that content changes do not alter its own size.
        otherPaymentOptionRecycler.setHasFixedSize(true);
        adapter = new OtherPaymentOptionAdapter(optionList, this);
        otherPaymentOptionRecycler.setAdapter(adapter);
    }

    public static OtherPaymentOptionDialogFragment newInstance() {
        Bundle args = new Bundle();
        OtherPaymentOptionDialogFragment fragment = new OtherPaymentOptionDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.ViewIds.btn_close)
    protected void closeButtonClick() {
        dismiss();
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_dialog_other_payment_option;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setGravity(Gravity.CENTER);
        return dialog;
    }

    @Override
    public void onOptionClick(int position) {
        // For the last entry, which onSuccess's ordering makes "other", submit stays disabled
        // until onTextChanged sees non-blank text.
        submitButton.setEnabled(false);
        if (adapter.getSelectedPosition() == optionList.size() - 1) {
            otherEdit.setVisibility(View.VISIBLE);
            answer = "";
        } else {
            submitButton.setEnabled(true);
            otherEdit.setVisibility(View.GONE);
            answer = optionList.get(position).getName();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because the fetch runs in onStart, the list reloads and reshuffles each time the dialog
        // becomes visible again.
        fetchSurveys();
    }

    @OnTextChanged(R.ViewIds.edit_other)
    protected void onTextChanged(CharSequence s) {
        // Whitespace-only text keeps submit disabled; non-blank text is stored untrimmed as the
        // answer.
        if (s.toString().trim().length() > 0) {
            submitButton.setEnabled(true);
            answer = s.toString();
        } else {
            submitButton.setEnabled(false);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs before onStart, so the adapter exists before the fetch's success
        // calls notifyDataSetChanged.
        initView();
    }

    @OnClick(R.ViewIds.btn_submit)
    protected void submitButtonClick() {
        submitSurveysCallback.showDialogWithTitle(getActivity(), R.string._submitting, R.string._loading);
        // Sends the signed-in profile's email, the fixed survey key "payment_alternatives" and the
        // current answer.
        ApiClient2.createSurveyService(getActivity()).submitSurvey(SessionManager.getUserProfile().getEmail(), "payment_alternatives", answer).enqueue(submitSurveysCallback);
    }
}
