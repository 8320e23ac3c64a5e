/*
 * Reads help center topics and articles by id, by slug or by suggestion group, records article
 * votes and files coverage problem reports. The topic list, the lookup by id and the lookup by
 * slug all return the same HelpCenterResponse shape.
 */
package api;

import com.dalnevan.uae.model.HelpCenterArticle;
import com.dalnevan.uae.model.HelpCenterResponse;
import com.dalnevan.uae.model.PopularHelpCenterArticle;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HelpCenterApi {

    @GET("faqs/articles/suggested_popular")
    Call<PopularHelpCenterArticle> getPopularArticles(@Query("show_title") boolean isShow);

    /**
     * The article id fills the {article_id} path segment, so id 42 posts to faqs/articles/42/vote
     * with the vote type sent as a form field.
     */
    @FormUrlEncoded
    @POST("faqs/articles/{article_id}/vote")
    Call<Void> voteArticle(@Path("article_id") int articleId, @Field("type") String type);

    @GET("faqs/topics")
    Call<HelpCenterResponse> getTopics();

    @GET("faqs/topics/{topic_id}")
    Call<HelpCenterResponse> getTopic(@Path("topic_id") int topicId);

    @GET("faqs/slug")
    Call<HelpCenterResponse> getTopicBySlug(@Query("slug") String slug);

    @GET("faqs/articles/suggested")
    Call<List<HelpCenterArticle>> getSuggestedArticles(@Query("group") String group);

    /**
     * The query parameters fixed in the path are always sent, so this call asks for the roaming
     * group with titles and content and takes no arguments.
     */
    @GET("faqs/articles/suggested?group=roaming-app-faqs&show_title=true&show_content=true")
    Call<List<HelpCenterArticle>> getRoamingArticles();

    @FormUrlEncoded
    @POST("/faqs/report_coverage")
    Call<Void> reportCoverageProblem(
            @Field("location_type") String locationType,
            @Field("problem_description") String description,
            @Field("notes") String notes,
            @Field("lat") String latitude,
            @Field("lng") String longitude
    );

}
