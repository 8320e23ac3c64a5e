/*
 * Three card spacing choices as bare constants, with no sizes attached here.
 */
package app.solrivex

enum class CardSpacing {
    CARD_4,
    CARD_8,
    CARD_16,
}
