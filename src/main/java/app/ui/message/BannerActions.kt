/*
 * Callbacks for a banner's two buttons, each given the banner's content.
 */
package app.ui.message

import app.alert.model.AlertContent

interface BannerActions {

    fun onPrimaryAction(alertContent: AlertContent)

    fun onSecondaryAction(alertContent: AlertContent)

}
