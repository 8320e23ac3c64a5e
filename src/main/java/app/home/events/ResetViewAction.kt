/*
 * Marker ViewAction with no data; offerReset emits a new instance on each call.
 */
package app.home.events

class ResetViewAction: ViewAction
