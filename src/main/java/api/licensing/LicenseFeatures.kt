/*
 * Holds one feature entry, a key and a value plus an id and creation and update stamps, each
 * tagged with a key through SerializedName2. Outside code can read key and value but cannot assign
 * them, and the other three fields are private. equals and hashCode cover the same five fields in
 * the same order.
 */
package api.licensing

import json.SerializedName2

class LicenseFeatures {
    @SerializedName2("key")
    var key: String? = null
        private set

    @SerializedName2("value")
    var value: String? = null
        private set

    @SerializedName2("id")
    private var id: String? = null

    @SerializedName2("createdAt")
    private var createdAt: String? = null

    @SerializedName2("updatedAt")
    private var updatedAt: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LicenseFeatures) return false

        if (key != other.key) return false
        if (value != other.value) return false
        if (id != other.id) return false
        if (createdAt != other.createdAt) return false
        return updatedAt == other.updatedAt
    }

    /**
     * Starts from key and folds each later field in as 31 * result + its hash, so equal field sets
     * give equal hashes.
     */
    override fun hashCode(): Int {
        var result = key!!.hashCode()
        result = 31 * result + value!!.hashCode()
        result = 31 * result + id!!.hashCode()
        result = 31 * result + createdAt!!.hashCode()
        result = 31 * result + updatedAt!!.hashCode()
        return result
    }

    override fun toString(): String {
        return "OnlineLicenseFeatures(key=$key, value=$value, id=$id, createdAt=$createdAt, updatedAt=$updatedAt)"
    }

}
