/*
 * Hosts NumberBookingTransferConfirmationFragment for the number being transferred and moves the
 * user on when that fragment reports a result. readExtras requires the old and transfer
 * NumberDetails extras, reads the operator id and the resubmit flag, and adds the fragment to the
 * container. The fragment reports back through onFragmentResult. In resubmit mode that opens
 * IdUpdateInitiatedActivity in a cleared new task. Otherwise a signature-switch flag opens
 * NumberChangeTransferSignatureActivity with the same three inputs.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import invitation.OnFragmentResultListener;

import butterknife.BindView;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.NumberDetails;
import com.dalnevan.uae.ui.mnp.NumberBookingTransferConfirmationFragment;

/**
 * Activity implementation of {@link NumberBookingTransferConfirmationFragment}.
 */
public class NumberChangeTransferConfirmationActivity extends BaseActivity2 implements OnFragmentResultListener {

    // region injected views

    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;

    // endregion

    // region private attributes

    private boolean isResubmit = false;

    // endregion

    // region input

    protected NumberDetails oldNumberDetails; // The number being changed
    protected NumberDetails transferNumberDetails; // The number to transfer
    /**
     * Operator as an id resource, 0 when the extra is missing; it is passed unchanged to the
     * fragment and to the signature screen.
     */
    @IdRes
    protected int transferOperator;

    // endregion

    // region activity overrides

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_number_change_transfer_confirmation;
    }

    @Override
    protected void readExtras() {
        super.readExtras();

        // Both number extras are required; if either is missing, a toast shows and the screen
        // finishes before any field is set or the fragment is added.
        if (!getIntent().hasExtra("EXTRA_OLD_NUMBER_DETAILS") ||
                !getIntent().hasExtra("EXTRA_TRANSFER_NUMBER_DETAILS")) {
            Toast.makeText(this, "Please pass EXTRA_OLD_NUMBER_DETAILS and EXTRA_TRANSFER_NUMBER_DETAILS", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        oldNumberDetails = getIntent().getParcelableExtra("EXTRA_OLD_NUMBER_DETAILS");
        transferNumberDetails = getIntent().getParcelableExtra("EXTRA_TRANSFER_NUMBER_DETAILS");
        transferOperator = getIntent().getIntExtra("EXTRA_TRANSFER_NUMBER_OPERATOR", 0);
        isResubmit = getIntent().getBooleanExtra("EXTRA_IS_RESUBMIT_MNP", false);

        // Because this follows the extras check, no fragment is added when an extra is missing;
        // the fragment gets the transfer number and the operator.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, NumberBookingTransferConfirmationFragment.newInstance(transferNumberDetails, transferOperator))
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

    // endregion

    // region FragmentEventListener

    @Override
    public void onFragmentResult(Fragment fragment, Bundle data) {
        // A null bundle carries no instruction, so nothing happens.
        if (data == null) {
            return;
        }

        // In resubmit mode every non-null result ends up here, whatever the bundle holds; the
        // clear-task and new-task flags start the ID update screen in a fresh task, so back cannot
        // return to this flow.
        if (isResubmit) {
            final Intent intent = new Intent(this, IdUpdateInitiatedActivity.class)
                    .putExtra("EXTRA_IS_BIOMETRICS_AVAILABLE", true).putExtra("EXTRA_IS_RESUBMIT_MNP", true).putExtra("EXTRA_IS_ROOT", false);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return;
        }

        // Switch to the MNP signature screen
        if (data.getBoolean("DATA_SWITCH_TO_NUMBER_TRANSFER_SIGNATURE", false)) {
            // Old number, transfer number and operator are passed on under the same keys this
            // screen read them from, so the signature screen's readExtras finds them.
            Intent intent = new Intent(this, NumberChangeTransferSignatureActivity.class);

            intent.putExtra("EXTRA_OLD_NUMBER_DETAILS", oldNumberDetails);
            intent.putExtra("EXTRA_TRANSFER_NUMBER_DETAILS", transferNumberDetails);
            intent.putExtra("EXTRA_TRANSFER_NUMBER_OPERATOR", transferOperator);

            startActivity(intent);
        }
    }

    // endregion
}
