/*
 * Wraps AccountSettingsService calls in cold flows that emit the unwrapped result or Unit, and
 * clears local user state on logout. If unwrapResponse throws, nothing is emitted and the
 * exception reaches the collector. Most flows move their work onto the injected dispatcher with
 * flowOn, but authenticate, requestOtp and logout run in the collector's context. getSendBirdToken
 * is the exception to this pattern: it suspends and returns a Result2 instead of throwing.
 */
package data.repository

import android.content.Context
import api.AccountSettingsService
import app.mapper.toApiRequest
import app.preferences.UserPreferencesRepository
import app.remote.AuthApi
import app.result.Result2
import chat.ChannelManager
import chat.session.SendbirdSessionManager as Dispatcher
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.Auth
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.data.models.UpdateEmailApiReq
import com.dalnevan.uae.domain.models.password.ChangePasswordReq
import com.dalnevan.uae.domain.models.password.VerifyPasswordReq
import com.dalnevan.uae.model.LoginResponse
import com.dalnevan.uae.util.AnalyticsUtil
import com.dalnevan.uae.util.AppUtil
import com.dalnevan.uae.util.UserProfileStore
import com.dalnevan.uae.util.UserSession
import events.LogoutEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import app.network3.unwrapResponse
import security2.CredentialsHelper
import org.greenrobot.eventbus.EventBus
import otp.model.SendOtpRequest
import otp.model.ValidateOtpRequest
import otp.model.ValidateOtpResponse
import resource.Resource

/**
 * context is used only by notifyLogout for credential storage; coroutineDispatcher backs every
 * flowOn and withContext call here.
 */
class SecurityManagementDataRepository(
    private val securityManagerService: AccountSettingsService,
    private val dataStoreManager: UserPreferencesRepository,
    private val context: Context,
    private val coroutineDispatcher: CoroutineDispatcher,
) : AuthApi {

    /**
     * The LogoutEvent is posted before UserSession is cleared. The Firebase and UxCam syncs run
     * after the clear, so they see the cleared session.
     */
    private fun clearSession() {
        EventBus.getDefault().post(LogoutEvent(null))
        UserSession.clearSession()
        resetTicketHandler()
        UserSession.setDealerCodeLogin(false)
        VirginApp.getInstance().syncFirebaseUserProperties()
        VirginApp.syncUxCamUser()
    }

    private fun logoutFacebook() {
        try {
            // Failures are printed and swallowed, so logout continues past a Facebook error.
            LoginManager.getInstance().logOut()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * sign out from the google sign in.
     */
    private fun signOutGoogle() {
        // Sign-out is attempted only while the Google client is connected; otherwise this step is
        // skipped silently.
        if (VirginApp.getInstance().googleApiClient.isConnected) {
            try {
                Auth.GoogleSignInApi.signOut(VirginApp
                    .getInstance().googleApiClient)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    private fun resetTicketHandler() {
        ChannelManager.clear()
        ChannelManager.removeChannelHandler("TICKET_HANDLER_ID_GLOBAL")
        // Registers a no-op disconnect handler after the global ticket handler is removed.
        Dispatcher.addDisconnectHandler {}
    }

    private fun notifyLogout(context: Context, password: String) {
        // The latest logged email is saved with the new password only when credentials were
        // already saved, so stored credentials track a password change. Account info reloads
        // either way.
        if (UserSession.isCredentialsSaved(context)) {
            val notificationHelper = CredentialsHelper(context)
            notificationHelper.saveCredentials(UserSession.getLatestLoggedEmail(), password)
        }
        VirginApp.getInstance().loadAccountInfo()
    }

    /**
     * load the login info of the user and store its profile.
     */
    override fun refreshSession(): Flow<LoginResponse> {
        return flow {
            val loginInfoResponse = securityManagerService.getLoginInfo().unwrapResponse()
            emit(loginInfoResponse)
        }
            .onEach { loginInfoResponse->
                UserProfileStore.setUserProfile(loginInfoResponse.getUserProfile())
            }
            .flowOn(coroutineDispatcher)
    }

    override fun getTokenInfo(validateOtpReq: ValidateOtpRequest): Flow<ValidateOtpResponse> {
        return flow {
            val validateOtpResponse = securityManagerService.getVerificationDetails(validateOtpReq).unwrapResponse()
            emit(validateOtpResponse)
        }
            .flowOn(coroutineDispatcher)
    }


    override fun isWithinServiceArea(
        latitude: Double,
        longitude: Double,
        processId: String
    ): Flow<Boolean> {
        return flow {
            val locationInfo = securityManagerService.getLocationInfo(latitude, longitude, processId).unwrapResponse()
            // Only the isValid flag of the location response is emitted.
            emit(locationInfo.isValid)
        }.flowOn(coroutineDispatcher)
    }

    override fun register(sendOtpReq: SendOtpRequest): Flow<Unit> {
        return flow {
            // The unwrapped body is discarded; emitting Unit just signals that the call succeeded.
            securityManagerService.updateProfile(sendOtpReq).unwrapResponse()
            emit(Unit)
        }.flowOn(coroutineDispatcher)
    }

    override fun authenticate(newEmail: String, verificationCode: String): Flow<Unit> {
        return flow {
            val data = UpdateEmailApiReq(
                email = newEmail,
                code = verificationCode
            )
            // Account info reloads only after the email update succeeds. With no flowOn here, the
            // network call runs on the collector's dispatcher.
            securityManagerService.updateEmail(data).unwrapResponse()
            VirginApp.getInstance().loadAccountInfo()
            UserSession.getUserProfile()

            emit(Unit)
        }
    }

    override fun requestOtp(): Flow<Unit> {
        return flow {
            // Calls logoutAll and emits Unit on success; like authenticate, this flow has no
            // flowOn.
            securityManagerService.logoutAll().unwrapResponse()
            emit(Unit)
        }

    }

    /**
     * logout the user from the system.
     */
    override fun logout(): Flow<Unit> {
        return flow {
            if (UserSession.isLoggedIn()) {
                // This call is made only while logged in, and its response is not unwrapped. A
                // non-success response therefore still lets the local cleanup below run.
                securityManagerService.requestPasswordReset()
            }
            // Cleanup order: app data, preferences, analytics, Facebook, Google, then the session,
            // with the LogoutEvent posted inside clearSession.
            AppUtil.clearUserData()
            dataStoreManager.reset()
            AnalyticsUtil.clearAnalytics()
            logoutFacebook()
            signOutGoogle()
            clearSession()
            emit(Unit)
        }
    }

    /**
     * update the users password using the change password method.
     */
    fun changePassword(changePasswordReq: ChangePasswordReq): Flow<Unit> {
        return flow {
            val req = changePasswordReq.toApiRequest()
            securityManagerService.changePassword(req).unwrapResponse()

            // Runs only after the server accepts the change; it receives the plain newPassword
            // rather than the mapped request.
            notifyLogout(context, changePasswordReq.newPassword)
            emit(Unit)
        }.flowOn(coroutineDispatcher)

    }

    /**
     * get the token for the send bird chat module.
     */
    suspend fun getSendBirdToken(): Result2<String> {
        return withContext(coroutineDispatcher) {
            // The first try turns a failed call into Result2.Error at once. The second guards
            // reading errorBody and getToken.
            val response = try {
                securityManagerService.getEmailStatus()
            }catch (e: Exception){
                return@withContext Result2.Error(
                    VirginError(e.message)
                )
            }
            try {
                // errorBody takes priority over body. If both are null, the fixed-message error
                // below is returned.
                if (response.errorBody()!=null){
                    Result2.Error(VirginError(response.errorBody()!!.string()))
                }
                else if (response.body()!=null){
                    Result2.Success(response.body()!!.getToken())
                }else{
                    Result2.Error(VirginError("Something went wrong, please contact customer support (-420100)"))
                }
            }catch (e: Exception){
                Result2.Error(
                    VirginError(e.message)
                )
            }
        }

    }

    /**
     * verify the user password with his required password.
     */
    fun verifyPassword(verifyPasswordReq: VerifyPasswordReq): Flow<Unit> {
        return flow {
            // Emits Unit only if unwrapResponse returns without throwing.
            securityManagerService.verifyPassword(verifyPasswordReq).unwrapResponse()
            emit(Unit)
        }.flowOn(coroutineDispatcher)

    }


}
