package ae.belvatro.libraryuaepass.business.configuration

import ae.belvatro.libraryuaepass.network.SDGAbstractHttpClient

/**
 * Passes null for both remaining base-client arguments, so only the URL varies.
 */
class BelmeTraConfigurationHttpClient(
    url: String
) : SDGAbstractHttpClient(url, null, null)
