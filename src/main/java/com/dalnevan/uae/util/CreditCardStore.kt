package com.dalnevan.uae.util

import com.dalnevan.uae.model.CreditCardDetails
import com.google.gson.Gson
import java.util.Date

/**
 * The customer's saved card, kept in memory and in the default preferences (cleared at sign-out),
 * and the card brand read from a card number.
 */
object CreditCardStore {
    private const val PREF_CARD = "PREF_CREDIT_CARD_DETAILS"
    private var card: CreditCardDetails? = null

    /** Kind of a card number; every [CardBrand] is one. */
    interface CardType

    enum class CardBrand : CardType { VISA, MASTERCARD, AMEX, UNKNOWN }

    @JvmStatic
    fun getCreditCardDetails(): CreditCardDetails? {
        if (card == null) {
            card = PrefsHelper.getDefaultPrefs().getString(PREF_CARD, null)
                ?.let { runCatching { Gson().fromJson(it, CreditCardDetails::class.java) }.getOrNull() }
        }
        return card
    }

    /** Keeps [details] as the saved card; null forgets it. */
    @JvmStatic
    fun saveCreditCardDetails(details: CreditCardDetails?) {
        card = details
        PrefsHelper.getDefaultPrefs().edit().putString(PREF_CARD, details?.let { Gson().toJson(it) }).apply()
    }

    @JvmStatic fun clear() = saveCreditCardDetails(null)

    @JvmStatic fun hasCreditCard(): Boolean = getCreditCardDetails() != null

    /** Whether the saved card's expiry date has passed. */
    @JvmStatic
    fun isCreditCardExpired(): Boolean = getCreditCardDetails()?.expiryDate?.before(Date()) == true

    /** The brand a card number belongs to, by its leading digits. */
    @JvmStatic
    fun getCardBrand(number: CharSequence?): CardBrand {
        val digits = number?.filter { it.isDigit() }?.toString().orEmpty()
        return when {
            digits.startsWith("4") -> CardBrand.VISA
            digits.startsWith("34") || digits.startsWith("37") -> CardBrand.AMEX
            digits.length >= 2 && digits.substring(0, 2).toInt() in 51..55 -> CardBrand.MASTERCARD
            digits.length >= 4 && digits.substring(0, 4).toInt() in 2221..2720 -> CardBrand.MASTERCARD
            else -> CardBrand.UNKNOWN
        }
    }

    /** Whether the number has a length its brand issues: Visa 13, 16 or 19, Mastercard 16, Amex 15. */
    @JvmStatic
    fun isBrandLengthValid(number: CharSequence?): Boolean {
        val length = number?.count { it.isDigit() } ?: 0
        return when (getCardBrand(number)) {
            CardBrand.VISA -> length == 13 || length == 16 || length == 19
            CardBrand.MASTERCARD -> length == 16
            CardBrand.AMEX -> length == 15
            CardBrand.UNKNOWN -> false
        }
    }
}
