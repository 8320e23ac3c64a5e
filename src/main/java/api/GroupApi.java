/*
 * Maps group endpoints: listing groups, their members and summaries by group type, renaming,
 * editing or removing members, creating, checking, cancelling and accepting invitations, and
 * renaming or terminating a group, plus two account termination posts. Group calls identify the
 * group by its integer group_id, while an invitation is cancelled or accepted by its code string.
 * Nothing is sent until a returned Call is executed.
 */
package api;

import com.dalnevan.uae.model.GroupInvitationCreationResponseDetails;
import com.dalnevan.uae.model.GroupInvitationEligibilityDetails;
import com.dalnevan.uae.model.GroupInvitationsDetails;
import com.dalnevan.uae.model.GroupsDetails;
import com.dalnevan.uae.model.GroupsMembersDetails;
import com.dalnevan.uae.model.GroupsSummaryDetails;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GroupApi {
    @GET("groups")
    Call<GroupsDetails> getGroups(@Query("group_type") int group_type);

    /**
     * The group type is fixed in the path's query string, so this always fetches type 1 members;
     * getSecondaryGroupMembers makes the same request with type 2.
     */
    @GET("groups/members?group_type=1")
    Call<GroupsMembersDetails> getGroupMembers();

    @FormUrlEncoded
    @POST("groups/members/rename")
    Call<Void> renameGroupMember(@Field("member_id") int member_id, @Field("new_name") String new_name);

    @FormUrlEncoded
    @POST("groups/members/edit")
    Call<Void> editGroupMember(@Field("member_id") int member_id, @Field("is_v2v") boolean is_v2v);

    @FormUrlEncoded
    @POST("groups/invitations")
    Call<GroupInvitationCreationResponseDetails> createInvitation(
            @Field("group_id") int group_id,
            @Field("number") String number,
            @Field("inviter_nickname") String inviter_nickname,
            @Field("invitee_nickname") String invitee_nickname,
            @Field("description") String description);

    @FormUrlEncoded
    @POST("groups/invitations/cancel")
    Call<Void> cancelInvitation(@Field("code") String code);

    /**
     * Sends the group id and number as query parameters and reads back eligibility details;
     * nothing is created by this call.
     */
    @GET("groups/invitations/check_eligibility")
    Call<GroupInvitationEligibilityDetails> checkInvitationEligibility(@Query("group_id") int group_id, @Query("number") String number);

    @GET("groups/invitations")
    Call<GroupInvitationsDetails> getInvitations(@Query("group_id") int group_id);

    @FormUrlEncoded
    @POST("groups/invitations/code")
    Call<Void> acceptInvitation(@Field("code") String code);

    @FormUrlEncoded
    @POST("groups/remove_user")
    Call<Void> removeGroupMember(@Field("group_id") int groupId, @Field("member_id") int memberId);

    /**
     * Sends the group id and termination type as query parameters on a DELETE, so there is no
     * body, and a null type is left out of the URL.
     */
    @DELETE("groups/terminate")
    Call<Void> terminateGroup(@Query("group_id") int groupId, @Query("termination_type") String type);

    @FormUrlEncoded
    @POST("groups/cancel_termination")
    Call<Void> cancelTermination(@Field("group_id") int groupId);

    @GET("groups/members?group_type=2")
    Call<GroupsMembersDetails> getSecondaryGroupMembers();

    @POST("groups/rename")
    @FormUrlEncoded
    Call<Void> renameGroup(@Field("group_id") int groupId,
                           @Field("name") String newName);

    @GET("groups/summary")
    Call<GroupsSummaryDetails> getGroupsSummary(@Query("group_type") int group_type);

    // The termination screen's calls (ApiClient2.createTerminationService hands out this interface).
    @FormUrlEncoded
    @POST("terminate/schedule_account_termination")
    Call<Void> terminateAtRenewal(@Field("number") String number);

    @FormUrlEncoded
    @POST("terminate/immediate_account_termination")
    Call<Void> terminateImmediately(@Field("number") String number);
}
