package app.api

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
    /**
     * PUT inbox/messages/{message_id}
     * This API updates the message with the given action
     * @param action the action need to perform
     */
    @FormUrlEncoded
    @PUT("inbox/messages/{message_id}")
    suspend fun updateMessage(
        @Path("message_id") messageId: Int?,
        @Field("action") action: String,
        @Field("categories") categories: String
    ): Response<Unit>

    /**
     * GET inbox/messages/{message_id}
     *
     * Gets inbox message
     *
     * @param [messageId] - message id.
     * @return message details
     */
    @GET("inbox/messages/{message_id}")
    suspend fun getMessage(@Path("message_id") messageId: Int?): Response<InboxMessage>

    /**
     * GET inbox/messages/total
     * This API gets the total number of messages
     */
    @GET("inbox/messages/total")
    suspend fun getTotalMessages(
        @Query("statuses") statuses: String,
        @Query("categories") categories: String
    ): Response<TotalMessagesResponse>

    /**
     * GET inbox/messages/list
     * This method returns the messages of the given page, filtered by statuses and categories
     *
     * @param [perAge] Per page
     * @param [page] Page number
     */
    @GET("inbox/messages/list")
    suspend fun listMessages(
        @Query("per_age") perAge: Int?,
        @Query("page") page: Int?,
        @Query("statuses") statuses: String,
        @Query("categories") categories: String
    ): Response<InboxResponse>

    /**
     * PUT inbox/messages/mark_as_read
     * This method marks the messages of the given categories as read
     *
     */
    @FormUrlEncoded
    @PUT("inbox/messages/mark_as_read")
    suspend fun markAllAsRead(@Field("categories") categories: String): Response<Unit>
}
