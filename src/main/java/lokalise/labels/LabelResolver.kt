/*
 * Resolves a label key to display text by first checking the app's string resources, then the
 * Lokalise SDK, and finally falling back to the key itself.
 */
package lokalise.labels

import android.content.Context
import com.lokalise.sdk.LokaliseResources

fun getLocalizedLabel(labelKey: String, context: Context): String {
    val labelString: String
    labelString = labelKey
    val lokaliseResources = LokaliseResources(context)
    // For example, " Model/Name " becomes "ModelName" before the prefix is added; if neither
    // lookup finds the result, the untrimmed original is returned.
    val trimmedString = labelString.trim().replace("/", "")
    val resourceKey: String = "s26.3.3_DeviceDetails_Label_" + trimmedString
    return if (resourceKey.hasStringResource(context)) {
        val resId = context.resources.getIdentifier(resourceKey, "string", context.packageName)
        context.getString(resId)
    }else {
        lokaliseResources.getString(resourceKey) ?: labelString
    }
}

fun String.hasStringResource(context: Context): Boolean {
    return context.resources.getIdentifier(this, "string", context.packageName) != 0
}
