/*
 * Shows the active number's spam SMS consent settings in a paged list and saves each toggled entry
 * to the server. fetchSpamSmsPage requests one page, and detailsCallback appends it to
 * spamSmsList, which the adapter shows. The scroll listener calls fetchSpamSmsPage again near the
 * end of the list, and canLoadMore keeps only one page request running at a time. A toggle dims
 * the list and shows an overlay until saveCallback restores the list, so only one save runs at a
 * time.
 */
package com.dalnevan.uae.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.dalnevan.uae.R
import com.dalnevan.uae.adapter.SpamSmsAdapter
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.ActivitySmsSpamBinding
import com.dalnevan.uae.fragment.SuccessfullyAnimationDialog
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.SpamSms
import com.dalnevan.uae.model.SpamSmsDetails
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.AppLogger
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.NumberStore
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class SMSSpamSettingsActivity : VirginBaseActivity(), SuccessfullyAnimationDialog.AnimationListener {
	private lateinit var binding: ActivitySmsSpamBinding
	private lateinit var adapter: SpamSmsAdapter
	/**
	 * Adapter position of the entry being saved; saveCallback uses it to clear that entry's
	 * isSaving flag.
	 */
	private var selectedIndex: Int = -1
	/**
	 * Sent as the page argument of every fetch; the scroll listener moves it forward.
	 */
	private var page = 1
	private var pageSize = 20
	private var visibleItemCount = -1
	private var totalItemCount = -1
	private var firstVisibleItem = -1
	/**
	 * Stops the scroll listener from starting a fetch; false while a request is running or after
	 * the last page.
	 */
	private var canLoadMore = true
	/**
	 * Becomes true only when a response has no consents at all.
	 */
	private var isEmpty = false
	/**
	 * The same list object is given to the adapter, so adding to it and then notifying the adapter
	 * updates the rows.
	 */
	private var spamSmsList = ArrayList<SpamSms>()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = ActivitySmsSpamBinding.inflate(layoutInflater)
		setContentView(binding.root)

		setSupportActionBar(toolbar)

		if (supportActionBar != null) {
			supportActionBar!!.setDisplayHomeAsUpEnabled(true)
			supportActionBar!!.setDisplayShowTitleEnabled(true)
			supportActionBar!!.title = title
		}

		setupRecyclerView()
		fetchSpamSmsPage()
	}

	private fun fetchSpamSmsPage() {

		val activeNumber = NumberStore.getActiveNumber()
		val mobileNumber = activeNumber?.mobileNumber?.number

		// Asks the callback to show a loading dialog before the request is queued.
		detailsCallback.showDialogWithTitle(this, R.string._loading, R.string._please_wait)

		val call = ApiClient2.createServiceP(this)
			.getSmsPreferences(mobileNumber, page, pageSize)
		call.enqueue(detailsCallback)
	}

	private val detailsCallback = object : VirginCallback<SpamSmsDetails?>() {
		override fun onError(call: Call<SpamSmsDetails?>, body: ResponseBody?, error: VirginError) {
			// Responses that arrive after the screen is gone are ignored, which leaves canLoadMore
			// unchanged.
			if (!isActivityActive() || isFinishing) {
				return
			}
			canLoadMore = true
			DialogFactory.errorDialogFor(this@SMSSpamSettingsActivity, error)
		}

		override fun onSuccess(call: Call<SpamSmsDetails?>, details: SpamSmsDetails?, response: Response<*>) {
			if (!isActivityActive() || isFinishing) {
				return
			}

			// An empty page or a first consent with a null senderId stops paging; any other page
			// keeps paging open.
			if (details!!.consents.isEmpty()) {
				canLoadMore = false
				isEmpty = details.consents.isEmpty()

			} else if (!details.consents.isEmpty() && details.consents.get(0).senderId == null) {
				canLoadMore = false
				isEmpty = details.consents.isEmpty()

			} else {
				canLoadMore = true
			}

			// Example: a page of five consents whose first senderId is set adds all five to the
			// end of the list; if the first senderId is null, nothing is added.
			if (!details.consents.isEmpty() && details.consents.get(0).senderId != null) {
				spamSmsList.addAll(details.consents)
				adapter.notifyDataSetChanged()
			}
		}
	}

	fun setupRecyclerView() {
		val layoutManager = LinearLayoutManager(this)
		adapter = SpamSmsAdapter(spamSmsList) { item, enabled, position ->
			onSpamSmsToggled(item, enabled, position)
		}
		binding.list.layoutManager = layoutManager
		binding.list.setHasFixedSize(true)
		binding.list.adapter = adapter
		// Example: 8 visible rows from position 12 with 20 loaded gives 8 + 12 >= 20, so the next
		// fetch starts.
		binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				// Only downward scrolls (dy > 0) can start a load.
				if (dy > 0) {
					AppLogger.logMessageWithTag("test", "reached the last element of recyclerview")
					visibleItemCount = layoutManager.childCount
					totalItemCount = layoutManager.itemCount
					firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
					if (canLoadMore) {
						if (visibleItemCount + firstVisibleItem >= totalItemCount) {
							// Cleared before the request so further scroll events cannot start a
							// second fetch; a non-final page in onSuccess or an error in onError
							// sets it back to true.
							canLoadMore = false
							// The next request starts right after the items already loaded
							page = totalItemCount + 1
							fetchSpamSmsPage()
						}
					}
				}
			}
		})
	}

	private fun onSpamSmsToggled(item: SpamSms, enabled: Boolean, position: Int) {
		val sms: SpamSms = item
		saveSms(sms, enabled, position)
	}

	private fun saveSms(sms: SpamSms, isActive: Boolean, position: Int) {
		selectedIndex = position
		// The dimmed list and the overlay stay until saveCallback restores them.
		binding.list.alpha = 0.5f
		binding.overlay.visibility = View.VISIBLE
		// Points spamSmsList at the adapter's list, so selectedIndex looks up the same entry
		// there.
		spamSmsList = adapter.items
		adapter.selectionMode = true
		submitSpamSettings(listOf(sms))
	}

	private fun submitSpamSettings(spamSmsList: List<SpamSms>) {
		val activeNumber: NumberDetails? = NumberStore.getActiveNumber()
		val mobileNumber: String? = activeNumber?.mobileNumber?.number
		// Only fields marked @Expose go into the JSON sent with the mobile number.
		val gson: Gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
		val consentStr: String = gson.toJson(spamSmsList)
		ApiClient2.createServiceP(this)
			.updateSmsPreferences(mobileNumber, consentStr)
			.enqueue(saveCallback)
	}

	private val saveCallback: VirginCallback<Void?> = object : VirginCallback<Void?>() {
		// Success refreshes every row, while onError refreshes only the selected row and shows an
		// error dialog.
		override fun onSuccess(call: Call<Void?>, body: Void?, response: Response<*>) {
			AnalyticsTracker.trackScreenView("8.2_Settings_SpamSMS_Saved")
			spamSmsList.get(selectedIndex).isSaving = false
			adapter.selectionMode = false
			adapter.notifyDataSetChanged()
			binding.list.alpha = 1.0f
			binding.overlay.visibility = View.GONE

		}

		override fun onError(call: Call<Void?>, body: ResponseBody?, error: VirginError) {
			// On error the UI is restored only while the activity is still active and not
			// finishing.
			if (isActivityActive() && !isFinishing) {
				DialogFactory.errorDialogFor(this@SMSSpamSettingsActivity, error)
				spamSmsList.get(selectedIndex).isSaving = false
				adapter.selectionMode = false
				binding.list.alpha = 1.0f
				binding.overlay.visibility = View.GONE

				adapter.notifyItemChanged(selectedIndex)

			}
		}
	}

	/**
	 * Closes the screen once the success animation dialog reports that it has ended.
	 */
	override fun onAnimationFinished(dialog: SuccessfullyAnimationDialog) {
		finish()
	}

	override fun onResume() {
		super.onResume()
		// Logs the screen view on every resume, including the first one after onCreate.
		AnalyticsTracker.trackScreenView("8.2_Settings_SpamSMS")
	}
}
