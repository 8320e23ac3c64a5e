package com.dalnevan.uae.ui.profile.myaccount

/** What the profile screen's controls ask of the screen that shows it. */
interface ProfileScreenListener {
    /** The action of the account status block (contact us, update the ID, reactivate). */
    fun onStatusActionClick()
    fun onRequestNewSim()
    fun onTerminateAccount()
    fun onChangePassword()
    fun onMyNumbers()
    fun onVatForm()
    fun onCancelTermination()
    fun onSignOut()
    /** The call to action of the banner under the profile's actions. */
    fun onInfoAction()
    fun onUpdateId()
    fun onUpdatePassportOrDiplomatId()
    fun onChangeToJaldeRio()
    fun onChangeIdType()
}
