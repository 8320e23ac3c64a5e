/*
 * Holds one phone number's display text, type, status and menu options. Every flag defaults to
 * false, and the status pair defaults to NORMAL with an empty string.
 */
package app.model.marketing

import numbercard.NumberStatus
import numbercard.NumberType
import com.dalnevan.uae.uds.menu.ContextMenu.ContextMenuItem

/**
 * Only name and isSelected are mutable. Changing either changes the generated equals and hashCode,
 * so an instance already placed in a hash-based set or map should not be changed.
 */
data class NumberDetails(
    var name: String,
    val numberFormatted: String,
    val number: String="",
    val isPrimary: Boolean = false,
    var isSelected: Boolean = false,
    val numberType: NumberType = NumberType.NORMAL,
    val numberState: Pair<NumberStatus, String> = Pair(NumberStatus.NORMAL, ""),
    val numberOptions: List<ContextMenuItem> = emptyList(),
    val isBroadband:Boolean=false,
    val isPendingTermination:Boolean=false,
    val hasPendingMNPRequest:Boolean=false,
    val isPendingHibernation:Boolean = false
)
