/*
 * Shows help-center search output in a RecyclerView. A list of header, search-hit, footer and
 * article entries arrives through submitHits, ListAdapter diffs it, and each entry is drawn by a
 * view holder of its own kind. getItemViewType turns an entry's subtype into an ItemType ordinal,
 * and onCreateViewHolder turns that ordinal back into a holder, so the enum links both steps.
 * Matched terms in search hits are coloured, and also bolded in the body text. Tapping a hit or an
 * article passes a HelpCenterArticle to the constructor's callback, and a hit tap is also reported
 * to AnalyticsTracker.
 */
package com.dalnevan.uae.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ListItemHelpCenterSearchBinding
import com.dalnevan.uae.databinding.ListItemHelpCenterSearchFooterBinding
import com.dalnevan.uae.databinding.ListItemHelpCenterSearchHeaderBinding
import com.dalnevan.uae.model.HelpCenterArticle
import com.dalnevan.uae.model.HelpCenterContent as HelpCenterSearchItem
import com.dalnevan.uae.model.HelpCenterSearchResult
import com.dalnevan.uae.util.AnalyticsTracker
import hits.SearchHitsView
import java.util.Locale

class HelpCenterSearchAdapter(private val listener: (article: HelpCenterArticle) -> Unit) :
    ListAdapter<HelpCenterSearchItem, HelpCenterSearchAdapter.SearchViewHolder>(ITEM_CALLBACK),
    SearchHitsView<HelpCenterSearchItem> {

    companion object {

        private val ITEM_CALLBACK: DiffUtil.ItemCallback<HelpCenterSearchItem> =
            HelpCenterSearchDiffCallback()
    }

    /**
     * The ordinals serve as RecyclerView view types, and both directions of the mapping use this
     * one enum.
     */
    private enum class ItemType {
        Header,
        Item,
        Footer,
        Article
    }

    sealed class SearchViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        data class Header(val binding: ListItemHelpCenterSearchHeaderBinding) :
            SearchViewHolder(binding.root) {
            fun bind(item: HelpCenterSearchItem.Header) {
                binding.label.text = item.name
            }
        }

        data class Footer(val binding: ListItemHelpCenterSearchFooterBinding) :
            SearchViewHolder(binding.root) {
            fun bind(item: HelpCenterSearchItem.Footer) {
            }
        }

        data class Item(val binding: ListItemHelpCenterSearchBinding) :
            SearchViewHolder(binding.root) {

            /**
             * Builds the title text with each highlight term coloured. Terms are matched
             * case-insensitively in the default locale, and only the first occurrence is styled.
             * For title "Roaming charges" and highlight "ROAM", both lower to "roam", indexOf
             * gives 0, and the span covers 0 until 4. A null or empty title yields empty text;
             * otherwise titleHighlight must be non-null.
             */
            private fun highlightTitle(result: HelpCenterSearchResult): SpannableString {
                result.title.let { title ->
                    if (title.isNullOrEmpty()) return SpannableString("")
                    val str = SpannableString(title)
                    result.titleHighlight!!.forEach { highlight ->
                        try {
                            // A new span object is made for each highlight, because setting the
                            // same span instance on a Spannable again moves it instead of adding a
                            // second one.
                            val color = ForegroundColorSpan(
                                ContextCompat.getColor(
                                    binding.root.context,
                                    R.color.VIRGIN_RED
                                )
                            )
                            str.setSpan(
                                color,
                                title.lowercase(Locale.getDefault())
                                    .indexOf(highlight.lowercase(Locale.getDefault())),
                                title.lowercase(Locale.getDefault())
                                    .indexOf(highlight.lowercase(Locale.getDefault())) + highlight.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } catch (ex: IndexOutOfBoundsException) {
                            // Highlight not found in the text; leave it unstyled
                        }
                    }
                    return str
                }
            }

            /**
             * Matches terms the same way as highlightTitle, but each term gets both a colour span
             * and a bold span over the same range. content and contentHighlight must both be
             * non-null, and an empty body yields empty text.
             */
            private fun highlightContent(result: HelpCenterSearchResult): SpannableString {
                result.content!!.let { content: String ->
                    if (content.isEmpty()) return SpannableString("")
                    val str = SpannableString(content)
                    result.contentHighlight!!.forEach { highlight ->
                        try {
                            str.setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        binding.root.context,
                                        R.color.VIRGIN_RED
                                    )
                                ),
                                content.lowercase(Locale.getDefault())
                                    .indexOf(highlight.lowercase(Locale.getDefault())),
                                content.lowercase(Locale.getDefault())
                                    .indexOf(highlight.lowercase(Locale.getDefault())) + highlight.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            // Bold is applied only when the colour span above succeeded, since a
                            // failed lookup throws before reaching this call.
                            str.setSpan(
                                StyleSpan(Typeface.BOLD),
                                content.lowercase(Locale.getDefault())
                                    .indexOf(highlight.lowercase(Locale.getDefault())),
                                content.lowercase(Locale.getDefault())
                                    .indexOf(highlight.lowercase(Locale.getDefault())) + highlight.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } catch (ex: IndexOutOfBoundsException) {
                            // Highlight not found in the text; leave it unstyled
                        }
                    }
                    return str
                }
            }

            fun bind(item: HelpCenterSearchItem.Item) {
                binding.title.text = highlightTitle(item.hit)
                binding.content.text = highlightContent(item.hit)
            }
        }

        data class Article(val binding: ListItemHelpCenterSearchBinding) :
            SearchViewHolder(binding.root) {

            fun bind(item: HelpCenterSearchItem.Article) {
                // Item and Article share this layout, but RecyclerView reuses a holder only for
                // the same view type, so hiding the body here never carries over to an Item row.
                binding.title.text = item.article.name
                binding.content.visibility = View.GONE
            }
        }
    }

    private class HelpCenterSearchDiffCallback : DiffUtil.ItemCallback<HelpCenterSearchItem>() {
        override fun areItemsTheSame(
            oldItem: HelpCenterSearchItem,
            newItem: HelpCenterSearchItem,
        ): Boolean {
            // Two entries count as the same only when both are hits with equal objectID. Any pair
            // involving a header, footer or article compares as different, so DiffUtil treats
            // those as a removal plus an insertion rather than an in-place change.
            return if (oldItem is HelpCenterSearchItem.Item && newItem is HelpCenterSearchItem.Item) {
                oldItem.hit.objectID == newItem.hit.objectID
            } else false
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: HelpCenterSearchItem,
            newItem: HelpCenterSearchItem,
        ): Boolean {
            // Relies on the model's equals; the lint warning about this equality check is
            // suppressed.
            return oldItem == newItem
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is HelpCenterSearchItem.Header -> ItemType.Header
            is HelpCenterSearchItem.Item -> ItemType.Item
            is HelpCenterSearchItem.Footer -> ItemType.Footer
            is HelpCenterSearchItem.Article -> ItemType.Article
        }.ordinal
    }

    /**
     * Receives new search output; submitList diffs it against the current list off the main thread
     * and then dispatches the updates.
     */
    override fun submitHits(hits: List<HelpCenterSearchItem>) {
        submitList(hits)
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is SearchViewHolder.Article -> {
                holder.bind(item as HelpCenterSearchItem.Article)
                // The click listener is set again on every bind, so it captures the entry now at
                // this position and not the one a recycled view showed before.
                holder.binding.root.setOnClickListener {
                    val selected = item as HelpCenterSearchItem.Article
                    listener(selected.article)
                }
            }
            is SearchViewHolder.Footer -> holder.bind(item as HelpCenterSearchItem.Footer)
            is SearchViewHolder.Header -> holder.bind(item as HelpCenterSearchItem.Header)
            is SearchViewHolder.Item -> {
                holder.bind(item as HelpCenterSearchItem.Item)
                holder.binding.root.setOnClickListener {
                    val selected = item as HelpCenterSearchItem.Item
                    // Turns the hit into an article. The hit's id must be non-null and accepted by
                    // toInt, and the callback runs before the analytics event is sent.
                    listener(
                        HelpCenterArticle(
                            selected.hit.id!!.toInt(),
                            selected.hit.title,
                            selected.hit.link
                        )
                    )
                    // Analytics
                    AnalyticsTracker.trackSearch(selected, "faq_search_click")
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        // Reverses getItemViewType: viewType is an ItemType ordinal, so a value outside the enum's
        // range would throw here.
        return when (ItemType.values()[viewType]) {
            ItemType.Header -> {
                val binding = ListItemHelpCenterSearchHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SearchViewHolder.Header(binding)
            }
            ItemType.Item, ItemType.Article -> {
                val binding = ListItemHelpCenterSearchBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // Both kinds inflate the same layout, and the ordinal decides which holder wraps
                // it.
                return if (viewType == ItemType.Article.ordinal)
                    SearchViewHolder.Article(binding)
                else
                    SearchViewHolder.Item(binding)
            }
            ItemType.Footer -> {
                val binding = ListItemHelpCenterSearchFooterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SearchViewHolder.Footer(binding)
            }
        }
    }
}
