package common

/** A label and the value shown beside it, such as a specification row or a badge's level and text. */
class LabelValuePair<out L, out V>(private val label: L, private val value: V) {
    fun label(): L = label
    fun value(): V = value
}
