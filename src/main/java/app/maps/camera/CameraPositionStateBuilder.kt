/*
 * Creates a default CameraPositionState on each call and lets the initializer set it up before
 * returning it.
 */
package app.maps.camera

class CameraPositionStateBuilder(private val initializer: (CameraPositionState) -> Unit) : () -> CameraPositionState {
    override fun invoke(): CameraPositionState {
        val state = CameraPositionState()
        initializer.invoke(state)
        return state
    }
}
