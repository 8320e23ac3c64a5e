// Stand-in for the face-liveness SDK's Version (absent from the tree): the SDK version name, split into numbers,
// and the license expiry.
package com.fenvabex.mfl.face

class Version(val name: String, val expiryDate: String?) {
    private val parts = name.split('.').map { it.toIntOrNull() ?: 0 }
    val major: Int get() = parts.getOrElse(0) { 0 }
    val minor: Int get() = parts.getOrElse(1) { 0 }
    val patch: Int get() = parts.getOrElse(2) { 0 }
}
