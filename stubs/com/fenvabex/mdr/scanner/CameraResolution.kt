// Stand-in for the document-reader SDK's camera settings (absent from the tree): the analysis resolution and the
// time a document must stay still before capture.
package com.fenvabex.mdr.scanner

object CameraResolution {
    val resolution = intArrayOf(1080, 1920)
    const val minIntervalMs = 1000L
}
