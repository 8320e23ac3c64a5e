/*
 * Models a balance response that Gson fills from JSON into category groups of counters, and
 * derives per-category totals and cashback expiry figures from those groups. Balance, its groups
 * and counters implement Parcelable by hand. Each writeToParcel emits fields in a fixed order, and
 * the matching CREATOR reads them back in that same order, with nested objects handing off to
 * their own writer and creator. Nullable values are preceded by an int flag (1 present, 0 absent),
 * and enums travel as their constant name, so reader and writer must stay in step.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The remaining* and upcoming* properties read only counterGroups, so remainingBalance is carried
 * as received and is never checked against the group totals.
 */
data class Balance(
        @SerializedName("balance_details")
        val counterGroups: List<BalanceCounterGroup>?,
        @SerializedName("total")
        val remainingBalance: Double,
        @SerializedName("currency")
        val currency: String
) : Parcelable {

    // Value of the cashback counter that expires first
    val upcomingCashbackExpiryValue: Double
        get() = (counterGroups
                ?.firstOrNull { it.category == BalanceCounterGroup.Category.CASHBACK }
                ?.counters
                ?.filter { it.expiryDate != null }
                ?.minByOrNull { it.expiryDate!! }
                ?.value) ?: 0.0

    // Earliest expiry date among the cashback counters
    val upcomingCashbackExpiryDate: Date?
        get() = counterGroups
                ?.firstOrNull { it.category == BalanceCounterGroup.Category.CASHBACK }
                ?.counters
                ?.filter { it.expiryDate != null }
                ?.minByOrNull { it.expiryDate!! }
                ?.expiryDate

    /**
     * Takes the total of the first MAIN group. It yields 0.0 both when counterGroups is null and
     * when no group matches, so a zero cannot tell a missing group from an empty one.
     */
    val remainingMainBalance: Double
        get() = counterGroups?.firstOrNull { (it.category == BalanceCounterGroup.Category.MAIN) }?.total ?: 0.0

    val remainingSharedCreditBalance: Double
        get() = counterGroups?.firstOrNull { (it.category == BalanceCounterGroup.Category.SHARED_CREDIT) }?.total ?: 0.0

    /**
     * Uses the group's own total, which may differ from the sum of its counters because total is
     * parsed separately.
     */
    val remainingCashbackBalance: Double
        get() = counterGroups?.firstOrNull { (it.category == BalanceCounterGroup.Category.CASHBACK) }?.total ?: 0.0

    /**
     * Sums only LOYALTY_CASHBACK counters in the first CASHBACK group, skipping other or null
     * subcategories. For example, counters of 5.0 loyalty, 3.0 promo and 2.0 loyalty give 7.0, and
     * an empty list gives 0.0.
     */
    val remainingLoyaltyCashbackBalance: Double
        get() = (counterGroups
                ?.firstOrNull { it.category == BalanceCounterGroup.Category.CASHBACK }
                ?.counters
                ?.filter { it.category == BalanceCounterGroup.BalanceCounter.Category.LOYALTY_CASHBACK }
                ?.sumOf { it.value }) ?: 0.0

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The run block returns Unit from forEach, which is non-null, so writeInt(0) runs only when
     * counterGroups is null. A null list and an empty list therefore parcel differently.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        counterGroups?.run {
            writeInt(1)
            writeInt(size)
            forEach { it.writeToParcel(dest, flags) }
        } ?: writeInt(0)
        writeDouble(remainingBalance)
        writeString(currency)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Balance> = object : Parcelable.Creator<Balance> {
            // Reads the presence flag, then the count and that many groups, then total and
            // currency. The order must mirror writeToParcel, and a null currency string fails the
            // non-null assertion.
            override fun createFromParcel(parcel: Parcel) = Balance(
                    if (parcel.readInt() != 0) {
                        MutableList(parcel.readInt()) { BalanceCounterGroup.CREATOR.createFromParcel(parcel) }
                    } else null,
                    parcel.readDouble(),
                    parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<Balance?>(size)
        }
    }

    /**
     * A category bucket whose total is stored as sent rather than computed from counters.
     */
    data class BalanceCounterGroup(
            @SerializedName("Category")
            val category: Category,
            @SerializedName("Counters")
            val counters: List<BalanceCounter>,
            @SerializedName("Total")
            val total: Double
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes no null flag because counters is non-null. The order is category name, counter
         * count, each counter, then total.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
            category.writeToParcel(this, flags)
            writeInt(counters.size)
            counters.forEach { it.writeToParcel(this, flags) }
            writeDouble(total)
        }

        /**
         * Parceling writes the constant name, not value. The SerializedName strings map JSON text
         * to constants for Gson.
         */
        enum class Category(val value: Int) : Parcelable {
            @SerializedName("MainBalance")
            MAIN(0),

            @SerializedName("Cashback")
            CASHBACK(1),

            @SerializedName("SharedBalance")
            SHARED_CREDIT(2);

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
                    override fun createFromParcel(source: Parcel?): Category {
                        // valueOf throws IllegalArgumentException for a name with no matching
                        // constant, so both ends need the same set of constants.
                        return valueOf(source!!.readString()!!)
                    }

                    override fun newArray(size: Int): Array<Category?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest!!.writeString(name)
            }
        }

        /**
         * A single amount with an optional expiry and an optional subcategory.
         */
        data class BalanceCounter(
                @SerializedName("ExpiryDate")
                val expiryDate: Date?,
                @SerializedName("Value")
                val value: Double,
                @SerializedName("SubCategory")
                val category: Category?
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
                // writeSerializable records null itself, so expiryDate needs no flag, unlike
                // category below.
                writeSerializable(expiryDate)
                writeDouble(value)
                // writeInt(1) returns Unit, making run non-null, so the 0 flag is written only for
                // a null category.
                category?.run {
                    writeInt(1)
                    category.writeToParcel(dest, flags)
                } ?: writeInt(0)
            }


            /**
             * Counter subcategories form a separate enum from the group Category. Inside
             * BalanceCounter this name shadows the outer one.
             */
            enum class Category(val value: Int) : Parcelable {
                @SerializedName("AC.WalletOnly_Counter")
                WALLET(0),

                @SerializedName("AC.Receiver_CreditCounter")
                RECEIVER_CREDIT(1),

                @SerializedName("AC.LoyaltyBonus_Ctr")
                LOYALTY_CASHBACK(2),

                @SerializedName("AC.CashBackPromo_Ctr")
                PROMO_CASHBACK(3);


                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
                        override fun createFromParcel(source: Parcel): Category {
                            // Like the group enum, an unknown name makes valueOf throw.
                            return valueOf(source.readString()!!)
                        }

                        override fun newArray(size: Int): Array<Category?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest!!.writeString(name)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<BalanceCounter> = object : Parcelable.Creator<BalanceCounter> {
                    // Reads the date, value, flag and subcategory in the writer's order. The
                    // subcategory creator is called only when the flag is non-zero.
                    override fun createFromParcel(parcel: Parcel) = BalanceCounter(
                            parcel.readSerializable() as Date?,
                            parcel.readDouble(),
                            if (parcel.readInt() == 0) null else BalanceCounter.Category.CREATOR.createFromParcel(parcel)
                    )

                    override fun newArray(size: Int) = arrayOfNulls<BalanceCounter>(size)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BalanceCounterGroup> = object : Parcelable.Creator<BalanceCounterGroup> {
                // Mirrors the group writeToParcel: category name, counter count and counters, then
                // total.
                override fun createFromParcel(parcel: Parcel) = BalanceCounterGroup(
                        Category.CREATOR.createFromParcel(parcel),
                        MutableList(parcel.readInt()) { BalanceCounterGroup.BalanceCounter.CREATOR.createFromParcel(parcel) },
                        parcel.readDouble()
                )

                override fun newArray(size: Int): Array<BalanceCounterGroup?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
