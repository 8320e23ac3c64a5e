/*
 * Int shortcuts for testing type 5 and for mapping through ProductTypeMapper.
 */
package app.products

val Int.isFiveType get() = this == 5
val Int.toProductType get() = ProductTypeMapper.toProductType(this)
