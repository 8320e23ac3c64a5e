/*
 * Authenticated command carrying a nullable session key, a service list and login info; equality
 * compares all three.
 */
package connection.command

import com.sendbird.android.auth.l_2
import service.Service

internal data class AuthenticatedByApiCommand(
    override val sessionKey: String?,
    override val services: List<Service>,
    val loginInfo: l_2
) : AuthenticatedCommand
