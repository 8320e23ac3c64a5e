/*
 * Shows promotional offers as swipeable cards. onCreate enqueues a fetch of offer categories and
 * sets up the pager, and the callback flattens the categories into the offers list that the pager
 * adapter reads for its count and pages. Each page is an OfferSlideFragment that gets one
 * OfferDetails through its arguments and renders its image. When the offer has a promo code, the
 * fragment also shows a label where tapping the code or its copy icon copies the code. Analytics
 * events are logged when the overlay is shown, when the bottom button is tapped and when the close
 * icon is tapped; the last two also close the screen.
 */
package com.dalnevan.uae.activity

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Lifecycle
import com.squareup.picasso.Picasso
import com.dalnevan.uae.R
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.ActivityPlanOfferListBinding
import com.dalnevan.uae.databinding.PlanOfferListItemBinding
import com.dalnevan.uae.fragment.BasicFragment
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.OfferCategory
import com.dalnevan.uae.model.OfferDetails
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.ClipboardUtils
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.DimensionUtils
import com.dalnevan.uae.util.TypefaceSpan
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class PlanOfferListActivity : BaseActivity() {
    /**
     * Empty until a fetch succeeds, so the pager starts with zero pages; each success replaces the
     * whole list.
     */
    private var offers = arrayListOf<OfferDetails>()
    private var pagerAdapter: OfferPagerAdapter? = null
    private lateinit var binding: ActivityPlanOfferListBinding

    private fun loadOffers() {
        val client = ApiClient2.createServiceH2(this)
        // The result comes back later through offerCallback, which fills offers and notifies the
        // adapter.
        client.getOfferCategories().enqueue(offerCallback)
    }

    private fun setupViewPager() {
        pagerAdapter = OfferPagerAdapter(supportFragmentManager, lifecycle)
        binding.pager.adapter = pagerAdapter
        // Fragments for pages within 10 of the current one are kept alive rather than recreated
        // while swiping.
        binding.pager.offscreenPageLimit = 10
        binding.pagerIndicator.setViewPager(binding.pager)

        val pageMargin = DimensionUtils.dpToPx(8f, this).toInt()
        val sidePadding = DimensionUtils.dpToPx(8f, this).toInt()

        // With clipToPadding off, the 8 dp side padding leaves room for the edges of neighbouring
        // cards to show, and pageMargin separates cards by another 8 dp.
        binding.pager.clipToPadding = false
        binding.pager.pageMargin = pageMargin
        binding.pager.setPadding(sidePadding, 0, sidePadding, 0)

        binding.pagerIndicator.setRadius(DimensionUtils.dpToPx(3f, this))
        binding.pagerIndicator.setPageColor(
            ContextCompat.getColor(
                this,
                R.color.VERY_LIGHT_GRAY
            )
        )
        binding.pagerIndicator.setFillColor(ContextCompat.getColor(this, R.color.BLACK))
    }

    private fun onCtaClicked(view: View) {
        // Logs the button's analytics id and its current label text, then closes the overlay.
        AnalyticsTracker.logEvent2(
            "Signup_PlanOfferOverlayCTA_Clicked",
            AnalyticsParam(
                "item_id",
                binding.gotItButton.analyticsId
            ),
            AnalyticsParam(
                "item_name",
                "Plan offer overlay CTA"
            ),
            AnalyticsParam(
                "item_text",
                binding.gotItButton.text.toString()
            )
        )
        finish()
    }

    private val offerCallback = object : VirginCallback<List<OfferCategory>>() {
        override fun onFailure(
            call: Call<*>,
            error: ResponseBody,
            virginError: VirginError
        ) {
            // The response can arrive after the user has left, so views and dialogs are not
            // touched on a finishing or destroyed activity.
            if (!isFinishing && !isDestroyed) {
                binding.progressBar.visibility = View.GONE
                DialogFactory.errorDialogFor(
                    this@PlanOfferListActivity,
                    virginError
                )
            }
        }

        override fun onSuccess(
            call: Call<List<OfferCategory>>,
            offerCategoriesResponse: List<OfferCategory>,
            response: Response<*>?
        ) {
            if (isFinishing || isDestroyed) {
                return
            }

            binding.scrollView.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE

            // Keeps category order and drops offers whose availability is neither MOBILE nor ALL.
            // For example, categories holding 3 and 2 offers, one of which has some other
            // availability, yield 4 pages.
            val offers =
                offerCategoriesResponse.flatMap { offerCategory ->
                    offerCategory.offers.filter {
                        it.availability in listOf(
                            OfferDetails.Availability.MOBILE,
                            OfferDetails.Availability.ALL
                        )
                    }
                }

            // The list is assigned before notifying, so getCount and getItem see the new entries.
            // If the response arrived before setupViewPager, pagerAdapter is still null and the
            // notify is skipped, but the adapter reads the stored list once it is attached.
            this@PlanOfferListActivity.offers = ArrayList(offers)
            pagerAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Reads the outer offers list on every call. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only
     * the visible page's fragment reach RESUMED; the others stay at STARTED.
     */
    inner class OfferPagerAdapter(
        fragment: FragmentManager,
        lifecycle: Lifecycle
    ) :
        FragmentStatePagerAdapter(
            fragment,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
        override fun getCount(): Int {
            return offers.size
        }

        override fun getItem(position: Int): Fragment {
            // The offer travels in the fragment's arguments, so the state adapter can rebuild the
            // page from saved state.
            return OfferSlideFragment.newInstance(offers[position])
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return offers[position].tabName
        }
    }

    /**
     * Renders one offer card and needs the arguments set by newInstance.
     */
    class OfferSlideFragment : BasicFragment() {
        private var binding: PlanOfferListItemBinding? = null


        override fun getContentResource(): Int {
            return 0
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            // requireArguments throws if no arguments were set, and the cast fails if "offer" is
            // missing or holds another type.
            val offerDetails: OfferDetails = requireArguments().getParcelable<Parcelable>("offer") as OfferDetails

            val binding = PlanOfferListItemBinding.inflate(inflater, container, false)
            binding.offerDetails = offerDetails

            Picasso.get()
                .load(offerDetails.imageUrl)
                .e()
                .a()
                .into(binding.offerImage)

            val promoCode = offerDetails.promoCode
            // Without a promo code the label is hidden. Otherwise the code goes into the localized
            // label followed by two non-breaking spaces: the first is a gap, and the second is
            // covered by the copy icon.
            if (promoCode.isNullOrEmpty()) {
                binding.promoLabel.visibility = View.GONE
            } else {
                val promoLabelText = context.getString(
                    R.string.s12_5_1_Plan_OffersPopup_Label_Promo,
                    promoCode.toString() + "\u00A0\u00A0"
                )
                // The copy icon goes one character past the end of the promo code
                val imageStartIndex = promoLabelText.indexOf(promoCode.toString(), 0, false) + promoCode.length + 1
                // Worked example: a 6-character code found at index 7 gets bold red styling over 7
                // to 13. The gap sits at 13, the icon covers 14, and the tap area runs from 7 to
                // 15. indexOf takes the first match, so all spans attach to the first place the
                // code appears in the label.
                val promoCopySpannableString = SpannableString(promoLabelText)
                val copyIcon = ContextCompat.getDrawable(context, R.drawable.ic_copy_red_small)!!
                // An ImageSpan draws its drawable within the bounds, so they are set to the
                // drawable's intrinsic size first.
                copyIcon.setBounds(0, 0, copyIcon.intrinsicWidth, copyIcon.intrinsicHeight)
                val imageSpan =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ImageSpan(copyIcon, DynamicDrawableSpan.ALIGN_CENTER)
                    } else {
                        ImageSpan(copyIcon, DynamicDrawableSpan.ALIGN_BASELINE)
                    }

                promoCopySpannableString.setSpan(
                    imageSpan,
                    imageStartIndex,
                    imageStartIndex + 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )


                val promoStartIndex = promoLabelText.indexOf(promoCode.toString(), 0, false)
                promoCopySpannableString.setSpan(
                    TypefaceSpan(
                        ResourcesCompat.getFont(
                            context,
                            R.font.tajawal_bold
                        )
                    ),
                    promoStartIndex,
                    promoStartIndex + promoCode.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                promoCopySpannableString.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.VIRGIN_RED
                        )
                    ),
                    promoStartIndex,
                    promoStartIndex + promoCode.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(view: View) {
                        ClipboardUtils.copyToClipboard(
                            context,
                            context.getString(R.string.s12_5_1_Plan_OffersPopup_Toast_PromoCopied),
                            promoCode.toString()
                        )
                    }

                    // Keeps the default link drawing from super but removes the underline that
                    // ClickableSpan adds.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                }

                // The +2 extends the tap area over the gap and the icon, so tapping the icon also
                // copies the code.
                promoCopySpannableString.setSpan(
                    clickableSpan,
                    promoStartIndex,
                    promoStartIndex + promoCode.length + 2,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // LinkMovementMethod routes taps on the text to the ClickableSpan; without it,
                // onClick is never called.
                binding.promoLabel.movementMethod = LinkMovementMethod.getInstance()
                binding.promoLabel.text = promoCopySpannableString
                binding.promoLabel.visibility = View.VISIBLE
            }

            this.binding = binding
            return binding.root
        }

        companion object {
            /**
             * Stores the offer under "offer", the key onCreateView reads back.
             */
            fun newInstance(offerDetails: OfferDetails): OfferSlideFragment {
                val fragment = OfferSlideFragment()
                val args = bundleOf(
                    "offer" to offerDetails
                )
                fragment.arguments = args
                return fragment
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPlanOfferListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close_black)
            title = ""
        }

        loadOffers()
        setupViewPager()

        binding.gotItButton.setOnClickListener {
            this@PlanOfferListActivity.onCtaClicked(it)
        }

        AnalyticsTracker.logEvent2(
            "Signup_PlanOfferOverlay_Shown",
            AnalyticsParam(
                "item_name",
                "Plan offer overlay"
            ),
            AnalyticsParam(
                "item_variant",
                "Coin slider"
            )
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the up button, shown here as a close icon. Tapping it logs an event
        // and closes the screen; any other item goes to the default handling.
        return if (item.itemId == android.R.id.home) {
            AnalyticsTracker.logEvent2(
                "Signup_PlanOfferOverlayCloseIcon_Clicked",
                AnalyticsParam(
                    "item_name",
                    "Close icon"
                )
            )
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
