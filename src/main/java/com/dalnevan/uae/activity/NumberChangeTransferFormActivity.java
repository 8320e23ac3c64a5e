/*
 * Runs the first part of a number transfer by swapping child fragments in one container, then
 * hands off to the confirmation screen. readExtras requires the old number, reads the resubmit
 * flag and shows NumberBookingTransferFormFragment. Fragments report through onFragmentResult. One
 * flag shows the form again. Another stores the entered transfer number and operator and shows
 * NumberBookingTransferChecklistFragment. A third starts NumberChangeTransferConfirmationActivity
 * with the old number, the stored transfer data and the resubmit flag. The transfer fields are set
 * only in the checklist branch, so the confirmation step depends on that branch having run first.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import invitation.OnFragmentResultListener;

import butterknife.BindView;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.NumberDetails;
import com.dalnevan.uae.ui.mnp.NumberBookingTransferChecklistFragment;
import com.dalnevan.uae.ui.mnp.NumberBookingTransferFormFragment;
import com.dalnevan.uae.util.AnalyticsTracker;

/**
 * Activity implementation of a parent fragment able to host several child fragments:
 * <li/> {@link NumberBookingTransferFormFragment}
 * <li/> {@link NumberBookingTransferChecklistFragment}
 */
public class NumberChangeTransferFormActivity extends BaseActivity2 implements OnFragmentResultListener {

    // region injected views

    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;

    // endregion

    // region private attributes

    private boolean isResubmit = false;

    // endregion

    // region input

    protected NumberDetails oldNumberDetails; // The number being changed
    protected NumberDetails transferNumberDetails; // The number to transfer, entered in the form
    /**
     * Operator chosen in the form; it stays 0 until a checklist result supplies it.
     */
    protected int transferOperator;

    // endregion

    // region activity overrides

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_number_change_transfer_form;
    }

    @Override
    protected void readExtras() {
        super.readExtras();

        // Old number details (the number to change) are required
        if (!getIntent().hasExtra("EXTRA_OLD_NUMBER_DETAILS")) {
            Toast.makeText(this, "Please pass EXTRA_OLD_NUMBER_DETAILS", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        oldNumberDetails = getIntent().getParcelableExtra("EXTRA_OLD_NUMBER_DETAILS");
        // The resubmit flag is not used by this screen itself; it is only passed on to the
        // confirmation screen.
        isResubmit = getIntent().getBooleanExtra("EXTRA_IS_RESUBMIT_MNP", false);

        // The form is the first child shown; later steps replace it in the same container.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, NumberBookingTransferFormFragment.newInstance())
                .commit();
    }

    // endregion

    // region view

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(getTitle());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        AnalyticsTracker.logEvent2("MNP_form_old_number_change_number");
    }

    // endregion

    // region FragmentEventListener

    @Override
    public void onFragmentResult(Fragment fragment, Bundle data) {
        // A null bundle carries nothing to act on.
        if (data == null) {
            return;
        }

        // Display the MNP form again
        if (data.getBoolean("EXTRA_SWITCH_TO_NUMBER_TRANSFER_FORM", false)) {
            // The flags are checked in order, so a bundle with several of them set takes only the
            // first branch that matches; with the form and confirmation flags both true, for
            // example, the form is shown again. replace keeps a single child fragment in the
            // container.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, NumberBookingTransferFormFragment.newInstance())
                    .commit();
        } else if (data.getBoolean("DATA_SWITCH_TO_NUMBER_TRANSFER_CHECKLIST", false) && data.containsKey("EXTRA_NUMBER_TRANSFER_DETAILS") && data.containsKey("EXTRA_NUMBER_TRANSFER_OPERATOR")) {
            // Display the new MNP checklist
            transferNumberDetails = data.getParcelable("EXTRA_NUMBER_TRANSFER_DETAILS");
            // This branch runs only when the flag and both data keys are present, so the transfer
            // number and the operator always come from the same bundle.
            transferOperator = data.getInt("EXTRA_NUMBER_TRANSFER_OPERATOR", 0);

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, NumberBookingTransferChecklistFragment.newInstance())
                    .commit();
        } else if (data.getBoolean("EXTRA_SWITCH_TO_NUMBER_TRANSFER_CONFIRMATION", false)) {
            // Display the new MNP confirmation
            Intent intent = new Intent(this, NumberChangeTransferConfirmationActivity.class);

            // If no checklist result has arrived yet, transferNumberDetails is still null and
            // transferOperator is 0 when they are put into the intent.
            intent.putExtra("EXTRA_OLD_NUMBER_DETAILS", oldNumberDetails);
            intent.putExtra("EXTRA_TRANSFER_NUMBER_DETAILS", transferNumberDetails);
            intent.putExtra("EXTRA_TRANSFER_NUMBER_OPERATOR", transferOperator);
            intent.putExtra("EXTRA_IS_RESUBMIT_MNP", isResubmit);

            startActivity(intent);
        }
    }

    // endregion
}
