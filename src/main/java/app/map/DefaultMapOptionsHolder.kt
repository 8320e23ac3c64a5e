/*
 * Shares one MapUiSettings instance built with its default constructor arguments.
 */
package app.map

object DefaultMapOptionsHolder {
    val defaultOptions: MapUiSettings = MapUiSettings()
}
