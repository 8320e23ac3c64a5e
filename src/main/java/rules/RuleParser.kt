/*
 * Converts a JSON array of rule objects into typed conditions, one per element, in array order.
 * parseRules walks the array and hands each object to parseRule with its index, which becomes the
 * condition's level. parseRule reads the common fields type, value, comparison and rule, then
 * picks the condition class by type and reads any type-specific field such as key, platform,
 * timeZone, unit or dicePercentage.
 */
package rules

import app.model.CustomVariable
import app.rules.AppEventType
import app.rules.Condition
import app.rules.ComparisonOperator
import app.rules.ConditionType
import app.rules.LogicOperator
import app.rules.TimeUnit2
import event.condition.CustomVariableCondition
import event.condition.DateCondition
import event.condition.FirstLaunchCondition
import event.condition.OccurrenceCondition
import event.condition.StringValueCondition
import event.condition.SystemEventModule
import event.condition.TargetingModule
import event.condition.TimeOfDayModule
import event.condition.TimeSpentModule
import event.condition.UserLanguageModule
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal object RuleParser {

    /**
     * OCCURRENCE, TARGETING and TIME_SPENT parse value with Integer.parseInt or Long.parseLong,
     * which throw NumberFormatException on non-numeric text, so one bad rule aborts the whole
     * parseRules call.
     */
    fun parseRule(jsonObject: JSONObject, level: Int): Condition<Any> {
        val ruleType = ConditionType.fromKey(jsonObject.optString("type"))
        val value = jsonObject.optString("value")
        val comparisonOperator = ComparisonOperator.fromKey(jsonObject.optString("comparison"))
        val ruleLogic = LogicOperator.fromKey(jsonObject.optString("rule"))
        // dicePercentage is read only for TARGETING rules and defaults to 1000 when absent; other
        // types also hold 1000, though only TargetingModule receives it.
        val dicePercentage = if (ruleType == ConditionType.TARGETING) {
            jsonObject.optInt("dicePercentage", 1000)
        } else {
            1000
        }
        // The result is cast unchecked to Condition<Any> so every branch fits one return type;
        // unrecognised types fall to a NONE StringValueCondition rather than failing.
        return when (ruleType) {
            ConditionType.SYSTEM_EVENT -> {
                // For SYSTEM_EVENT the value text names the app event, resolved through
                // AppEventType.fromKey.
                val eventType = AppEventType.fromKey(value)
                SystemEventModule(eventType, comparisonOperator, ruleLogic, level)
            }
            ConditionType.APP_VERSION -> {
                // An APP_VERSION rule for the ios platform is built with condition type NONE; any
                // other platform, or none given, keeps APP_VERSION.
                if (jsonObject.optString("platform") == "ios") {
                    StringValueCondition(value, comparisonOperator, ruleLogic, level, ConditionType.NONE)
                } else {
                    StringValueCondition(value, comparisonOperator, ruleLogic, level, ConditionType.APP_VERSION)
                }
            }
            ConditionType.CUSTOM_VARIABLE -> {
                val key = jsonObject.optString("key")
                // The key field and the value together form the custom variable the condition
                // compares.
                val customVariable = CustomVariable(key, value)
                CustomVariableCondition(customVariable, comparisonOperator, ruleLogic, level)
            }
            ConditionType.DATE -> {
                DateCondition(value, comparisonOperator, ruleLogic, level)
            }
            ConditionType.FIRST_LAUNCH -> {
                // parseBoolean yields true only for "true" in any letter case; any other text
                // gives false, so this branch never throws.
                val boolValue = java.lang.Boolean.parseBoolean(value)
                FirstLaunchCondition(boolValue, comparisonOperator, ruleLogic, level)
            }
            ConditionType.OCCURRENCE -> {
                // Example: value "3" gives occurrence 3, while "3.5" or plain text throws
                // NumberFormatException out of parseRule.
                val occurrence = Integer.parseInt(value)
                OccurrenceCondition(occurrence, comparisonOperator, ruleLogic, level)
            }
            ConditionType.TARGETING -> {
                val targetingValue = Integer.parseInt(value)
                TargetingModule(targetingValue, comparisonOperator, ruleLogic, level, dicePercentage)
            }
            ConditionType.TIME -> {
                val timeZone = jsonObject.optString("timeZone")
                // TimeZone.getTimeZone falls back to GMT for an unrecognised ID, so a missing or
                // misspelled timeZone means GMT.
                TimeOfDayModule(value, comparisonOperator, ruleLogic, level, TimeZone.getTimeZone(timeZone))
            }
            ConditionType.TIME_SPENT -> {
                val timeSpentUnit = jsonObject.optString("unit")
                // value must fit a Long; the unit text is resolved separately by TimeUnit2.fromKey
                // below.
                val timeSpentValue = java.lang.Long.parseLong(value)
                TimeSpentModule(
                    timeSpentValue,
                    comparisonOperator,
                    ruleLogic,
                    level,
                    TimeUnit2.fromKey(timeSpentUnit)
                )
            }
            ConditionType.USER_LANGUAGE -> UserLanguageModule(value, comparisonOperator, ruleLogic, level)
            else -> StringValueCondition(value, comparisonOperator, ruleLogic, level, ConditionType.NONE)
        } as Condition<Any>
    }

    @Throws(JSONException::class)
    fun parseRules(jsonArray: JSONArray): List<Condition<Any>> {
        val rulesList = ArrayList<Condition<Any>>()
        // rowNumber is the array index, so the first rule gets level 0; getJSONObject throws
        // JSONException when an element is not an object, hence the declared exception.
        for (rowNumber in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.getJSONObject(rowNumber)
            rulesList.add(parseRule(jsonObject, rowNumber))
        }
        return rulesList
    }
}
