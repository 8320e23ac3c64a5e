/*
 * Shows one device's details from a plan passed in the intent: its name, first image and a list of
 * labelled specifications. readIntentExtras stores the parcelled plan and bindDeviceDetails,
 * called from onCreate, fills the views from it, picking either a fixed set of spec rows or the
 * plan's own list. The nested SpecificationsAdapter turns each label/value pair into a row with
 * alternating backgrounds. The close menu item finishes the screen.
 */
package com.dalnevan.uae.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ActivityIphoneDeviceDetailsBinding
import com.dalnevan.uae.databinding.MBDeviceSpecificationItemBinding
import com.dalnevan.uae.model.PlanExtraDetails

class IPhoneDeviceDetailsActivity : BaseActivity2() {

    var planDetails: PlanExtraDetails? = null

    private lateinit var binding: ActivityIphoneDeviceDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIphoneDeviceDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setTitle(title)
        }

        bindDeviceDetails()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_close_red, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Only action_close is handled here, by finishing and consuming the event; every other item,
     * including home, goes to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_close -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Reads planDetails, so it must run after readIntentExtras; a null plan leaves every view as
     * inflated.
     */
    fun bindDeviceDetails() {
        // The image URL is imagesRootPath followed by the first comma-separated name in images:
        // for images "front.png,back.png" only front.png is loaded, and null images give the root
        // path alone. The spec source is chosen by specificationsKeys: empty or whitespace-only
        // selects the fixed list below, anything else uses getSpecsToShow.
        planDetails?.let { plan ->
            binding.deviceNameLabel.text = plan.name

            // Load device image
            Picasso.get()
                .load("${plan.imagesRootPath}${plan.images.orEmpty().split(",").first()}")
                .fit()
                .centerCrop()
                .into(binding.deviceImage)

            // Get device specs
            val specs = if (
                plan.specificationsKeys.isEmpty() || plan.specificationsKeys.isBlank()
            ) {
                // Seventeen fixed rows in display order, each label taken from resources; rows
                // whose value is null are dropped by the filter, so a plan with only display and
                // storage set shows just those two rows, display first.
                listOf(
                    Pair(
                        getString(R.string.s26_3_3_iPhone_DeviceDetails_Label_Display),
                        plan.display
                    ),
                    Pair(
                        getString(R.string.s26_3_3_iPhone_DeviceDetails_Label_DisplaySize),
                        plan.displaySize
                    ),
                    Pair(
                        getString(R.string.s26_3_3_iPhone_DeviceDetails_Label_Resolution),
                        plan.resolution
                    ),
                    Pair(
                        getString(R.string.s26_3_3_iPhone_DeviceDetails_Label_Contrast),
                        plan.contrastRatio
                    ),
                    Pair(
                        getString(R.string.s26_3_3_iPhone_DeviceDetails_Label_Processor),
                        plan.processor
                    ),
                    Pair(
                        getString(R.string.s26_3_3_iPhone_DeviceDetails_Label_RearCamera),
                        plan.rearCamera
                    ),
                    Pair(
                        getString(R.string.s26_3_3_iPhone_DeviceDetails_Label_Video),
                        plan.video
                    ),
                    Pair(
                        getString(R.string.s26_3_3_iPhone_DeviceDetails_Label_FrontCamera),
                        plan.frontCamera
                    ),
                    Pair(
                        getString(R.string.s26_3_3_iPhone_DeviceDetails_Label_Connectivity),
                        plan.connectivity
                    ),
                    Pair(
                        getString(R.string.s26_3_3_iPhone_DeviceDetails_Label_Battery),
                        plan.battery
                    ),
                    Pair(
                        getString(R.string.s26_3_3_iPhone_DeviceDetails_Label_OperatingSystem),
                        plan.operatingSystem
                    ),
                    Pair(
                        getString(R.string.s26_3_3_iPhone_DeviceDetails_Label_Sensors),
                        plan.sensors
                    ),
                    Pair(
                        getString(R.string.s26_3_3_iPhone_DeviceDetails_Label_SIMType),
                        plan.simType
                    ),
                    Pair(
                        getString(R.string.s26_3_3_iPhone_DeviceDetails_Label_InTheBox),
                        plan.inTheBox
                    ),
                    Pair(
                        getString(R.string.s26_3_3_iPhone_DeviceDetails_Label_MagSafe),
                        plan.magSafe
                    ),
                    Pair(
                        getString(R.string.s26_3_3_iPhone_DeviceDetails_Label_Colour),
                        plan.colour
                    ),
                    Pair(
                        getString(R.string.s26_3_3_iPhone_DeviceDetails_Label_Storage),
                        plan.storage
                    )
                ).filter { it.second != null }
            } else {
                // Whatever getSpecsToShow returns is turned into a list of label/value pairs; a
                // null result gives an empty list, so no rows show. This branch has no null
                // filter, so rows may carry null values.
                plan.getSpecsToShow(binding.root.context)?.toList().orEmpty()
            }

            // A vertical, non-reversed list; the adapter gets the spec list once and is replaced
            // on each call to bindDeviceDetails.
            binding.specificationsRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.specificationsRecyclerView.adapter = SpecificationsAdapter(specs)
        }
    }

    override fun readIntentExtras() {
        super.readIntentExtras()
        // An absent extra yields null, which bindDeviceDetails treats as nothing to show.
        planDetails = intent.getParcelableExtra("EXTRA_DEVICE_DETAILS")

    }

    companion object

    /**
     * Nested rather than inner, so it holds no reference to the activity; the list is fixed at
     * construction and gives the row count.
     */
    class SpecificationsAdapter(private val specifications: List<Pair<String, String?>>): RecyclerView.Adapter<SpecificationsAdapter.SpecificationViewHolder>(){


        override fun getItemCount() = specifications.size

        override fun onBindViewHolder(holder: SpecificationViewHolder, position: Int) {
            holder.bind(specifications[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecificationViewHolder {
            return SpecificationViewHolder(
                MBDeviceSpecificationItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        inner class SpecificationViewHolder(private val binding: MBDeviceSpecificationItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * Both background branches are set because view holders are recycled: a holder first
             * bound at an even position and reused at an odd one would otherwise keep the shaded
             * colour. Positions 0, 2, 4 are shaded and 1, 3, 5 transparent. A null value shows an
             * empty label.
             */
            fun bind(item: Pair<String, String?>) {
                binding.specificationNameLabel.text = item.first
                binding.specificationValueLabel.text = item.second

                // Set background
                if (bindingAdapterPosition % 2 == 0) {
                    binding.root.setBackgroundResource(R.color.mb_device_spec_row_color)
                } else {
                    binding.root.setBackgroundResource(R.color.TRANS)
                }

            }
        }
    }

}
