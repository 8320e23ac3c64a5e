package uuid

import java.io.Externalizable
import java.io.IOException
import java.io.ObjectInput
import java.io.ObjectOutput

/**
 * Serialized form of a Uuid instance.
 */
internal class SerializedUuid : Externalizable {
    /** Most significant bits.  */
    private var mostSignificantBits: Long = 0

    /** Least significant bits.  */
    private var leastSignificantBits: Long = 0

    /**
     * Creates a new instance.
     *
     * @param mostSignificantBits  most significant bits.
     * @param leastSignificantBits least significant bits.
     */
    constructor(mostSignificantBits: Long, leastSignificantBits: Long) {
        // Exactly these two Longs are written, and read back in the same order.
        this.mostSignificantBits = mostSignificantBits
        this.leastSignificantBits = leastSignificantBits
    }

    // Used by serialization only.
    constructor() : this(0L, 0L)

    /**
     * Goes through create so an all-zero value resolves to the shared nil instance.
     */
    private fun readResolve(): Any {
        return Uuid.create(mostSignificantBits, leastSignificantBits)
    }

    @Throws(IOException::class)
    override fun readExternal(`in`: ObjectInput) {
        // Used by serialization only.
        mostSignificantBits = `in`.readLong()
        // Must read in the order writeExternal writes: most significant bits, then least
        // significant bits.
        leastSignificantBits = `in`.readLong()
    }

    @Throws(IOException::class)
    override fun writeExternal(out: ObjectOutput) {
        out.writeLong(mostSignificantBits)
        out.writeLong(leastSignificantBits)
    }
}
