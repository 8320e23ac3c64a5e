// Stand-in for the document-reader SDK's MDRInitializationHandler (absent from the tree).
package com.fenvabex.mdr.handler

interface MDRInitializationHandler {
    fun onInitialisationCompleted(status: Boolean, message: String)
}
