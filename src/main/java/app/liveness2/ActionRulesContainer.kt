/*
 * Holds one rules document as Gson fills it from JSON, keyed by the serialized name on each field.
 * Only constants, stages and the capture list can be read from outside; the other fields are used
 * only by equals, hashCode and toString.
 */
package app.liveness2

import com.google.gson.JsonObject

class ActionRulesContainer {
    @com.google.gson.annotations.SerializedName("podium_version")
    private lateinit var podiumVersion: String

    @com.google.gson.annotations.SerializedName("rules_version")
    private lateinit var rulesVersion: String

    @com.google.gson.annotations.SerializedName("action")
    private lateinit var action: String

    @com.google.gson.annotations.SerializedName("constants")
    private lateinit var constants: List<JsonObject>

    /**
     * Read-only view of the private constants list; reading it throws if Gson never set the list.
     */
    val constants2: List<JsonObject>
        get() = constants

    @com.google.gson.annotations.SerializedName("callbacks")
    private lateinit var callbacks: List<String>

    @com.google.gson.annotations.SerializedName("stages")
    private lateinit var stages: StageContainer

    val stages2: StageContainer
        get() = stages

    @com.google.gson.annotations.SerializedName("capture")
    public lateinit var captureValues: List<CaptureValue>
        /**
         * Outside code can read the capture list but cannot assign it.
         */
        private set

    /**
     * Compares all seven fields in declaration order and stops at the first mismatch; because each
     * field is lateinit, comparing against an instance with an unset field throws instead of
     * returning false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionRulesContainer) return false
        val that: ActionRulesContainer = other
        if (this.podiumVersion != that.podiumVersion) return false
        if (this.rulesVersion != that.rulesVersion) return false
        if (this.action != that.action) return false
        if (this.constants != that.constants) return false
        if (this.callbacks != that.callbacks) return false
        if (this.stages != that.stages) return false
        if (this.captureValues != that.captureValues) return false
        return true
    }

    /**
     * Folds the seven field hashes as (h + result) * 31 and skips the multiply on the last one;
     * for two fields with hashes 2 and 3 the same pattern gives 2 * 31 = 62, then 3 + 62 = 65.
     */
    override fun hashCode(): Int {
        var result: Int = this.podiumVersion.hashCode() * 31
        result = (this.rulesVersion.hashCode() + result) * 31
        result = (this.action.hashCode() + result) * 31
        result = (this.constants.hashCode() + result) * 31
        result = (this.callbacks.hashCode() + result) * 31
        result = (this.stages.hashCode() + result) * 31
        result = this.captureValues.hashCode() + result
        return result
    }

    /**
     * Reads every lateinit field, so this throws if any of them was never set.
     */
    override fun toString(): String {
        val sb = StringBuilder("ActionRulesContainer(podiumVersion=")
        sb.append(this.podiumVersion)
        sb.append(", rulesVersion=")
        sb.append(this.rulesVersion)
        sb.append(", action=")
        sb.append(this.action)
        sb.append(", constants=")
        sb.append(this.constants)
        sb.append(", callbacks=")
        sb.append(this.callbacks)
        sb.append(", stages=")
        sb.append(this.stages)
        sb.append(", captureValues=")
        sb.append(this.captureValues)
        sb.append(')')
        return sb.toString()
    }
}
