package extensions

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** Null and emptiness checks; a true result lets the caller use the value as non-null. */
@OptIn(ExperimentalContracts::class)
object ObjectChecks {
    @JvmStatic
    fun isNotNull(value: Any?): Boolean {
        contract { returns(true) implies (value != null) }
        return value != null
    }

    @JvmStatic
    fun isNotEmpty(value: CharSequence?): Boolean {
        contract { returns(true) implies (value != null) }
        return !value.isNullOrEmpty()
    }

    /** A value is valid when it is present and, for text, not blank. */
    @JvmStatic
    fun isValid(value: Any?): Boolean {
        contract { returns(true) implies (value != null) }
        return value != null && (value !is CharSequence || value.isNotBlank())
    }
}
