/*
 * Models a license payload whose fields each carry a short wire key through SerializedName2,
 * covering issue and expiry stamps, owner details, device data, counters and product-version
 * names. Outside code can read only issuedAt, isSuspended, lastModifiedDate, lastModifiedAt, appId
 * and expiresAt, and it can set none of them. Values therefore arrive only through code in this
 * class or reflective deserialization. Inside the class the fields are used only by equals,
 * hashCode and toString, and each of the three walks them in declaration order.
 */
package api.licensing

import json.SerializedName2

class LicensePayload {
    /**
     * Long fields such as this one start at 0 rather than null, so this class cannot tell a
     * missing key apart from a sent 0.
     */
    @SerializedName2("iat")
    var issuedAt: Long = 0
        private set

    /**
     * The annotation value, not the Kotlin name, decides which key fills the field, so renaming
     * fingerprint leaves the key alone, while changing "fp" changes which data lands here.
     */
    @SerializedName2("fp")
    private var fingerprint: String? = null

    /**
     * Kept as raw text; nothing in this class parses the feature map it holds.
     */
    @SerializedName2("fms")
    private var featureMapString: String? = null

    @SerializedName2("key")
    private var key: String? = null

    @SerializedName2("type")
    private var type: String? = null

    @SerializedName2("name")
    private var name: String? = null

    @SerializedName2("email")
    private var email: String? = null

    @SerializedName2("company")
    private var company: String? = null

    /**
     * Wire keys do not always follow the property name, as "on" here for ownerName and "oa" for
     * organizationAddress, so look up the annotation before searching for a key.
     */
    @SerializedName2("on")
    private var ownerName: String? = null

    @SerializedName2("oa")
    private var organizationAddress: String? = null

    @SerializedName2("os")
    private var operatingSystem: String? = null

    @SerializedName2("aa")
    private var authAt: Long = 0

    @SerializedName2("ta")
    private var trialAmount: Long = 0

    @SerializedName2("ld")
    private var licenseDuration: Long = 0

    @SerializedName2("ls")
    private var licenseStatus: String? = null

    /**
     * Unlike most booleans here, this one is readable from outside; it defaults to false, so a
     * payload that never sets it reads as not suspended.
     */
    @SerializedName2("suspended")
    var isSuspended: Boolean = false
        private set

    @SerializedName2("dcv")
    private var deviceCheckValid: Boolean = false

    @SerializedName2("pmd")
    private var productModifiedDate: String? = null

    @SerializedName2("lmd")
    var lastModifiedDate: String? = null
        private set

    @SerializedName2("lma")
    var lastModifiedAt: String? = null
        private set

    @SerializedName2("umd")
    private var userModifiedDate: String? = null

    @SerializedName2("amd")
    private var accountModifiedDate: String? = null

    @SerializedName2("ama")
    private var accountModifiedAt: String? = null

    @SerializedName2("mp")
    private var machineProfile: String? = null

    @SerializedName2("ssi")
    private var sessionIssuedAt: Long = 0

    @SerializedName2("aco")
    private var activationCount: Long = 0

    /**
     * The property name keeps the snake_case of its key, unlike its neighbours.
     */
    @SerializedName2("token_usage")
    private var token_usage: String? = null

    @SerializedName2("fc")
    private var featureCount: Long = 0

    @SerializedName2("orv")
    private var offlineRevision: Long = 0

    @SerializedName2("offline")
    private var offline: Boolean = false

    @SerializedName2("accountid")
    private var accountid: String? = null

    @SerializedName2("pid")
    private var pid: String? = null
        private set

    @SerializedName2("lid")
    private var licenseId: String? = null

    @SerializedName2("aid")
    var appId: String? = null
        private set

    /**
     * lcat, leat, laat and ssgpeat keep the same names as their keys and, like the other Long
     * stamps, default to 0.
     */
    @SerializedName2("lcat")
    private var lcat: Long = 0

    /**
     * Readable from outside, but this class never compares it with a clock, so callers decide what
     * 0 or a past value means.
     */
    @SerializedName2("eat")
    var expiresAt: Long = 0
        private set

    @SerializedName2("leat")
    private var leat: Long = 0

    @SerializedName2("laat")
    private var laat: Long = 0

    @SerializedName2("ssgpeat")
    private var ssgpeat: Long = 0

    @SerializedName2("marv")
    private var marv: String? = null

    @SerializedName2("pvff")
    private var productVersionFlags: String? = null

    @SerializedName2("pvn")
    private var productVersionName: String? = null

    @SerializedName2("pvdn")
    private var productVersionDisplayName: String? = null

    /**
     * Compares every field in declaration order and returns false at the first difference;
     * nullable strings use ==, so two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LicensePayload) return false

        if (issuedAt != other.issuedAt) return false
        if (fingerprint != other.fingerprint) return false
        if (featureMapString != other.featureMapString) return false
        if (key != other.key) return false
        if (type != other.type) return false
        if (name != other.name) return false
        if (email != other.email) return false
        if (company != other.company) return false
        if (ownerName != other.ownerName) return false
        if (organizationAddress != other.organizationAddress) return false
        if (operatingSystem != other.operatingSystem) return false
        if (authAt != other.authAt) return false
        if (trialAmount != other.trialAmount) return false
        if (licenseDuration != other.licenseDuration) return false
        if (licenseStatus != other.licenseStatus) return false
        if (isSuspended != other.isSuspended) return false
        if (deviceCheckValid != other.deviceCheckValid) return false
        if (productModifiedDate != other.productModifiedDate) return false
        if (lastModifiedDate != other.lastModifiedDate) return false
        if (lastModifiedAt != other.lastModifiedAt) return false
        if (userModifiedDate != other.userModifiedDate) return false
        if (accountModifiedDate != other.accountModifiedDate) return false
        if (accountModifiedAt != other.accountModifiedAt) return false
        if (machineProfile != other.machineProfile) return false
        if (sessionIssuedAt != other.sessionIssuedAt) return false
        if (activationCount != other.activationCount) return false
        if (token_usage != other.token_usage) return false
        if (featureCount != other.featureCount) return false
        if (offlineRevision != other.offlineRevision) return false
        if (offline != other.offline) return false
        if (accountid != other.accountid) return false
        if (pid != other.pid) return false
        if (licenseId != other.licenseId) return false
        if (appId != other.appId) return false
        if (lcat != other.lcat) return false
        if (expiresAt != other.expiresAt) return false
        if (leat != other.leat) return false
        if (laat != other.laat) return false
        if (ssgpeat != other.ssgpeat) return false
        if (marv != other.marv) return false
        if (productVersionFlags != other.productVersionFlags) return false
        if (productVersionName != other.productVersionName) return false
        return productVersionDisplayName == other.productVersionDisplayName
    }

    override fun hashCode(): Int {
        // Starts from issuedAt and folds each further field in as 31 * result + its hash, letting
        // Int multiplication wrap. A Long hashes as its high and low 32 bits XORed, so issuedAt =
        // 4294967297 contributes 1 xor 1 = 0.
        var result = issuedAt.hashCode()
        result = 31 * result + fingerprint!!.hashCode()
        result = 31 * result + featureMapString!!.hashCode()
        result = 31 * result + key!!.hashCode()
        result = 31 * result + type!!.hashCode()
        result = 31 * result + name!!.hashCode()
        result = 31 * result + email!!.hashCode()
        result = 31 * result + company!!.hashCode()
        result = 31 * result + ownerName!!.hashCode()
        result = 31 * result + organizationAddress!!.hashCode()
        result = 31 * result + operatingSystem!!.hashCode()
        result = 31 * result + authAt.hashCode()
        result = 31 * result + trialAmount.hashCode()
        result = 31 * result + licenseDuration.hashCode()
        result = 31 * result + licenseStatus!!.hashCode()
        // Booleans add 1 for true and 0 for false, so flipping isSuspended alone shifts the final
        // value by 31 to the power of the 27 fields folded in after it, modulo 2^32.
        result = 31 * result + (if (isSuspended) 1 else 0)
        result = 31 * result + (if (deviceCheckValid) 1 else 0)
        result = 31 * result + productModifiedDate!!.hashCode()
        result = 31 * result + lastModifiedDate!!.hashCode()
        result = 31 * result + (lastModifiedAt?.hashCode() ?: 0)
        result = 31 * result + userModifiedDate!!.hashCode()
        result = 31 * result + accountModifiedDate!!.hashCode()
        result = 31 * result + accountModifiedAt!!.hashCode()
        result = 31 * result + machineProfile!!.hashCode()
        result = 31 * result + sessionIssuedAt.hashCode()
        result = 31 * result + activationCount.hashCode()
        result = 31 * result + token_usage!!.hashCode()
        result = 31 * result + featureCount.hashCode()
        result = 31 * result + offlineRevision.hashCode()
        result = 31 * result + (if (offline) 1 else 0)
        result = 31 * result + accountid!!.hashCode()
        result = 31 * result + pid!!.hashCode()
        result = 31 * result + licenseId!!.hashCode()
        result = 31 * result + appId!!.hashCode()
        result = 31 * result + lcat.hashCode()
        result = 31 * result + expiresAt.hashCode()
        result = 31 * result + leat.hashCode()
        result = 31 * result + laat.hashCode()
        result = 31 * result + ssgpeat.hashCode()
        result = 31 * result + marv!!.hashCode()
        result = 31 * result + productVersionFlags!!.hashCode()
        result = 31 * result + productVersionName!!.hashCode()
        result = 31 * result + productVersionDisplayName!!.hashCode()
        return result
    }

    /**
     * Labels each value with its wire key rather than its property name, for example iat for
     * issuedAt, under the prefix OnlineLicensePayload, and prints every field, including name,
     * email and company.
     */
    override fun toString(): String {
        return "OnlineLicensePayload(iat=$issuedAt, fp=$fingerprint, fms=$featureMapString, key=$key, type=$type, name=$name, email=$email, company=$company, on=$ownerName, oa=$organizationAddress, os=$operatingSystem, aa=$authAt, ta=$trialAmount, ld=$licenseDuration, ls=$licenseStatus, suspended=$isSuspended, dcv=$deviceCheckValid, pmd=$productModifiedDate, lmd=$lastModifiedDate, lma=$lastModifiedAt, umd=$userModifiedDate, amd=$accountModifiedDate, ama=$accountModifiedAt, mp=$machineProfile, ssi=$sessionIssuedAt, aco=$activationCount, token_usage=$token_usage, fc=$featureCount, orv=$offlineRevision, offline=$offline, accountid=$accountid, pid=$pid, lid=$licenseId, aid=$appId, lcat=$lcat, eat=$expiresAt, leat=$leat, laat=$laat, ssgpeat=$ssgpeat, marv=$marv, pvff=$productVersionFlags, pvn=$productVersionName, pvdn=$productVersionDisplayName)"
    }
}
