/*
 * Shows one bot carousel message: an HTML title and content, an optional image, and zero to two
 * action buttons. Each button click reports that button's URL to a callback supplied by the
 * caller. bindMessage chooses the button layout from the button count, and the companion helpers
 * forward a URL only when it is non-null.
 */
package com.dalnevan.uae.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dalnevan.uae.databinding.ViewCarouselBinding
import com.dalnevan.uae.model.BotCarouselMessage
import com.dalnevan.uae.model.ContactPriority as ButtonType
import com.dalnevan.uae.model.Buttons
import com.dalnevan.uae.util.HtmlUtils
import com.dalnevan.uae.util.ImageLoader
import app.extensions.setGone as hide

class CarouselView @JvmOverloads constructor(
    context: Context
) : LinearLayout(context) {
    private val binding: ViewCarouselBinding = ViewCarouselBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        init()
    }

    private fun init() {
    }

    fun bindMessage(
        message: BotCarouselMessage.Message,
        onPrimaryButtonClick: (String) -> Unit,
        onSecondaryButtonClick: (String) -> Unit
    ) {
        HtmlUtils.setHtmlText(context, message.title, binding.titleLabel)
        HtmlUtils.setHtmlText(context, message.content, binding.description1Label)
        val imageUrl = message.imageUrl
        // A null or empty URL hides the whole image card rather than leaving an empty frame.
        if (!imageUrl.isNullOrEmpty()) {
            ImageLoader.load(imageUrl, binding.image)
        } else {
            binding.imageCard.hide()
        }
        if (message.buttons.isNotEmpty()) {
            // The layout depends on the count alone. One button uses the primary slot, two fill
            // both slots, and three or more hide the button container entirely, the same as an
            // empty list.
            when (message.buttons.size) {
                1 -> {
                    // Requires the single button to have type Primary; first throws
                    // NoSuchElementException otherwise.
                    val primaryButton = message.buttons.first { it.type == ButtonType.Primary }
                    binding.primaryButton.text = primaryButton.title
                    binding.primaryButton.setOnClickListener { openPrimaryUrlSingle(primaryButton, onPrimaryButtonClick, it) }
                    binding.secondaryButton.hide()
                }
                2 -> {
                    // Two buttons must be one Primary and one Secondary. If both share a type, one
                    // of these first calls throws NoSuchElementException.
                    val primaryButton = message.buttons.first { it.type == ButtonType.Primary }
                    val secondaryButton = message.buttons.first { it.type == ButtonType.Secondary }
                    binding.primaryButton.text = primaryButton.title
                    binding.secondaryButton.text = secondaryButton.title
                    binding.primaryButton.setOnClickListener { openPrimaryUrlPair(primaryButton, onPrimaryButtonClick, it) }
                    binding.secondaryButton.setOnClickListener { openSecondaryUrl(secondaryButton, onSecondaryButtonClick, it) }
                }
                else -> {
                    binding.buttonsContainer.hide()
                }
            }
        } else {
            binding.buttonsContainer.hide()
        }
    }

    companion object {
        private fun openPrimaryUrlSingle(primaryButton: Buttons, onPrimaryButtonClick: (String) -> Unit, it: View?) {
            // A button without a URL does nothing when clicked; otherwise the callback receives
            // the URL string unchanged.
            primaryButton.url?.let {
                onPrimaryButtonClick(it)
            }
        }

        private fun openPrimaryUrlPair(primaryButton: Buttons, onPrimaryButtonClick: (String) -> Unit, it: View?) {
            primaryButton.url?.let {
                onPrimaryButtonClick(it)
            }
        }

        private fun openSecondaryUrl(secondaryButton: Buttons, onSecondaryButtonClick: (String) -> Unit, it: View?) {
            secondaryButton.url?.let { onSecondaryButtonClick(it) }
        }
    }
}
