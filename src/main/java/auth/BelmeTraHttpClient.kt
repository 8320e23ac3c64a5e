/*
 * Binds the base HTTP client to a base URL, client id and secret.
 */
package auth

import ae.sdg.libraryuaepass.network.SDGAbstractHttpClient

class BelmeTraHttpClient(url: String, clientId: String, clientSecret: String) :
    SDGAbstractHttpClient(url, clientId, clientSecret)
