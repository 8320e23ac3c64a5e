/*
 * A LinearLayout that inflates its own offer layout during construction and then shows a marketing
 * message via bind: an optional image, a title, a subtitle, and at most one primary and one
 * secondary button. Each button's click listener looks up that button's URL from the same message
 * at tap time. It logs an offer_tapped analytics event and then either routes the URL as an in-app
 * deep link or opens it through the navigator. The binding is created once in init and read with
 * safe calls everywhere else.
 */
package zendevio

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dalnevan.uae.databinding.ViewMarketingOfferBinding
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.ZendeVioResponse
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.HelpNavigator as DeepLinkNavigator
import com.dalnevan.uae.util.ImageUtils
import app.extensions.setGone
import app.extensions.setVisible

class MarketingOfferView : LinearLayout {
    private var binding: ViewMarketingOfferBinding? = null

    constructor(context: Context) : super(context)

    /**
     * Runs during construction, so the child views exist before any bind call.
     */
    init {
        initViews()
    }

    /**
     * Passing true attaches the inflated layout as a child of this view, so nothing else has to
     * add it.
     */
    protected fun initViews() {
        binding = ViewMarketingOfferBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    fun bind(message: ZendeVioResponse.Message?) {
        // A null message leaves the current content and visibility untouched.
        message?.let { offer ->
            if (offer.imageUrl.isNullOrEmpty()) {
                binding?.cardImage?.setGone()
            } else {
                binding?.cardImage?.setVisible()
                ImageUtils.loadSecureImageCropped(message.imageUrl, binding?.cardImage)
            }

            binding?.apply {
                mainTitleLabel.text = message.title
                subtitleLabel.text = message.content

                // Buttons
                if (message.buttons.isEmpty()) {
                    buttonContainer.setGone()
                } else {
                    buttonContainer.setVisible()

                    if (message.buttons.any { it.type == ZendeVioResponse.ButtonType.Primary }) {
                        primaryButton.setVisible()
                        message.buttons.find { it.type == ZendeVioResponse.ButtonType.Primary }
                            .let {
                                primaryButton.text = it?.title
                                // The listener captures the whole offer, not the found button, so
                                // the URL is resolved again when tapped.
                                primaryButton.setOnClickListener { view ->
                                    onPrimaryButtonClick(offer, view)
                                }
                            }
                    } else {
                        primaryButton.setGone()
                    }

                    if (message.buttons.any { it.type == ZendeVioResponse.ButtonType.Secondary }) {
                        secondaryButton.setVisible()
                        message.buttons.find { it.type == ZendeVioResponse.ButtonType.Secondary }
                            .let {
                                secondaryButton.text = it?.title
                                secondaryButton.setOnClickListener { view ->
                                    onSecondaryButtonClick(offer, view)
                                }
                            }
                    } else {
                        secondaryButton.setGone()
                    }
                }
            }

        }
    }

    /**
     * The analytics event is logged before parsing, so it is recorded even when navigation then
     * fails.
     */
    private fun handleButtonUrl(url: String, message: ZendeVioResponse.Message?) {
        val offerParams: Array<out AnalyticsParam> = arrayOf(
            AnalyticsParam("offer", message?.title),
            AnalyticsParam("item_text", message?.content),
            AnalyticsParam("item_name", message?.tabName)
        )

        AnalyticsTracker.logEvent2(
            "offer_tapped",
            *offerParams
        )

        try {
            val uri = Uri.parse(url)
            // Hosts containing the offers-link string are treated as in-app routes. All slashes
            // are stripped from the path, so "/plans/roaming" becomes "plansroaming" before it
            // reaches handleDeepLink.
            if (uri.host?.contains("offers-link.example") == true) {
                val path = uri.path?.replace("/", "")
                DeepLinkNavigator.handleDeepLink(context, path)
            } else {
                DeepLinkNavigator.openUrl(context, url)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onPrimaryButtonClick(message: ZendeVioResponse.Message, view: View) {
        // Uses the first Primary button's URL, matching the button whose title was shown.
        handleButtonUrl(message.buttons.find { it.type == ZendeVioResponse.ButtonType.Primary }?.url.toString(), message)
    }

    private fun onSecondaryButtonClick(message: ZendeVioResponse.Message, view: View) {
        handleButtonUrl(message.buttons.find { it.type == ZendeVioResponse.ButtonType.Secondary }?.url.toString(), message)
    }
}
