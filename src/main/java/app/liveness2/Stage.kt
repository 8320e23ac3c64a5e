/*
 * Groups a list of rules with a union operator and positive and negative actions, all read from
 * JSON by Gson, the operator through a custom adapter.
 */
package app.liveness2

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.calnevia.live.podium.entity.UnionOperatorAdapter

data class Stage(
    @JsonAdapter(
        UnionOperatorAdapter::class
    )
    @SerializedName("union_operation")
    val operation: UnionOperator,
    @SerializedName("actions")
    val actions: StageActions,
    @SerializedName("rules")
    val rules: List<Rule>
)
