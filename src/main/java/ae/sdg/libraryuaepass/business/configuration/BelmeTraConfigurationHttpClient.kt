/*
 * Wraps SDGAbstractHttpClient for one base URL, passing null for its other two arguments.
 */
package ae.sdg.libraryuaepass.business.configuration

import ae.sdg.libraryuaepass.network.SDGAbstractHttpClient

class BelmeTraConfigurationHttpClient(
    url: String
) : SDGAbstractHttpClient(url, null, null)
