package com.sendbird.calls

/**
 * A null bound means that side is open. Instances come only from the three factory methods.
 */
class Range {
    companion object {
        /**
         * Returns a range that has a specified value as its lower bound.
         *
         * @param lowerBound The lower bound of the returned range.
         * @return A range that has a specified value as its lower bound.
         */
        @JvmStatic
        fun greaterThanOrEqualTo(lowerBound: Long): Range {
            return Range(lowerBound = lowerBound)
        }

        /**
         * Returns a range that has a specified value as its upper bound.
         *
         * @param upperBound The upper bound of the returned range.
         * @return A range that has a specified value as its upper bound.
         */
        @JvmStatic
        fun lessThanOrEqualTo(upperBound: Long): Range {
            return Range(upperBound = upperBound)
        }

        /**
         * Returns a range that has specified values as its lower and upper bounds.
         *
         * @param lowerBound The lower bound of the returned range.
         * @param upperBound The upper bound of the returned range.
         * @return A range that has specified values as its lower and upper bounds.
         */
        @JvmStatic
        fun range(lowerBound: Long, upperBound: Long): Range {
            // Both bounds are stored as given; their order is not checked.
            return Range(lowerBound, upperBound)
        }
    }

    internal val lowerBound: Long?
    internal val upperBound: Long?

    private constructor(lowerBound: Long? = null, upperBound: Long? = null) {
        this.lowerBound = lowerBound
        this.upperBound = upperBound
    }
}
