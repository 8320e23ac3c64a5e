/*
 * Fetches VIP number products from the backend, shows them as a list, and navigates onward with
 * the product the user taps. onCreateView inflates the binding, and onViewCreated enqueues the
 * "vip" request and gives the list a linear layout manager. On success the callback hides the
 * progress indicator and installs a fresh ProductAdapter holding the filtered, ordered products
 * and a click handler. Each row is styled by its vanity level, with localized strings whose keys
 * embed the level's numeric value.
 */
package com.dalnevan.uae.fragment

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lokalise.sdk.LokaliseResources
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.api.ApiCallback
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.FragmentNumberBookingVipTypeSelectionBinding
import com.dalnevan.uae.databinding.VIPProductItemBinding
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.Product
import com.dalnevan.uae.model.enums.VanityLevel
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.ConfigManager
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.SessionUtils
import java.util.Locale

class NumberBookingVIPTypeSelectionFragment : BasicResultFragment() {
    /**
     * Assigned in onCreateView and read by setupViews and both API callbacks, which works because
     * the request is only started from onViewCreated.
     */
    private lateinit var binding: FragmentNumberBookingVipTypeSelectionBinding

    lateinit var numberDetails: NumberDetails

    /**
     * Holds its own copy of the products, which setItems replaces as a whole, and hands each
     * tapped product to itemClickListener.
     */
    class ProductAdapter : RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {
        private val items = mutableListOf<Product>()

        inner class ProductViewHolder(
            private val binding: VIPProductItemBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            @SuppressLint("DefaultLocale")
            fun bind(position: Int, item: Product) {
                // A null level or a non-positive logo id leaves imageThird unchanged.
                if (item.vanityLevel != null && item.vanityLevel.logoResId > 0) {
                    binding.imageThird.setImageResource(item.vanityLevel.logoResId)
                }

                // The two extra images are shown only for the two iPhone levels and hidden
                // otherwise, so a reused row never keeps them by mistake.
                if (item.vanityLevel == VanityLevel.BRONZE_IPHONE || item.vanityLevel == VanityLevel.GOLD_IPHONE) {
                    binding.imageFirst.visibility = View.VISIBLE
                    binding.imageSecond.visibility = View.VISIBLE
                } else {
                    binding.imageFirst.visibility = View.GONE
                    binding.imageSecond.visibility = View.GONE
                }

                val context = binding.root.context
                val resources = LokaliseResources(context)
                // The resource key is built from the level's number; for example value 3 gives
                // "s3.6_VIPType_Label_Name3". Locale.US keeps the digits ASCII. vanityLevel is
                // non-null here because the callback's filter drops products without a VIP level.
                binding.textFourth.setText(resources.getString(String.format(Locale.US, "s3.6_VIPType_Label_Name%d", item.vanityLevel.value)))
                binding.textThird.setText(resources.getString(String.format(Locale.US, "s3.6_VIPType_Label_Description%d", item.vanityLevel.value)))

                // The text colour is chosen to stand out on the level-tinted background: white for
                // BRONZE_IPHONE, SILVER and RED, near-black for the gold levels. Any other level
                // keeps whatever colour the view already had.
                when(item.vanityLevel) {
                    VanityLevel.BRONZE_IPHONE,
                    VanityLevel.SILVER,
                    VanityLevel.RED -> {
                        binding.textFirst.setTextColor(ContextCompat.getColor(context, R.color.WHITE))
                    }
                    VanityLevel.GOLD_IPHONE,
                    VanityLevel.GOLD -> {
                        binding.textFirst.setTextColor(Color.parseColor("#161616"))
                    }
                    else -> {}
                }

                binding.textFourth.setTextColor(ContextCompat.getColor(context, item.vanityLevel.colorResId))
                // The badge is tinted with the same level colour as the name text.
                binding.textFirst.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, item.vanityLevel.colorResId))
                // A commitmentDuration of 12 renders as "12 months".
                binding.textFirst.text = String.format("%s months", item.commitmentDuration)

                // The listener is read when the row is clicked, not when it is bound, so it can be
                // assigned after the adapter is created. While it is null, clicks do nothing.
                binding.root.setOnClickListener { itemClickListener?.invoke(item) }
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setItems(items: List<Product>) {
            this.items.clear()
            this.items += items
            // The whole list is redrawn, since every item may have changed.
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
            val binding = VIPProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ProductViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
            val item = items[position]
            holder.bind(position, item)
        }

        var itemClickListener: ((Product) -> Unit)? = null
    }

    /**
     * Each successful response builds a new adapter instead of updating an existing one.
     */
    private val vipProductsCallback: ApiCallback<ArrayList<Product>> = object : ApiCallback<ArrayList<Product>> {
        override fun onResponse(call: iq.b<ArrayList<Product>>, response: ArrayList<Product>, rawResponse: iq.t_2<*>?) {
            binding.progress.hide()
            with(binding.recyclerView) {
                this.adapter = ProductAdapter().apply {
                    // Navigation carries the tapped product plus two flags, so the next screen
                    // knows a VIP product was chosen and can skip the reserved-number checks.
                    itemClickListener = {
                        VirginApp.getInstance().navigate(
                            activity,
                            hashMapOf<String, Any>(
                                "EXTRA_BYPASS_RESERVED_NUMBER_CHECKS" to true,
                                "chose_VIP_number" to true,
                                "DATA_VANITY_PRODUCT" to it,
                            )
                        )
                    }
                    // Only VIP levels enabled in the remote config, ordered RED, BRONZE_IPHONE, GOLD_IPHONE
                    setItems(response.filter {
                        // The isVip() == true test also rejects a null level, because null == true
                        // is false.
                        it.vanityLevel?.isVip() == true && ConfigManager.getInstance().config.VIPVanities.contains(it.vanityLevel)
                    }.sortedWith { o1, o2 ->
                        val order = listOf(VanityLevel.RED, VanityLevel.BRONZE_IPHONE, VanityLevel.GOLD_IPHONE)
                        // indexOf returns -1 for any level not in the list, so such products would
                        // sort ahead of RED. sortedWith is stable, so products with the same level
                        // keep the server's order.
                        order.indexOf(o1.vanityLevel).compareTo(order.indexOf(o2.vanityLevel))
                    })
                }
            }
        }

        // On failure the list stays empty and only the error dialog is shown.
        override fun onFailure(call: iq.b<ArrayList<Product>>, failure: so.e0_2, error: VirginError) {
            binding.progress.hide()
            DialogUtils.showErrorDialog(activity, error)
        }
    }

    private fun getVIPProducts() {
        ApiClient.getInstance(activity).apply {
            val call = request(
                "vip",
            )

            call.enqueue(vipProductsCallback)
        }
    }

    private fun setupViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    companion object {
        /**
         * newInstance exists so Java callers can use a static method; it returns the same thing as
         * create.
         */
        fun create() = NumberBookingVIPTypeSelectionFragment()

        @JvmStatic
        fun newInstance(): NumberBookingVIPTypeSelectionFragment {
            return create()
        }
    }

    override fun getTitleResId(): Int {
        return R.string.s3_6_VIPType_NavBar_Title;
    }

    override fun getHelpLinkSlug(): String {
        return "my-number"
    }

    override fun getContentResource(): Int {
        return 0
    }

    override fun shouldAutoManageTopBarsColor(): Boolean {
        return true
    }

    override fun shouldShowCloseMenuOption(): Boolean {
        // The close item appears only for new-SIM users, and onOptionsItemSelected handles it.
        return SessionUtils.isNewSimUser()
    }

    override fun showInboxMenu(): Boolean {
        return true
    }

    override fun getAnalyticsScreenName(): String {
        // The new-SIM name takes precedence; otherwise the name depends on whether the customer is
        // standard.
        if (SessionUtils.isNewSimUser()) { return "21.0.c_Number_options_new_SIM" }
        return if (AnalyticsTracker.isStandardCustomer()) "ST_21.0_Number_options_all" else "OL_21.0_Number_options_all"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNumberBookingVipTypeSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_close -> {
                // The first lambda finishes the activity on confirmation. The second cancels the
                // new-SIM flow.
                DialogUtils.showCloseFlowDialog(
                    requireActivity(),
                    {
                        // The dialog can outlive the fragment's attachment, and requireActivity()
                        // would throw once the fragment is detached.
                        if (activity != null) {
                            requireActivity().finish()
                        }
                    },
                    { cancelNewSIM() }
                )
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getVIPProducts()
        setupViews()
    }
}
