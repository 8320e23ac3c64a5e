/*
 * Models an API call's outcome as either a Success carrying a value or a Failure carrying an
 * ApiException. Both have value-based equals and hashCode, so two results compare equal when their
 * contents match.
 */
package com.sendbird.android.auth.internal.utils

import exception.ApiException

sealed class Response2<out A> {
    class Success<out A>(val value: A) : Response2<A>() {
        override fun toString(): String = "Response.Success(value: $value)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success<*>) return false

            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            return value?.hashCode() ?: 0
        }
    }

    /**
     * fromFallbackApi is part of equals and hashCode, so two failures with the same exception but
     * different flags are unequal.
     */
    class Failure(val e: ApiException, val fromFallbackApi: Boolean = false) : Response2<Nothing>() {
        override fun toString(): String = "Response.Failure(e: $e, fromFallbackApi: $fromFallbackApi)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Failure) return false

            if (e != other.e) return false
            if (fromFallbackApi != other.fromFallbackApi) return false

            return true
        }

        override fun hashCode(): Int {
            var result = e.hashCode()
            result = 31 * result + if (fromFallbackApi) 1 else 0
            return result
        }
    }

    /**
     * Returns null for a Success and the wrapped exception for a Failure.
     */
    fun getErrorOrNull(): ApiException? = (this as? Failure)?.e
}
