// Stands in for the UAE PASS SDK's callback of its server calls (absent from the tree's copy of the SDK).
package callback

/** The answer of one UAE PASS server call: its body, or why there is none. */
interface ApiCallback<T> {
    fun onSuccess(response: T)

    fun onError(error: String)
}
