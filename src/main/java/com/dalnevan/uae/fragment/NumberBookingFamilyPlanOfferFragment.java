/*
 * Shows a family plan offer with a more-info link and an OK button. The binding class routes
 * moreInfoButton to onMoreInfoClick and btn_ok to onOKClicked. OK records, per user, that the
 * offer should not be shown again if the box is ticked, then advances the flow session.
 */
package com.dalnevan.uae.fragment;

import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.util.HelpNavigator;
import com.dalnevan.uae.util.PrefsHelper2;
import com.dalnevan.uae.util.SessionManager;

public class NumberBookingFamilyPlanOfferFragment extends BasicFragment {

    public static NumberBookingFamilyPlanOfferFragment newInstance() {
        return new NumberBookingFamilyPlanOfferFragment();
    }

    @BindView(R.id.check_do_not_show_again)
    protected CheckBox doNotShowAgainCheckbox;

    @Override
    protected int getContentResource() {
        return R.layout.fragment_number_booking_family_plan_offer;
    }

    @Override
    protected boolean shouldAutoManageTopBarsColor() {
        return true;
    }

    @OnClick
    protected void onMoreInfoClick() {
        HelpNavigator.openHelpCenterSlug(requireActivity(), "family-offer");
    }

    @OnClick
    protected void onOKClicked() {
        if (doNotShowAgainCheckbox.isChecked()) {
            // The preference key is the settings string followed by the user id, so the dismissal
            // applies per account. Nothing is written when the box is unticked, so an earlier true
            // value is kept.
            PrefsHelper2.putBoolean2(getActivity(), getString(R.string.settings_user_dismissed_family_plan_offer_screen) +
                    SessionManager.getUserProfile().getUserId(), true);
        }
        VirginApp.getFlowSession().proceed(getActivity(), null);
    }
}
