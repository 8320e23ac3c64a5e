/*
 * Enumerates three request kinds, PAY, MANAGE and GET_TOKEN, carrying no extra data.
 */
package googlepay

enum class GooglePayAction {
    PAY,
    MANAGE,
    GET_TOKEN,
}
