// Stand-in for the face-liveness SDK's AnalysisException (absent from the tree): the error its license and
// analysis calls report.
package errors

open class AnalysisException(message: String?, cause: Throwable? = null) : Exception(message, cause)
