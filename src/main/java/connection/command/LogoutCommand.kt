/*
 * Command2 data carrying the reason for logging out; equality compares only that reason.
 */
package connection.command

import com.sendbird.android.auth.network.connection.z_2

internal data class LogoutCommand(
    val reason: z_2
) : Command2()
