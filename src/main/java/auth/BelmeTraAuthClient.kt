/*
 * Obtains OAuth tokens: the companion builds an authorization URL from a request model, and the
 * instance methods exchange an authorization code or client credentials for a token. Construction
 * picks the default server type, creates the HTTP client for that base URL with the client id and
 * secret, and derives the Retrofit TokenApi from it. Each fetch posts form fields to a token URL
 * and passes the call and callback to executeCall from the base class.
 */
package auth

import app.config.AuthMethod
import app.config.BuildEnvironment
import callback.ApiCallback
import model.AuthRequest
import model.TokenResponse
import network.BaseAuthClient
import server.UaePassServers
import server.UaePassServers.ServerType
import belmetra.BelmeTraUrls

/**
 * Auth API client for fetching auth token
 */
class BelmeTraAuthClient(
    private val environment: BuildEnvironment,
    clientId: String,
    clientSecret: String
) : BaseAuthClient() {
    /**
     * Built once in init; since the token URL is supplied per call, the same requester serves both
     * grant types.
     */
    private val api: TokenApi

    init {
        val serverType = BelmeTraUrls.getDefaultServerType()
        val baseUrl = BelmeTraUrls.getBaseUrl(environment, serverType)
        // Sets the client held by the base class; it has to exist before createRequester runs on
        // the next line.
        client = BelmeTraHttpClient(baseUrl, clientId, clientSecret)
        api = client.createRequester(TokenApi::class.java)
    }

    companion object {
        private val TAG: String = BelmeTraAuthClient::class.java.name

        /**
         * Builds the authorization url from the request model.
         * @return authorization url
         */
        fun buildAuthorizationUrl(
            environment: BuildEnvironment,
            requestModel: AuthRequest
        ): String {
            // Values are appended as given, with no URL encoding, so callers must pass them in
            // URL-safe form.
            val authUrl = UaePassServers.getEndpoints().authorizationUrl
            val urlBuilder = StringBuilder()
            urlBuilder.append(authUrl)
            urlBuilder.append("?").append("redirect_uri").append("=")
                .append(requestModel.redirectUri)
            urlBuilder.append("&").append("client_id").append("=")
                .append(requestModel.clientId)
            urlBuilder.append("&").append("response_type").append("=")
                .append(requestModel.responseType)
            urlBuilder.append("&").append("state").append("=")
                .append(requestModel.state)
            urlBuilder.append("&").append("scope").append("=")
                .append(requestModel.scope)
            urlBuilder.append("&").append("acr_values").append("=")
                .append(requestModel.acrValues)
            urlBuilder.append("&").append("ui_locales").append("=")
                .append(requestModel.uiLocales.code)
            // The username parameter is added only for face sign-in; other methods yield the same
            // seven query parameters.
            if (requestModel.authMethod === AuthMethod.FACE) {
                urlBuilder.append("&").append("username").append("=")
                    .append(requestModel.username)
            }
            return urlBuilder.toString()
        }
    }

    /**
     * Fetches auth token with authorization code.
     * @param code Authorization code.
     * @param redirectUrl Redirect URL.
     * @param callback API callback.
     */
    fun fetchTokenWithCode(
        code: String,
        redirectUrl: String,
        callback: ApiCallback<TokenResponse>
    ) {
        // Capacity three matches the three fields of the authorization-code grant.
        val params: MutableMap<String, String> = HashMap(3)
        params["grant_type"] = "authorization_code"
        params["redirect_uri"] = redirectUrl
        params["code"] = code
        // Uses the shared endpoints' token URL, whereas the client-credentials path builds a
        // production URL from the environment.
        val url = UaePassServers.getEndpoints().tokenUrl
        val tokenCall = api.postTokenRequest(url, params)
        executeCall(tokenCall, callback)
    }

    /**
     * Fetches auth token using UAE PASS production server config
     * client credentials.
     * @param scope Scope.
     * @param callback API callback.
     */
    fun fetchClientCredentialsToken(
        scope: String,
        callback: ApiCallback<TokenResponse>
    ) {
        val params: MutableMap<String, String> = HashMap(2)
        params["grant_type"] = "client_credentials"
        params["scope"] = scope

        /* Always fetch client credentials for production env for access token */
        val serverType = ServerType.PRODUCTION
        val baseUrl = BelmeTraUrls.getBaseUrl(environment, serverType)
        val url: String = UaePassServers.getTokenUrl(baseUrl, serverType)
        val tokenCall = api.postTokenRequest(url, params)
        executeCall(tokenCall, callback)
    }
}
