/*
 * Lists the accounts linked to an email, each in a row with its mobile number, email, any
 * additional SIM numbers and a checkbox. This adapter keeps no selection state. bind asks the
 * AccountSelectionListener whether each account is selected, and user taps on the checkbox go back
 * to it as selected or unselected, so the listener alone decides which accounts are chosen.
 * setAccounts swaps in a new list and redraws every row.
 */
package com.dalnevan.uae.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.dalnevan.uae.R;
import com.dalnevan.uae.domain.models.multisim.accountdetails.AccountDetails;

import java.util.ArrayList;

/**
 * RecyclerView Adapter class for displaying the list of accounts for an Email.
 */
public class RelatedAccountsRecyclerAdapter extends RecyclerView.Adapter<RelatedAccountsRecyclerAdapter.ViewHolderAccountDetails> {
    /**
     * Given once at construction and may be null; the checkboxes then keep whatever state they
     * had, and taps are not reported.
     */
    private final AccountSelectionListener listener;
    /**
     * Null until setAccounts first receives a non-null list, so getItemCount returns zero until
     * then.
     */
    private ArrayList<AccountDetails> accounts;

    public RelatedAccountsRecyclerAdapter(AccountSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderAccountDetails holder, int position) {
        holder.bind(position, accounts.get(position));
    }

    @Override
    public int getItemCount() {
        return accounts == null ? 0 : accounts.size();
    }

    @NonNull
    @Override
    public ViewHolderAccountDetails onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolderAccountDetails(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_account_details, parent, false));
    }

    /**
     * A null argument is ignored and the current rows stay as they are; the list can be emptied
     * only by passing an empty list.
     */
    public void setAccounts(ArrayList<AccountDetails> accountDetails) {
        if (accountDetails != null) {
            this.accounts = accountDetails;
            notifyDataSetChanged();
        }
    }

    /**
     * Callback interface to get account selection/unselection results in any implementing class
     */
    public interface AccountSelectionListener {
        void onAccountSelected(AccountDetails accountDetails);

        void onAccountUnselected(AccountDetails accountDetails);

        boolean isAccountSelected(AccountDetails accountDetails);
    }

    /**
     * ViewHolder class for a single item in the list
     */
    class ViewHolderAccountDetails extends RecyclerView.ViewHolder {
        @BindView(R.id.label_account_mobile_number)
        TextView numberLabel;
        @BindView(R.id.label_account_email)
        TextView emailLabel;
        @BindView(R.id.layout_additional_sims)
        View additionalSIMsLayout;
        @BindView(R.id.label_additional_sims)
        TextView additionalSIMsLabel;
        @BindView(R.id.cb_account)
        CheckBox accountCheckbox;

        protected AccountDetails account;
        protected int position;

        ViewHolderAccountDetails(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Interface method to bind item view with object data
         */
        public void bind(int position, AccountDetails account) {
            this.account = account;
            this.position = position;

            emailLabel.setText(account.getEmail());
            numberLabel.setText(account.getMobileNumber().getNumberForDisplay());
            if (account.getSubAccounts() != null && account.getSubAccounts().size() > 0) {
                StringBuilder simsString = new StringBuilder();
                for (int i = 0; i < account.getSubAccounts().size(); i++) {
                    simsString.append(account.getSubAccounts().get(i).getMobileNumber().getNumberForDisplay());
                    // The separator is skipped after the last index. For three sub-accounts the
                    // label reads the first number, a newline, the second, a newline, then the
                    // third, with no trailing newline.
                    if (i < account.getSubAccounts().size() - 1) {
                        simsString.append("\n");
                    }
                }
                additionalSIMsLabel.setText(simsString.toString());
                additionalSIMsLayout.setVisibility(View.VISIBLE);
            } else {
                // Visibility is set on both branches because a recycled holder may still carry the
                // other state. GONE, unlike INVISIBLE, lets rows without extra SIMs take no space.
                additionalSIMsLayout.setVisibility(View.GONE);
            }

            if (listener != null) {
                // This setChecked triggers the checked-change listener too, but
                // onAccountSelectionChange ignores it because the checkbox is not pressed.
                // Rebinding a row therefore never reports a selection change.
                accountCheckbox.setChecked(listener.isAccountSelected(account));
            }
        }

        /**
         * Account selection checkbox clicked
         */
        @OnCheckedChanged
        void onAccountSelectionChange(boolean tag) {
            // isPressed is true only while the user is touching the checkbox. Changes made from
            // code, including those from bind on recycled rows, stop here.
            if (!accountCheckbox.isPressed()) return;
            if (listener != null) {
                // tag is the new checked state: true reports the account bound to this row as
                // selected, and false reports it as unselected.
                if (tag) {
                    listener.onAccountSelected(account);
                } else {
                    listener.onAccountUnselected(account);
                }
            }
        }
    }
}
