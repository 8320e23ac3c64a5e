/*
 * Callback receiving the Cardinal session, its setup session id and a device fingerprint id.
 */
package app.payment2

import app.cardinal.session.CardinalSession

fun interface PaymentAuthCallback {
    fun onAuthenticationResult(session: CardinalSession, jwt: String, cyberSourceJwt: String?)
}
