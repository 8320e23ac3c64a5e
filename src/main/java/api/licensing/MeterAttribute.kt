package api.licensing

import o9.c_2

data class MeterAttribute(
    @field:c_2("id") var id: String,
    @field:c_2("name") var name: String?,
    @field:c_2("allowedUses") var allowedUses: Int,
    @field:c_2("totalUses") var totalUses: Int,
    @field:c_2("floating") var floating: Boolean?
) {
    // Returns the type whose name equals the upper-cased name, or 0 if none matches
    fun findTypeByName(): Int {
        // uppercase() uses the root locale, so matching does not depend on the device language.
        return ChannelBroadcaster.values()
            .find { type ->
                ChannelBroadcaster.nameOf(type) == name?.uppercase()
            } ?: 0
    }
}
