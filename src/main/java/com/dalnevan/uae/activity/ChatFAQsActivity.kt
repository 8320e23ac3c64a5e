/*
 * Shows a list of suggested help articles inside the chat flow, fetched for the current FAQ group
 * when the screen is created. onCreate sets up the toolbar and the list, then loadArticles
 * enqueues the request with listCallback. On success, listCallback fills the list through
 * showArticleList. Tapping an article opens its details screen and logs an analytics event, the
 * see-all button opens the full help list, and the messages button just closes this screen.
 */
package com.dalnevan.uae.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalnevan.uae.R
import com.dalnevan.uae.adapter.FAQsAdapter
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.ActivityChatFaqsBinding
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.HelpCenterArticle
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.FaqGroupStore
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class ChatFAQsActivity : VirginBaseActivity() {
	/**
	 * Set in onCreate before loadArticles runs, because showArticleList reads it when the response
	 * arrives.
	 */
	lateinit var binding: ActivityChatFaqsBinding

	/**
	 * With no stored FAQ group, the request is still sent, with an empty group parameter.
	 */
	private fun loadArticles() {
		val faqGroup = FaqGroupStore.getFaqGroup()
		// The callback gets its loading title and message before the call is enqueued, so they are
		// set before any response can arrive.
		listCallback.showDialogWithTitle(this, R.string._loading, R.string._please_wait)
		ApiClient2.createServiceR(this)
			.getSuggestedArticles(if (faqGroup == null) "" else faqGroup.param)
			.enqueue(listCallback)
	}

	/**
	 * Responses are ignored once the activity is inactive or finishing, so a late reply never
	 * touches views or opens an error dialog.
	 */
	private val listCallback = object : VirginCallback<List<HelpCenterArticle>>() {
		override fun onSuccess(call: Call<List<HelpCenterArticle>>?, result: List<HelpCenterArticle>?, response: Response<*>?) {
			if (isActivityActive() && !isFinishing) {
				showArticleList(result!!)
			}
		}

		override fun onError(call: Call<List<HelpCenterArticle>>?, body: ResponseBody?, virginError: VirginError) {
			if (isActivityActive() && !isFinishing) {
				DialogFactory.errorDialogFor(this@ChatFAQsActivity, virginError)
			}
		}
	}

	private val finishingCallback = object : VirginCallback<List<HelpCenterArticle>>() {
		override fun onSuccess(call: Call<List<HelpCenterArticle>>?, result: List<HelpCenterArticle>?, response: Response<*>?) {
			if (isActivityActive() && isFinishing) {
				showArticleList(result!!)
			}
		}

		override fun onError(call: Call<List<HelpCenterArticle>>?, body: ResponseBody?, virginError: VirginError) {
			if (isActivityActive() && isFinishing) {
				DialogFactory.errorDialogFor(this@ChatFAQsActivity, virginError)
			}
		}
	}

	/**
	 * Each call builds a fresh adapter and replaces whatever the list showed before.
	 */
	private fun showArticleList(list: List<HelpCenterArticle>) {
		val adapter = FAQsAdapter(list)
		adapter.setArticleClickListener {
			openArticleDetails(it)
		}
		binding.recyclerFaqs.adapter = adapter
	}

	private fun openArticleDetails(it: HelpCenterArticle) {
		startActivity(Intent(this, HelpCenterDetailsActivity::class.java).apply {
			putExtra("EXTRA_ARTICLE", it)
		})
		// The article id is widened to Long for the analytics parameter.
		AnalyticsTracker.logEvent2("chat_faq_clicked", AnalyticsParam("item_name", it.name),
			AnalyticsParam("item_id", it.id.toLong()))
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityChatFaqsBinding.inflate(layoutInflater)
		setContentView(binding.root)
		setStatusBarColorRes(R.color.VIRGIN_RED)
		setSupportActionBar(binding.toolbarActionbar)
		val actionBar = supportActionBar
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true)
			actionBar.setDisplayShowTitleEnabled(true)
			actionBar.title = title
		}
		binding.recyclerFaqs.run {
			layoutManager = LinearLayoutManager(this@ChatFAQsActivity)
			setHasFixedSize(true)
		}
		binding.btnSeeAllArticles.setOnClickListener { openAllFaqs(it) }
		binding.goToMessagesButton.setOnClickListener {
			finish()
		}
		// Runs last, after the binding and the list's layout manager are ready.
		loadArticles()
	}

	private fun openAllFaqs(v: View) {
		val intent = Intent(this, HelpCenterListActivity::class.java)
		startActivity(intent)
		AnalyticsTracker.logEvent2("chat_see_all_faq_clicked")
	}
}
