/*
 * Shows an information screen for ID verification, with a title, a body text and a delivery
 * animation. Once the first animation ends, it loads a looping animation from assets and plays it
 * without end. The request-driver button opens the delivery location chooser with operation type
 * ID_VERIFICATION and closes this screen.
 */
package com.dalnevan.uae.activity;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.dalnevan.uae.R;
import com.dalnevan.uae.model.enums.SimChangeReason;

public class RequestDriverForIdVerificationActivity extends BaseActivity2 {

    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;

    @BindView(R.id.titleLabel)
    protected TextView titleLabel;

    @BindView(R.id.label_request_driver_for_id_verification_body)
    protected TextView bodyLabel;

    @BindView(R.id.animation_view_delivery)
    protected LottieAnimationView animationView;

    @Nullable
    @Override
    protected String getTrackingName() {
        // Analytics name for this screen, handed to the base activity.
        return "18.3_ID_update_confirmed";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_request_driver_for_id_verification;
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The up arrow and the title come from the action bar; the title is the activity's own
        // title.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(getTitle());
        }
        setupContent();
    }

    @OnClick(R.id.btn_request_driver)
    protected void onRequestDriverClick() {
        Intent intent = new Intent(this, DeliveryChooseLocationActivity.class);
        // The chooser reads EXTRA_OPERATION_TYPE to know that the delivery is for ID verification
        // rather than another SIM change reason.
        intent.putExtra("EXTRA_OPERATION_TYPE", SimChangeReason.ID_VERIFICATION);
        startActivity(intent);
        // finish comes after startActivity, so back from the chooser does not return to this
        // screen.
        finish();
    }

    protected void setupContent() {
        titleLabel.setText(getString(R.string.s18_4_4_request_driver_id_update_delivery_without_fees_title));
        bodyLabel.setText(R.string.s18_4_4_request_driver_id_update_delivery_without_fees_v2_body);
        // Of the four callbacks, only onAnimationEnd does any work; start, cancel and repeat are
        // left empty.
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // once the intro finishes, switch to the endlessly looping animation
                LottieCompositionFactory.fromAsset(RequestDriverForIdVerificationActivity.this, "lottie/delivery_available_loop.json")
                        .addListener(composition -> {
                            // The listener is removed before the looping composition is set, so
                            // the end of any later run cannot trigger another asset load.
                            animationView.removeAllAnimatorListeners();
                            animationView.setComposition(composition);
                            // A repeat count of -1 is the infinite value, so the loop never ends
                            // and never fires an end event.
                            animationView.setRepeatCount(-1);
                            animationView.playAnimation();

                        });
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
}
