/*
 * Splits a dotted version string into numeric major, minor and patch parts and keeps an expiry
 * date string that defaults to "none".
 */
package com.fenvabex.mdr

import androidx.annotation.Keep

@Keep
data class MDRVersion(private val version: String, private val expiryDate: String = "none") {

    var major: Short
        private set

    var minor: Short
        private set

    var patch: Short
        private set

    /**
     * Parses "1.2.3" as 1, 2, 3; fewer than three parts throws IndexOutOfBoundsException, and a
     * part that is not a Short throws NumberFormatException.
     */
    init {
        val list = version.split(".")
        major = list[0].toShort()
        minor = list[1].toShort()
        patch = list[2].toShort()
    }

    fun getExpiryDate(): String = expiryDate

}
