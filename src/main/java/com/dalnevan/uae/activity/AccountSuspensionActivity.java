/*
 * Shows the account-suspended screen from the session's user profile and offers an ID update or
 * sign-out. populateSuspensionInfo renders an HTML title. While the account is not in termination,
 * it also shows a body naming the days until termination; otherwise it hides the body and the
 * update button. Sign-out asks for confirmation, then calls SessionManager.logout2 with
 * logoutCallback. That callback restarts the task at ConsiderationWelcomeActivity on success or
 * shows an error dialog on failure.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.fragment.AppDialog;
import com.dalnevan.uae.model.UserProfile;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.util.SpannableTextUtils;

import invitation.ActionCallback;

public class AccountSuspensionActivity extends VirginBaseActivity {

	@BindView(R.id.label_title) protected TextView titleLabel;
	@BindView(R.id.label_message) protected TextView messageLabel;
	@BindView(R.id.btn_update_id) protected Button updateIDButton;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_account_suspension;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		populateSuspensionInfo();
	}

	/**
	 * Bound to the update-ID button; opens the profile screen in ID-update mode and leaves this
	 * screen on the stack.
	 */
	@OnClick
	protected void onCloseClick() {
		Intent i = new Intent(this, UserProfileActivity2.class);
		i.putExtra("intent_is_id_update_mode_key", true);
		startActivity(i);
	}

	@OnClick
	protected void onLogoutClick() {
		// Cancel has no action; confirming calls onLogoutConfirmed.
		DialogFactory.showDialogWithCancel(this,
				getString(R.string.btn_sign_out),
				getString(R.string.message_sign_out),
				getString(R.string.btn_sign_out), this::onLogoutConfirmed,
				getString(R.string.btn_cancel), null);
	}

	protected void populateSuspensionInfo() {
		UserProfile userProfile = SessionManager.getUserProfile();

		// The count is passed as both the quantity and the format argument, so 3 yields the plural
		// form showing 3.
		String days = getResources().getQuantityString(R.plurals.label_day, userProfile.getDaysUntilTermination(), (userProfile.getDaysUntilTermination()));

		// The two-argument fromHtml exists from API 24; older versions use the one-argument form.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			titleLabel.setText(Html.fromHtml(getString(R.string.message_account_suspended_title), Html.FROM_HTML_MODE_LEGACY));
		} else {
			titleLabel.setText(Html.fromHtml(getString(R.string.message_account_suspended_title)));
		}

		// When the account is in termination, only the title stays visible.
		if (SessionManager.isNotInTermination()) {
			messageLabel.setText(SpannableTextUtils.formatText(getText(R.string.message_account_suspended_body), days));
		} else {
			messageLabel.setVisibility(View.GONE);
			updateIDButton.setVisibility(View.GONE);
		}
	}

	private void onLogoutConfirmed(AppDialog dialog) {
		performLogout();
	}

	private void performLogout() {
		SessionManager.logout2(this, logoutCallback);
	}

	private ActionCallback logoutCallback = new ActionCallback() {
		@Override
		public void onFailure() {
			// The OK action only dismisses the dialog, leaving the user on this screen.
			DialogFactory.showDialogWithCallback(AccountSuspensionActivity.this,
					getString(R.string.label_error),
					getString(R.string.error_logout_failed),
					getString(R.string.btn_ok),
					DialogFragment::dismiss, true);
		}

		@Override
		public void onSuccess() {
			Intent activityIntent = new Intent(AccountSuspensionActivity.this, ConsiderationWelcomeActivity.class);
			// makeRestartActivityTask clears the task so the welcome screen becomes its root, and
			// back does not return to earlier screens.
			Intent intent = Intent.makeRestartActivityTask(activityIntent.getComponent());
			startActivity(intent);
			finish();
		}
	};

}
