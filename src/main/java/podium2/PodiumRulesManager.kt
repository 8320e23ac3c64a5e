/*
 * Keeps liveness rule JSON files in the app-private podium_rules directory and loads them per
 * action. A base64 zip from AB flags replaces them when its version sorts after the stored
 * version. Loading resolves "include" references and falls back to the bundled podium_rules.zip
 * when any file is missing.
 */
package podium2

import android.content.Context
import android.util.Base64
import app.async.SdkEntry
import app.liveness2.ActionRulesContainer
import app.liveness2.PodiumOutputInfo
import app.liveness2.Rule
import app.logging.PureLogger
import app.settings2.ABFlags
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.calnevia.live.core.model.PureLiveAction
import serialization.sharedGson
import java.util.zip.ZipInputStream

object PodiumRulesManager {

    @JvmStatic
    fun updatePodiumRules(podiumRules: ABFlags.PodiumRules): Result<Unit> = runCatching {
        val index = podiumRules.version
        // Versions compare as strings, so they must be equal-width and zero-padded: "0012" >
        // "0009" holds, but "12" > "9" is false. A missing version.json counts as "0000".
        val current = readVersion(SdkEntry.requireAppContext()) ?: "0000"

        if (index > current) {
            PureLogger.log("PureLiveLivenessSDK", "Updating podium rules from AB constants..")

            // Requires the standard base64 alphabet in groups of four, with optional = padding and
            // no line breaks; an empty string also passes and extracts nothing.
            if (!"^(?:[A-Za-z0-9+/]{4})*(?:[A-Za-z0-9+/]{2}==|[A-Za-z0-9+/]{3}=)?$".toRegex().matches(podiumRules.base64)) {
                throw IllegalArgumentException("Field doesn't match a base64 format")
            }
            extractRules(SdkEntry.requireAppContext(), Base64.decode(podiumRules.base64, Base64.NO_WRAP))
        }
    }.onFailure {
        PureLogger.log("PureLiveLivenessSDK", it.message.orEmpty() + '\n' + it.stackTrace.joinToString("\n"))
    }

    @JvmStatic
    fun readRuleIndex(context: Context): Map<String, PodiumOutputInfo> {
        // If the extracted podium.tflite.json is absent or has zero length, the bundled asset of
        // the same name is read instead.
        val index = context.getDir("podium_rules", Context.MODE_PRIVATE)
            .resolve("podium.tflite.json")
            .takeIf { it.exists() && it.length() > 0 }
            ?.inputStream()
            ?.use { it.readBytes() }
            ?: context.assets.open("podium.tflite.json").use { it.readBytes() }

        val gson = Gson()
        val indexObject = gson.fromJson(index.decodeToString(), JsonObject::class.java)

        return indexObject.keySet().associateWith { gson.fromJson(indexObject.get(it), PodiumOutputInfo::class.java) }
    }

    @JvmStatic
    fun loadPodiumRules(context: Context, action: PureLiveAction): ActionRulesContainer {
        // This is null when the rules file is absent, and true only if every include the file
        // names has its json file present. For "include": "base" the check looks for base.json. A
        // file with no includes passes.
        val dependenciesAvailable = context.getDir("podium_rules", Context.MODE_PRIVATE)
            .resolve(action.rulesKey + ".json")
            .takeIf { fileExist -> fileExist.exists() }?.let { content ->

                "\"include\"\\s?+:\\s?+\"?([\\w+#\\s]+)\"?".toRegex().findAll(content.readText())
                    .map(RegexGroupExtractor)
                    .all { key ->
                        context.getDir("podium_rules", Context.MODE_PRIVATE).resolve("$key.json").exists()
                    }
            }

        return if (dependenciesAvailable == true) {
            // A Rule object that carries an include string is replaced wholesale by the Rule
            // parsed from that file, so its own other fields are dropped.
            val includeAwareJson = GsonBuilder().registerTypeAdapter(Rule::class.java, JsonDeserializer<Rule> { json, typeOfT, _ ->
                val dependencyRule = json.asJsonObject.get("include")?.asString?.let {
                    val ruleFile = context.getDir("podium_rules", Context.MODE_PRIVATE).resolve("$it.json")
                    sharedGson.fromJson(ruleFile.readText(), Rule::class.java)
                }
                // Falls back to plain parsing when there is no include to resolve
                dependencyRule ?: sharedGson.fromJson(json, Rule::class.java)
            }).create()
            // Return rules with dependency already resolved
            includeAwareJson.fromJson(
                context.getDir("podium_rules", Context.MODE_PRIVATE).resolve("${action.rulesKey}.json")
                    .readText(),
                ActionRulesContainer::class.java
            )
        } else {
            // Rules or their includes are missing: unpack the bundled rules and retry
            context.assets.open("podium_rules.zip").use {
                extractRules(context, it.readBytes())
            }
            // The call returns only after the extracted files pass the check above; otherwise each
            // retry unpacks the archive and recurses again.
            loadPodiumRules(context, action)
        }
    }

    @JvmStatic
    fun extractRules(context: Context, inputStream: ByteArray) {
        ZipInputStream(inputStream.inputStream()).use { zipInputStream ->
            generateSequence {
                zipInputStream.nextEntry
            }.filter(JsonEntryFilter)
                .forEach {
                    // Folder paths are dropped, so a/x.json and b/x.json both write x.json and the
                    // later entry overwrites the earlier one.
                    val entry = it.name.substringAfterLast("/")
                    context.getDir("podium_rules", Context.MODE_PRIVATE)
                        .resolve(entry)
                        .outputStream().use { out -> out.write(zipInputStream.readBytes()) }
                }
        }
    }

    @JvmStatic
    fun readVersion(context: Context): String? = runCatching {
        context.getDir("podium_rules", Context.MODE_PRIVATE).resolve("version.json")
            .readText()
            .let { JsonParser.parseString(it) }
            .asJsonObject.get("version")
            .asString
    }.getOrNull()
}
