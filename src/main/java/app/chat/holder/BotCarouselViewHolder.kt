/*
 * Renders a bot message whose body is a JSON carousel. bind parses the body from m() with Gson
 * into BotCarouselMessage, builds a new CarouselPagerAdapter over its carousel entries, and
 * attaches it to the ViewPager and the tab strip. Each page is a CarouselView whose two link
 * callbacks go to different listener methods, onLinkClick and onOpenUrl. The pager is padded on
 * both sides with clipToPadding turned off, so neighbouring pages show at the edges.
 */
package app.chat.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import chat.ui.ChatMessageAdapter.MessageActionListener
import com.google.gson.Gson
import com.sendbird.android.message.BaseMessage
import com.dalnevan.uae.databinding.ListItemMessageBotCarouselBinding
import com.dalnevan.uae.model.BotCarouselMessage
import com.dalnevan.uae.util.DimensionUtils
import com.dalnevan.uae.view.CarouselView

class BotCarouselViewHolder(private val binding: ListItemMessageBotCarouselBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * This field is replaced on every bind, so a recycled row never shows the pages of the
     * previous message.
     */
    private var adapter: CarouselPagerAdapter? = null

    fun bind(message: BaseMessage, listener: MessageActionListener?) {

        // The body must be JSON that matches BotCarouselMessage; Gson throws on malformed JSON.
        val botMessage =
            Gson().fromJson(message.m(), BotCarouselMessage::class.java)

        val context = binding.root.context
        val px0dp = DimensionUtils.dpToPx(0f, context).toInt()
        val px24dp = DimensionUtils.dpToPx(24f, context).toInt()

        // The pager has 24dp of padding on the left and right and a zero page margin, so each page
        // is 48dp narrower than the pager. Because clipToPadding is false, the adjacent pages are
        // drawn inside that padding.
        binding.carouselViewPager.clipToPadding = false
        binding.carouselViewPager.setPageMargin(px0dp)
        binding.carouselViewPager.setPadding(px24dp, 0, px24dp, 0)

        adapter = CarouselPagerAdapter(context, botMessage.carousel, listener)
        binding.carouselViewPager.adapter = adapter

        binding.carouselTabs.setUpWithViewPager(binding.carouselViewPager)
        // The layout is requested again on the next frame, after the pager has taken the new
        // adapter and padding.
        binding.carouselViewPager.post { refreshLayout(binding) }

    }

    private fun refreshLayout(binding: ListItemMessageBotCarouselBinding) {
        binding.carouselViewPager.requestLayout()
    }

    /**
     * Each page is a new CarouselView built in instantiateItem and removed in destroyItem. No page
     * views are reused.
     */
    class CarouselPagerAdapter(
        private val mContext: Context,
        private var carouselList: List<BotCarouselMessage.Message>,
        private val listener: MessageActionListener?
    ) : PagerAdapter() {

        override fun getCount(): Int {
            return carouselList.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return carouselList[position].tabName
        }

        /**
         * instantiateItem returns the page view itself as the key object, so a reference
         * comparison is enough.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun instantiateItem(collection: ViewGroup, position: Int): Any {
            val carouselView = CarouselView(mContext)
            carouselView.bindMessage(carouselList[position], { url ->
                onCallUrl(url)
            }, { url ->
                onHelpUrl(url)
            })
            collection.addView(carouselView)
            return carouselView
        }

        override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
            collection.removeView(view as View)
        }

        /**
         * POSITION_NONE makes the pager treat every page as removed on notifyDataSetChanged, so
         * all pages are rebuilt.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        /**
         * Both helpers do nothing when no listener was given.
         */
        private fun onCallUrl(url: String) {
            listener?.onLinkClick(url)
        }
        private fun onHelpUrl(url: String) {
            listener?.onOpenUrl(url)
        }

    }

}
