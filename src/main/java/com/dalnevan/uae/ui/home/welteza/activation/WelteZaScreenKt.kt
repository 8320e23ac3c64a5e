/*
 * Picks the WelteZa content from its UI state: a header skeleton while loading, the WelteZa card
 * once activated, and otherwise the activation screen, which receives the shared country
 * selection.
 */
package com.dalnevan.uae.ui.home.welteza.activation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.placeholder.SkeletonComponents
import com.dalnevan.uae.model.Country
import com.dalnevan.uae.ui.home.welteza.widget.WelteZaUiState
import ui.home.welteza.WelteZaCard

@Composable
fun WelteZaScreen(
    welteZaService: WelteZaUiState,
    selectedCountry: MutableState<Country?>
) {
    // Only the loading flag is the animated target, so the fade runs when loading starts or ends.
    // A change between the activation screen and the card while not loading swaps content without
    // a fade.
    AnimatedContent(
        targetState = welteZaService.isLoading(),
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
        label = "One Country Roaming Screen Loading"
    ) { loading ->
        when {
            loading -> SkeletonComponents.headerCardSkeleton()
            welteZaService.isActivated() -> WelteZaCard(welteZaService)
            else -> ActivationScreen(welteZaService, selectedCountry)
        }
    }
}
