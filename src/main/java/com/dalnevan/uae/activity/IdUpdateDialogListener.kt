/*
 * On click, an EID user gets updateJaldeRio with the shared string, and other users get the store
 * locator with the ID_UPDATE value as store type.
 */
package com.dalnevan.uae.activity

import android.content.Intent
import com.dalnevan.uae.fragment.AppDialog
import com.dalnevan.uae.model.enums.IdType
import com.dalnevan.uae.model.enums.ServiceCategory
import kotlin.jvm.internal.Ref

class IdUpdateDialogListener(
    private val activity: UserProfileActivity2,
    private val value: Ref.ObjectRef<String>
) : AppDialog.ClickListener {
    override fun onClick(dialog: AppDialog) {
        val activeUser = activity.activeUser
        if (activeUser.idType == IdType.EID) {
            // The reference is read at click time, so a value stored after construction is used.
            activity.updateJaldeRio(value.element)
        } else {
            val intent = Intent(activity, StoreLocatorActivity::class.java)
            intent.putExtra("EXTRA_STORE_TYPE", ServiceCategory.ID_UPDATE.value)
            activity.startActivity(intent)
        }
    }
}
