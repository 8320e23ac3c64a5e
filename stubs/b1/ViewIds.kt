// Stand-in for the document-reader SDK's view ids of its scanner layout (absent from the tree; the layout is not in
// res, so the ids are 0 until it is added).
package b1

object ViewIds {
    const val mdrCameraPreview = 0
    const val mdrCVFrame = 0
    const val mdrIvHintImage = 0
    const val mdrVOverlay = 0
    const val mdrMaskFrame = 0
    const val flContent = 0
}
