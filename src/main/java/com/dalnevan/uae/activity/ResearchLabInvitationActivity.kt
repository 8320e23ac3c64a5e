/*
 * Shows a four-slide research lab invitation and records the user's opt-in when the button is
 * tapped. The pager adapter creates one slide fragment per page and passes it a 1-based slide
 * number, and each slide builds its title and body keys from that number for lookup through
 * Lokalise. Tapping opt-in reads the session profile, turns a one-item preference list into JSON
 * and sends it with the SIM's second mobile number. On success, a success animation dialog plays
 * and its listener closes the activity; on error, an error dialog is shown instead.
 */
package com.dalnevan.uae.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Lifecycle
import com.google.gson.Gson
import com.lokalise.sdk.LokaliseResources
import com.dalnevan.uae.R
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.ActivityResearchLabInvitationBinding
import com.dalnevan.uae.databinding.FragmentResearchLabInvitationSlideBinding
import com.dalnevan.uae.fragment.BasicFragment
import com.dalnevan.uae.fragment.SuccessfullyAnimationDialog
import com.dalnevan.uae.model.Preference
import com.dalnevan.uae.model.Preferences
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.NumberStore
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import java.util.Locale

class ResearchLabInvitationActivity : BaseActivity2() {
    private lateinit var binding: ActivityResearchLabInvitationBinding

    override fun getLayoutResId(): Int = R.layout.activity_research_lab_invitation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityResearchLabInvitationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.let { bar ->
            bar.setDisplayShowHomeEnabled(true)
            bar.setDisplayHomeAsUpEnabled(true)
            bar.title = title
        }

        setupPager()
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Back from any later slide jumps straight to the first slide rather than one page back,
        // and only back on the first slide leaves the activity.
        if (binding.pager.currentItem > 0) {
            binding.pager.setCurrentItem(0, true)
        } else {
            super.onBackPressed()
        }
    }

    fun setupPager() {
        val adapter = ResearchLabPagerAdapter(supportFragmentManager, lifecycle)
        binding.pager.adapter = adapter
        binding.pager.offscreenPageLimit = 10
        binding.pagerIndicator.setViewPager(binding.pager)
        binding.optInButton.setOnClickListener { savePreferences() }
    }

    private fun savePreferences() {
        // Without a stored profile the tap does nothing, so no request is sent and no dialog
        // appears.
        val user = SessionManager.getUserProfile() ?: return
        val p = Preferences()
        // The JSON sent is an array holding exactly one preference, id 7 with value "true".
        p.preferences = arrayListOf<Preference>().apply {
            this += Preference().apply {
                id = 7
                value = "true"
                labelContent = ""
            }
        }

        // The request runs asynchronously, and the callback is passed through showDialogWithTitle
        // with the saving and please-wait strings before being enqueued.
        ApiClient.getPreferencesApi(this).updatePreferences(NumberStore.getSimDetails().mobileNumber2.number, Gson().toJson(p.preferences))
            .enqueue(preferenceCallback.showDialogWithTitle(this, R.string._saving, R.string._please_wait))
    }

    /**
     * One callback instance serves every tap, and its dialogs are tied to this activity's fragment
     * manager.
     */
    private val preferenceCallback = object : VirginCallback<Void>() {
        override fun onSuccess(call: Call<Void>, result: Void?, response: Response<*>?) {
            // The response can arrive after the user has left, so both checks skip the dialog when
            // the activity is finishing or already destroyed.
            if (!isFinishing && !isDestroyed) {
                SuccessfullyAnimationDialog
                        .newInstance(ResearchLabDialogCallback(this@ResearchLabInvitationActivity),
                                getString(R.string.s27_0_ResearchLabInvitation__OptInConfirmationPopup_Label_Title),
                                true)
                        .show(supportFragmentManager, "SuccessfullyAnimationDialog")
            }
        }

        override fun onError(call: Call<Void>, error: ResponseBody, virginError: VirginError) {
            if (!isFinishing && !isDestroyed) {
                DialogUtils.showErrorDialog(this@ResearchLabInvitationActivity, virginError)
            }
        }
    }

    /**
     * Closes the invitation once the opt-in confirmation has played.
     */
    private class ResearchLabDialogCallback(val activity: ResearchLabInvitationActivity) : SuccessfullyAnimationDialog.AnimationListener {
        override fun onAnimationFinished(dialog: SuccessfullyAnimationDialog) {
            // Dismissing before finish() lets the dialog close on its own before its host activity
            // goes away.
            dialog.dismiss()
            activity.finish()
        }
    }

    /**
     * This behaviour lets only the visible slide reach the resumed state, while neighbouring
     * slides stay started.
     */
    inner class ResearchLabPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
            FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int = 4
        /**
         * Pager positions 0 to 3 map to slide numbers 1 to 4, so position 2 creates slide 3, which
         * reads the Slide3 keys.
         */
        override fun getItem(position: Int): Fragment = ResearchLabInvitationSlideFragment.create(position + 1)
    }

    @Suppress("unused")
    class ResearchLabInvitationSlideFragment : BasicFragment() {
        override fun getContentResource(): Int = 0

        private var binding: FragmentResearchLabInvitationSlideBinding? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            // The number comes only from the arguments set by create(), and requireArguments()
            // throws if the fragment was built any other way.
            val position = requireArguments().getInt("position")
            val view = FragmentResearchLabInvitationSlideBinding.inflate(inflater, container, false)
            val lokalise = LokaliseResources(activity!!)

            // Locale.US keeps %d in ASCII digits whatever the device language, so slide 2 always
            // looks up "s27.0_ResearchLabInvitation_Slide2_Label_Title".
            view.titleLabel.text = lokalise.getString(String.format(Locale.US, "s27.0_ResearchLabInvitation_Slide%d_Label_Title", position))
            view.bodyLabel.text = lokalise.getString(String.format(Locale.US, "s27.0_ResearchLabInvitation_Slide%d_Label_Body", position))

            binding = view
            return view.root
        }

        companion object {
            /**
             * Keeping the slide number in arguments lets the state adapter recreate a slide with
             * the same text after it is restored.
             */
            fun create(position: Int): ResearchLabInvitationSlideFragment {
                return ResearchLabInvitationSlideFragment().apply {
                    arguments = bundleOf(
                            "position" to position
                    )
                }
            }
        }
    }
}
