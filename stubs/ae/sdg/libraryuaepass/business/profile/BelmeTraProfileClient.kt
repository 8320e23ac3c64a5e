// Stands in for the UAE PASS SDK's profile client (absent from the tree's copy of the SDK): after the sign-in, the
// profile UAE PASS holds for the customer its token was issued to (its userinfo endpoint, next to the token's).
package ae.sdg.libraryuaepass.business.profile

import ae.sdg.libraryuaepass.network.SDGAbstractHttpClient
import callback.ApiCallback
import network.BaseAuthClient
import profile.ProfileModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url
import server.UaePassServers

interface ProfileApi {
    @GET
    fun getProfile(@Url url: String, @Header("Authorization") authorization: String): Call<ProfileModel>
}

class BelmeTraProfileClient : BaseAuthClient() {
    /** Fetches the profile of the customer UAE PASS issued this access token to. */
    fun fetchProfile(accessToken: String, callback: ApiCallback<ProfileModel>) {
        val url = UaePassServers.getEndpoints().profileUrl
        // No client credentials: the token is the authorization.
        client = object : SDGAbstractHttpClient(url.substringBeforeLast('/') + "/", null, null) {}
        executeCall(client.createRequester(ProfileApi::class.java).getProfile(url, "Bearer $accessToken"), callback)
    }
}
