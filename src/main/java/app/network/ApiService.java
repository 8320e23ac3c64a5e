/*
 * Declares the HTTP endpoints that a Retrofit client calls for A/B flags, event sessions, folders,
 * analyses, media uploads and authorization. Every method takes a Continuation as its last
 * parameter and returns Object, which is how a Kotlin suspend function looks from Java, so
 * Retrofit runs each call as a coroutine and resumes it with the decoded body. Folder-scoped calls
 * put folderId into the {folder_id} path segment, so the same id ties folder, analysis and media
 * requests together.
 */
package app.network;

import app.settings2.ABFlags;

import api.licensing.AuthRequest;
import api.licensing.AuthResponse;
import api.licensing.EventSessionsRequest;
import api.licensing.FoldersResponse;
import api.licensing.RefreshTokenRequest;

import analysis.api.AddFolderResponse;
import analysis.api.AnalysesRequest;
import analysis.api.AnalysesResponse;
import analysis.api.Media;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface ApiService {

    /**
     * Takes no arguments besides the continuation, so the request is a plain GET of this relative
     * path.
     */
    @GET("api/ab-testings-configs")
    Object getAbTestingConfigs(Continuation<? super ABFlags> continuation);

    // For event sessions collect
    @POST("api/event_sessions")
    Object createEventSession(
            @Body EventSessionsRequest req,
            Continuation<? super Unit> continuation
    );

    /**
     * The path ends in a slash, unlike the analyses and media paths, and Retrofit keeps it in the
     * request URL.
     */
    @GET("api/folders/{folder_id}/")
    Object getFolder(
            @Path("folder_id") String folderId,
            Continuation<? super FoldersResponse> continuation
    );
    
    /**
     * The body is serialized as JSON. The no-cache header asks caches not to reuse a stored
     * answer, and the reply decodes to a list rather than a single analysis.
     */
    @Headers({"Content-Type: application/json", "Cache-Control: no-cache"})
    @POST("api/folders/{folder_id}/analyses")
    Object createAnalysis(
            @Path("folder_id") String folderId,
            @Body AnalysesRequest analysesRequest,
            Continuation<? super List<AnalysesResponse>> continuation
    );

    @GET("api/folders/{folder_id}/analyses")
    @Headers({"Content-Type: application/json", "Cache-Control: no-cache"})
    Object getAnalyses(
            @Path("folder_id") String folderId,
            Continuation<? super List<AnalysesResponse>> continuation
    );

    /**
     * The refresh token travels in the X-Forensic-Access-Token header, separate from the JSON
     * body.
     */
    @Headers({"Content-Type: application/json", "Cache-Control: no-cache"})
    @POST("api/authorize/refresh")
    Object refreshToken(
            @Header("X-Forensic-Access-Token") String refreshToken,
            @Body RefreshTokenRequest refreshTokenRequest,
            Continuation<? super AuthResponse> continuation
    );

    @Headers({"Content-Type: application/json", "Cache-Control: no-cache"})
    @POST("api/authorize/auth")
    Object authorize(
            @Body AuthRequest authRequest,
            Continuation<? super AuthResponse> continuation
    );

    /**
     * Multipart sends the single supplied part as the whole upload, and the reply describes the
     * new folder.
     */
    @Multipart
    @POST("api/folders")
    Object createFolder(
            @Part MultipartBody.Part file,
            Continuation<? super AddFolderResponse> continuation
    );

    /**
     * The media and metadata are sent as two parts in this order. The reply is a list of Media
     * entries.
     */
    @Multipart
    @POST("api/folders/{folder_id}/media")
    Object uploadFolderMedia(
            @Path("folder_id") String folderId,
            @Part MultipartBody.Part folderMedia,
            @Part MultipartBody.Part metaData,
            Continuation<? super List<Media>> continuation
    );
}
