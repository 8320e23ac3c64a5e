/*
 * Shows the screen that confirms a booster purchase. It reads the plan type, the charge amount and
 * two display flags from the launching intent, then shapes the layout, animates the overlay down
 * and the content up, and logs analytics. The groups variant shows its own action row (share data
 * or dismiss). The other variant shows a close button and, when allowed, an update-plan hint.
 * Close, dismiss and share-data each finish the screen; update-plan opens the plan screen on top
 * without finishing.
 */
package com.dalnevan.uae.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.domain.models.navigation.NavigationRoute;
import com.dalnevan.uae.model.AnalyticsParam;
import com.dalnevan.uae.model.enums.PlanType;
import com.dalnevan.uae.model.enums.ServiceRequestType;
import com.dalnevan.uae.ui.sharing.data.DataSharingActivity;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.FormatUtils;
import com.dalnevan.uae.util.ProductStore;
import com.dalnevan.uae.util.SessionManager;

import app.payment2.HapticFeedbackHelper;

import app.navigation2.Navigator2;

public class BoosterPurchaseConfirmationActivity extends VirginBaseActivity {

    @BindView(R.id.layout_overlay)
    protected View overlayView;
    @BindView(R.id.root)
    protected ViewGroup rootView;
    @BindView(R.id.layout_animation_container)
    protected View animationContainer;
    @BindView(R.id.label_boost_charged_amount)
    protected TextView boostChargeAmountLabel;
    @BindView(R.id.layout_update_plan_hint)
    protected View updatePlanHintLayout;

    @BindView(R.id.closeButton)
    protected View closeButton;

    @BindView(R.id.groupsBoosterActionsLayout)
    protected View groupsBoosterActionsLayout;
    /**
     * Read only by getAnalyticsScreenName; stays null when the intent lacked the required extras.
     */
    protected PlanType planType;
    /**
     * Zero unless the intent carried EXTRA_CHARGE_AMOUNT; formatted by FormatUtils into the charge
     * label.
     */
    protected float chargeAmount;
    /**
     * Defaults to true when the extra is absent. It gates the update-plan hint and decides whether
     * closing also opens the roaming home tab.
     */
    protected boolean showDidYouKnowInfo;
    protected boolean isGroupsBooster;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_booster_purchase_confirmation;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateViews();
        // Posted so the animation runs after layout. animateOverlay reads the measured height and
        // Y of its views, which are zero before the first layout pass, and with zeros the
        // animations would move nothing.
        rootView.post(this::animateOverlay);

        logBuyBundleEvent();

        notifyPurchaseCompleted();

        animationContainer.performHapticFeedback(HapticFeedbackConstants.CONFIRM);
    }

    @OnClick
    protected void onDismissClick() {
        AnalyticsTracker.logEvent2("12.11.1_BoosterPurchased_Popup_Dismissed", new AnalyticsParam("value", getString(R.string.s12_11_Plan_Boost_Success_Button_GroupsDismiss)));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.logEvent2("12.11.1_GroupsBooster_PurchasePopup_Viewed");
    }

    private void animateOverlay() {
        // The overlay slides down by its own height, starting after 2000 ms and lasting 250 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(overlayView, "translationY", 0, overlayView.getHeight());
        animator.setDuration(250);
        animator.setStartDelay(2000);
        animator.start();

        // The container slides up by its Y so its top meets the parent's top, starting at 1700 ms
        // and lasting 400 ms. For a container at Y = 300 px it reaches translationY -300 at 2100
        // ms, overlapping the overlay's start at 2000 ms.
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(animationContainer, "translationY", 0, animationContainer.getY() * -1);
        animator2.setDuration(400);
        animator2.setStartDelay(1700);
        animator2.start();
    }

    @OnClick
    protected void onUpdatePlanClick() {
        openUpdatePlan();
    }

    @OnClick
    protected void onShareDataClick() {
        AnalyticsTracker.logEvent2("12.11.1_BoosterPurchased_Popup_ShareData_Clicked", new AnalyticsParam("value", getString(R.string.s12_11_Plan_Boost_Success_Button_GroupsShareData)));
        startActivity(new Intent(this, DataSharingActivity.class));
        // Finishing after starting the sharing screen keeps this confirmation off the back stack.
        finish();
    }

    @OnClick
    protected void onCloseClick() {
        // Both branches return RESULT_OK and finish; only with the flag set is the home tab then
        // opened on the roaming route.
        if (showDidYouKnowInfo) {
            setResult(Activity.RESULT_OK);
            finish();
            Navigator2.INSTANCE.openHomeTab(this, NavigationRoute.RoamingNavigationRoute.INSTANCE, true, null);
        } else {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * Reads isGroupsBooster, showDidYouKnowInfo and chargeAmount, so it reflects whatever
     * readIntentExtras stored there.
     */
    protected void updateViews() {
        if (isGroupsBooster) {
            groupsBoosterActionsLayout.setVisibility(View.VISIBLE);
            updatePlanHintLayout.setVisibility(View.GONE);
            closeButton.setVisibility(View.GONE);
        } else {
            groupsBoosterActionsLayout.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the hint's space. Example: no scheduled suspension
            // or deactivation, no CHANGE_PLAN feature and the flag true makes it visible; any one
            // of those conditions hides it.
            if (SessionManager.hasScheduledSuspension() || SessionManager.hasScheduledDeactivation()
                    || ProductStore.currentProductHasFeature(ServiceRequestType.CHANGE_PLAN) || !showDidYouKnowInfo) {
                updatePlanHintLayout.setVisibility(View.INVISIBLE);
            } else {
                updatePlanHintLayout.setVisibility(View.VISIBLE);
            }
        }

        boostChargeAmountLabel.setText(getString(R.string.label_boost_charged_amount, FormatUtils.formatAmount(chargeAmount)));
    }

    protected void openUpdatePlan() {
        Intent intents = new Intent(this, UpdatePlanActivity.class);
        intents.putExtra("extra_router_progress_mode", true);
        startActivity(intents);
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        // Both the plan type and the charge amount are required. If either is missing, a toast
        // names them and the screen finishes with the fields left at null, 0 and false.
        if (getIntent().hasExtra("EXTRA_PLAN_TYPE") && getIntent().hasExtra("EXTRA_CHARGE_AMOUNT")) {
            planType = (PlanType) getIntent().getSerializableExtra("EXTRA_PLAN_TYPE");
            chargeAmount = getIntent().getFloatExtra("EXTRA_CHARGE_AMOUNT", 0f);
            showDidYouKnowInfo = getIntent().getBooleanExtra("EXTRA_SHOW_DID_YOU_KNOW_INFO_IN_CONFIRMATION", true);
            isGroupsBooster = getIntent().getBooleanExtra("EXTRA_IS_GROUPS_BOOSTER", false);
        } else {
            Toast.makeText(this, "Please pass in the EXTRA_PLAN_TYPE and EXTRA_CHARGE_AMOUNT data", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Nullable
    @Override
    protected String getAnalyticsScreenName() {
        // The groups flag takes precedence over the plan type. A null plan type, or any type other
        // than the three listed, yields null.
        String screen = null;
        if (isGroupsBooster) {
            screen = "12.11.1_GroupsBooster_PurchasePopup";
        } else if (planType != null) {
            switch (planType) {
                case VOICE_INTERNATIONAL:
                    screen = "12.11.1_Booster_international_purchased";
                    break;
                case VOICE_LOCAL:
                    screen = "12.11.1_Booster_local_purchased";
                    break;
                case DATA:
                    screen = "12.11.1_Booster_data_purchased";
                    break;
                default:
                    break;
            }
        }
        return screen;
    }
}
