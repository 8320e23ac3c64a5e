/*
 * Keeps an AccountApi as a private property and declares no members.
 */
package app.onboarding

import app.remote.AccountApi

class ProfileUseCase(private val meRepository: AccountApi) {
}
