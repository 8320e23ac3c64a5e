/*
 * Names the float-array reductions applied by rules, each with the label that TransformationByName
 * matches against. Functions that read fixed positions throw an index exception when given too few
 * values, while MEAN and WEIGHTED_MEAN return NaN on an empty array.
 */
package app.liveness2

enum class Transformation(
    val label: String,
    val function: Function1<FloatArray, Float>
) {
    DIFF("diff", object : Function1<FloatArray, Float> {
        override fun invoke(values: FloatArray): Float {
            return values[0] - values[1]
        }
    }),
    SUB("sub", object : Function1<FloatArray, Float> {
        override fun invoke(values: FloatArray): Float {
            // Divides the first value by the second; a zero divisor gives infinity or NaN rather
            // than an exception.
            return values[0] / values[1]
        }
    }),
    ABS("abs", object : Function1<FloatArray, Float> {
        override fun invoke(values: FloatArray): Float {
            return kotlin.math.abs(values[0])
        }
    }),
    DEGREES("degrees", object : Function1<FloatArray, Float> {
        override fun invoke(values: FloatArray): Float {
            // Scales the first value by 80, e.g. 0.5 becomes 40.
            return values[0] * 80f
        }
    }),
    IDENT("ident", object : Function1<FloatArray, Float> {
        override fun invoke(values: FloatArray): Float {
            return values[0]
        }
    }),
    ABS_DEGREES("abs_degrees", object : Function1<FloatArray, Float> {
        override fun invoke(values: FloatArray): Float {
            // DEGREES then ABS on the first value only, e.g. -0.5 gives -40 then 40.
            return ABS.function.invoke(floatArrayOf(DEGREES.function.invoke(values)))
        }
    }),
    MIN("min", object : Function1<FloatArray, Float> {
        override fun invoke(values: FloatArray): Float {
            // Without a second value the first one is returned unchanged
            return kotlin.math.min(
                values[0], if (1 <= values.lastIndex) values[1] else Float.MAX_VALUE
            )
        }
    }),
    MAX("max", object : Function1<FloatArray, Float> {
        override fun invoke(values: FloatArray): Float {
            // Without a second value the first one is returned unchanged
            return kotlin.math.max(
                values[0], if (1 <= values.lastIndex) values[1] else -Float.MAX_VALUE
            )
        }
    }),
    MEAN("mean", object : Function1<FloatArray, Float> {
        override fun invoke(values: FloatArray): Float {
            return values.average().toFloat()
        }
    }),
    MEAN_STRONG("mean_strong", object : Function1<FloatArray, Float> {
        override fun invoke(values: FloatArray): Float {
            // Averages only when exactly ten values are present; any other count yields 0 instead
            // of a partial mean.
            return if (values.size == 10) {
                values.average().toFloat()
            } else
                0f
        }
    }),
    WEIGHTED_MEAN("weighted_mean", object : Function1<FloatArray, Float> {
        override fun invoke(input: FloatArray): Float {
            // Weights each value by its 1-based position so later values count more, e.g. [2, 4]
            // gives (2*1 + 4*2) / (1 + 2) = 10/3, about 3.33.
            val nominator = input.mapIndexed { index, value ->
                value * (index + 1)
            }.sum()
            val denominator = (1..input.size).sum()
            // Float divided by Int is float division, so an empty array gives 0/0 = NaN.
            return nominator / denominator
        }
    }),
    MULTI_AND_DIFF("multi_and_diff", object : Function1<FloatArray, Float> {
        override fun invoke(values: FloatArray): Float {
            // E.g. [2, 3, 1] gives 2*3 - 1 = 5; values past the third are ignored.
            return values[0] * values[1] - values[2]
        }
    }),
    ABS_MULTI_AND_DIFF("abs_multi_and_diff", object : Function1<FloatArray, Float> {
        override fun invoke(values: FloatArray): Float {
            return ABS.function.invoke(floatArrayOf(MULTI_AND_DIFF.function.invoke(values)))
        }
    }),
}
