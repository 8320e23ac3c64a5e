package com.dalnevan.uae.model

/** A row of the help-center search list: a section header, a search hit, an article or the footer. */
sealed class HelpCenterSearchItem {
    data class Header(val name: String) : HelpCenterSearchItem()

    data class Item(val hit: HelpCenterSearchResult) : HelpCenterSearchItem()

    data class Article(val article: HelpCenterArticle) : HelpCenterSearchItem()

    data object Footer : HelpCenterSearchItem()
}
