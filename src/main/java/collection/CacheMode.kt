/*
 * Declares a single cache mode, CACHE_AND_REPLACE_BY_API, with no alternatives.
 */
package collection

enum class CacheMode {
    CACHE_AND_REPLACE_BY_API,
}
