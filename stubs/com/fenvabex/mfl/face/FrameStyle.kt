// Stand-in for the face-liveness SDK's FrameStyle (absent from the tree): the shape of the face frame.
package com.fenvabex.mfl.face

enum class FrameStyle { OVAL, RECTANGLE }
