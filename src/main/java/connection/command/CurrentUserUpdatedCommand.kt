/*
 * Pairs an updated current user with a JSON object; it is not a data class, so instances compare
 * by identity.
 */
package connection.command

import com.google.gson.JsonObject
import user.CurrentUser
import net.rentarex.CommandAlias

 internal class CurrentUserUpdatedCommand(
    val updatedCurrentUser: CurrentUser,
    val obj: JsonObject
) : CommandAlias
