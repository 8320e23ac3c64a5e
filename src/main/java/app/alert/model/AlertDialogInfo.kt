/*
 * Describes one alert button: its label text, paired with an AlertAction and an AlertScreen.
 */
package app.alert.model

open class AlertDialogInfo(
    val text: String,
    val action: AlertAction,
    val screen: AlertScreen,
)
