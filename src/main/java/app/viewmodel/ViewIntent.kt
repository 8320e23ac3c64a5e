/*
 * Marker type for intents given to BaseViewModel.proceed; it declares no members.
 */
package app.viewmodel

interface ViewIntent
