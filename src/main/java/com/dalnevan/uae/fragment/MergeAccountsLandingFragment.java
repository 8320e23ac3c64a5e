/*
 * Shows an entry screen with add-SIM, add-mobile-broadband and merge-accounts buttons, set up from
 * flags in the flow session parameters. Each choice ends in proceed, which shows a dialog to users
 * under 18 and otherwise passes chose_merge and chose_mb to the flow session. Merging first
 * requires the password screen, and its successful result arrives in onActivityResult, which calls
 * proceed with chose_merge set. Add-SIM and merge are available only to profiles whose id type is
 * EID; add-broadband has no such check.
 */
package com.dalnevan.uae.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.activity.SensitiveTransactionActivity;
import com.dalnevan.uae.model.enums.IdType;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.view.IconBoxView;

import java.util.HashMap;

import org.joda.time.LocalDate;
import org.joda.time.Years;

public class MergeAccountsLandingFragment extends BasicFragment {

    /**
     * Request code that matches the password activity's result back to this fragment.
     */
    private static final int REQUEST_CODE_PASSWORD = 8888;

    @BindView(R.id.btn_add_sim)
    protected IconBoxView addSIMButton;
    @BindView(R.id.btn_add_mb)
    protected IconBoxView addMBButton;
    @BindView(R.id.btn_merge_accounts)
    protected IconBoxView mergeAccountsButton;

    public static MergeAccountsLandingFragment newInstance() {
        return new MergeAccountsLandingFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PASSWORD) {
            // Any result other than RESULT_OK leaves the user on this screen without proceeding.
            if (resultCode == Activity.RESULT_OK) {
                proceed(true, false);
            }
        }
    }

    @OnClick(R.id.btn_add_sim)
    void onAddSIMClick() {
        // setupViews also removes this button's click listener for non-EID users; this check keeps
        // the id rule inside the handler itself.
        if (SessionManager.getUserProfile().getIdType() != IdType.EID) return;
        proceed(false, false);
    }

    @OnClick(R.id.btn_add_mb)
    void onAddMobileBroadbandClick() {
        // Not restricted by id type, unlike the other two buttons.
        proceed(false, true);
    }

    @OnClick(R.id.btn_merge_accounts)
    void onMergeAccountsClick() {
        if (SessionManager.getUserProfile().getIdType() != IdType.EID) return;

        // The merge flow continues only from onActivityResult, after this activity returns
        // RESULT_OK.
        Intent passwordIntent = new Intent(getActivity(), SensitiveTransactionActivity.class);
        startActivityForResult(passwordIntent, REQUEST_CODE_PASSWORD);
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_merge_accounts_landing;
    }

    @Override
    public String getHelpLinkSlug() {
        return "merge-accounts";
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_merge_accounts_landing;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    protected void proceed(boolean chose_merge, boolean chose_mb) {
        // Only if 18 years and above
        LocalDate localDate = new LocalDate();
        LocalDate birthDate = new LocalDate(SessionManager.getUserProfile().getBirthDate());

        // yearsBetween counts whole completed years. A birth date one day short of eighteen years
        // before today gives 17 and shows the dialog, while the eighteenth birthday itself gives
        // 18 and proceeds.
        int age = Years.yearsBetween(birthDate, localDate).getYears();
        if (age < 18) {
            GenericDialogFragment underAgeDialog = GenericDialogFragment.newInstance(getString(R.string.Generic_EligibilityCheck_Error_UnderAge_Label_Title),
                    getString(R.string.Generic_EligibilityCheck_Error_UnderAge_Label_Body),
                    getString(R.string.Generic_EligibilityCheck_Error_UnderAge_Button_Primary), null,
                    getString(R.string.Generic_EligibilityCheck_Error_UnderAge_Button_Secondary), null);
            underAgeDialog.show(getChildFragmentManager(), GenericDialogFragment.TAG);
            // Returns after showing the dialog so the flow session is not advanced.
            return;
        }

        HashMap<String, Object> data = new HashMap<>();
        // Add-SIM sends both flags false, add-broadband sends chose_mb, and the password path
        // sends chose_merge; these two keys are all that tell the three entry points apart.
        data.put("chose_merge", chose_merge);
        data.put("chose_mb", chose_mb);
        VirginApp.getFlowSession().proceed(getActivity(), data);
    }

    protected void setupViews() {
        // A missing key counts as false; a present value is cast and unboxed as a Boolean.
        boolean isMaxAccounts = (VirginApp.getFlowSession().getParams().containsKey("max_sims_reached"))
                && ((boolean) VirginApp.getFlowSession().getParams().get("max_sims_reached"));
        boolean hasUnmerged = (VirginApp.getFlowSession().getParams().containsKey("has_unmerged_accounts"))
                && ((boolean) VirginApp.getFlowSession().getParams().get("has_unmerged_accounts"));
        boolean isMBEnabled = (VirginApp.getFlowSession().getParams().containsKey("is_mb_enabled"))
                && ((boolean) VirginApp.getFlowSession().getParams().get("is_mb_enabled"));

        // Only the add-SIM button reacts to this flag: it is disabled and its description is
        // replaced with the max-SIMs text.
        if (isMaxAccounts) {
            addSIMButton.setEnabled(false);
            addSIMButton.setDescription(getString(R.string.label_max_sims));
        }

        // GONE hides the button and also removes the space it takes in the layout.
        addMBButton.setVisibility(isMBEnabled ? View.VISIBLE : View.GONE);
        mergeAccountsButton.setVisibility(hasUnmerged ? View.VISIBLE : View.GONE);

        // Non-EID users see the add-SIM and merge buttons dimmed and stripped of click listeners;
        // the broadband button is left as it is.
        if (SessionManager.getUserProfile().getIdType() != IdType.EID) {
            addSIMButton.setAlpha(0.6f);
            addSIMButton.setOnClickListener(null);
            addSIMButton.setClickable(false);

            mergeAccountsButton.setAlpha(0.6f);
            mergeAccountsButton.setOnClickListener(null);
            mergeAccountsButton.setClickable(false);
        }
    }
}
