/*
 * These are the outcomes of calculateUpdateAction: add, delete, update or unchanged.
 */
package collection

internal enum class UpdateAction {
    ADD,
    DELETE,
    UPDATE,
    NONE
}
