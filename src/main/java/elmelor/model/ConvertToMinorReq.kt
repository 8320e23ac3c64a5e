/*
 * Carries personal, identity-document and account fields, each a nullable string, together with
 * two required image byte arrays. It overrides equals and hashCode so that two instances match
 * only when every string field and the bytes of both images match.
 */
package elmelor.model

data class ConvertToMinorReq(
    val firstname:String?,
    val lastname:String?,
    val dateOfBirth : String?,
    val eidNumber : String?,
    val eidExpiry : String?,
    val nationality: String?,
    val idType : String?,
    val gender : String?,
    val accountNumber : String?,
    val frontImage: ByteArray,
    val backImage: ByteArray,
) {
    // Image arrays are compared by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null or any object of another runtime class fails here, so the cast below cannot
        // throw.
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
        // The hash follows the same fields as equals, so equal instances hash alike; a null string
        // adds 0, and arrays add their content hash. For example, with every string null and both
        // images empty, each empty array hashes to 1, giving 31 * 1 + 1 = 32.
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
