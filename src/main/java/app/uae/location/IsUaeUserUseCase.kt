/*
 * Reports as a NetworkState flow whether the user may use the service: Loading comes first, then
 * one result. The checks run in order (region, VPN, current location, then a remote service-area
 * check), and the first one that fails ends the flow with its error.
 */
package app.uae.location

import android.Manifest
import android.content.Context

import androidx.annotation.RequiresPermission

import app.connectivity.isVpnConnected
import app.remote.AuthApi
import app.location.LocationProvider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

class IsUaeUserUseCase(
    private val context: Context,
    private val locationProvider: LocationProvider,
    private val securityManagementRepository: AuthApi,
) {

    /**
     * Callers must hold coarse or fine location permission.
     */
    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION])
    operator fun invoke(): Flow<NetworkState> = flow {
        if (!locationProvider.isLocationInUAE()) {
            emit(NetworkState.Error.NotInUae)
            return@flow
        }

        if (isVpnConnected(context)) {
            emit(NetworkState.Error.VpnActive)
            return@flow
        }

        val location = locationProvider.getCurrentLocation()

        if (location == null) {
            emit(NetworkState.Error.LocationUnavailable)
            return@flow
        }

        val isEligible = securityManagementRepository.isWithinServiceArea(
            location.latitude, location.longitude, "3"
        ).first()

        // A null result from the remote check is treated the same as false.
        if (isEligible == true) {
            emit(NetworkState.Success)
        } else {
            emit(NetworkState.Error.IpMasking)
        }
    }.onStart {
        emit(NetworkState.Loading)
    }.catch {
        emit(NetworkState.Error.Unknown)
    }

}
