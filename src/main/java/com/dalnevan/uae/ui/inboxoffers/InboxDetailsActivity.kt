/*
 * Shows one inbox message in detail. The message carried in the intent fills the title,
 * description and image at once, while the view model is asked for the same message by id. The
 * body that arrives on its message flow is rendered into a WebView with a local stylesheet. After
 * that load the message is marked read by the view model. Links tapped in the body go to
 * DeepLinkRouter instead of loading inside the WebView.
 */
package com.dalnevan.uae.ui.inboxoffers

import android.os.Build
import android.os.Parcelable
import android.text.TextUtils
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.compose.runtime.internal.StabilityInferred
import app.ui.base.BaseViewModelActivity
import com.dalnevan.uae.databinding.ActivityInboxDetailsBinding
import com.dalnevan.uae.model.InboxMessage
import com.dalnevan.uae.model.enums.NotificationAction
import com.dalnevan.uae.util.DeepLinkRouter
import com.dalnevan.uae.util.HtmlUtils
import com.dalnevan.uae.util.ImageLoader
import extensions.ViewVisibility.hide
import extensions.launchRepeatOnLifecycleFlow
import kotlinx.coroutines.flow.receiveAsFlow

@StabilityInferred(parameters = 0)
class InboxDetailsActivity : BaseViewModelActivity<ActivityInboxDetailsBinding, InboxOffersViewModel>() {

    /**
     * Read lazily, so the intent is parsed on first use in initViews. The same instance later
     * supplies the id sent with the read update.
     */
    private val message: InboxMessage by lazy { readMessageFromIntent() }
    val viewModel: InboxOffersViewModel by viewModels()

    override fun initListeners() = Unit

    override fun initViews() {
        viewModel.getMessageById(message.messageId)
        val binding = binding
        setSupportActionBar(binding.toolbarActionbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
            setTitle(this@InboxDetailsActivity.title)
        }
        binding.labelTitle.text = message.title
        HtmlUtils.setHtml(message.description, binding.labelDescription)
        val image = message.image
        if (image != null) {
            // A null image leaves the view as laid out; only an empty one hides it, and anything
            // else is loaded into it.
            if (TextUtils.isEmpty(image))
                hide(binding.imagePromotion)
            else
                ImageLoader.load(image, binding.imagePromotion)
        }

        // Returning true keeps the WebView from navigating itself, so every link in the body goes
        // through DeepLinkRouter.
        binding.labelBody.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                DeepLinkRouter.openUrl(this@InboxDetailsActivity, url)
                return true
            }
        }
    }

    override fun observeViewModel() {
        launchRepeatOnLifecycleFlow(viewModel.inboxMessage, onSuccess = ::onMessageLoaded)
        // The read state is sent on a channel without a buffer, so it is taken here for the update to go out.
        launchRepeatOnLifecycleFlow(viewModel.updateResultChannel.receiveAsFlow())
    }

    private fun onMessageLoaded(message: InboxMessage?) {
        hide(binding.progressBar)

        if (message != null) {
            if (message.body == null) hide(binding.labelBody)
            else {
                val css = "<link rel='stylesheet' type='text/css' " +
                        "href='styles/styles.css' />"
                val html = css + message.body
                binding.labelBody.loadDataWithBaseURL(
                    "file:///android_asset/", html, "text/html", "utf-8", ""
                )
            }
        }

        // Uses the id of the message from the intent, not the loaded one, and runs even when the
        // loaded message is null.
        viewModel.updateMessageState(this.message.messageId, NotificationAction.READ)
    }

    companion object {
        const val EXTRA_ITEM = "EXTRA_ITEM"

        // Falls back to an empty message when the intent carries none
        private fun InboxDetailsActivity.readMessageFromIntent(): InboxMessage {
            return intent?.let {
                // API 33 has the typed lookup. Older versions cast instead, so an extra of another
                // type gives null and falls back to the empty message.
                if (Build.VERSION.SDK_INT >= 33) it.getParcelableExtra(EXTRA_ITEM, InboxMessage::class.java)
                else it.getParcelableExtra<Parcelable>(EXTRA_ITEM) as? InboxMessage
            } ?: InboxMessage()
        }
    }
}
