/*
 * Binds a bot message row inside a desk ticket chat. If the body from m() is not empty, it is
 * parsed with Gson as BotMessage, and each option becomes three stacked TextViews in
 * questionsContainer: a bold title, a regular subtitle and a red link. Otherwise the text from t()
 * goes through onSetTextToCheckUrls into labelMessage. The row also sets the warning, date and
 * time labels, tap handlers chosen by interactive, and the avatar. It wires the yes/no buttons,
 * whose container is hidden when the ticket's f0() equals CLOSED. A link tap goes either to
 * onClickHelp or to HelpNavigator.openUrl.
 */
package app.chat.holder

import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import chat.ui.ChatMessageAdapter.MessageActionListener
import com.google.gson.Gson
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.desk.android.Ticket
import com.squareup.picasso.Picasso
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ListItemMessageBotBinding
import com.dalnevan.uae.model.BotMessage
import com.dalnevan.uae.util.DateUtils
import com.dalnevan.uae.util.HelpNavigator as DeepLinkNavigator
import com.dalnevan.uae.util.DimensionUtils
import extensions.isNotNullOrEmpty
import extensions.ViewVisibility.hide
import extensions.ViewVisibility.show
import extensions.ViewVisibility.setVisible as setVisibleOrGone

class BotMessageViewHolder(private val binding: ListItemMessageBotBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        deskChannel: Ticket?,
        message: BaseMessage,
        showDate: Boolean,
        showWarning: Boolean,
        interactive: Boolean,
        listener: MessageActionListener?,
        onSetTextToCheckUrls: (TextView?, String?) -> Unit,
        onClickHelp: (String?) -> Unit
    ) = with(binding) {

        val context = root.context
        val userMessage = message as UserMessage

        setVisibleOrGone(labelWarning, showWarning)

        if (showDate) {
            val dateString = DateUtils.formatDate(context, userMessage.k())
            labelDate.text = dateString
            show(labelDate)
        } else {
            hide(labelDate)
        }

        // The container is cleared first because the holder is recycled. Without this, the rows of
        // the previous message would stay and new rows would be added after them.
        questionsContainer.removeAllViews()
        if (message.m().isNotEmpty()) {
            val botMessage =
                Gson().fromJson(message.m(), BotMessage::class.java)
            // component1() is the option list. For each option, component2, 3, 5 and 8 are read
            // below as title, subtitle, link URL and result title.
            val options = botMessage.component1()
            hide(labelMessage)
            // With a null option list, labelMessage stays hidden and no rows are added. An empty
            // list falls back to the plain message text.
            if (options != null) {
                if (options.isNotEmpty()) {
                    questionsContainer.removeAllViews()
                    buttonsContainer.visibility = View.VISIBLE
                    for (option in options) {
                        val title = option.component2()
                        val subtitle = option.component3()
                        val linkURL = option.component5()
                        val resultTitle = option.component8()

                        // Paddings are converted from dp through DimensionUtils.dpToPx and cut to
                        // whole pixels by toInt().
                        val px8ToDp = DimensionUtils.dpToPx(8f, context).toInt()
                        val px4ToDp = DimensionUtils.dpToPx(4f, context).toInt()
                        val px16ToDp = DimensionUtils.dpToPx(16f, context).toInt()
                        val tajawalBold = ResourcesCompat.getFont(context, R.font.tajawal_bold)
                        val tajawalRegular = ResourcesCompat.getFont(context, R.font.tajawal_regular)

                        TextView(context).apply {
                            this.typeface = tajawalBold
                            setTextColor(ContextCompat.getColor(context, R.color.DARK_GRAY))
                            textSize = 17f
                            setIncludeFontPadding(false)
                            setPadding(px4ToDp, px8ToDp, 0, 0)
                            // This trim removes every leading and trailing char up to and
                            // including a space, which also covers tabs and newlines.
                            text = title.trim { it <= ' ' }
                            questionsContainer.addView(this)
                        }

                        TextView(context).apply {
                            this.typeface = tajawalRegular
                            textSize = 17f
                            includeFontPadding = false
                            setTextColor(ContextCompat.getColor(context, R.color.DARK_GRAY))
                            setPadding(px4ToDp, 0, px4ToDp, 0)
                            text = subtitle.trim { it <= ' ' }
                            questionsContainer.addView(this)
                        }

                        TextView(context).apply {
                            this.typeface = tajawalBold
                            setPadding(px8ToDp, px8ToDp, 0, px16ToDp)
                            textSize = 17f
                            val uri = Uri.parse(linkURL)
                            val linkHost = uri.host

                            // Without a result title, the link text comes from the URI path.
                            // Slashes are removed and hyphens and underscores become spaces, so
                            // /contact-us_now shows as "contact us now".
                            if (TextUtils.isEmpty(resultTitle)) {
                                text =
                                    uri.path!!.replace("/", "").replace("-", " ").replace("_", " ")
                            } else {
                                text = resultTitle
                            }
                            setTextColor(ContextCompat.getColor(context, R.color.VIRGIN_RED))
                            setOnClickListener {
                                // vm-help links go to the help handler by host, others are opened as URLs
                                if (uri.scheme == "vm-help") {
                                    onClickHelp(linkHost)
                                } else {
                                    DeepLinkNavigator.openUrl(context, uri.toString())
                                }
                            }
                            questionsContainer.addView(this)
                        }
                    }

                    buttonsContainer.visibility = View.VISIBLE

                } else {
                    show(labelMessage)
                    onSetTextToCheckUrls(labelMessage, userMessage.t())
                }
            }
        } else {
            show(labelMessage)
            onSetTextToCheckUrls(labelMessage, userMessage.t())
        }

        labelTime.text = DateUtils.formatTime(userMessage.k())
        show(labelTime)

        show(viewNextUngrouping)


        // interactive decides which views react to taps. When true, the message container and
        // label respond; when false, the URL preview does. The views not chosen get a null
        // listener, so a recycled row drops its old handlers.
        if (interactive) {
            messageContainer.setOnClickListener { onMessageClick(listener, userMessage, it) }

            labelMessage.setOnClickListener { onMessageRetry(listener, userMessage, it) }
            urlPreviewContainer.setOnClickListener(null)
        } else {
            messageContainer.setOnClickListener(null)
            labelMessage.setOnClickListener(null)
            urlPreviewContainer.setOnClickListener { onMessageEdit(listener, userMessage, it) }

        }
        // This overrides the VISIBLE set while the options were built. With no ticket, null is not
        // "CLOSED", so the buttons stay visible.
        setVisibleOrGone(buttonsContainer, deskChannel?.f0() != "CLOSED")

        val sender = message.u()
        if (isNotNullOrEmpty(sender?.l())) {
            Picasso.get()
                .load(sender?.l())
                .placeholder(R.drawable.ic_place_holder_custome_shape)
                .into(imgAgentProfile)
        } else {
            // cancelRequest stops a Picasso load still running for an earlier message from later
            // overwriting this placeholder.
            Picasso.get().cancelRequest(imgAgentProfile)
            imgAgentProfile.setImageResource(R.drawable.ic_place_holder_custome_shape)
        }

        binding.btnNo.setOnClickListener { onCloseClick(listener, binding.btnNo) }
        binding.btnYes.setOnClickListener { onRateClick(listener, binding.btnYes) }

    }

    private fun onMessageClick(
        listener: MessageActionListener?,
        userMessage: UserMessage,
        v: View
    ) {
        listener?.onUserMessageClick(userMessage)
    }

    private fun onMessageRetry(listener: MessageActionListener?, userMessage: UserMessage, v: View) {
        listener?.onUserMessageClick(userMessage)
    }

    /**
     * This handler is set on the URL preview only in the non-interactive case, and it asks the
     * listener to resend the message.
     */
    private fun onMessageEdit(listener: MessageActionListener?, userMessage: UserMessage, v: View) {
        listener?.onResendUserMessage(userMessage)
    }

    /**
     * The no button forwards to onCancel and the yes button (onRateClick) to onDismiss. The view
     * argument is not used, and nothing happens without a listener.
     */
    private fun onCloseClick(listener: MessageActionListener?, v: View) {
        listener?.onCancel()
    }

    private fun onRateClick(listener: MessageActionListener?, v: View) {
        listener?.onDismiss()
    }
}
