/*
 * Opens the eco flow: a user whose profile already has an eco donation is sent straight on to the
 * eco home screen, and any other user sees a three-slide pager with learn-more and "count me in"
 * buttons. buildCards sets padding and a page margin so neighbouring slides peek in, links the tab
 * indicator, and logs each swipe with the old and new slide numbers. SlidePagerAdapter creates one
 * EcoSlideFragment per position and passes its image and text through the fragment's arguments.
 */
package com.dalnevan.uae.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.SustainabilityLearnMoreActivity
import com.dalnevan.uae.databinding.EcoSlideFragmentBinding
import com.dalnevan.uae.databinding.FragmentSustainabilityMenuBinding
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.DimensionUtils
import com.dalnevan.uae.util.SessionManager

class SustainabilityMenuFragment : BaseBindingFragment<FragmentSustainabilityMenuBinding>() {

    override val bindingInflater: (inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> FragmentSustainabilityMenuBinding
        get() = FragmentSustainabilityMenuBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // rootLayout is made visible only in the else branch, so a donor is navigated away without
        // setupViews running.
        if (SessionManager.getUserProfile().hasEcoDonation()) {
            // skip the menu page, because user has donated
            val directions = EcoNavDirections.actionEcoMenuToEcoHome()
            findNavController().navigate(directions)
        } else {
            binding.rootLayout.visibility = View.VISIBLE
            setupViews()
        }
    }

    private fun buildCards() {
        // These dp values become pixels: a 16dp gap between pages and 24dp of padding on each
        // side.
        val pageMargin = DimensionUtils.dpToPx(16f, context).toInt()
        val edgePadding = DimensionUtils.dpToPx(24f, context).toInt()

        with(binding) {
            // With clipToPadding off, pages are drawn into the side padding, so the edges of
            // neighbouring slides show.
            slidesViewPager.clipToPadding = false
            slidesViewPager.pageMargin = pageMargin
            slidesViewPager.setPadding(edgePadding, 0, edgePadding, 0)

            // The slides are nested inside this fragment, which is why the adapter gets
            // childFragmentManager.
            slidesViewPager.adapter = SlidePagerAdapter(childFragmentManager, requireContext())
            slidesTabLayout.setUpWithViewPager(slidesViewPager)

            slidesViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The logged numbers start at 1: a swipe from the first page to the second
                    // logs From_Slide1 and To_Slide2.
                    AnalyticsTracker.logEvent2("sustainability_swipe", AnalyticsParam("item_id", "Sustainability_SwipeSlider"),
                        AnalyticsParam("item_name", "From_Slide" + (lastPageIndex+1)), AnalyticsParam("item_variant", "To_Slide" + (position+1)))
                    // This is updated after logging, so the next event reports this page as its
                    // From slide.
                    lastPageIndex = position
                }
            })
        }
    }

    /**
     * Starts at 0, the pager's first page; only onPageSelected changes it.
     */
    private var lastPageIndex = 0

    private fun setupViews() {
        buildCards()

        binding.learnMoreButton.setOnClickListener {
            startActivity(Intent(requireContext(), SustainabilityLearnMoreActivity::class.java))
        }

        binding.countMeInButton.setOnClickListener {
            val directions = EcoNavDirections.actionEcoMenuToEcoDonation()
            findNavController().navigate(directions)
        }
    }

    /**
     * The context is kept so that getItem and getPageTitle can resolve string resources.
     */
    class SlidePagerAdapter(fm: FragmentManager, private val context: Context) : FragmentStatePagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            // Every position above 1 falls to the third image; getCount keeps positions in 0..2.
            val imageRes = when (position) {
                0 -> R.drawable.ic_eco_menu_slider1
                1 -> R.drawable.ic_eco_menu_slider2
                else -> R.drawable.ic_eco_menu_slider3
            }
            val descRes = when (position) {
                0 -> R.string.s28_1_EcoHome_Slider0_Label_Body
                1 -> R.string.s28_1_EcoHome_Slider1_Label_Body
                else -> R.string.s28_1_EcoHome_Slider2_Label_Body
            }
            // The description is resolved to text here, so the slide gets a string rather than a
            // resource id.
            return EcoSlideFragment.newInstance(imageRes, context.getString(descRes))
        }

        override fun getPageTitle(position: Int): CharSequence {
            // Indexing the list throws for a position outside 0..2; getCount of 3 keeps the pager
            // within range.
            return listOf(
                context.getString(R.string.s28_1_EcoHome_Slider0_Label_PageIndicator),
                context.getString(R.string.s28_1_EcoHome_Slider1_Label_PageIndicator),
                context.getString(R.string.s28_1_EcoHome_Slider2_Label_PageIndicator)
            )[position]
        }

        override fun getCount(): Int {
            return 3
        }
    }

    class EcoSlideFragment : BasicFragment() {
        private lateinit var binding: EcoSlideFragmentBinding

        /**
         * Returns 0; this fragment builds its view itself in onCreateView.
         */
        override fun getContentResource(): Int {
            return 0
        }

        companion object {
            /**
             * The image id and text go into arguments, which Android restores when it recreates
             * the fragment.
             */
            fun newInstance(@DrawableRes imageRes: Int, title: String) = EcoSlideFragment().apply {
                arguments = bundleOf("imageResId" to imageRes,
                                     "title" to title)
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            val titleRes = requireArguments().getString("title")
            // getInt returns 0 if the key is missing.
            val imageRes = requireArguments().getInt("imageResId")

            binding = EcoSlideFragmentBinding.inflate(inflater, container, false)
            binding.titleLabel.text = titleRes
            binding.imageView.setImageResource(imageRes)
            return binding.root
        }

    }
}
