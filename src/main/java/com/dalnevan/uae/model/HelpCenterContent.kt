/*
 * Closed set of four content kinds: a wrapped article, a wrapped search result, and named header
 * or footer entries.
 */
package com.dalnevan.uae.model

/**
 * Sealed, so a when expression covering all four subclasses needs no else branch.
 */
sealed class HelpCenterContent {

    data class Article(val article: HelpCenterArticle) : HelpCenterContent()

    data class Item(val hit: HelpCenterSearchResult) : HelpCenterContent()

    data class Header(val name: String) : HelpCenterContent()

    data class Footer(val name: String) : HelpCenterContent()

}
