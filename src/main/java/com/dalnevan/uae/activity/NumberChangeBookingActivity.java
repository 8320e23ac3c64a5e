/*
 * Shows a NumberBookingFragment for picking a number and reads the previous number's details from
 * the launching intent. When the fragment reports a result that holds new number details, it opens
 * NumberChangeConfirmationActivity with both the old and the new details. It also provides its
 * scrim container and toolbar through the provider interfaces it implements. Once the
 * reserved-number title has been laid out, it records that title's measured height.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dalnevan.uae.R;
import com.dalnevan.uae.fragment.NumberBookingFragment;
import com.dalnevan.uae.model.NumberDetails;
import com.dalnevan.uae.view.StepperIndicator;

import invitation.OnFragmentResultListener;
import invitation.ScrimInsetsContainer;
import invitation.ScrimInsetsContainerProvider;
import invitation.StepperIndicatorProvider;

public class NumberChangeBookingActivity extends VirginBaseActivity
        implements OnFragmentResultListener, ScrimInsetsContainerProvider,StepperIndicatorProvider {

    @BindView(R.id.container_root)
    protected ScrimInsetsContainer scrimInsetsContainer;

    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;

    @BindView(R.id.container_number_confirmation_overlay)
    protected View numberConfirmationOverlay;

    @BindView(R.id.label_number_confirmation)
    protected TextView numberConfirmationLabel;

    @BindView(R.id.view_light_dim_overlay)
    protected View lightConfirmationOverlay;

    @BindView(R.id.title_reserved_number)
    protected View confirmationTextTitle;

    /**
     * Read from the launching intent. It is null if the caller did not supply the extra, and it is
     * passed on unchanged to the confirmation screen.
     */
    protected NumberDetails oldNumberDetails;

    /**
     * Stays 0 until the title has been laid out with a positive height.
     */
    protected int confirmationTextHeight;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        // Guards against a null action bar before setting the up button and title on it.
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(getTitle());
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_number_change_booking;
    }

    @Override
    protected void onInitData() {
        super.onInitData();

        Fragment bookFragment = NumberBookingFragment.newInstance(true, true, null, false);
        // The fragment goes into R.id.container, and onFragmentResult handles the result bundles
        // this activity receives.
        getSupportFragmentManager().beginTransaction().add(R.id.container, bookFragment).commit();
        oldNumberDetails = getIntent().getParcelableExtra("EXTRA_OLD_NUMBER_DETAILS");

        setupConfirmationHeightListener();
    }

    /**
     * The measured height is 0 until the view has gone through layout, so the listener waits for
     * the first positive value. It then removes itself so it does not run on every later layout
     * pass. If the title never gets a positive height, the listener stays attached.
     */
    private void setupConfirmationHeightListener() {
        confirmationTextTitle.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int height = confirmationTextTitle.getMeasuredHeight();
                        if (height > 0) {
                            confirmationTextHeight = height;
                            confirmationTextTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                }
        );
    }

    @Override
    public ScrimInsetsContainer getScrimInsetsContainer() {
        return scrimInsetsContainer;
    }

    @Override
    public void onFragmentResult(Fragment fragment, Bundle resultData) {
        // A null bundle, or a bundle without the new number details, is ignored, so nothing is
        // launched.
        if(resultData != null && resultData.containsKey("EXTRA_NUMBER_DETAILS")) {
            NumberDetails numberDetails = resultData.getParcelable("EXTRA_NUMBER_DETAILS");
            Intent intent = new Intent(this, NumberChangeConfirmationActivity.class);
            intent.putExtra("EXTRA_OLD_NUMBER_DETAILS", oldNumberDetails);
            intent.putExtra("EXTRA_NEW_NUMBER_DETAILS", numberDetails);
            startActivity(intent);
        }
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Returns null, so this screen provides no stepper indicator to callers.
     */
    @Override
    public StepperIndicator getStepperIndicator(){
        return null;
    }
}
