/*
 * Detects a req_id key by a plain substring search for the quoted name, without parsing the JSON.
 */
package command.factory

object RequestIdChecker {
    fun hasRequestId(openChannelContents: String): Boolean {
        return containsReqId(openChannelContents)
    }

    private fun containsReqId(openChannelContents: String): Boolean {
        return openChannelContents.contains("\"req_id\"")
    }
}
