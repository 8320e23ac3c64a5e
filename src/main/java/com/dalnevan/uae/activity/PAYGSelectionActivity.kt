/*
 * Lets the user pick a pay-as-you-go recharge amount while browsing the boosters offered for a
 * product. setupViews builds one radio button per configured recharge value. fetchBoosters then
 * starts a chain of two requests: boostersCallback stores the regular boosters and starts
 * fetchDailyAllowance, and dailyAllowanceCallback appends the daily-allowance boosters, reveals
 * the content and builds a three-page pager. Every page filters the shared boosters list by plan
 * type. readIntentExtras must have set product and number before fetchBoosters runs. Confirming
 * returns the checked amount and the product as an OK result.
 */
package com.dalnevan.uae.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.PagerAdapter
import com.dalnevan.uae.R
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.ActivityPaygSelectionBinding
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.model.BoosterDetails
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.util.BusinessConfigManager
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.DimensionUtils
import com.dalnevan.uae.util.FlowManager
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.NumberStore
import com.dalnevan.uae.view.PAYGPlanDetailsView
import java.util.Collections
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

@StabilityInferred(parameters = 0)
class PAYGSelectionActivity : VirginBaseActivity() {

    /**
     * Number details from the intent, read by selectedNumber whenever the assisted branch does not
     * apply.
     */
    private lateinit var number: NumberDetails
    private lateinit var product: Product
    /**
     * Shared booster list: boostersCallback replaces it, then dailyAllowanceCallback appends to
     * it. Pages are built only after both requests succeed, so they see both sets.
     */
    private var boosters: ArrayList<BoosterDetails> = arrayListOf()
    private lateinit var binding: ActivityPaygSelectionBinding

    /**
     * Runs only on the daily-allowance success path. It installs a new adapter and binds the page
     * indicator to the pager.
     */
    private fun setupViewPager() {
        binding.pager.adapter = PlanPagerAdapter(this)
        binding.pagerIndicator.setViewPager(binding.pager)
    }

    /**
     * Has a fixed count of three pages. Each page view is added to the container and also returned
     * as the page key, which is why isViewFromObject compares identity and destroyItem removes the
     * key as a View.
     */
    inner class PlanPagerAdapter(private val context: Context) : PagerAdapter() {

        override fun getCount(): Int {
            return 3
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun instantiateItem(collection: ViewGroup, position: Int): Any {
            val paygPlanDetailsView = PAYGPlanDetailsView(context)
            var planType = PlanType.VOICE_LOCAL
            var primaryBoosters = ArrayList<BoosterDetails>()
            var supplementaryBoosters = ArrayList<BoosterDetails>()
            // Position 0 shows local voice and position 2 shows international voice, each with an
            // empty supplementary list. Position 1 shows data, with non-daily DATA boosters as the
            // primary list and daily-allowance DATA boosters as the supplementary list.
            when (position) {
                2 -> {
                    planType = PlanType.VOICE_INTERNATIONAL
                    primaryBoosters = getBoostersByType(planType, false)
                }
                1 -> {
                    planType = PlanType.DATA
                    primaryBoosters = getBoostersByType(planType, false)
                    supplementaryBoosters = getBoostersByType(planType, true)
                }
                0 -> {
                    planType = PlanType.VOICE_LOCAL
                    primaryBoosters = getBoostersByType(planType, false)
                }
            }
            paygPlanDetailsView.setBoosters(primaryBoosters, supplementaryBoosters, planType)
            collection.addView(paygPlanDetailsView)
            return paygPlanDetailsView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    /**
     * First request of the chain. On success it replaces boosters with the response and only then
     * starts the daily-allowance request. On error it shows a dialog, so the progress view stays
     * visible and no pager is built. Both branches skip UI work once the activity is finishing or
     * destroyed.
     */
    private var boostersCallback = object : VirginCallback<ArrayList<BoosterDetails>>() {
        override fun onError(call: Call<ArrayList<BoosterDetails>>, body: ResponseBody?, error: VirginError) {
            if (!isFinishing && !isDestroyed) {
                DialogFactory.errorDialogFor(this@PAYGSelectionActivity, error)
            }
        }

        override fun onSuccess(call: Call<ArrayList<BoosterDetails>>, response: ArrayList<BoosterDetails>, rawResponse: Response<*>?) {
            if (!isFinishing && !isDestroyed) {
                boosters = response
                fetchDailyAllowance()
            }
        }
    }

    /**
     * Keeps a booster when its type is the given enum constant and its isDailyAllowance flag
     * equals the argument. The two-sided condition amounts to flag == isDailyAllowance. The result
     * is a new list, empty when nothing matches.
     */
    private fun getBoostersByType(planType: PlanType, isDailyAllowance: Boolean): ArrayList<BoosterDetails> {
        val filteredBoosters = ArrayList<BoosterDetails>()
        for (boosterDetails in boosters) {
            if (boosterDetails.type === planType) {
                if ((isDailyAllowance && boosterDetails.isDailyAllowance) || (!isDailyAllowance && !boosterDetails.isDailyAllowance)) {
                    filteredBoosters.add(boosterDetails)
                }
            }
        }
        // Collections.sort uses the natural ordering from the compareTo of BoosterDetails.
        Collections.sort(filteredBoosters)
        return filteredBoosters
    }

    /**
     * Second request of the chain. addAll must run before setupViewPager so that the pages include
     * the daily-allowance boosters. Its error branch matches boostersCallback.
     */
    private val dailyAllowanceCallback = object : VirginCallback<ArrayList<BoosterDetails>>() {
        override fun onError(call: Call<ArrayList<BoosterDetails>>?, body: ResponseBody?, error: VirginError) {
            if (!isFinishing && !isDestroyed) {
                DialogFactory.errorDialogFor(this@PAYGSelectionActivity, error)
            }
        }

        override fun onSuccess(call: Call<ArrayList<BoosterDetails>>, response: ArrayList<BoosterDetails>, rawResponse: Response<*>?) {
            if (!isFinishing && !isDestroyed) {
                binding.progressView.visibility = View.GONE
                binding.scrollRootView.visibility = View.VISIBLE
                boosters.addAll(response)
                setupViewPager()
            }
        }
    }

    /**
     * The first argument is the number of the selected number, and the item id is the product code
     * as a string. The plan types are the three enum values joined with commas. The fourth
     * argument is null here. The !! throws a NullPointerException if selectedNumber, its
     * mobileNumber or its number is null.
     */
    private fun fetchBoosters() {
        val selectedNumber = selectedNumber
        val callMsisdn = selectedNumber?.mobileNumber?.number!!
        val itemId = product.productCode.toString()
        if (callMsisdn != null) {
            val planTypes = TextUtils.join(",", arrayOf(PlanType.DATA.value, PlanType.VOICE_LOCAL.value, PlanType.VOICE_INTERNATIONAL.value))
            ApiClient2.createServiceF2(this).getBoostersByProduct(callMsisdn, itemId, planTypes, null).enqueue(boostersCallback)
        }
    }

    /**
     * Sends the same request as fetchBoosters except for "dailyallowance" as the fourth argument,
     * and its response goes to dailyAllowanceCallback.
     */
    private fun fetchDailyAllowance() {
        val selectedNumber = selectedNumber
        val callMsisdn = selectedNumber?.mobileNumber?.number!!
        val itemId = product.productCode.toString()
        if (callMsisdn != null) {
            val planTypes = TextUtils.join(",", arrayOf(PlanType.DATA.value, PlanType.VOICE_LOCAL.value, PlanType.VOICE_INTERNATIONAL.value))
            ApiClient2.createServiceF2(this).getBoostersByProduct(callMsisdn, itemId, planTypes, "dailyallowance").enqueue(dailyAllowanceCallback)
        }
    }

    /**
     * In assisted flow, the selected number comes from [NumberStore.getActiveNumber];
     * otherwise it comes from the bundle.
     */
    private val selectedNumber: NumberDetails?
        get() = if (FlowManager.isDefaultEnvironment()) {
            // The default-environment check comes first. In that environment the intent's number
            // is used even when the flow is assisted.
            number
        } else if (FlowManager.isAssisted()) {
            NumberStore.getActiveNumber()
        } else {
            number
        }

    /**
     * When the configured recharge list is null, the group keeps its layout children and no
     * checked-change listener is installed.
     */
    private fun setupViews() {
        val hundredDP = DimensionUtils.dpToPx(8f, this)
        val horizontalPadding = DimensionUtils.dpToPx(7f, this).toInt()
        val buttonTypeface: Typeface? = ResourcesCompat.getFont(this, R.font.tajawal_bold)
        val rechargeValues = BusinessConfigManager.getInstance().config.payAsYouGoRechargeValues
        if (rechargeValues != null) {
            binding.paygRechargeValuesRadioGroup.removeAllViews()
            for (amount in BusinessConfigManager.getInstance().config.payAsYouGoRechargeValues) {
                val radioButton = RadioButton(this)
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                radioButton.typeface = buttonTypeface
                val spannableStringBuilder = FormatUtils.buildSizedText(this, R.string.label_price, FormatUtils.formatAmount(amount.toDouble()), 2f)
                radioButton.text = spannableStringBuilder
                radioButton.setTextColor(resources.getColorStateList(R.color.txt_payg_recharge_v2))
                // The confirm handler reads this tag back as an Int and returns it as the recharge
                // amount.
                radioButton.tag = amount
                radioButton.setBackgroundResource(R.drawable.btn_payg_recharge_v2)
                radioButton.gravity = Gravity.CENTER
                radioButton.buttonDrawable = null
                radioButton.elevation = hundredDP
                // A weight of 1 with WRAP_CONTENT lets the buttons share the group's width.
                val layoutParams = RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                // Every button except the last gets an end margin. For values [10, 25, 50], 10 and
                // 25 get 7dp and 50 gets none. indexOf returns the first match, so a repeated
                // value is placed by its first position.
                if (BusinessConfigManager.getInstance().config.payAsYouGoRechargeValues.indexOf(amount) < BusinessConfigManager.getInstance().config.payAsYouGoRechargeValues.size - 1) {
                    layoutParams.marginEnd = horizontalPadding
                }
                radioButton.layoutParams = layoutParams
                binding.paygRechargeValuesRadioGroup.addView(radioButton)
            }
            // -1 is the RadioGroup id for no selection, so confirm becomes enabled once any amount
            // is checked.
            binding.paygRechargeValuesRadioGroup.setOnCheckedChangeListener { _, checkedId -> binding.confirmPayAsYouGoButton.setEnabled(checkedId != -1) }
        }

        val mPageMargin = DimensionUtils.dpToPx(0f, this).toInt()
        val mPagePadding = DimensionUtils.dpToPx(24f, this).toInt()
        // Turning off padding clipping while setting 24dp side padding lets neighbouring pages
        // show at the pager's edges.
        binding.pager.setClipToPadding(false)
        binding.pager.pageMargin = mPageMargin
        binding.pager.setPadding(mPagePadding, 0, mPagePadding, 0)
        binding.pagerIndicator.setRadius(DimensionUtils.dpToPx(3f, this))
        binding.pagerIndicator.pageColor = ContextCompat.getColor(this, R.color.VERY_LIGHT_GRAY)
        binding.pagerIndicator.fillColor = ContextCompat.getColor(this, R.color.BLACK)
        // Expands or collapses the boosters layout and swaps the end arrow to match.
        binding.payAsYouGoBoostersToggleButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.payAsYouGoBoostersLayout.visibility = View.VISIBLE
                binding.payAsYouGoBoostersToggleButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_disclose_up_red, 0)
            } else {
                binding.payAsYouGoBoostersLayout.visibility = View.GONE
                binding.payAsYouGoBoostersToggleButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_disclose_down_red, 0)
            }
        }
    }

    override fun readIntentExtras() {
        super.readIntentExtras()
        // The !! throws if the extras or either parcelable is missing.
        product = intent.extras?.getParcelable("EXTRA_PAYG_PRODUCT")!!
        number = intent.extras?.getParcelable("EXTRA_NUMBER_DETAILS")!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaygSelectionBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        setSupportActionBar(binding.toolbarActionbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close_black)
            actionBar.setTitle("")
        }
        setupViews()
        fetchBoosters()
        binding.confirmPayAsYouGoButton.setOnClickListener { v ->
            val data = Intent()
            // Relies on an amount being checked. With none checked, checkedRadioButtonId is -1,
            // findViewById returns null and the tag read throws.
            val rechargeAmount = binding.paygRechargeValuesRadioGroup.findViewById<View>(binding.paygRechargeValuesRadioGroup.checkedRadioButtonId).tag as Int
            data.putExtra("EXTRA_RECHARGE_AMOUNT", rechargeAmount)
            data.putExtra("EXTRA_PAYG_PRODUCT", product)
            setResult(RESULT_OK, data)
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The close button finishes without calling setResult, so the caller receives the
            // default cancelled result.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object
}
