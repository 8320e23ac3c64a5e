/*
 * Turns each account-details emission for a language into the marketing card's UI state, deriving
 * a parsed Uri, its host and an app-link flag from the card's URL string. A null emission stays
 * null before toResultFlow wraps the flow, and lastFetch records when each emission was mapped.
 */
package app.home.domain

import android.net.Uri
import app.cardactions.HomeMarketingDetailsUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.domain.AccountSummaryApi
import app.result.Result2
import app.result.toResultFlow
import java.time.Instant

class BuildMarketingCardUseCase(private val cmsRepository: AccountSummaryApi) {

    operator fun invoke(lang: String): Flow<Result2<HomeMarketingDetailsUiState>> =
        cmsRepository.fetchAccountDetails(lang)
            .map { it?.let { details ->
                HomeMarketingDetailsUiState(
                    id = details.marketingCard.id,
                    title = details.marketingCard.title,
                    image = details.marketingCard.featuredImage,
                    uri = details.marketingCard.url.parseUri(),
                    host = details.marketingCard.url.extractHost(),
                    ctaCopy = details.marketingCard.ctaCopy,
                    isBranchIoHost = details.marketingCard.url.isAppLink(),
                    lastFetch = Instant.now(),
                )
            } }
            .toResultFlow()
}

/**
 * A URL with no host yields the text "null", since toString on a null host returns that string, so
 * isAppLink is then false.
 */
private fun String.extractHost(): String = parseUri().host.toString()

private fun String.parseUri(): Uri = Uri.parse(this)

// Whether the link's host belongs to the app's deep link domain
private fun String.isAppLink(): Boolean = extractHost().contains("deeplink.example")
