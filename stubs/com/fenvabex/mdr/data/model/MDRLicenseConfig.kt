// Stand-in for the document-reader SDK's MDRLicenseConfig (absent from the tree): the license text from the server.
package com.fenvabex.mdr.data.model

class MDRLicenseConfig(val license: String)
