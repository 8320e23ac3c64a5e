/*
 * Handles the confirm tap on the ID-scan info dialog by starting RegistrationIDScanActivity for an
 * EID document with REQUEST_CODE_SCAN, so the result reaches
 * AddSIMVerificationFragment.onActivityResult.
 */
package com.dalnevan.uae.fragment

import android.content.Intent
import com.dalnevan.uae.activity.RegistrationIDScanActivity
import com.dalnevan.uae.model.enums.IdentityDocumentType

class AddSIMVerificationScanListener(private val fragment: AddSIMVerificationFragment) : AppDialog.ClickListener {
    override fun onClick(dialog: AppDialog) {
        val intent = Intent(fragment.activity, RegistrationIDScanActivity::class.java)
        intent.putExtra("EXTRA_ID_TYPE", IdentityDocumentType.EID)
        fragment.startActivityForResult(intent, AddSIMVerificationFragment.REQUEST_CODE_SCAN)
    }
}
