/*
 * Marks which kind of login a PureLiveConnection carries: token or credentials.
 */
package app.connection

enum class ConnectionType {
    TOKEN,
    CREDENTIALS
}
