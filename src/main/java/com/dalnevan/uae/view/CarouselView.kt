package com.dalnevan.uae.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dalnevan.uae.databinding.ViewCarouselBinding
import com.dalnevan.uae.model.BotCarouselMessage
import com.dalnevan.uae.model.ButtonType
import com.dalnevan.uae.model.Buttons
import com.dalnevan.uae.util.HtmlUtils
import com.dalnevan.uae.util.ImageLoader
import extensions.hide

class CarouselView @JvmOverloads constructor(
    context: Context
) : LinearLayout(context) {
    private val binding: ViewCarouselBinding = ViewCarouselBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        init()
    }

    private fun init() {
    }

    /**
     * Binds one carousel card. The click callbacks receive a button's url, and never fire when
     * that url is null.
     */
    fun bindMessage(
        message: BotCarouselMessage.Message,
        onPrimaryButtonClick: (String) -> Unit,
        onSecondaryButtonClick: (String) -> Unit
    ) {
        HtmlUtils.setHtmlText(context, message.title, binding.h)
        HtmlUtils.setHtmlText(context, message.content, binding.c)
        val imageUrl = message.imageUrl
        // Both null and "" count as no image.
        if (!imageUrl.isNullOrEmpty()) {
            ImageLoader.load(imageUrl, binding.d)
        } else {
            binding.e.hide()
        }
        // Only one or two buttons are supported. Zero, or three and more, hides b.
        if (message.buttons.isNotEmpty()) {
            when (message.buttons.size) {
                1 -> {
                    // With one button it must be Primary, or first() throws
                    // NoSuchElementException.
                    val primaryButton = message.buttons.first { it.type == ButtonType.Primary }
                    binding.f.text = primaryButton.title
                    binding.f.setOnClickListener { openPrimaryUrlSingle(primaryButton, onPrimaryButtonClick, it) }
                    binding.g.hide()
                }
                2 -> {
                    // With two buttons, one must be Primary and one Secondary, in either order.
                    // Two of the same type make first() throw.
                    val primaryButton = message.buttons.first { it.type == ButtonType.Primary }
                    val secondaryButton = message.buttons.first { it.type == ButtonType.Secondary }
                    binding.f.text = primaryButton.title
                    binding.g.text = secondaryButton.title
                    binding.f.setOnClickListener { openPrimaryUrlPair(primaryButton, onPrimaryButtonClick, it) }
                    binding.g.setOnClickListener { openSecondaryUrl(secondaryButton, onSecondaryButtonClick, it) }
                }
                else -> {
                    binding.b.hide()
                }
            }
        } else {
            binding.b.hide()
        }
    }

    companion object {
        private fun openPrimaryUrlSingle(primaryButton: Buttons, onPrimaryButtonClick: (String) -> Unit, it: View?) {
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
