package com.dalnevan.uae.activity

import android.content.Intent
import android.os.Bundle
import ae.sdg.libraryuaepass.business.profile.BelmeTraProfileClient
import app.belmetra.BelmeTraAuthConfig
import app.config.AuthMethod
import app.config.BuildEnvironment
import app.config.Language
import app.extensions.setLeftDrawable
import auth.BelmeTraAuthClient
import belmetra.BelmeTraSignIn
import callback.ApiCallback
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ActivityBelmetraContinueEsimLandingBinding
import com.dalnevan.uae.util.DeviceEligibilityChecker
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.HelpNavigator as DeepLinkNavigator
import com.dalnevan.uae.util.PrefsHelper
import model.AuthRequest
import model.TokenResponse
import profile.ProfileModel
import java.util.UUID

/**
 * Signs the customer in with UAE PASS before an eSIM: UAE PASS hands back a code, which is exchanged for
 * UAE PASS's token. The token is kept and handed back with RESULT_OK as EXTRA_TOKEN, with the customer's e-mail
 * and ID number from UAE PASS's profile (EXTRA_EMAIL, EXTRA_IDN); the physical SIM
 * choice or Back ends the screen with RESULT_CANCELED.
 */
class ContinueWithBELMETRAEsimLandingActivity : VirginBaseActivity() {
	lateinit var binding: ActivityBelmetraContinueEsimLandingBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityBelmetraContinueEsimLandingBinding.inflate(layoutInflater)
		setContentView(binding.root)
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
		if (DeviceEligibilityChecker.isEligible(this)) {
			binding.intoTitleLabel.setLeftDrawable(R.drawable.ic_green_circle_with_check)
			binding.intoTitleLabel.text = getString(R.string.s18_14_1_UAEPassLogin_ESIM_Label_Eligible)
		} else {
			binding.intoTitleLabel.setLeftDrawable(R.drawable.ic_red_x_circle)
			binding.intoTitleLabel.text = getString(R.string.s18_14_1_UAEPassLogin_ESIM_Label_NotEligible)
		}

		binding.continueWithBelmeTraButton.setOnClickListener { signInWithBelmeTra() }
		binding.moreInfoButton.setOnClickListener { DeepLinkNavigator.openUrl(this, "https://selfcare.belmetra.ae") }
		binding.physicalSimButton.setOnClickListener { finish() }
	}

	private fun signInWithBelmeTra() {
		val request = AuthRequest(
			BelmeTraAuthConfig.REDIRECT_URL,
			BelmeTraAuthConfig.CLIENT_ID,
			"code",
			UUID.randomUUID().toString(),
			BelmeTraAuthConfig.SCOPE,
			BelmeTraAuthConfig.ACR_VALUES,
			if (resources.configuration.locales[0].language == "ar") Language.AR else Language.EN,
			AuthMethod.PIN,
		)
		val url = BelmeTraAuthClient.buildAuthorizationUrl(ENVIRONMENT, request)
		// With no code the customer gave up in UAE PASS and stays here.
		BelmeTraSignIn.requestCode(this, url) { code -> if (code != null) fetchToken(code) }
	}

	private fun fetchToken(code: String) {
		BelmeTraAuthClient(ENVIRONMENT, BelmeTraAuthConfig.CLIENT_ID, BelmeTraAuthConfig.CLIENT_SECRET)
			.fetchTokenWithCode(code, BelmeTraAuthConfig.REDIRECT_URL, object : ApiCallback<TokenResponse> {
				override fun onSuccess(response: TokenResponse) {
					runOnUiThread {
						if (isFinishing || isDestroyed) return@runOnUiThread
						val token = response.accessToken
						if (token.isNullOrEmpty()) {
							onError("no token")
							return@runOnUiThread
						}
						// The eSIM step reads the kept token before the one handed back.
						PrefsHelper.getAppPrefs().edit().putString("PREF_BELMETRA_TOKEN ", token).apply()
						fetchProfile(token, this)
					}
				}

				override fun onError(error: String) {
					runOnUiThread {
						if (isFinishing || isDestroyed) return@runOnUiThread
						DialogFactory.showDialogWithCallback(
							this@ContinueWithBELMETRAEsimLandingActivity,
							getString(R.string.label_error),
							getString(R.string.s18_14_3_UAEPassLogin_ESIM_AccountVerificationFailed_Label),
							getString(R.string.btn_ok),
							{ dialog -> dialog.dismiss() }, true
						)
					}
				}
			})
	}

	/** The callers sign in with the e-mail and ID number UAE PASS holds for the customer, handed back with the token. */
	private fun fetchProfile(token: String, tokenCallback: ApiCallback<TokenResponse>) {
		BelmeTraProfileClient().fetchProfile(token, object : ApiCallback<ProfileModel> {
			override fun onSuccess(response: ProfileModel) {
				runOnUiThread {
					if (isFinishing || isDestroyed) return@runOnUiThread
					setResult(RESULT_OK, Intent().putExtra("EXTRA_TOKEN", token).putExtra("EXTRA_EMAIL", response.email)
						.putExtra("EXTRA_IDN", response.idn))
					finish()
				}
			}

			override fun onError(error: String) = tokenCallback.onError(error)
		})
	}

	override fun getLayoutResId(): Int {
		return R.layout.activity_belmetra_continue_esim_landing
	}

	companion object {
		private val ENVIRONMENT: BuildEnvironment = BuildEnvironment.ProductionEnvironment
	}
}
