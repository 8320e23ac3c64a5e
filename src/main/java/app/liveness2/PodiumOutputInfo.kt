/*
 * Describes one model output as read from JSON: its index, its shape and its element type. Shape
 * length and dtype choose a nested buffer layout in allocateBuffer, and toTensor turns a filled
 * buffer of that layout into a Tensor. Shape and dtype are lateinit, so reading them before Gson
 * sets them throws.
 */
package app.liveness2

import tensor.Tensor

class PodiumOutputInfo {
    enum class DataType {
        @com.google.gson.annotations.SerializedName("float32")
        FLOAT_32,

        @com.google.gson.annotations.SerializedName("int32")
        INT_32
    }

    /**
     * The index of the output tensor.
     */
    @com.google.gson.annotations.SerializedName("index")
    var index = 0
        /**
         * Only this class can change the index; it stays 0 unless Gson sets it.
         */
        private set

    /**
     * The output tensor shape.
     */
    @com.google.gson.annotations.SerializedName("shape")
    private lateinit var shape: List<Int>

    /**
     * The data type of the output.
     */
    @com.google.gson.annotations.SerializedName("dtype")
    private lateinit var dtype: DataType

    override fun toString(): String {
        val sb = StringBuilder("PodiumOutputInfo(index=")
        sb.append(index)
        sb.append(", shape=")
        sb.append(shape)
        sb.append(", dtype=")
        sb.append(dtype)
        sb.append(')')
        return sb.toString()
    }

    /**
     * With index 2 and shape and dtype hashes 5 and 7: 2 * 31 = 62, (5 + 62) * 31 = 2077, then 7 +
     * 2077 = 2084.
     */
    override fun hashCode(): Int {
        var result: Int = index * 31
        result = (shape.hashCode() + result) * 31
        result = dtype.hashCode() + result
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PodiumOutputInfo) {
            return false
        }
        if (this.index != other.index) {
            return false
        }
        if (this.shape != other.shape) {
            return false
        }
        if (this.dtype != other.dtype) {
            return false
        }
        return true
    }

    /**
     * Buffer rank follows shape size. For sizes 2 and 3 only one outer element is built, so shape
     * [1, 4] with FLOAT_32 gives one FloatArray of 4, and [1, 6, 4] with INT_32 gives one array of
     * 6 IntArrays of 4. Any other rank gets an empty IntArray.
     */
    fun allocateBuffer(): Any = when (shape.size) {
        1 -> when (dtype) {
            DataType.FLOAT_32 -> FloatArray(shape.first())
            DataType.INT_32 -> IntArray(shape.first())
        }

        2 -> when (dtype) {
            DataType.FLOAT_32 -> arrayOf(FloatArray(shape.last()))
            DataType.INT_32 -> arrayOf(IntArray(shape.last()))
        }

        3 -> when (dtype) {
            DataType.FLOAT_32 -> arrayOf(Array(shape[1]) {
                FloatArray(
                    shape.last()
                )
            })

            DataType.INT_32 -> arrayOf(Array(shape[1]) { IntArray(shape.last()) })
        }

        else -> IntArray(0)
    }

    /**
     * Reverses the allocateBuffer layout and reads only the first outer element. Rank 2 needs an
     * IntArray row of 1 or 4 values. Rank 3 needs exactly 6 rows and keeps those that are
     * IntArrays. Any other layout or type yields null.
     */
    fun toTensor(data: Any): Tensor? = when (shape.size) {
        1 -> when (data) {
            is IntArray -> Tensor.Shape1(data.toList())
            is FloatArray -> Tensor.FloatBuffer2(data.toList())
            else -> null
        }

        2 -> (data as? Array<*>)?.firstOrNull()
            ?.let { it as? IntArray }?.let {
                when (it.size) {
                    1 -> Tensor.Shape1(it.toList())
                    4 -> Tensor.Shape4(it[0], it[1], it[2], it[3])
                    else -> null
                }
            }

        3 -> (data as? Array<*>)?.firstOrNull()
            ?.let { it as? Array<*> }?.let {
                when (it.size) {
                    6 -> it.filterIsInstance<IntArray>()
                        .let { list -> Tensor.IntArrayList(list) }

                    else -> null
                }
            }

        else -> null
    }
}
