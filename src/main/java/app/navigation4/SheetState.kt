/*
 * Names three sheet positions, in ordinal order EXPANDED, HALF, HIDDEN.
 */
package app.navigation4

enum class SheetState{
    EXPANDED,
    HALF,
    HIDDEN;
}
