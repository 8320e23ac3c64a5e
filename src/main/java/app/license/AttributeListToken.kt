/*
 * Gives Gson a type token for parsing JSON into a MeterAttribute list.
 */
package app.license

import api.licensing.MeterAttribute
import com.google.gson.reflect.TypeToken

class AttributeListToken : TypeToken<List<MeterAttribute>>()
