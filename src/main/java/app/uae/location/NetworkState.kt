/*
 * Network check states are loading, success, or one of five Error kinds, and a when can match all
 * five together through the sealed Error type.
 */
package app.uae.location

sealed interface NetworkState {
    data object Loading : NetworkState
    data object Success : NetworkState
    sealed interface Error : NetworkState {
        data object NotInUae : Error
        data object Unknown : Error
        data object VpnActive : Error
        data object IpMasking : Error
        data object LocationUnavailable : Error
    }
}
