/*
 * Empty marker interface that types everything emitted on viewActions.
 */
package app.home.events

interface ViewAction
