/*
 * Draws a delete-row button element on an interface page. It gets its view model from the
 * enclosing scope's factory or from Hilt, and passes it the page context through
 * ConfigurationListener. It then draws the shared button content from the collected state. Once
 * that state reports the row as deleted, it asks the navigation callbacks to leave the current
 * page.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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

internal object DeleteRowButtonPageElementRenderer : ButtonPageElementRenderer {
    @Composable
    override fun Content(
        element: PageElement.Button,
        modifier: Modifier,
    ) {
        // Prefer the factory provided by the enclosing scope, otherwise fall back to the default Hilt factory.
        val defaultViewModelFactoryProvider = LocalDefaultViewModelFactoryProvider.current
        val viewModel: DeleteRowButtonPageElementViewModel = if (defaultViewModelFactoryProvider != null) {
            // Wrapping the scope's default factory in HiltViewModelFactory lets Hilt-injected view
            // models still be created, using the creation extras that scope supplies.
            val factory = HiltViewModelFactory(
                LocalContext.current,
                defaultViewModelFactoryProvider.defaultViewModelProviderFactory,
            )
            viewModel(
                factory = factory,
                extras = defaultViewModelFactoryProvider.defaultViewModelCreationExtras,
            )
        } else {
            hiltViewModel()
        }
        // Gives the view model the navigation entry, application, page bundle and page
        // identifiers, the element, and the current row-id outputs, all read from
        // InterfacePageContext.
        viewModel.ConfigurationListener(
            entryIdentifier = InterfacePageContext.navEntryIdentifier,
            applicationId = InterfacePageContext.applicationId,
            pageBundleId = InterfacePageContext.pageBundleId,
            pageId = InterfacePageContext.pageId,
            element = element,
            rowIdOutputs = InterfacePageContext.rowIdOutputs,
        )
        // Lifecycle-aware collection stops taking updates while the lifecycle is below STARTED, so
        // state changes made while the page is in the background appear on return.
        val viewState = viewModel.state.collectAsStateWithLifecycle()
        // The same callbacks serve both the error dialog shown by the button and the page exit
        // after a deletion.
        val navigationCallbacks = LocalInterfaceNavigationCallbacks.current
        // While the state is null, nothing is drawn, not even a disabled button.
        viewState.value?.let { deleteRowButtonUiState ->
            ButtonPageElementContent(
                uiState = deleteRowButtonUiState.buttonState,
                displayErrorDialog = navigationCallbacks::displayErrorDialog,
                onTriggerButtonAction = viewModel::onButtonClicked,
                modifier = modifier,
            )
            // The exit callback runs once when the flag becomes true, not on every
            // recomposition while it stays true.
            if (deleteRowButtonUiState.isRowDeleted) {
                LaunchedEffect(Unit) {
                    navigationCallbacks.exitCurrentPage()
                }
            }
        }
    }
}
