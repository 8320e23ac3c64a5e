/*
 * Receives each BaseCommand passed to onCommand.
 */
package sendbird.request

interface CommandListener {
    fun onCommand(command: BaseCommand)
}
