/*
 * Lists merged accounts, each row showing an email, a mobile number, any sub-account numbers and a
 * status icon. setAccounts supplies the list to show and a second list used only to choose the
 * icon. Binding looks up the row's account number in that second list.
 */
package com.dalnevan.uae.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnevan.uae.R;
import com.dalnevan.uae.domain.models.multisim.accountdetails.AccountDetails;

import java.util.ArrayList;

public class MergedAccountsRecyclerAdapter
        extends RecyclerView.Adapter<MergedAccountsRecyclerAdapter.ViewHolderAccountDetails> {

    /**
     * Rows shown; it stays null, giving zero rows, until setAccounts gets a non-null list.
     */
    private ArrayList<AccountDetails> accounts;
    /**
     * Only read in bind to choose the status icon, and may be null.
     */
    private ArrayList<AccountDetails> allAccounts;

    @Override
    public int getItemCount() {
        return accounts == null ? 0 : accounts.size();
    }

    public void setAccounts(ArrayList<AccountDetails> accounts, ArrayList<AccountDetails> allAccounts) {
        // A null accounts list is ignored and leaves both lists unchanged, but a non-null one may
        // come with a null allAccounts.
        if (accounts != null) {
            this.accounts = accounts;
            this.allAccounts = allAccounts;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MergedAccountsRecyclerAdapter.ViewHolderAccountDetails viewHolder, int position) {
        viewHolder.bind(position, accounts.get(position));
    }

    @NonNull
    @Override
    public ViewHolderAccountDetails onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses one layout, so viewType is ignored.
        return new ViewHolderAccountDetails(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.list_item_merged_account_details, parent, false));
    }

    //--------------------------------------------------------------------------------------------
    // ViewHolderAccountDetails class
    //--------------------------------------------------------------------------------------------

    class ViewHolderAccountDetails extends RecyclerView.ViewHolder {

        @BindView(R.id.label_account_mobile_number) TextView numberLabel;
        @BindView(R.id.label_account_email) TextView emailLabel;
        @BindView(R.id.img_status) ImageView statusImage;
        @BindView(R.id.layout_additional_sims) protected View additionalSIMsLayout;
        @BindView(R.id.label_additional_sims) protected TextView additionalSIMsLabel;

        protected int position;
        protected AccountDetails account;

        ViewHolderAccountDetails(View view) {
            super(view);
            // No click listener is set, so rows do not react to taps.
            ButterKnife.bind(this, view);
        }

        public void bind(int position, AccountDetails account) {
            this.account = account;
            this.position = position;
            emailLabel.setText(account.getEmail());
            numberLabel.setText(account.getMobileNumber().getNumberForDisplay());
            // Sub-account numbers are joined with a newline between each pair, so three numbers
            // give three lines with no trailing newline; with no sub-accounts the section is
            // hidden.
            if (account.getSubAccounts() != null && account.getSubAccounts().size() > 0) {
                StringBuilder additionalSIMs = new StringBuilder();
                for (int i = 0; i < account.getSubAccounts().size(); i++) {
                    additionalSIMs.append(account.getSubAccounts().get(i).getMobileNumber().getNumberForDisplay());
                    if (i < account.getSubAccounts().size() -1) {
                        additionalSIMs.append("\n");
                    }
                }
                additionalSIMsLabel.setText(additionalSIMs.toString());
                additionalSIMsLayout.setVisibility(View.VISIBLE);
            } else {
                additionalSIMsLayout.setVisibility(View.GONE);
            }

            // Set when any account in allAccounts has the same account number, ignoring case; the
            // loop stops at the first match.
            boolean isSuccess = false;
            if (allAccounts != null) {
                for (AccountDetails acc : allAccounts) {
                    if (account.getAccountNumber().equalsIgnoreCase(acc.getAccountNumber())) {
                        isSuccess = true;
                        break;
                    }
                }
            }
            // A match selects ic_failure, and no match, including a null allAccounts, selects
            // ic_success.
            statusImage.setImageResource(isSuccess ? R.drawable.ic_failure : R.drawable.ic_success);
        }
    }

}
