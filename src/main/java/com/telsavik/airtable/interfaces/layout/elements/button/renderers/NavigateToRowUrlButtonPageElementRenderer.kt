/*
 * Renders a button page element that opens a URL taken from a row. Content obtains a view model
 * and subscribes it with the page context identifiers, row outputs and this button. It then
 * collects the view model's UI state and hands any non-null state to ButtonUiContent.
 * ButtonUiContent draws the shared button content and opens the URL on a tap only when the state
 * is Ready.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.layout.elements.button.ButtonPageElementContent
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.model.lib.interfaces.PageElement

internal object NavigateToRowUrlButtonPageElementRenderer : ButtonPageElementRenderer {
    @Composable
    override fun Content(
        element: PageElement.Button,
        modifier: Modifier,
    ) {
        // Use the scope-provided factory when there is one, otherwise fall back to Hilt.
        val defaultViewModelFactoryProvider = LocalDefaultViewModelFactoryProvider.current
        // Both branches yield the same view model type. The scoped branch wraps the provider's
        // factory in HiltViewModelFactory, so Hilt construction still applies.
        val viewModel: NavigateToRowUrlButtonPageElementViewModel = if (defaultViewModelFactoryProvider != null) {
            val factory = HiltViewModelFactory(
                LocalContext.current,
                defaultViewModelFactoryProvider.defaultViewModelProviderFactory,
            )
            // The creation extras come from the same provider as the factory, so both describe one
            // scope.
            viewModel(
                factory = factory,
                extras = defaultViewModelFactoryProvider.defaultViewModelCreationExtras,
            )
        } else {
            hiltViewModel()
        }

        // Runs on each composition of Content. It passes the view model the identifiers and row
        // outputs read from InterfacePageContext, along with the element given to Content.
        viewModel.Subscribe(
            applicationId = InterfacePageContext.applicationId,
            pageId = InterfacePageContext.pageId,
            pageBundleId = InterfacePageContext.pageBundleId,
            entryIdentifier = InterfacePageContext.navEntryIdentifier,
            buttonElement = element,
            rowIdOutputs = InterfacePageContext.rowIdOutputs
        )

        // Collection pauses while the lifecycle is below STARTED. A null value means nothing is
        // drawn for this button.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // Render button content
        uiState?.let { state ->
            ButtonUiContent(
                state = state,
                modifier = modifier,
            )
        }
    }
}

@Composable
private fun ButtonUiContent(
    state: NavigateToRowUrlButtonPageElementUiState,
    modifier: Modifier,
) {
    // Both the error dialog and URL opening go through the navigation callbacks provided by the
    // composition.
    val navigationCallbacks = LocalInterfaceNavigationCallbacks.current

    ButtonPageElementContent(
        uiState = state.genericState,
        displayErrorDialog = navigationCallbacks::displayErrorDialog,
        onTriggerButtonAction = {
            if (state is NavigateToRowUrlButtonPageElementUiState.Ready) {
                // Taps in the Loading or Error states do nothing, because only Ready carries
                // urlToOpen.
                navigationCallbacks.openUrl(state.urlToOpen)
            }
        },
        modifier = modifier
    )
}
