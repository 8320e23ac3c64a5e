// Stand-in for the face-liveness SDK's LicenseException (absent from the tree): thrown when a license cannot be
// read.
package errors

open class LicenseException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)
