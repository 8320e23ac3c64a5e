// Stand-in for the face-liveness SDK's Portrait (absent from the tree): one best-face image of the result, with
// its hash, thumbnail and the feedback of its frame.
package com.fenvabex.mfl.face.bestface

import com.fenvabex.mfl.face.model.FeedbackMessage

class Portrait {
    var feedbackMessage: Array<FeedbackMessage> = emptyArray()
    lateinit var image: String
    lateinit var imageHash: String
    var thumbnail: String? = null
}
