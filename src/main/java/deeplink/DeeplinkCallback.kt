/*
 * Receives the result of a deep link lookup: the parsed JSON, or a failure signal.
 */
package deeplink

import org.json.JSONObject

interface DeeplinkCallback {
    fun onSuccess(json: JSONObject)
    fun onFailed()
}
