/*
 * Sets up a password for a sensitive action by email. On first launch it takes the signed-in
 * profile's email and at once requests a set-password email for it. If there is no profile or no
 * email, it closes the host activity instead. The address is shown in a label hidden from session
 * recordings. Its links open the device's mail client, or push NoEmailReceivedFragment in reset
 * mode for the same address.
 */
package com.dalnevan.uae.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.uxcam.UXCam;
import com.dalnevan.uae.R;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.MobileNumber;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.IntentHelper;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.util.ValidationUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class NoPasswordSensitiveFragment extends ShiftableFragment {
    /**
     * Shows the address the email went to.
     */
    @BindView(R.id.label_email)
    protected TextView tvEmail;
    
    protected String userEmail;
    
    @OnClick
    protected void onEmailNotReceivedClicked() {
    	if (getHolderActivity() != null) {
    		// Passes false for isPrimary and uses the two-argument factory, so the pushed screen
    		// uses its non-primary layout and resends through the reset path.
    		getHolderActivity().pushFragment(NoEmailReceivedFragment.newInstance(false, userEmail));
    	}
    }
    
    @OnClick
    protected void onOpenEmailClicked() {
    	IntentHelper.openEmailClient(getActivity());
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_no_password_sensitive;
    }
    
    /**
     * Only errors are surfaced; on success the screen stays as it is.
     */
    private final VirginCallback<Void> restListeners = new VirginCallback<Void>() {
		@Override
		public void onError(Call<Void> call, ResponseBody responseBody,
				VirginError error) {
				DialogFactory.errorDialogFor(getActivity(), error);
		}

		@Override
		public void onSuccess(Call<Void> call, Void result, Response response) {

		}

	};
    
    /**
     * A valid UAE mobile goes in international form as the second argument; any other value goes
     * as the first, with the other slot null.
     */
    private void sendSetPasswordEmail(String emailOrMobile) {
        if (ValidationUtils.isValidUaeMobile(emailOrMobile)) {
            MobileNumber mobileNumber = new MobileNumber(emailOrMobile);
            
	        ApiClient2.getAccountService(getActivity())
	        	.sendResetPasswordEmail(null, mobileNumber.getInternationalMobileNumber())
				.enqueue(
					restListeners.showDialogWithTitle(getActivity(),
					R.string._sending_code, R.string._please_wait));
        } else {
        	ApiClient2.getAccountService(getActivity())
        		.sendResetPasswordEmail(emailOrMobile, null)
        		.enqueue(
    				restListeners.showDialogWithTitle(getActivity(),
    				R.string._sending_code, R.string._please_wait));
        }
    }
    
    @Override
    protected void onFirstLaunch() {
    	super.onFirstLaunch();
    	
    	// Both a profile and its email are needed; otherwise the activity is finished and the
    	// return skips the request.
    	if (SessionManager.getUserProfile() != null && SessionManager.getUserProfile().getEmail() != null) {
			userEmail = SessionManager.getUserProfile().getEmail();
    	} else {
    		Toast.makeText(getActivity(),
                    "NoPasswordSensitive need the user to be logged and have Email!",
                    Toast.LENGTH_LONG).show();
            getActivity().finish();
            return;
    	}
    	
    	// Sent from onFirstLaunch rather than from view setup, so recreating the view does not
    	// send it again.
    	sendSetPasswordEmail(userEmail); 
    }
    
    private void setupView() {
        // The label is masked before the address is written into it.
        UXCam.occludeSensitiveView(tvEmail);
    	tvEmail.setText(userEmail);
    }
    
    @Override
    public void onResume() {
    	super.onResume();
    	AnalyticsTracker.trackScreen(getActivity(), "Sensitive_action_set_password");
    }

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setupView();
	}
}
