/*
 * Shows a centred dialog whose subtitle is filled with the minimum plan price and the configured
 * plan duration, both read from the business config. The layout comes from getContentResource, and
 * the generated binding class binds its views and routes the continue button to
 * onBuildMyPlanClick, which only dismisses the dialog. Each time the dialog resumes, its window is
 * resized to nearly fill the screen.
 */
package com.dalnevan.uae.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.util.BusinessConfigManager;
import com.dalnevan.uae.util.DimensionUtils;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.FlowManager;

public class PlanOfferAnghamiDialogFragment extends BasicDialogFragment {

    public static final String TAG = PlanOfferAnghamiDialogFragment.class.getName();

    @BindView(R.id.label_title)
    protected TextView titleLabel;
    @BindView(R.id.label_subtitle)
    protected TextView subtitleLabel;

    public static PlanOfferAnghamiDialogFragment newInstance() {
        return new PlanOfferAnghamiDialogFragment();
    }

    @Override
    @Nullable
    protected String getAnalyticsScreenName() {
        // Picks one of three screen names: the default environment is checked first, and otherwise
        // the ST-signup check chooses between the ST and OL names.
        return FlowManager.isDefaultEnvironment() ? "12.5.1.a_Plan_info_popup_new_SIM" : AnalyticsTracker.isStSignup() ? "ST_12.5.1_Plan_popup" : "OL_12.5.1_Plan_popup";
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_dialog_plan_offer;
    }

    @OnClick
    protected void onBuildMyPlanClick() {
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.getWindow().setGravity(Gravity.CENTER);

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            int width = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;

            // fit to screen and maximize it's size
            TypedValue typedValue = new TypedValue();
            // Resolves the theme's action bar size to a dimension resource, whose pixel value
            // becomes the vertical inset below.
            getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true);
            int toolBarSize = getResources().getDimensionPixelSize(typedValue.resourceId);

            int marginToScreen = (int) DimensionUtils.dpToPx(16f, getActivity());

            // Width loses a 16dp margin on each side and height loses two action-bar heights. For
            // example, a 1080x2340 px screen with a 48 px margin and a 168 px action bar gives a
            // 984x2004 px window.
            width = width - 2 * marginToScreen;
            height = height - 2 * toolBarSize;

            getDialog().getWindow().setLayout(width, height);
        } catch (Exception ignored) {
            // NPE may be thrown by getDialog().getWindow()
        }
    }

    @Override
    protected boolean shouldRegisterForBackPress() {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The (int) cast drops any fractional part of the price before it is formatted. Both
        // values are format arguments of the subtitle string, price first and then months.
        int planPrice = (int) BusinessConfigManager.getInstance().getConfig().getMinAnghamiPlanPrice().getTotalPrice();
        int planDurationInMonth = BusinessConfigManager.getInstance().getConfig().getPlanDuration();

        subtitleLabel.setText(getString(R.string.s12_5_1_Plan_AnghamiPopup_Label_Subtitle, planPrice, planDurationInMonth));
    }
}
