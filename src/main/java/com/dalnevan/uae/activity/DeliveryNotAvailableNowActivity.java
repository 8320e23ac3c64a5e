/*
 * Tells the user that delivery is not available at the moment. It shows the working hours when the
 * caller passes them, along with a body text and button label that depend on the operation type
 * and the delivery reward setting. The values come from the intent extras, and populateViews fills
 * the labels during onCreate and chains an intro animation into an endless loop. The close button
 * simply finishes the screen without setting a result.
 */
package com.dalnevan.uae.activity;

import android.animation.Animator;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.dalnevan.uae.R;
import com.dalnevan.uae.model.enums.ActivationRequestType;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.BusinessConfigManager;
import com.dalnevan.uae.util.DeliveryUtils;
import com.dalnevan.uae.util.FlowManager;

public class DeliveryNotAvailableNowActivity extends VirginBaseActivity {

    @BindView(R.id.btn_close)
    protected Button closeButton;
    @BindView(R.id.label_title)
    protected TextView titleLabel;
    @BindView(R.id.label_hours_delivery_available)
    protected TextView deliveryHoursLabel;
    @BindView(R.id.mainAnimationView)
    LottieAnimationView mainAnimationView;

    /**
     * Read from EXTRA_OPERATION_TYPE. It is null when the extra is absent, which takes the branch
     * used for operations other than ID_VERIFICATION.
     */
    protected ActivationRequestType operationType;
    protected String startWorkingTime;
    protected String endWorkingTime;

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        operationType = (ActivationRequestType) getIntent().getSerializableExtra("EXTRA_OPERATION_TYPE");
        startWorkingTime = getIntent().getStringExtra("EXTRA_START_WORKING_TIME");
        endWorkingTime = getIntent().getStringExtra("EXTRA_END_WORKING_TIME");
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        populateViews();
    }

    private void populateViews() {
        // Both working times must be present for the hours text to be formatted; if either is null
        // the generic v2 text is used.
        if (startWorkingTime != null && endWorkingTime != null) {
            deliveryHoursLabel.setText(DeliveryUtils.formatString(this, startWorkingTime, endWorkingTime, R.string.s15_4_3_Delivery_NotAvailable_Label_Title));
        } else {
            deliveryHoursLabel.setText(R.string.s15_4_3_Delivery_NotAvailable_Label_v2_Title);
        }

        String label = getString(R.string.s15_4_3_Delivery_NotAvailable_Label_Body);

        // Only ID verification makes the close button visible and labels it Close. Other
        // operations keep the layout's visibility and label it Continue, using the reward body
        // when the configuration enables it.
        if (operationType == ActivationRequestType.ID_VERIFICATION) {
            titleLabel.setText(label);
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setText(getString(R.string.s15_4_3_Delivery_NotAvailable_Button_Close));
        } else {
            if (BusinessConfigManager.getInstance().getConfig().isShowDeliveryReward()) {
                label = getString(R.string.s15_4_3_Delivery_NotAvailable_Label_BodyWithReward);
            }
            titleLabel.setText(label);
            closeButton.setText(getString(R.string.s15_4_3_Delivery_NotAvailable_Button_Continue));
        }

        // once the intro animation finishes, switch to the looping animation
        mainAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the listener first stops the looping animation's own end event from
                // re-entering this handler and reloading the asset. A repeat count of
                // Integer.MAX_VALUE with RESTART keeps the loop running practically without end.
                mainAnimationView.removeAllAnimatorListeners();
                mainAnimationView.setAnimation("lottie/delivery_not_available_loop.json");
                mainAnimationView.setRepeatCount(Integer.MAX_VALUE);
                mainAnimationView.setRepeatMode(LottieDrawable.RESTART);
                mainAnimationView.playAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) { }
            @Override
            public void onAnimationRepeat(Animator animation) { }
        });
    }

    @OnClick
    protected void onCloseClick() {
        finish();
    }

    @Nullable
    @Override
    protected String getScreenName() {
        // The Adjust event is sent on every call to this method, not once per screen.
        AnalyticsTracker.trackAdjustEvent("signup_delivery_closed");
        return (FlowManager.isDefaultEnvironment())
                ? "15.2.4.a_Delivery_closed_new_SIM" : "15.2.4_Delivery_closed";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_delivery_not_available_now;
    }
}
