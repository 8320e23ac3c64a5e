/*
 * Supplies a ViewPager with one MarketingOfferView per offer. Each view is created and bound when
 * its page is instantiated and removed when the page is destroyed.
 */
package app.inbox2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.dalnevan.uae.model.ZendeVioResponse
import zendevio.MarketingOfferView

/**
 * One page per offer message, each rendered by a [MarketingOfferView].
 */
class OffersPagerAdapter(
    private val mContext: Context, private val offersList: MutableList<ZendeVioResponse.Message>
) : PagerAdapter() {
    override fun getCount(): Int = offersList.size
    /**
     * The identity check works because instantiateItem returns the page view itself as its key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean =
        view === `object`

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val view = MarketingOfferView(context = mContext)
        view.bind(message = offersList[position])
        collection.addView(view)
        return view
    }

    /**
     * The title is empty when the position is out of range or the offer has no tab name.
     */
    override fun getPageTitle(position: Int): CharSequence = offersList.getOrNull(position)?.tabName ?: ""
    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) =
        collection.removeView(view as View)
}
