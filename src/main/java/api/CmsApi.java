package api;

import com.dalnevan.uae.model.ConsiderationScreenDetails;
import com.dalnevan.uae.model.OfferCategory;
import com.dalnevan.uae.model.RoamingImageDetails;
import com.dalnevan.uae.model.SocialApp;
import com.dalnevan.uae.model.VASResponse;
import com.dalnevan.uae.model.VoipApp;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Only getSocialMediaLinks and getIntroScreen take a parameter. The locale in getIntroScreen goes
 * in the query string, not in a header, and a null value drops it.
 */
public interface CmsApi {
    @GET("cms/social_media_links")
    Call<ArrayList<SocialApp>> getSocialMediaLinks(@Query("lang") String lang);

    /**
     * Fetches the list of Offers from the API.
     * @return Call object containing the List of OfferCategory models.
     */
    @GET("cms/offers")
    Call<List<OfferCategory>> getOffers();

    /**
     * Fetches the required details for Consideration and Introduction screens.
     *
     * @param deviceLocale the locale of the device.
     * @return Call object containing ConsiderationScreenDetails model.
     */
    @GET("cms/intro_screen")
    Call<ConsiderationScreenDetails> getIntroScreen(@Query("Virgin-Lang") String deviceLocale);

    @GET("cms/roaming_image")
    Call<RoamingImageDetails> getRoamingImage();

    @GET("cms/voip_apps")
    Call<List<VoipApp>> getVoipApps();

    @GET("cms/vas_services")
    Call<VASResponse> getVasServices();

}
