/*
 * Renders a levels page element with one of two implementations, V2 or V1, chosen by a
 * version-switcher view model. The composable collects that view model's state flow and recomposes
 * into the other branch if the flag in the state changes. Both branches receive the same element
 * and modifier chain.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.interfaces.layout.elements.levels.v1.LevelsPageElementV1
import com.telsavik.airtable.interfaces.layout.elements.levels.v2.LevelsPageElementV2
import com.telsavik.airtable.model.lib.interfaces.PageElement
import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun LevelsPageElement(
  element: PageElement.Levels,
  modifier: Modifier = Modifier,
) {
  // Prefer the scoped factory provider when one is supplied, otherwise fall back to the default Hilt view model.
  val viewModel = LocalDefaultViewModelFactoryProvider.current?.let { provider ->
    viewModel<LevelsPageElementVersionSwitcherViewModel>(
      factory = HiltViewModelFactory(LocalContext.current, provider.defaultViewModelProviderFactory),
      extras = provider.defaultViewModelCreationExtras,
    )
  } ?: hiltViewModel<LevelsPageElementVersionSwitcherViewModel>()
  // The flow's current value is used on first composition, and collection pauses while the
  // lifecycle is below its active state.
  val state by viewModel.state.collectAsStateWithLifecycle()
  if (state.useV2) {
    // The Sentry tag is applied before the caller's modifier in both branches, so the tag is
    // present whichever version renders.
    LevelsPageElementV2(
      element = element,
      modifier = Modifier
        .sentryTag("LevelsPageElement")
        .then(modifier),
    )
  } else {
    LevelsPageElementV1(
      element = element,
      modifier = Modifier
        .sentryTag("LevelsPageElement")
        .then(modifier),
    )
  }
}
