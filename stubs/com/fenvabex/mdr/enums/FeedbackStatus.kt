// Stand-in for the document-reader SDK's FeedbackStatus (absent from the tree): how a scan session ended.
package com.fenvabex.mdr.enums

enum class FeedbackStatus { COMPLETE, ERROR, TIMEOUT }
