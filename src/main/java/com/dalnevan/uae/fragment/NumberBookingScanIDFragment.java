/*
 * Lets the user pick an identity document type, shows an info dialog, then starts the ID scanner
 * activity for a result. Each of the three option buttons calls startScannerActivity with a
 * different IdentityDocumentType. When the scanner returns RESULT_OK with data, the type, number,
 * date of birth, expiry date and nationality are copied from intent extras into a map under DATA_
 * keys. That map is passed to the flow session to advance.
 */
package com.dalnevan.uae.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.activity.RegistrationIDScanActivity;
import com.dalnevan.uae.model.enums.IdentityDocumentType;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.DialogFactory;

import java.util.HashMap;

public class NumberBookingScanIDFragment extends BasicFragment {

    /**
     * Request code used both to start the scanner and to recognise its result in onActivityResult.
     */
    public static final int REQUEST_CODE_SCAN = 5555;

    public static NumberBookingScanIDFragment newInstance() {
        NumberBookingScanIDFragment fragment = new NumberBookingScanIDFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_number_booking_scan_id;
    }

    @Override
    protected @Nullable String getAnalyticsScreenName() {
        // ST signups get the ST_ screen name; all others get OL_.
        if (AnalyticsTracker.isStSignup()) {
            return "ST_18.1_ID_options";
        } else {
            return "OL_18.1_ID_options";
        }
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_number_booking_scan_id;
    }

    @Override
    public boolean showInboxMenu() {
        return true;
    }

    @Override
    public String getHelpLinkSlug() {
        return "my-number";
    }

    @OnClick
    protected void onJaldeRioClick() {
        startScannerActivity(IdentityDocumentType.EID);
    }

    @OnClick
    protected void onGCCIDClick() {
        startScannerActivity(IdentityDocumentType.GCC_ID);
    }

    @OnClick
    protected void onPassportClick() {
        startScannerActivity(IdentityDocumentType.PASSPORT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with another request code, a cancel, or no data are ignored, so the flow stays
        // on this screen.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK && data != null) {
            HashMap<String, Object> flowData = new HashMap<>();
            // EXTRA_ID_TYPE matches the extra this fragment puts on the launch intent. An extra
            // that is absent puts a null value in the map rather than failing.
            flowData.put("DATA_ID_TYPE", data.getSerializableExtra("EXTRA_ID_TYPE"));
            flowData.put("DATA_ID_NUMBER", data.getStringExtra("EXTRA_ID_NUMBER"));
            flowData.put("DATA_ID_DOB", data.getSerializableExtra("EXTRA_ID_DOB"));
            flowData.put("DATA_ID_EXPIRY_DATE", data.getSerializableExtra("EXTRA_ID_EXPIRY_DATE"));
            flowData.put("DATA_ID_NATIONALITY", data.getStringExtra("EXTRA_ID_NATIONALITY"));

            VirginApp.getFlowSession().proceed(getActivity(), flowData);
        }
    }

    protected void startScannerActivity(IdentityDocumentType idType) {
        // The scanner is launched only from the dialog's button callback. The lambda captures the
        // chosen idType and sends it as EXTRA_ID_TYPE.
        DialogFactory.showLottieDialog(getActivity(), getString(R.string.Generic_IDScanInfoPopup_Label_Title),
                getString(R.string.Generic_IDScanInfoPopup_Label_Body),
                "id_update_in_progress", getString(R.string.Generic_IDScanInfoPopup_Button_CTA), dialog -> {
            Intent intent = new Intent(getActivity(), RegistrationIDScanActivity.class);
            intent.putExtra("EXTRA_ID_TYPE", idType);
            // Calling startActivityForResult on the fragment delivers the result to this
            // fragment's onActivityResult.
            startActivityForResult(intent, REQUEST_CODE_SCAN);
            dialog.dismiss();
        });
    }
}
