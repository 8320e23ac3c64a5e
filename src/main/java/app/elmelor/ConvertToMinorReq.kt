/*
 * Carries one request's name, birth date, identity-document, nationality, gender and account
 * fields along with front and back image bytes, and overrides equality and hashing so that
 * requests with equal strings and byte-identical images count as equal.
 */
package app.elmelor

/**
 * Text fields may be null but both images are required; a data class would otherwise compare the
 * arrays by reference.
 */
data class ConvertToMinorReq (
    val firstname: String?,
    val lastname: String?,
    val dateOfBirth: String?,
    val eidNumber: String?,
    val eidExpiry: String?,
    val nationality: String?,
    val idType: String?,
    val gender: String?,
    val accountNumber: String?,
    val frontImage: ByteArray,
    val backImage: ByteArray
) {
    // Image arrays are compared by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null and objects of other classes are rejected first, so the cast below cannot fail.
        if (javaClass != other?.javaClass) return false
        other as ConvertToMinorReq
        if (firstname != other.firstname) return false
        if (lastname != other.lastname) return false
        if (dateOfBirth != other.dateOfBirth) return false
        if (eidNumber != other.eidNumber) return false
        if (eidExpiry != other.eidExpiry) return false
        if (nationality != other.nationality) return false
        if (idType != other.idType) return false
        if (gender != other.gender) return false
        if (accountNumber != other.accountNumber) return false
        if (!frontImage.contentEquals(other.frontImage)) return false
        if (!backImage.contentEquals(other.backImage)) return false
        return true
    }

    override fun hashCode(): Int {
        // Each step computes 31 * previous + next field hash, with null strings as 0; nine null
        // fields and two empty images give 0, then 31*0+1 = 1, then 31*1+1 = 32.
        var result = firstname?.hashCode() ?: 0
        result = 31 * result + (lastname?.hashCode() ?: 0)
        result = 31 * result + (dateOfBirth?.hashCode() ?: 0)
        result = 31 * result + (eidNumber?.hashCode() ?: 0)
        result = 31 * result + (eidExpiry?.hashCode() ?: 0)
        result = 31 * result + (nationality?.hashCode() ?: 0)
        result = 31 * result + (idType?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (accountNumber?.hashCode() ?: 0)
        result = 31 * result + frontImage.contentHashCode()
        result = 31 * result + backImage.contentHashCode()
        return result
    }
}
