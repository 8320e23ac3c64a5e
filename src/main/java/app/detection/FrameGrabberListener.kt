package app.detection

/** Told by the frame grabber callback about camera frames: whether to handle them, and their focus state. */
interface FrameGrabberListener {
    fun shouldProcessFrame(): Boolean

    fun onFocusChanged(success: Boolean)
}
