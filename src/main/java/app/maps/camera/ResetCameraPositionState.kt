package app.maps.camera

// Default initializer that leaves a new CameraPositionState unchanged.
object ResetCameraPositionState : (CameraPositionState) -> Unit {
    fun CameraPositionState.applyTo() {
    }

    /**
     * Usable wherever a CameraPositionStateBuilder initializer is expected.
     */
    override fun invoke(state: CameraPositionState) {
        state.applyTo()
    }
}
