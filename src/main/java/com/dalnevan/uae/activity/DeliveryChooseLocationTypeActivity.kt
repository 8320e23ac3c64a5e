/*
 * Lets the user pick an address type, and each choice opens the details screen. The chosen
 * AddressType goes out as an extra. The map location and operation type from the incoming intent
 * are passed on under the same keys. onCreate inflates the binding and sets up the toolbar before
 * wiring the four buttons, so the binding exists by the time any listener is set.
 */
package com.dalnevan.uae.activity

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ActivityDeliveryChooseLocationTypeBinding
import com.dalnevan.uae.model.enums.AddressType

class DeliveryChooseLocationTypeActivity : VirginBaseActivity() {
    private lateinit var binding: ActivityDeliveryChooseLocationTypeBinding

    /**
     * If the incoming intent has no extras, the location and operation-type extras are put as null
     * rather than skipped.
     */
    private fun startDetailsActivity(addressType: AddressType) {
        val intent = Intent(this, DeliveryChooseLocationDetailsActivity::class.java)
        intent.putExtra("EXTRA_ADDRESS_TYPE", addressType)
        intent.putExtra("EXTRA_MAP_LOCATION", getIntent().extras?.getParcelable<Parcelable>("EXTRA_MAP_LOCATION"))
        intent.putExtra("EXTRA_OPERATION_TYPE", getIntent().extras?.getSerializable("EXTRA_OPERATION_TYPE"))
        startActivity(intent)
    }

    private fun selectHouse(view: View) {
        startDetailsActivity(AddressType.HOUSE)
    }

    private fun selectApartment(view: View) {
        startDetailsActivity(AddressType.APARTMENT)
    }

    private fun selectOffice(view: View) {
        startDetailsActivity(AddressType.OFFICE)
    }

    private fun selectOther(view: View) {
        startDetailsActivity(AddressType.OTHER)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeliveryChooseLocationTypeBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        setSupportActionBar(binding.toolbarActionbar)
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.s15_3_Delivery_AddressType_Navbar_Title)
        }
        setupClickListeners()
    }

    /**
     * Each button maps to one AddressType, and the villa button sends HOUSE. This must run only
     * after binding is assigned in onCreate.
     */
    fun setupClickListeners() {
        binding.villaButton.setOnClickListener { view -> selectHouse(view) }
        binding.apartmentButton.setOnClickListener { view -> selectApartment(view) }
        binding.officeButton.setOnClickListener { view -> selectOffice(view) }
        binding.otherButton.setOnClickListener { view -> selectOther(view) }
    }

    companion object
}
