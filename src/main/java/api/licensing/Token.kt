/*
 * Holds an access token with an optional expire token and expire date; the one-argument
 * constructor leaves both optional fields null. Equality checks all three fields, and hashCode
 * maps a null optional to 0 before folding it in with 31.
 */
package api.licensing

class Token(
    val accessToken: String,
    val expireToken: String?,
    val expireDate: Long?
) {

    constructor(accessToken: String) : this(accessToken, null, null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Token) return false

        if (accessToken != other.accessToken) return false
        if (expireToken != other.expireToken) return false
        return expireDate == other.expireDate
    }

    override fun hashCode(): Int {
        var result = accessToken.hashCode()
        result = 31 * result + (expireToken?.hashCode() ?: 0)
        result = 31 * result + (expireDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Token(accessToken=$accessToken, expireToken=$expireToken, expireDate=$expireDate)"
    }
}
