/*
 * Lets the user pick related accounts and merge them into the current one. When the view is
 * created it requests the unmerged-account details. The success callback stores them and fills in
 * the email, the number and the adapter list. The adapter asks this fragment, through the
 * selection listener, whether each account is chosen and reports taps back, which update
 * selectedAccounts. Selection changes and the four confirmation checkboxes both recompute whether
 * the merge button is enabled. Pressing merge opens a confirmation dialog whose right action sends
 * the chosen account numbers, and a successful result is handed to the flow session.
 */
package com.dalnevan.uae.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.uxcam.UXCam;
import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.adapter.RelatedAccountsRecyclerAdapter;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.domain.models.multisim.accountdetails.AccountDetails;
import com.dalnevan.uae.model.AccountsMergeResponse;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.view.VirginDialog;
import com.dalnevan.uae.view.VirginProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class MergeAccountsFragment extends BasicFragment implements RelatedAccountsRecyclerAdapter.AccountSelectionListener {

    /**
     * Set from the unmerged-accounts response; it stays null until that request succeeds, and
     * setupViews does nothing while it is null.
     */
    protected AccountDetails accountDetails;

    @BindViews(value = {
            R.id.cb_merge_accounts_1,
            R.id.cb_merge_accounts_2,
            R.id.cb_merge_accounts_3,
            R.id.cb_merge_accounts_4
    })
    protected List<CheckBox> mergeAccountsCheckboxes;

    @BindView(R.id.view_progress)
    protected VirginProgress progressView;
    @BindView(R.id.label_email)
    protected TextView emailLabel;
    @BindView(R.id.label_number)
    protected TextView numberLabel;
    @BindView(R.id.list)
    protected RecyclerView accountsList;
    @BindView(R.id.btn_merge)
    protected Button mergeButton;
    protected RelatedAccountsRecyclerAdapter adapter;
    /**
     * Null until the first selection. Every reader checks for null except mergeAccounts, which is
     * reached only through the merge button, and updateMergeButton enables that button only for a
     * non-empty list.
     */
    protected ArrayList<AccountDetails> selectedAccounts;

    public static MergeAccountsFragment newInstance() {
        return new MergeAccountsFragment();
    }

    /**
     * Matches by account number, ignoring case, not by object identity, so a different instance
     * with the same number counts as selected. Returns false while nothing has been chosen.
     */
    @Override
    public boolean isAccountSelected(AccountDetails accountDetails) {
        if (selectedAccounts != null) {
            for (AccountDetails details : selectedAccounts)
                if (accountDetails.getAccountNumber().equalsIgnoreCase(details.getAccountNumber()))
                    return true;
        }

        return false;
    }

    @Override
    public void onAccountSelected(AccountDetails accountDetails) {
        if (selectedAccounts == null) selectedAccounts = new ArrayList<>();
        // Adds without a duplicate check, so selecting the same account twice stores it twice.
        selectedAccounts.add(accountDetails);
        // A full refresh makes every row query isAccountSelected again; the button state then
        // follows the new selection size.
        adapter.notifyDataSetChanged();
        updateMergeButton();
    }

    @Override
    public void onAccountUnselected(AccountDetails accountDetails) {
        if (selectedAccounts == null) selectedAccounts = new ArrayList<>();
        // Removes the first element that is equal by equals(), unlike isAccountSelected, which
        // compares account numbers. An account that is not in the list leaves it unchanged.
        selectedAccounts.remove(accountDetails);
        adapter.notifyDataSetChanged();
        updateMergeButton();
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_merge_accounts;
    }

    @Override
    public String getHelpLinkSlug() {
        return "merge-accounts";
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_merge_accounts;
    }

    /**
     * All four checkboxes share this handler; which one changed does not matter, because
     * updateMergeButton rereads all of them.
     */
    @OnCheckedChanged({
            R.id.cb_merge_accounts_1,
            R.id.cb_merge_accounts_2,
            R.id.cb_merge_accounts_3,
            R.id.cb_merge_accounts_4
    })
    protected void onCheckboxesChanged() {
        updateMergeButton();
    }

    @OnClick(R.id.btn_merge)
    protected void onMergeClick() {
        // The merge request is sent only from the dialog's right action; dismissing the dialog
        // sends nothing.
        new VirginDialog.Builder()
                .setTitle(getString(R.string.message_are_you_sure))
                .setRightAction(new VirginDialog.ActionListener() {
                    @Override
                    public void onAction() {
                        mergeAccounts();
                    }
                })
                .create(getActivity())
                .show();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Keeps the account email out of UXCam session recordings.
        UXCam.occludeSensitiveView(emailLabel);

        fetchAccountDetails();
    }

    protected void fetchAccountDetails() {
        ApiClient2.getAccountsService(getActivity())
                .getUnmergedAccounts()
                .enqueue(getAccountDetailsCallback);
    }

    VirginCallback<AccountDetails> getAccountDetailsCallback = new VirginCallback<AccountDetails>() {
        @Override
        public void onSuccess(Call<AccountDetails> call, AccountDetails response, Response httpResponse) {
            // The response can arrive after the view is destroyed, when unbind has set the bound
            // views to null, so it is dropped instead of touching them.
            if (!isViewCreated() || !isHolderActivityAlive()) return;

            progressView.hideProgress();
            // Stored before setupViews runs, because that method reads this field rather than
            // taking a parameter.
            accountDetails = response;
            setupViews();
        }

        @Override
        public void onError(Call<AccountDetails> call, ResponseBody serverResponse, @NonNull VirginError publicError) {
            if (!isViewCreated() || !isHolderActivityAlive()) return;

            progressView.hideProgress();
            DialogFactory.showMessage(getActivity(),
                    getString(R.string.label_error),
                    publicError.getDisplayMessage(getResources()));
        }
    };

    /**
     * Joins the selected account numbers with commas and no trailing separator. For example,
     * selections A1, B2 and C3 give "A1,B2,C3", and a single A1 gives "A1".
     */
    protected void mergeAccounts() {
        StringBuilder accounts = new StringBuilder();

        for (int i = 0; i < selectedAccounts.size(); i++) {
            accounts.append(selectedAccounts.get(i).getAccountNumber());
            if (i < selectedAccounts.size() - 1) accounts.append(",");
        }

        ApiClient2.getAccountsService(getActivity())
                .mergeAccounts(accounts.toString())
                .enqueue(mergeAccountsCallback.showDialogWithTitle(getActivity(),
                        R.string._submitting, R.string._please_wait));
    }

    VirginCallback<AccountsMergeResponse> mergeAccountsCallback = new VirginCallback<AccountsMergeResponse>() {
        @Override
        public void onSuccess(Call<AccountsMergeResponse> call, AccountsMergeResponse response, Response httpResponse) {
            HashMap<String, Object> data = new HashMap<>();
            // The flow session receives both the accounts the user asked to merge and the server's
            // list of failed accounts, under these two keys.
            data.put("DATA_MERGED_ACCOUNTS_LIST", selectedAccounts);
            data.put("DATA_MERGED_ACCOUNTS_FAILED_LIST", response.getFailedAccounts());
            // Navigation is skipped when the view or the activity is gone, but the analytics event
            // below is still recorded because the server has already reported success.
            if (isViewCreated() && isHolderActivityAlive()) {
                VirginApp.getFlowSession().proceed(getActivity(), data);
            }
            AnalyticsTracker.trackAdjustEvent("family_merge_completed");
        }

        @Override
        public void onError(Call<AccountsMergeResponse> call, ResponseBody serverResponse, @NonNull VirginError publicError) {
            if (!isViewCreated() || !isHolderActivityAlive()) return;

            // Error 389 gets its own titled dialog whose single button dismisses it; any other
            // error shows the generic error message.
            if (publicError.isError389()) {
                DialogFactory.showDialogWithCallback(getActivity(),
                        getString(R.string.s2_12_1_SIMMergeLimit_Popup_Label_Title),
                        getString(R.string.s2_12_1_SIMMergeLimit_Popup_Label_Body),
                        getString(R.string.s2_12_1_SIMMergeLimit_Popup_Button_Ok),
                        DialogFragment::dismiss, true);
            } else {
                DialogFactory.showMessage(getActivity(),
                        getString(R.string.label_error),
                        publicError.getDisplayMessage(getResources()));
            }
        }
    };

    protected void setupViews() {
        if (accountDetails != null) {
            emailLabel.setText(accountDetails.getEmail());
            numberLabel.setText(accountDetails.getMobileNumber().getNumberForDisplay());

            // A new adapter is built on every call, with this fragment as its selection listener,
            // so the selection state lives in selectedAccounts and not in the adapter.
            adapter = new RelatedAccountsRecyclerAdapter(this);
            adapter.setAccounts(accountDetails.getRelatedAccounts());
            accountsList.setLayoutManager(new LinearLayoutManager(getActivity()));
            accountsList.setHasFixedSize(true);
            accountsList.setAdapter(adapter);
        }
    }

    protected void updateMergeButton() {
        // Starts true and is cleared by the first unchecked box; once false it stays false for the
        // rest of the loop.
        boolean allChecked = true;
        for (CheckBox checkBox : mergeAccountsCheckboxes) {
            if (!allChecked || !checkBox.isChecked()) allChecked = false;
        }

        // For example, four checked boxes with two chosen accounts enable the button, while three
        // checked boxes with two accounts, or four checked boxes with none, leave it disabled.
        mergeButton.setEnabled(allChecked && selectedAccounts != null && selectedAccounts.size() > 0);
    }
}
