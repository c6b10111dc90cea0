/*
 * Renders a button page element by getting a ButtonPageElementViewModel and drawing the renderer
 * it creates for the element's action. When LocalDefaultViewModelFactoryProvider supplies a
 * provider, the view model is built through a HiltViewModelFactory that wraps the provider's
 * default factory and creation extras. Otherwise the standard hiltViewModel lookup is used.
 */
package com.telsavik.airtable.interfaces.layout.elements.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.model.lib.interfaces.PageElement
import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun ButtonPageElement(
    element: PageElement.Button,
    modifier: Modifier = Modifier,
) {
    val provider = LocalDefaultViewModelFactoryProvider.current
    val viewModel = if (provider != null) {
        val context = LocalContext.current
        val hiltFactory = HiltViewModelFactory(
            context = context,
            delegateFactory = provider.defaultViewModelProviderFactory,
        )
        viewModel<ButtonPageElementViewModel>(
            factory = hiltFactory,
            extras = provider.defaultViewModelCreationExtras,
        )
    } else {
        hiltViewModel<ButtonPageElementViewModel>()
    }
    // The sentry tag comes first, so the caller's modifier is chained after it.
    viewModel.createRenderer(element.action).Content(element, Modifier.sentryTag("ButtonPageElement").then(modifier))
}
