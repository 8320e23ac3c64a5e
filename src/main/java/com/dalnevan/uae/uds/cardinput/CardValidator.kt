/*
 * Checks card fields one at a time: the number by Luhn checksum, the CVV by length, the MMYY
 * expiry against the system clock's current month, and the holder name by its allowed characters.
 */
package com.dalnevan.uae.uds.cardinput

import java.time.LocalDate
import java.time.ZoneId

/**
 * The class with the functions necessary to validate the credit card information.
 */
object CardValidator {

    /**
     * Uses the Luhn algorithm (alternate double elements) to validate a credit card nr.
     */
    fun isValidNumber(creditCardNumber: String): Boolean {
        val length = creditCardNumber.length
        var sum = 0
        var alternate = false
        // Walks right to left so the check digit is never doubled; e.g. "18": 8 stays, 1 doubles
        // to 2, and the sum 10 passes.
        for (i in length - 1 downTo 0) {
            // Any non-digit character makes toInt throw, so callers must pass digits only.
            var nr = creditCardNumber.substring(i, i + 1).toInt()
            if (alternate) {
                nr *= 2
                if (nr > 9) {
                    // For doubled values 10 to 18 this equals adding the two digits, e.g. 14
                    // becomes 5.
                    nr = nr % 10 + 1
                }
            }
            sum = sum + nr
            alternate = alternate.not()
        }
        return (sum % 10) == 0
    }

    fun isValidCvv(cvv: String): Boolean {
        return cvv.length == 3
    }

    fun isValidExpiry(expiryDate: String): Boolean {
        if (expiryDate.length != 4)
            return false

        val month = expiryDate.substring(0, 2).toIntOrNull() ?: return false
        val year = expiryDate.substring(2, 4).toIntOrNull() ?: return false

        if (month < 1 || month > 12) {
            return false
        }

        val now = LocalDate.now(ZoneId.systemDefault())
        // The two-digit card year is compared with the current year modulo 100.
        val currYear = now.year % 100
        val currMonth = now.monthValue

        if (year < currYear) {
            return false
        }

        // Within the current year, a card stays valid through its expiry month.
        return year != currYear || month >= currMonth
    }

    fun isValidHolderName(holderName: String): Boolean {
        if (holderName.isBlank()) {
            return false
        }
        if (!"^[a-zA-Z\\s\\-']+$".toRegex().matches(holderName)) {
            return false
        }
        // After trimming, runs of whitespace split the name, e.g. "Ana  Lee" gives ["Ana", "Lee"].
        val parts = holderName.trim().split("\\s+".toRegex())
        return parts.isNotEmpty() && parts.none() { it.isBlank() }
    }
}
