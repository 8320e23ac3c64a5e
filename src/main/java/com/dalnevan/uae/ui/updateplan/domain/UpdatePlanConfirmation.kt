/*
 * Bundles what the plan-update confirmation step needs into one Parcelable so it can be passed
 * between Android components: the product, three plan details, the price, the selected ids, the
 * renewal info, the free rewards and four mode flags. writeToParcel and
 * UpdatePlanConfirmationCreator.createFromParcel must stay in lock-step. Product and
 * NextRenewalInfo are written inline and read back through their CREATORs. The other objects go
 * through writeParcelable, and the booleans travel as ints.
 */
package com.dalnevan.uae.ui.updateplan.domain

import android.os.Parcel
import android.os.Parcelable
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.domain.models.renewal.NextRenewalInfo
import com.dalnevan.uae.model.PackagePrice
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.RewardsCollection

data class UpdatePlanConfirmation(
    val product: Product,
    val planLocal : PlanDetails,
    val dataPlan : PlanDetails,
    val internationalPlan: PlanDetails,
    val planPrice : PackagePrice,
    val selectedIds: String,
    val nextRenewalInfo: NextRenewalInfo,
    val freeRewards : RewardsCollection,
    val isUpgradeMode: Boolean,
    val isAutoRenewalConsentMode: Boolean,
    val isAutoRenewalConsentForPlanUpdateMode :Boolean,
    val isAutoRenewalConsentForPlanPauseMode :Boolean
) : Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    // Field order here is the wire format: createFromParcel reads in exactly this order, so
    // adding, removing or reordering a field must be mirrored there or every later field is
    // misread.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Product is written without a class-name header, so it has to be read back with
        // Product.CREATOR rather than readParcelable.
        product.writeToParcel(dest, flags)
        dest.writeParcelable(planLocal, flags)
        dest.writeParcelable(dataPlan, flags)
        dest.writeParcelable(internationalPlan, flags)
        dest.writeParcelable(planPrice, flags)
        dest.writeString(selectedIds)
        nextRenewalInfo.writeToParcel(dest, flags)
        dest.writeParcelable(freeRewards, flags)
        // Each flag is encoded as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (isUpgradeMode) 1 else 0)
        dest.writeInt(if (isAutoRenewalConsentMode) 1 else 0)
        dest.writeInt(if (isAutoRenewalConsentForPlanUpdateMode) 1 else 0)
        dest.writeInt(if (isAutoRenewalConsentForPlanPauseMode) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdatePlanConfirmation> = UpdatePlanConfirmationCreator()
    }

    class UpdatePlanConfirmationCreator : Parcelable.Creator<UpdatePlanConfirmation> {

        override fun createFromParcel(parcel: Parcel): UpdatePlanConfirmation {
            // Every readParcelable and readString result is forced non-null with !!, so a null
            // written object or a mismatched read order throws instead of yielding a partly filled
            // confirmation.
            return UpdatePlanConfirmation(
                Product.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(UpdatePlanConfirmation::class.java.classLoader)!!,
                parcel.readParcelable(UpdatePlanConfirmation::class.java.classLoader)!!,
                parcel.readParcelable(UpdatePlanConfirmation::class.java.classLoader)!!,
                parcel.readParcelable(UpdatePlanConfirmation::class.java.classLoader)!!,
                parcel.readString()!!,
                NextRenewalInfo.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(UpdatePlanConfirmation::class.java.classLoader)!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UpdatePlanConfirmation?> {
            return arrayOfNulls(size)
        }
    }
}
