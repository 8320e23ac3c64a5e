/*
 * Wraps one token string sent under the Gson key "expire_token", empty by default; equality, hash
 * and toString all derive from that single value.
 */
package api.licensing

import com.google.gson.annotations.SerializedName

class RefreshTokenRequest(@SerializedName("expire_token") private var expireToken: String = "") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefreshTokenRequest) return false

        return expireToken == other.expireToken
    }

    override fun hashCode(): Int {
        return expireToken.hashCode()
    }

    override fun toString(): String {
        return "RefreshTokenRequest(expireToken=$expireToken)"
    }

}
