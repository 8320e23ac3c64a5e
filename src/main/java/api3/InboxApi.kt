/*
 * Reads and updates inbox messages: totals, paged lists, single messages, per-message actions and
 * a bulk mark-as-read. Statuses and categories are each passed as a single string, so a filter
 * with several values has to reach these methods as one string.
 */
package api3

import com.dalnevan.uae.model.InboxMessage
import com.dalnevan.uae.model.InboxResponse
import com.dalnevan.uae.model.TotalMessagesResponse

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface InboxApi {

    @GET("inbox/messages/total")
    suspend fun getTotalMessages(
        @Query("statuses") statuses: String?,
        @Query("categories") categories: String?,
    ): Response<TotalMessagesResponse>

    /**
     * messageId fills the path segment, and Retrofit throws before sending if a path value is
     * null, so callers must pass a real id. A null action or categories is left out of the form.
     */
    @FormUrlEncoded
    @PUT("inbox/messages/{message_id}")
    suspend fun updateMessage(
        @Path("message_id") messageId: Int?,
        @Field("action") action: String?,
        @Field("categories") categories: String?,
    ): Response<Unit>

    /**
     * Each null argument is dropped from the query, so a call with all four null requests
     * inbox/messages/list with no parameters.
     */
    @GET("inbox/messages/list")
    suspend fun getInboxMessages(
        @Query("per_age") perAge: Int?,
        @Query("page") page: Int?,
        @Query("statuses") statuses: String?,
        @Query("categories") categories: String?,
    ): Response<InboxResponse>

    /**
     * As with updateMessage, a null messageId makes Retrofit throw instead of sending the request.
     */
    @GET("inbox/messages/{message_id}")
    suspend fun getInboxMessage(
        @Path("message_id") messageId: Int?,
    ): Response<InboxMessage>

    /**
     * This PUT sends only categories, so a null value gives a form body with no fields.
     */
    @FormUrlEncoded
    @PUT("inbox/messages/mark_as_read")
    suspend fun markAllAsRead(
        @Field("categories") categories: String?,
    ): Response<Unit>
}
