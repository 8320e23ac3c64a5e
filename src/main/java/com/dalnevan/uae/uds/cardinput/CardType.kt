package com.dalnevan.uae.uds.cardinput

import androidx.annotation.DrawableRes
import com.dalnevan.uae.R

/**
 * This enum is used to track the card brand (Visa, MasterCard or AmericanExpress)
 * together with the small and large icons that represent it.
 */
enum class CardType(val code: Int, @DrawableRes val smallIconRes: Int, @DrawableRes val largeIconRes: Int) {
    /**
     * Codes run 1 to 3, one per brand, and each brand also names a small and a large icon
     * drawable.
     */
    Visa(1, R.drawable.ic_visa_card_s, R.drawable.ic_card_visa),
    MasterCard(2, R.drawable.ic_mastercard_card_s, R.drawable.ic_card_mastercard),
    AmericanExpress(3, R.drawable.ic_amex_card_s, R.drawable.ic_card_amex)
}
