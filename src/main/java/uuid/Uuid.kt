package uuid

import java.io.Serializable
import java.util.Comparator
import kotlin.text.f_2

/**
 * An immutable universally unique identifier (UUID), held as its most and least significant
 * 64 bits of a 128-bit value.
 */
class Uuid internal constructor(
    /**
     * Returns the most significant 64 bits of this UUID's 128 bit value.
     *
     * @return The most significant 64 bits of this UUID's 128 bit value
     */
    val mostSignificantBits: Long,
    /**
     * Returns the least significant 64 bits of this UUID's 128 bit value.
     *
     * @return The least significant 64 bits of this UUID's 128 bit value
     */
    val leastSignificantBits: Long
) : Serializable {

    /**
     * Java serialization writes a SerializedUuid in place of this object, and its readResolve
     * rebuilds the Uuid.
     */
    private fun writeReplace(): Any {
        return UuidSerialization.toSerialForm(this)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Uuid) {
            return false
        }
        return (mostSignificantBits == other.mostSignificantBits
                && leastSignificantBits == other.leastSignificantBits)
    }

    /**
     * Folds all 128 bits into 32: XOR the two halves, then XOR the upper and lower 32 bits of the
     * result.
     */
    override fun hashCode(): Int {
        val xor = mostSignificantBits xor leastSignificantBits
        return xor.toInt() xor (xor shr 32).toInt()
    }

    override fun toString(): String {
        // @formatter:off
        // xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx
        // @formatter:on
        val hexChars = ByteArray(36)
        // Fields are filled right to left. The shifts move each field into the low bytes, because
        // writeHexDigits writes only the low count bytes. For example, ushr 48 leaves the top 16
        // bits of leastSignificantBits.
        UuidHex.writeHexDigits(leastSignificantBits, hexChars, 24, 6) // (6 bytes) xxxxxxxxxxxx
        hexChars[23] = '-'.code.toByte()
        UuidHex.writeHexDigits(leastSignificantBits ushr 48, hexChars, 19, 2) // (2 bytes) xxxx
        hexChars[18] = '-'.code.toByte()
        UuidHex.writeHexDigits(mostSignificantBits, hexChars, 14, 2) // (2 bytes) xxxx
        hexChars[13] = '-'.code.toByte()
        UuidHex.writeHexDigits(mostSignificantBits ushr 16, hexChars, 9, 2) // (2 bytes) xxxx
        hexChars[8] = '-'.code.toByte()
        UuidHex.writeHexDigits(mostSignificantBits ushr 32, hexChars, 0, 4) // (4 bytes) xxxxxxxx
        return hexChars.decodeToString()
    }

    companion object {
        /**
         * Unsigned, so a half with its top bit set sorts after one without, instead of before it
         * as a signed Long would.
         */
        private fun compare(a: Uuid, b: Uuid): Int {
            return if (a.mostSignificantBits != b.mostSignificantBits) {
                // compare most significant bits
                a.mostSignificantBits.toULong().compareTo(b.mostSignificantBits.toULong())
            } else {
                // compare least significant bits
                a.leastSignificantBits.toULong().compareTo(b.leastSignificantBits.toULong())
            }
        }

        /**
         * Orders UUIDs by their most and then least significant bits, each compared as an
         * unsigned value.
         */
        private val COMPARATOR: Comparator<Uuid> = Comparator<Uuid> { a: Uuid, b: Uuid -> compare(a, b) }

        /** The nil UUID.  */
        private val NIL = Uuid(0L, 0L)

        val nil: Uuid
            /**
             * The nil UUID, all 128 bits set to zero.
             *
             * @return The nil UUID
             */
            get() = NIL

        /**
         * Creates a `Uuid` from the specified most significant and least significant bit
         * values.
         *
         * @param mostSignificantBits  the most significant 64 bits of the new `UUID`
         * @param leastSignificantBits the least significant 64 bits of the new `UUID`
         */
        fun create(mostSignificantBits: Long, leastSignificantBits: Long): Uuid {
            // All-zero bits always return the shared NIL instance, including after parsing or
            // deserialization.
            return if (mostSignificantBits == 0L && leastSignificantBits == 0L)
                Uuid.nil
            else
                Uuid(mostSignificantBits, leastSignificantBits)
        }

        /**
         * Parses a String in the standard 36-character hyphenated form, example
         * "61296446-a6cb-4a6d-9cb6-abc4c8a7b3bb", into a `Uuid`.
         *
         * @param uuidString a string that represents an `Uuid` in the standard format
         * @throws IllegalArgumentException if `uuidString` does not represent a valid UUID
         */
        fun parse(uuidString: String): Uuid {
            // Checking the length first keeps every fixed index and range below inside the string.
            if (uuidString.length != 36)
                throw IllegalArgumentException("Expected a 36-char string in the standard uuid format.")

            // @formatter:off
            // xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx
            // @formatter:on
            val timeLow = f_2.f(uuidString, 0, 8, null, 4, null)
            // time-mid
            UuidHex.requireHyphen(uuidString, 8)
            val timeMid = f_2.f(uuidString, 9, 13, null, 4, null)
            // time-hi-and-version
            UuidHex.requireHyphen(uuidString, 13)
            val timeHi = f_2.f(uuidString, 14, 18, null, 4, null)
            // clock-seq-and-reserved
            UuidHex.requireHyphen(uuidString, 18)
            val clockSeq = f_2.f(uuidString, 19, 23, null, 4, null)
            // node
            UuidHex.requireHyphen(uuidString, 23)
            val node = f_2.f(uuidString, 24, 36, null, 4, null)

            // Infix calls evaluate left to right, so this is ((timeLow shl 32) or (timeMid shl
            // 16)) or timeHi. Only the middle term needs parentheses.
            val mostSigBits = (timeLow shl 32 or (timeMid shl 16) or timeHi)
            // The clock-seq field fills the top 16 bits and node fills the low 48 bits.
            val leastSigBits = (clockSeq shl 48 or node)
            return create(mostSigBits, leastSigBits)
        }
    }
}
