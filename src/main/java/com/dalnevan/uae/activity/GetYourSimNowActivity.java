/*
 * Shows the SIM ordering screen by hosting GetYourSimNowFragment with options read from the
 * intent. readIntentExtras fills the hide-button flag, the lost-SIM flag and an optional
 * SimChangeReason, and onCreate passes them to the fragment. Toolbar visibility depends on a
 * feature flag and the lost-SIM flag. For a device-only operation type the close action is shown,
 * and pressing it asks for confirmation before leaving for the home screen.
 */
package com.dalnevan.uae.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import kotlin.Unit;

import butterknife.BindView;

import com.dalnevan.uae.R;
import com.dalnevan.uae.fragment.GetYourSimNowFragment;
import com.dalnevan.uae.model.enums.SimChangeReason;
import com.dalnevan.uae.ui.home.UDSHomeActivity;
import com.dalnevan.uae.util.FeatureFlags2;

import alerts.ErrorPopups;

public class GetYourSimNowActivity extends BaseActivity2  {

    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;

    protected boolean hideHaveSimButton;
    protected boolean isLostSim;
    private SimChangeReason operationType;

    /**
     * Extra keys for callers building the intent; they are public and not final.
     */
    public static String EXTRA_LOST_SIM = "extra_lost_sim";
    public static String EXTRA_OPERATION_TYPE = "extra_operation_type";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_get_sim_now;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyToolbarColor(R.color.VIRGIN_RED);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // With the flag on, the toolbar shows only for a lost SIM; this relies on isLostSim
        // already holding the intent value.
        if (FeatureFlags2.isEnabled()) toolbar.setVisibility(isLostSim? View.VISIBLE : View.GONE);
        else toolbar.setVisibility(View.VISIBLE);

        // The fragment is added only on first creation; after recreation the restored fragment is
        // kept instead of adding a second.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.ViewIds.container_fragment, GetYourSimNowFragment.newInstance(hideHaveSimButton, isLostSim, operationType)).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the close item of a device-only operation is intercepted; every other item, or a
        // null operation type, falls back to default handling.
        if(operationType != null && operationType.isDeviceOnly() && item.getItemId() == R.ViewIds.action_close){
            ErrorPopups.INSTANCE.showDialogWithPrimary(this,
                    R.string.Generic_DeviceDeliveryAbortPopup_PostPayment_Label_Title,
                    R.string.Generic_DeviceDeliveryAbortPopup_PostPayment_Label_Text,
                    R.string.Generic_DeviceDeliveryAbortPopup_PostPayment_Button_EndFlow,
                    this::goToHome,
                    R.string.btn_cancel);
            return true;
        } else {
            return  super.onOptionsItemSelected(item);
        }
    }

    /**
     * Returns Unit so the method reference fits the Kotlin function type the popup expects for its
     * primary action.
     */
    private Unit goToHome() {
        UDSHomeActivity.Companion.start(this,null,null);
        return Unit.INSTANCE;
    }

    @Override
    public Boolean showCloseAction() {
        return  super.showCloseAction() || (operationType != null && operationType.isDeviceOnly());
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        if(getIntent()!=null){
            hideHaveSimButton = getIntent().getBooleanExtra("intent_hide_have_sim_button", false);
            isLostSim  = getIntent().getBooleanExtra(EXTRA_LOST_SIM, false);
            // A missing extra gives -1, so the method returns early and operationType stays null,
            // which turns off the close action and popup paths.
            int operationTypeValue = getIntent().getIntExtra(EXTRA_OPERATION_TYPE, -1);
            if(operationTypeValue < 0) return;
            operationType = SimChangeReason.fromId(operationTypeValue);
        }
    }
}
