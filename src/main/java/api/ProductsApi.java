/*
 * Declares Retrofit endpoints for the available products in a category and for the current
 * products. The current-products calls have a save flag fixed in each path.
 */
package api;

import com.dalnevan.uae.domain.models.product.Product;
import com.dalnevan.uae.model.ProductResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ProductsApi {
    @GET("products/available")
    Call<ArrayList<Product>> getAvailableProducts(@Query("category") String category);
    @GET("products/current?save=false")
    Call<ProductResponse> getCurrentProducts();

    /**
     * This is a GET that differs from getCurrentProductsForAccount only by save=true.
     */
    @GET("products/current?save=true")
    Call<ProductResponse> saveCurrentProducts(@Query("account_number") String accountNumber);

    @GET("products/current?save=false")
    Call<ProductResponse> getCurrentProductsForAccount(@Query("account_number") String accountNumber);
}
