/*
 * Feeds marketing offer messages to a ViewPager, creating one OfferView page per message on
 * demand. It removes each view when the pager destroys that page. The key returned by
 * instantiateItem is the view itself, so isViewFromObject compares by identity.
 */
package app.inbox

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import zendevio.MarketingOfferView as OfferView

import com.dalnevan.uae.model.ZendeVioResponse

import kotlin.collections.getOrNull

class OffersPagerAdapter(private val context: Context, private val offers: List<ZendeVioResponse.Message>) : PagerAdapter() {

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount() = offers.size

    /**
     * Positions outside the list get an empty title.
     */
    override fun getPageTitle(position: Int) = offers.getOrNull(position)?.tabName ?: ""

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val offerView = OfferView(context)
        // The pager only requests positions below getCount, so direct indexing is within range.
        offerView.bind(offers[position])
        collection.addView(offerView)
        return offerView
    }

    override fun isViewFromObject(view: View, `object`: Any) = view === `object`
}
