/*
 * Lists inbox messages page by page with status and category filters, fetches or updates a single
 * message by id, and marks categories as read; both updates are form-encoded PUTs.
 */
package api;

import com.dalnevan.uae.model.InboxMessage;
import com.dalnevan.uae.model.InboxResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface InboxApi {

    @FormUrlEncoded
    @PUT("inbox/messages/mark_as_read")
    Call<Void> markAsRead(@Field("categories") String categories);

    @GET("inbox/messages/list")
    Call<InboxResponse> getInboxMessages(@Query("per_age") int offset,
                                                 @Query("page") int page,
                                                 @Query("statuses") String statuses,
                                                 @Query("categories") String categories);

    /**
     * The message id goes into the path and the action and categories into the form body, so id 7
     * sends a PUT to inbox/messages/7.
     */
    @FormUrlEncoded
    @PUT("inbox/messages/{message_id}")
    Call<Void> updateInboxMessage(@Path("message_id") int messageId,
                                  @Field("action") String action,
                                  @Field("categories") String categories);

    @GET("inbox/messages/{message_id}")
    Call<InboxMessage> getInboxMessage(@Path("message_id") int message_id);

}
