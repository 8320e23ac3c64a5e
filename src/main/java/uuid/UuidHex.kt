package uuid

import kotlin.text.f_2

open class UuidHex {
    companion object {
        /**
         * Throws [IllegalArgumentException] unless [text] has a hyphen at [index].
         */
        fun requireHyphen(text: String, index: Int) {
            requireHyphenAt(text, index)
        }

        /**
         * Writes the low [count] bytes of [value] as hexadecimal digits into [bytes] at [offset].
         */
        fun writeHexDigits(value: Long, bytes: ByteArray, offset: Int, count: Int) {
            encodeHexDigits(value, bytes, offset, count)
        }

        /** Exception message helper. */
        private fun requireHyphenAt(text: String, index: Int) {
            // Index must be inside text. Parse checks the length before calling this.
            require(text[index] == '-') { "Expected '-' (hyphen) at index $index, but was '${text[index]}'" }
        }

        /**
         * Writes a long value as ASCII encoded hexadecimal digits, two characters per byte.
         *
         * @param value     the value
         * @param bytes     the output bytes containing the hexadecimal string of the value
         * @param offset    the offset in the output bytes for the value
         * @param hexLength the number of low-order bytes of the value to write
         */
        private fun encodeHexDigits(value: Long, bytes: ByteArray, offset: Int, hexLength: Int) {
            // Working right to left

            var v = value
            // Starts one past the last output char and moves left. For offset 24 and hexLength 6,
            // i runs from 36 down to 24, two chars per byte.
            var i = offset + hexLength * 2
            for (j in 0..<hexLength) {
                // Only the low 8 bits index the table. The low byte of the entry goes to the
                // right-hand char and the high byte to the left.
                val `val` = f_2.d().get((v and 0xFF).toInt()).toInt()
                v = v shr 8
                bytes[--i] = `val`.toByte()
                bytes[--i] = (`val` shr 8).toByte()
            }
        }
    }
}
