package app.api

import com.dalnevan.uae.model.SIMsOverLimit
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * getSimLimit's leading slash resolves from the host root, while saveVat is relative to the base
 * path. saveVat sends every VAT field as a query parameter on a GET, so all values appear in the
 * URL.
 */
interface AccountApi {

    /**
     * GET /me/sim_limit
     *
     * Retrieves the SIM limit for the account.
     */
    @GET("/me/sim_limit")
    suspend fun getSimLimit(): Response<SIMsOverLimit>

    /**
     * GET me/save_vat
     *
     * @param companyName       Company name for VAT registration
     * @param companyAddress    Company address for VAT registration
     * @param taxRegistrationNumber VAT TRN
     * @param companyAddress2   Second line of the company address
     * @param poBox             PO box number
     * @param city              City
     * @param isDisabled        If the VAT is disabled for this company
     */
    @GET("me/save_vat")
    suspend fun saveVat(
        @Query("company_name") companyName: String,
        @Query("company_address") companyAddress: String,
        @Query("tax_registration_number") taxRegistrationNumber: String,
        @Query("company_address2") companyAddress2: String,
        @Query("po_box") poBox: String,
        @Query("city") city: String,
        @Query("is_disabled") isDisabled: Boolean
    ): Response<Unit>
}
