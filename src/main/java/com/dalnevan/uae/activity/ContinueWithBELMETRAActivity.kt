/*
 * Lets a signed-in user sign out and continue on the login screen, or open the external site for
 * more information. onCreate reads the account number from the session profile, then initViews
 * sets up the toolbar and both buttons. signOut calls SessionManager.logout2. On failure it shows
 * an error dialog, and on success it restarts at LoginActivity in a new task, passing the saved
 * account number.
 */
package com.dalnevan.uae.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ActivityBelmeTraContinueSigninBinding
import com.dalnevan.uae.util.HelpNavigator as DeepLinkNavigator
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.PrefsHelper
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.WebUtils
import invitation.ActionCallback

class ContinueWithBELMETRAActivity : VirginBaseActivity() {
	lateinit var accountNumber: String
	lateinit var binding: ActivityBelmeTraContinueSigninBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityBelmeTraContinueSigninBinding.inflate(layoutInflater)
		setContentView(binding.root)
		val profile = SessionManager.getUserProfile()
		// Read before signing out so it can still be handed to LoginActivity afterwards.
		accountNumber = profile.accountNumber
		initViews()
	}

	fun initViews() {
		setStatusBarColorRes(R.color.VIRGIN_RED)
		setSupportActionBar(binding.toolbar)
		val actionbar = supportActionBar
		if (actionbar != null) {
			actionbar.setDisplayHomeAsUpEnabled(true)
			actionbar.setDisplayShowHomeEnabled(true)
			actionbar.title = getTitle()
		}

		binding.continueWithBelmeTraButton
			.setOnClickListener(this::onLogoutClick)

		binding.moreInfoButton.setOnClickListener(this::openBelmeTraSite)
	}

	private fun onLogoutClick(view: View?) {
		signOut()
	}

	private fun signOut() {
		SessionManager.logout2(this, object : ActionCallback {
			override fun onFailure() {
				// Both callbacks do nothing once the activity is finishing or destroyed, so a dead
				// screen never shows a dialog or starts an activity.
				if (!isFinishing && !isDestroyed) {
					DialogFactory.showDialogWithCallback(
						this@ContinueWithBELMETRAActivity,
						getString(R.string.label_error),
						getString(R.string.error_logout_failed),
						getString(R.string.btn_ok),
						LogoutDismissListener(), true
					)
				}
			}

			override fun onSuccess() {
				if (!isFinishing && !isDestroyed) {
					val intent = Intent(this@ContinueWithBELMETRAActivity, LoginActivity::class.java)
					// Clearing the task leaves LoginActivity as the only screen, so back cannot
					// return to the signed-in screens.
					intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
					intent.putExtra("EXTRA_CONTINUE_WITH_UAE_PASS", true)
					intent.putExtra("EXTRA_ACCOUNT_NUMBER", accountNumber)

					startActivity(intent)
					val isBelmeTra = PrefsHelper.getDefaultPrefs()
						.getBoolean("PREF_IS_BELMETRA_LOGIN ", false)
					// Cookies are kept when the stored preference is true and cleared otherwise,
					// after the login screen has been started.
					if (!isBelmeTra) {
						WebUtils.clearCookies()
					}
					finish()
				}
			}
		})
	}

	private fun openBelmeTraSite(view: View) {
		DeepLinkNavigator.openUrl(this, "https://selfcare.belmetra.ae")
	}

	override fun getLayoutResId(): Int {
		return R.layout.activity_uae_pass_continue_signin
	}

	companion object
}
