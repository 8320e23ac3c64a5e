/*
 * Serializable pair of strings that is not a data class, so equality is by reference.
 */
package locale

import java.io.Serializable

class NameValuePair(
    val name: String,
    val value: String
) : Serializable {
    internal companion object
}
