/*
 * Holds an error the app receives, made of a numeric code, a message, nested extended details, a
 * technical message and an api string. It can be read from JSON through kotlinx.serialization and
 * passed between Android components as a Parcelable. Callers branch on the error through the
 * boolean checks, each of which compares errorCode with private constants in the companion. A
 * parcel round trip relies on writeToParcel and the Parcel constructor handling the same fields in
 * the same order. The companion also holds the CREATOR that Android looks up to rebuild instances.
 */
package com.dalnevan.uae.core.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every var has an initializer, so a JSON payload that lacks a key leaves that field at 0 or null.
 */
@Serializable
class VirginError : Parcelable {
    @SerialName("code")
    var errorCode = 0

    @SerialName("error")
    var errorMessage: String? = null

    @SerialName("original_response")
    var extendedDetails: ErrorExtendedDetails? = null

    @SerialName("technicalErrorMassage")
    var technicalErrorMessage: String? = null

    /**
     * Decoded from the api key. An instance rebuilt from a parcel always has null here.
     */
    @SerialName("api")
    var originalResponse: String? = null

    fun isErrorCodeMinus7090(): Boolean {
        return errorCode == ERROR_CODE_MINUS_7090
    }

    fun isErrorCodeMinus126(): Boolean {
        return errorCode == ERROR_CODE_MINUS_126
    }

    fun isErrorCodeMinus116(): Boolean {
        return errorCode == ERROR_CODE_MINUS_116
    }

    /**
     * Accepts either of two codes, e.g. -579 gives true and -577 gives false.
     */
    fun isErrorCodeMinus578OrMinus579(): Boolean {
        return errorCode == ERROR_CODE_MINUS_578 || errorCode == ERROR_CODE_MINUS_579
    }

    fun isErrorCodeMinus169(): Boolean {
        return errorCode == ERROR_CODE_MINUS_169
    }

    fun isErrorCodeMinus424(): Boolean {
        return errorCode == ERROR_CODE_MINUS_424
    }

    fun isErrorCodeMinus10018(): Boolean {
        return errorCode == ERROR_CODE_MINUS_10018
    }

    /**
     * Evaluated on every read, so it follows later assignments to the mutable errorCode.
     */
    val isErrorCodeMinus446: Boolean
        get() = errorCode == ERROR_CODE_MINUS_446

    val isErrorCodeMinus10029: Boolean
        get() = errorCode == ERROR_CODE_MINUS_10029

    /**
     * True for -27 or -102, the same two values that appear in MIXED_SIGN_ERROR_CODES.
     */
    fun isErrorCodeMinus27OrMinus102(): Boolean {
        return errorCode == ERROR_CODE_MINUS_27 || errorCode == ERROR_CODE_MINUS_102
    }

    fun isErrorCodeMinus125(): Boolean {
        return errorCode == ERROR_CODE_MINUS_125
    }

    /**
     * Returns 0 because the parceled fields contain no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // The "api" value is not written to the parcel.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order int, string, string, parcelable must match the reads in the Parcel
        // constructor, or values would land in the wrong fields.
        dest.writeInt(errorCode)
        dest.writeString(errorMessage)
        dest.writeString(technicalErrorMessage)
        // A null extendedDetails is written as a null marker, and readParcelable returns null for
        // it on the way back.
        dest.writeParcelable(extendedDetails, flags)
    }

    /**
     * Leaves code at 0 and every other field null.
     */
    constructor()

    constructor(errorCode: Int) {
        this.errorCode = errorCode
    }

    /**
     * errorCode keeps its default of 0, so none of the code checks return true.
     */
    constructor(errorMessage: String?) {
        this.errorMessage = errorMessage
    }

    constructor(errorCode: Int, errorMessage: String?) {
        this.errorCode = errorCode
        this.errorMessage = errorMessage
    }

    /**
     * Reached through CREATOR. It reads in exactly the order writeToParcel writes.
     */
    protected constructor(parcel: Parcel) {
        errorCode = parcel.readInt()
        errorMessage = parcel.readString()
        technicalErrorMessage = parcel.readString()
        // The class loader of ErrorExtendedDetails is used to resolve the parceled class by name.
        extendedDetails = parcel.readParcelable(
            ErrorExtendedDetails::class.java.classLoader,
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VirginError?> = object : Parcelable.Creator<VirginError?> {
            override fun createFromParcel(source: Parcel): VirginError? {
                // Although the type allows null, this path always builds a new instance.
                return VirginError(source)
            }

            override fun newArray(size: Int): Array<VirginError?> {
                // Returns an array of the requested size with every slot null.
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns Int.MAX_VALUE, which is 2147483647.
         */
        fun getMaxErrorCode(): Int {
            return MAX_ERROR_CODE
        }

        /**
         * Codes that the checks above compare against. Some numbers appear twice under an _ALIAS
         * name that holds the same value.
         */
        private const val ERROR_CODE_MINUS_27: Int = -27
        private const val ERROR_CODE_MINUS_102: Int = -102
        private const val ERROR_CODE_MINUS_10015: Int = -10015
        private const val ERROR_CODE_MINUS_7101: Int = -7101
        private const val ERROR_CODE_MINUS_7100: Int = -7100
        private const val ERROR_CODE_MINUS_7059: Int = -7059
        private const val ERROR_CODE_MINUS_7055: Int = -7055
        private const val ERROR_CODE_MINUS_10013: Int = -10013
        private const val ERROR_CODE_MINUS_7109: Int = -7109
        private const val ERROR_CODE_MINUS_7011: Int = -7011
        private const val ERROR_CODE_MINUS_10012: Int = -10012
        private const val ERROR_CODE_MINUS_10043: Int = -10043
        private const val ERROR_CODE_MINUS_7106: Int = -7106
        private const val ERROR_CODE_MINUS_7103: Int = -7103
        private const val ERROR_CODE_MINUS_7105: Int = -7105
        private const val ERROR_CODE_MINUS_7150: Int = -7150
        private const val ERROR_CODE_MINUS_7108: Int = -7108
        private const val ERROR_CODE_MINUS_7099: Int = -7099
        private const val ERROR_CODE_MINUS_7200: Int = -7200
        private const val ERROR_CODE_MINUS_10001: Int = -10001
        private const val ERROR_CODE_MINUS_7111: Int = -7111
        private const val ERROR_CODE_MINUS_360: Int = -360
        private const val ERROR_CODE_MINUS_361: Int = -361
        private const val ERROR_CODE_MINUS_2009: Int = -2009
        private const val ERROR_CODE_MINUS_2010: Int = -2010
        private const val ERROR_CODE_MINUS_441: Int = -441
        private const val ERROR_CODE_MINUS_446: Int = -446
        private const val ERROR_CODE_MINUS_10029: Int = -10029
        private const val ERROR_CODE_MINUS_588: Int = -588
        private const val ERROR_CODE_MINUS_602: Int = -602
        private const val ERROR_CODE_MINUS_603: Int = -603
        private const val ERROR_CODE_MINUS_413: Int = -413
        private const val ERROR_CODE_MINUS_447: Int = -447
        private const val ERROR_CODE_MINUS_449: Int = -449
        private const val ERROR_CODE_MINUS_438: Int = -438
        private const val ERROR_CODE_MINUS_448: Int = -448
        private const val ERROR_CODE_MINUS_565: Int = -565
        private const val ERROR_CODE_MINUS_187: Int = -187
        private const val ERROR_CODE_MINUS_566: Int = -566
        private const val ERROR_CODE_MINUS_567: Int = -567
        private const val ERROR_CODE_MINUS_201: Int = -201
        private const val ERROR_CODE_MINUS_7076: Int = -7076
        private const val ERROR_CODE_MINUS_5028: Int = -5028
        private const val ERROR_CODE_MINUS_5030: Int = -5030
        private const val ERROR_CODE_MINUS_10018: Int = -10018
        private const val ERROR_CODE_MINUS_424: Int = -424
        private const val ERROR_CODE_MINUS_442: Int = -442
        private const val ERROR_CODE_MINUS_586: Int = -586
        private const val ERROR_CODE_MINUS_200: Int = -200
        private const val ERROR_CODE_MINUS_427: Int = -427
        private const val ERROR_CODE_MINUS_428: Int = -428
        private const val ERROR_CODE_MINUS_591: Int = -591
        private const val ERROR_CODE_MINUS_593: Int = -593
        private const val ERROR_CODE_MINUS_590: Int = -590
        private const val ERROR_CODE_MINUS_592: Int = -592
        private const val ERROR_CODE_MINUS_594: Int = -594
        private const val ERROR_CODE_MINUS_595: Int = -595
        /**
         * Same value as ERROR_CODE_MINUS_361.
         */
        private const val ERROR_CODE_MINUS_361_ALIAS: Int = -361
        private const val ERROR_CODE_MINUS_126: Int = -126
        private const val ERROR_CODE_MINUS_596: Int = -596
        /**
         * Same value as ERROR_CODE_MINUS_441.
         */
        private const val ERROR_CODE_MINUS_441_ALIAS: Int = -441
        private const val ERROR_CODE_MINUS_363: Int = -363
        /**
         * Same value as ERROR_CODE_MINUS_201.
         */
        private const val ERROR_CODE_MINUS_201_ALIAS: Int = -201
        private const val ERROR_CODE_MINUS_584: Int = -584
        private const val ERROR_CODE_MINUS_10086: Int = -10086
        private const val ERROR_CODE_MINUS_38: Int = -38
        private const val ERROR_CODE_MINUS_107: Int = -107
        private const val ERROR_CODE_MINUS_599: Int = -599
        private const val ERROR_CODE_MINUS_600: Int = -600
        private const val ERROR_CODE_MINUS_601: Int = -601
        private const val ERROR_CODE_MINUS_4029: Int = -4029
        private const val ERROR_CODE_MINUS_322: Int = -322
        /**
         * Nine entries: Int.MAX_VALUE, 100 and seven negative codes. Its first entry equals
         * MAX_ERROR_CODE.
         */
        private val MIXED_SIGN_ERROR_CODES = intArrayOf(Int.MAX_VALUE, 100, -27, -102, -448, -200, -7055, -427, -428)
        /**
         * Sixteen entries in which -201 occurs twice, so a membership test sees fifteen distinct
         * codes.
         */
        private val NEGATIVE_ERROR_CODES = intArrayOf(-199, -8, -2004, -337, -137, -440, -201, -557,
            -369, -7076, -3, -2016, -6000, -201, -107, -197)
        private const val ERROR_CODE_MINUS_10037: Int = -10037
        private const val ERROR_CODE_MINUS_7090: Int = -7090
        private const val ERROR_CODE_MINUS_10038: Int = -10038
        private const val ERROR_CODE_MINUS_10039: Int = -10039
        private const val ERROR_CODE_MINUS_10040: Int = -10040
        private const val ERROR_CODE_MINUS_2: Int = -2
        private const val ERROR_CODE_MINUS_10030: Int = -10030
        private const val ERROR_CODE_MINUS_100302312: Int = -100302312
        private const val ERROR_CODE_MINUS_10080: Int = -10080
        private const val ERROR_CODE_MINUS_575: Int = -575
        private const val ERROR_CODE_MINUS_169: Int = -169
        private const val ERROR_CODE_MINUS_116: Int = -116
        private const val ERROR_CODE_MINUS_578: Int = -578
        private const val ERROR_CODE_MINUS_579: Int = -579
        private const val ERROR_CODE_MINUS_10089: Int = -10089
        private const val ERROR_CODE_MINUS_171: Int = -171

        /**
         * This group has no explicit type, so Kotlin infers Int from the literals.
         */
        private const val ERROR_CODE_MINUS_605 = -605
        private const val ERROR_CODE_MINUS_606 = -606
        private const val ERROR_CODE_MINUS_607 = -607
        private const val ERROR_CODE_MINUS_608 = -608
        private const val ERROR_CODE_MINUS_609 = -609
        private const val ERROR_CODE_MINUS_611 = -611
        private const val ERROR_CODE_MINUS_612 = -612
        private const val ERROR_CODE_MINUS_614 = -614
        private const val ERROR_CODE_MINUS_615 = -615
        private const val ERROR_CODE_MINUS_616 = -616
        private const val ERROR_CODE_MINUS_617 = -617
        private const val ERROR_CODE_MINUS_618 = -618
        private const val ERROR_CODE_MINUS_619 = -619
        private const val ERROR_CODE_MINUS_620 = -620
        private const val ERROR_CODE_MINUS_621 = -621
        private const val ERROR_CODE_MINUS_622 = -622
        private const val ERROR_CODE_MINUS_623 = -623
        private const val ERROR_CODE_MINUS_639 = -639
        private const val ERROR_CODE_MINUS_640 = -640
        private const val ERROR_CODE_MINUS_641 = -641
        private const val ERROR_CODE_MINUS_642 = -642
        private const val ERROR_CODE_MINUS_643 = -643
        private const val ERROR_CODE_MINUS_644 = -644
        private const val ERROR_CODE_MINUS_645 = -645
        private const val ERROR_CODE_MINUS_646 = -646

        private const val ERROR_CODE_MINUS_389 = -389
        /**
         * Equal to ERROR_CODE_MINUS_116, so isErrorCodeMinus116 would give the same answer against
         * either constant.
         */
        private const val ERROR_CODE_MINUS_116_ALIAS = -116
        private const val ERROR_CODE_MINUS_125 = -125

        /**
         * Backs getMaxErrorCode.
         */
        private const val MAX_ERROR_CODE = Int.MAX_VALUE
    }
}
