/*
 * Renders a button page element backed by a view model that gets the current interface page
 * context through ConfigurationListener. The view model's state is collected with lifecycle
 * awareness and drives two things: the button content, and a navigation to a row's record detail
 * when the state names a next row sequence element. Nothing is drawn until the state is non-null.
 * Snackbars from the view model are handled separately from the state.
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
import com.telsavik.airtable.interfaces.lib.compose.ui.snackbar.HandleSnackbars
import com.telsavik.airtable.model.lib.interfaces.PageElement

object UpdateRowButtonPageElementRenderer : ButtonPageElementRenderer {

    @Composable
    override fun Content(
        element: PageElement.Button,
        modifier: Modifier,
    ) {
        // Prefer the scope's own factory when one is provided, otherwise fall back to the regular Hilt lookup.
        val factoryProvider = LocalDefaultViewModelFactoryProvider.current
        // Wrapping the provider's default factory in HiltViewModelFactory keeps Hilt injection
        // while using that provider's factory and creation extras.
        val viewModel: UpdateRowButtonPageElementViewModel = if (factoryProvider != null) {
            viewModel(
                factory = HiltViewModelFactory(LocalContext.current, factoryProvider.defaultViewModelProviderFactory),
                extras = factoryProvider.defaultViewModelCreationExtras,
            )
        } else {
            hiltViewModel()
        }
        // This runs on every composition, before the state is read. It hands the view model the
        // page identity, this element, and the row sequence key and row id outputs from
        // InterfacePageContext.
        viewModel.ConfigurationListener(
            entryIdentifier = InterfacePageContext.navEntryIdentifier,
            applicationId = InterfacePageContext.applicationId,
            pageBundleId = InterfacePageContext.pageBundleId,
            pageId = InterfacePageContext.pageId,
            element = element,
            rowSequenceKey = InterfacePageContext.rowSequenceKey,
            rowIdOutputs = InterfacePageContext.rowIdOutputs,
        )

        // A null state renders no button, so the element stays empty until the view model
        // publishes its first state.
        viewModel.state.collectAsStateWithLifecycle().value?.let { viewState ->
            val callbacks = LocalInterfaceNavigationCallbacks.current
            val nextRowSequenceElement = viewState.nextRowSequenceElement
            // A non-null next row starts navigation to that row's record detail from a launched
            // effect keyed on that element, so it runs once per element rather than on every
            // recomposition.
            if (nextRowSequenceElement != null) {
                // These context values are read during composition, and the effect's lambda
                // captures them as plain strings.
                val applicationId = InterfacePageContext.applicationId.stringValue
                val entryPageId = InterfacePageContext.entryPageId?.stringValue
                val pageId = InterfacePageContext.pageId.stringValue
                val pageBundleId = InterfacePageContext.pageBundleId.stringValue
                LaunchedEffect(nextRowSequenceElement) {
                    callbacks.navigateToRecordDetail(
                        applicationId = applicationId,
                        entryPageId = entryPageId,
                        recordPageId = pageId,
                        entryPageBundleId = pageBundleId,
                        rowId = nextRowSequenceElement.rowId.stringValue,
                        rowSequenceKey = nextRowSequenceElement.key,
                    )
                }
            }
            // The button is still shown while a navigation is pending. Errors open the navigation
            // callbacks' error dialog, and clicks go to the view model.
            ButtonPageElementContent(
                uiState = viewState.buttonUiState,
                displayErrorDialog = callbacks::displayErrorDialog,
                onTriggerButtonAction = viewModel::onButtonClicked,
                modifier = modifier,
            )
        }

        // This sits outside the null-state check, so snackbars are handled even before any view
        // state exists.
        HandleSnackbars(viewModel.snackbarContentEmitter)
    }
}
