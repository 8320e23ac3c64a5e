// Stand-in for the document-reader SDK's MDROutput (absent from the tree): the scanned front and back images and the
// cropped face, each Base64 text.
package com.fenvabex.mdr

class MDROutput(val frontImage: String?, val backImage: String?, val faceImage: String?)
