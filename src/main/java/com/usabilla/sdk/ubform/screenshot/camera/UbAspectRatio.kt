/*
 * Represents a width-to-height ratio and hands out shared, reduced instances through obtain.
 * obtain divides both sides by their greatest common divisor and keeps one instance per reduced
 * pair in a two-level sparse array. Ordering compares the float ratio, while equality and hashing
 * use the stored integers. Parceling writes width then height, and the creator rebuilds the ratio
 * through obtain. matches reduces a camera size the same way before comparing it.
 */
package com.usabilla.sdk.ubform.screenshot.camera

import android.os.Parcel
import android.os.Parcelable

import androidx.collection.SparseArrayCompat

import camera.Size

import kotlin.math.sign

internal class UbAspectRatio : Comparable<UbAspectRatio>, Parcelable {
    /**
     * The ratio is computed on each read; for example 16:9 gives about 1.778.
     */
    val ratio get() = width.toFloat() / height
    val width: Int
    val height: Int

    constructor(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    /**
     * Equal pairs give 0; otherwise the sign of the float difference decides, so 4:3 against 16:9
     * gives -1. Unequal pairs with the same float value, such as a directly built 4:2 against 2:1,
     * also give 0.
     */
    override fun compareTo(other: UbAspectRatio) = if (equals(other)) {
        0
    } else {
        sign(ratio - other.ratio).toInt()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(width)
        out.writeInt(height)
    }

    /**
     * The size is reduced first, so 1920x1080 becomes 16:9 and matches a 16:9 instance. An
     * instance whose own width and height still share a factor never matches.
     */
    fun matches(size: Size): Boolean {
        val gcd = gcd(size.width(), size.height())
        val x = size.width() / gcd
        val y = size.height() / gcd
        return width == x && height == y
    }

    /**
     * This goes through the cache, so 16:9 yields the shared 9:16 instance.
     */
    fun inverse() = Companion.obtain(height, width)

    override fun describeContents() = 0

    override fun equals(other: Any?) = this === other ||
        other is UbAspectRatio && width == other.width && height == other.height

    override fun hashCode() = width * 31 + height

    override fun toString() = "UbAspectRatio(x=$width, y=$height)"

    companion object {
        // Shared instances, keyed by the reduced x and then the reduced y
        private val cache = SparseArrayCompat<SparseArrayCompat<UbAspectRatio>>(16)

        @JvmField
        val CREATOR: Parcelable.Creator<UbAspectRatio> = object : Parcelable.Creator<UbAspectRatio> {
            // Kotlin evaluates arguments left to right, so width is read before height, in the
            // same order writeToParcel wrote them.
            override fun createFromParcel(`in`: Parcel) = obtain(`in`.readInt(), `in`.readInt())

            override fun newArray(size: Int) = arrayOfNulls<UbAspectRatio>(size)
        }

        /**
         * This is Euclid's algorithm: gcd(1920, 1080) passes through (1080, 840), (840, 240),
         * (240, 120) and (120, 0), then returns 120.
         */
        private fun gcd(a: Int, b: Int): Int {
            var numerator = a
            var denominator = b
            while (denominator != 0) {
                val temp = numerator
                numerator = denominator
                denominator = temp % denominator
            }
            return numerator
        }

        /**
         * For example, obtain(1920, 1080) reduces to 16:9, looks up row 16 and then column 9, and
         * creates and stores an instance only on a miss. Repeated calls therefore return the same
         * object.
         */
        fun obtain(width: Int, height: Int): UbAspectRatio {
            val gcd = gcd(width, height)
            val x = width / gcd
            val y = height / gcd
            var ratios = cache[x]
            if (ratios == null) {
                val newInstance = UbAspectRatio(x, y)
                ratios = SparseArrayCompat<UbAspectRatio>()
                ratios.put(y, newInstance)
                cache.put(x, ratios)
                return newInstance
            }
            return ratios[y] ?: UbAspectRatio(x, y).also { ratios.put(y, it) }
        }
    }
}
