/*
 * Parses a READ payload and keeps its ts, or 0 when ts is missing.
 */
package app.command

import com.sendbird.android.auth.internal.utils.getLong
import command.BaseCommand
import net.rentarex.CommandType

internal class ReadReceiptCommand(payload: String) : BaseCommand(CommandType.READ, payload) {
    private val ts: Long = getLong(json, "ts", 0)
}
