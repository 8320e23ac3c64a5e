/*
 * Lists three card editing modes, with OFF as ordinal zero.
 */
package app.payment.mode

enum class CardEditMode {
    OFF,
    EDITING,
    VIEWING,
}
