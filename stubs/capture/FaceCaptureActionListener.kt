// Stand-in for the face-liveness SDK's FaceCaptureActionListener (absent from the tree).
package capture

interface FaceCaptureActionListener {
    fun onFaceCaptureCancelled()
    fun onFaceCaptureFailed()
}
