package uuid

open class UuidSerialization {
    /**
     * Creates a serialization object for the given UUID.
     */
    companion object {
        /**
         * Called from Uuid.writeReplace. It carries both halves so they can be restored unchanged.
         */
        fun toSerialForm(uuid: Uuid): Any {
            return SerializedUuid(uuid.mostSignificantBits, uuid.leastSignificantBits)
        }
    }
}
