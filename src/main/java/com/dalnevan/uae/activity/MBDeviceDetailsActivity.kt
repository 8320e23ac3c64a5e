/*
 * Shows the details of one device that arrive as an intent extra: its name, its image and a list
 * of specifications. readIntentExtras stores the extra, and onCreate then calls bindDetails, which
 * binds nothing if details is still null at that point. The specifications are built as
 * label/value pairs in a fixed order, pairs with a null value are dropped, and the rest go to
 * SpecificationAdapter. The adapter shows them as rows with alternating backgrounds. A close item
 * in the toolbar menu finishes the activity.
 */
package com.dalnevan.uae.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import common.LabelValuePair
import com.squareup.picasso.Picasso
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ActivityMbDeviceDetailsBinding
import com.dalnevan.uae.databinding.MBDeviceSpecificationItemBinding
import com.dalnevan.uae.model.PlanExtraDetails

@StabilityInferred(parameters = 0)
class MBDeviceDetailsActivity : BaseActivity2() {
    private lateinit var binding: ActivityMbDeviceDetailsBinding
    /**
     * Stays null when the extra is absent, and bindDetails then leaves every view empty.
     */
    private var details: PlanExtraDetails? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMbDeviceDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbarActionbar)
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = this@MBDeviceDetailsActivity.title
        }

        bindDetails()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflates the close menu and then returns whatever the base class decides about showing
        // it.
        menuInflater.inflate(R.menu.menu_close_red, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The close action finishes the activity and consumes the event; every other item goes to
        // the base class, which includes the home/up button.
        if (item.itemId == R.id.action_close) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    fun bindDetails() {
        // The local copy is non-null, so the rest of the method needs no null checks.
        val details = details ?: return

        binding.apply {
            deviceNameLabel.text = details.name

            // fit() waits for the image view's measured size and scales the image to it, and
            // centerCrop fills the view by cropping the overflow.
            Picasso.get().load(details.imageURL).fit().centerCrop().into(deviceImage)

            specificationsRecyclerView.layoutManager =
                LinearLayoutManager(this@MBDeviceDetailsActivity, LinearLayoutManager.VERTICAL, false)

            // Eleven pairs are built in display order. The filter removes those whose value is
            // null, and the cast then treats the remaining values as non-null Strings. Rows close
            // up, so if weight is null, colour becomes the second row. The Connectivity label
            // shows numberOfDevices.
            specificationsRecyclerView.adapter = SpecificationAdapter(
                listOf(
                    LabelValuePair(
                        getString(R.string.s26_3_3_MBB_DeviceDetails_Label_Size),
                        details.size
                    ),
                    LabelValuePair(
                        getString(R.string.s26_3_3_MBB_DeviceDetails_Label_Weight),
                        details.weight
                    ),
                    LabelValuePair(
                        getString(R.string.s26_3_3_MBB_DeviceDetails_Label_Colour),
                        details.colour
                    ),
                    LabelValuePair(
                        getString(R.string.s26_3_3_MBB_DeviceDetails_Label_Network),
                        details.network
                    ),
                    LabelValuePair(
                        getString(R.string.s26_3_3_MBB_DeviceDetails_Label_WiFi),
                        details.wiFi
                    ),
                    LabelValuePair(
                        getString(R.string.s26_3_3_MBB_DeviceDetails_Label_Battery),
                        details.batteryCapacity
                    ),
                    LabelValuePair(
                        getString(R.string.s26_3_3_MBB_DeviceDetails_Label_Interface),
                        details.interfaceX
                    ),
                    LabelValuePair(
                        getString(R.string.s26_3_3_MBB_DeviceDetails_Label_Display),
                        details.display
                    ),
                    LabelValuePair(
                        getString(R.string.s26_3_3_MBB_DeviceDetails_Label_Connectivity),
                        details.numberOfDevices
                    ),
                    LabelValuePair(
                        getString(R.string.s26_3_3_MBB_DeviceDetails_Label_Chipset),
                        details.chipset
                    ),
                    LabelValuePair(
                        getString(R.string.s26_3_3_MBB_DeviceDetails_Label_PowerSupply),
                        details.powerSupply
                    ),
                ).filter { it.value() != null } as List<LabelValuePair<String, String>>
            )
        }
    }

    override fun readIntentExtras() {
        super.readIntentExtras()
        // Without this key, getParcelableExtra returns null and details stays null.
        details = intent.getParcelableExtra<PlanExtraDetails>("EXTRA_DEVICE_DETAILS")
    }

    @StabilityInferred(parameters = 0)
    internal class SpecificationAdapter(
        private val specifications: List<LabelValuePair<String, String>>
    ) : RecyclerView.Adapter<SpecificationAdapter.SpecificationViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecificationViewHolder {
            // Inflates against the parent with attachToRoot false, because the RecyclerView adds
            // the row view itself.
            return SpecificationViewHolder(
                MBDeviceSpecificationItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: SpecificationViewHolder, position: Int) {
            holder.bind(specifications[position])
        }

        override fun getItemCount(): Int {
            return specifications.size
        }

        internal inner class SpecificationViewHolder(private val binding: MBDeviceSpecificationItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * Sets the label and value texts and then the row background, which depends on the
             * position the holder is bound at.
             */
            fun bind(item: LabelValuePair<String, String>) {
                binding.apply {
                    specificationNameLabel.text = item.label()
                    specificationValueLabel.text = item.value()

                    // Colour differently per 2 rows
                    if (bindingAdapterPosition % 2 == 0) {
                        this@SpecificationViewHolder.binding.root.setBackgroundResource(R.color.mb_device_spec_row_color)
                    } else {
                        this@SpecificationViewHolder.binding.root.setBackgroundResource(R.color.TRANS)
                    }
                }
            }
        }
    }

    companion object
}
