/*
 * Gives Gson a type token for parsing JSON into a LicenseFeatures list.
 */
package app.license

import api.licensing.LicenseFeatures
import com.google.gson.reflect.TypeToken

class FeatureListToken : TypeToken<List<LicenseFeatures>>()
