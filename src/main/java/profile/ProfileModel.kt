/*
 * Holds a user profile read from JSON by Gson, with one nullable String property per key plus the
 * list-valued amr. Names come in English and Arabic variants, and home address parts come as code
 * and description pairs. Nothing here checks or converts values, so callers get the raw strings
 * the JSON carried.
 */
package profile

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also emits a no-argument constructor that Gson can
 * call before setting fields, and any key missing from the JSON leaves its property null rather
 * than failing. For lastnameEN and firstnameEN, Gson reads either the primary key or its alternate
 * (last_name, first_name) but always writes the primary key when serializing. If a payload has
 * both, the one appearing later in the object wins. Elements of amr are themselves nullable, so a
 * JSON null inside that array is kept as a null entry.
 */
data class ProfileModel(
    @SerializedName("homeAddressAreaCode")
    val homeAddressAreaCode: String? = null,

    @SerializedName("sub")
    val sub: String? = null,

    @SerializedName("homeAddressPOBox")
    val homeAddressPOBox: String? = null,

    @SerializedName("cardHolderSignatureImage")
    val cardHolderSignatureImage: String? = null,

    @SerializedName("passportNumber")
    val passportNumber: String? = null,

    @SerializedName("homeAddressTypeCode")
    val homeAddressTypeCode: String? = null,

    @SerializedName("homeAddressAreaDescriptionAR")
    val homeAddressAreaDescriptionAR: String? = null,

    @SerializedName("homeAddressAreaDescriptionEN")
    val homeAddressAreaDescriptionEN: String? = null,

    @SerializedName("userType")
    val userType: String? = null,

    @SerializedName("fullnameAR")
    val fullnameAR: String? = null,

    @SerializedName("fullnameEN")
    val fullnameEN: String? = null,

    @SerializedName("homeAddressEmirateCode")
    val homeAddressEmirateCode: String? = null,

    @SerializedName("domain")
    val domain: String? = null,

    @SerializedName("gender")
    val gender: String? = null,

    @SerializedName("homeAddressEmirateDescriptionAR")
    val homeAddressEmirateDescriptionAR: String? = null,

    @SerializedName("nationalityAR")
    val nationalityAR: String? = null,

    @SerializedName(
        value = "lastnameEN",
        alternate = ["last_name"]
    )
    val lastnameEN: String? = null,

    @SerializedName(
        value = "firstnameEN",
        alternate = ["first_name"]
    )
    val firstnameEN: String? = null,

    @SerializedName("photo")
    val photo: String? = null,

    @SerializedName("homeAddressEmirateDescriptionEN")
    val homeAddressEmirateDescriptionEN: String? = null,

    @SerializedName("idn")
    val idn: String? = null,

    @SerializedName("homeAddressCityCode")
    val homeAddressCityCode: String? = null,

    @SerializedName("homeAddressCityDescriptionEN")
    val homeAddressCityDescriptionEN: String? = null,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("homeAddressMobilePhoneNumber")
    val homeAddressMobilePhoneNumber: String? = null,

    @SerializedName("dob")
    val dob: String? = null,

    @SerializedName("nationalityEN")
    val nationalityEN: String? = null,

    @SerializedName("firstnameAR")
    val firstnameAR: String? = null,

    @SerializedName("homeAddressCityDescriptionAR")
    val homeAddressCityDescriptionAR: String? = null,

    @SerializedName("lastnameAR")
    val lastnameAR: String? = null,

    @SerializedName("acr")
    val acr: String? = null,

    @SerializedName("mobile")
    val mobile: String? = null,

    @SerializedName("amr")
    val amr: List<String?>? = null,

    @SerializedName("uuid")
    val uuid: String? = null,

    @SerializedName("idType")
    val idType: String? = null,

    @SerializedName("spuuid")
    val spuuid: String? = null,

    @SerializedName("titleEN")
    val titleEN: String? = null,

    @SerializedName("titleAR")
    val titleAR: String? = null
)
