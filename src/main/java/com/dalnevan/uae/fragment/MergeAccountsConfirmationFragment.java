/*
 * Shows the outcome of an account merge as a list, then ends the flow. The merged and failed
 * account lists are read from the shared flow session's params and handed to the adapter. OK asks
 * the flow navigator to finish the flow.
 */
package com.dalnevan.uae.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.adapter.MergedAccountsRecyclerAdapter;

import java.util.ArrayList;

public class MergeAccountsConfirmationFragment extends BasicFragment {

    @BindView(R.id.list)
    protected RecyclerView accountsList;

    protected MergedAccountsRecyclerAdapter adapter;

    public static MergeAccountsConfirmationFragment newInstance() {
        return new MergeAccountsConfirmationFragment();
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_merge_accounts_confirmation;
    }

    @OnClick
    protected void onOkClick() {
        // Finishing goes through the flow session's navigator rather than closing the activity
        // here.
        VirginApp.getFlowSession().getNavigator().finishFlow(getActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    protected void setupViews() {
        // Both lists are raw casts of session params; a missing key gives null, which is passed to
        // the adapter unchanged.
        ArrayList mergedAccounts = (ArrayList) VirginApp.getFlowSession()
                .getParams().get("DATA_MERGED_ACCOUNTS_LIST");

        ArrayList mergeFailedAccounts = (ArrayList) VirginApp.getFlowSession()
                .getParams().get("DATA_MERGED_ACCOUNTS_FAILED_LIST");

        adapter = new MergedAccountsRecyclerAdapter();
        adapter.setAccounts(mergedAccounts, mergeFailedAccounts);

        accountsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Declares that item changes do not alter the list's own size, so the list skips
        // re-measuring itself on adapter changes.
        accountsList.setHasFixedSize(true);
        accountsList.setAdapter(adapter);
    }
}
