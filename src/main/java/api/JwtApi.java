/*
 * Posts a JWT body to obtain a token string and fetches a public key by its key id from the token
 * service.
 */
package api;

import com.dalnevan.uae.model.JwkResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface JwtApi {

    /**
     * These fixed headers go out on every call to this method, whatever RequestBody the caller
     * passes.
     */
    @POST("tokens")
    @Headers({
            "Content-Type: application/jwt",
            "Connection: Keep-Alive",
            "User-Agent: okhttp/4.12.0"
    })
    Call<String> createToken(@Body RequestBody body);

    @GET("public-keys/{kid}")
    Call<JwkResponse> getPublicKey(@Path("kid") String kid);
}
