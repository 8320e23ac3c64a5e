/*
 * Carries an increment count with activation, product and account ids; the secondary constructor
 * fixes the increment at 1, and hashCode and toString are written by hand.
 */
package api.licensing

import o9.c_2

data class IncrementAttributesRequest(
    @field:c_2("increment") val increment: Int,
    @field:c_2("activationId") val activationId: String,
    @field:c_2("productId") val productId: String,
    @field:c_2("accountId") val accountId: String
) {
    /**
     * Passing only the three ids yields increment 1.
     */
    constructor(
        activationId: String,
        productId: String,
        accountId: String
    ) : this(
        1,
        activationId,
        productId,
        accountId
    )

    // Hash and text list the ids first and the increment last
    override fun hashCode(): Int {
        var result = activationId.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + accountId.hashCode()
        // Example: with all three id hashes 0 and increment 1, the result is 31 * 0 + 1 = 1.
        // equals is still generated and uses the same four fields.
        return 31 * result + increment
    }

    override fun toString(): String =
        "IncrementAttributesRequest(activationId=$activationId, productId=$productId, accountId=$accountId, increment=$increment)"
}
