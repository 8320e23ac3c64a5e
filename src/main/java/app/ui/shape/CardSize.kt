/*
 * Three card size options: CARD_4, CARD_8 and CARD_16.
 */
package app.ui.shape

enum class CardSize {
    CARD_4,
    CARD_8,
    CARD_16
}
