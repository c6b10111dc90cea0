/*
 * Renders a button page element whose clicks are handed to a view model. The view model comes from
 * a locally provided Dagger factory wrapped in HiltViewModelFactory, or from hiltViewModel() when
 * no factory is provided. The composable first passes the page context values and the element to
 * the view model's ConfigurationListener, then collects the view model's state. While that state
 * is null nothing is drawn. Once it is present, it feeds ButtonPageElementContent: clicks go to
 * onButtonClicked, and error dialogs go to the navigation callbacks taken from the composition
 * local.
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
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceNavigationCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.snackbar.HandleSnackbars
import com.telsavik.airtable.model.lib.interfaces.PageElement

internal object TriggerWorkflowButtonPageElementRenderer : ButtonPageElementRenderer {
    @Composable
    override fun Content(element: PageElement.Button, modifier: Modifier) {
        // Use the provided default factory when present, otherwise fall back to Hilt.
        val viewModel: TriggerWorkflowButtonPageElementViewModel =
            LocalDefaultViewModelFactoryProvider.current?.let { daggerFactory ->
                val factory = HiltViewModelFactory(
                    context = LocalContext.current,
                    delegateFactory = daggerFactory.defaultViewModelProviderFactory,
                )
                viewModel(
                    modelClass = TriggerWorkflowButtonPageElementViewModel::class,
                    factory = factory,
                    extras = daggerFactory.defaultViewModelCreationExtras,
                )
            } ?: hiltViewModel()

        viewModel.ConfigurationListener(
            entryIdentifier = InterfacePageContext.navEntryIdentifier,
            applicationId = InterfacePageContext.applicationId,
            pageId = InterfacePageContext.pageId,
            pageBundleId = InterfacePageContext.pageBundleId,
            element = element,
            rowIdOutputs = InterfacePageContext.rowIdOutputs,
        )

        // Collected only while the lifecycle is at least STARTED. The value is nullable, and the
        // button stays hidden until the view model emits a non-null state.
        val buttonState by viewModel.state.collectAsStateWithLifecycle()
        val navigationCallbacks: InterfaceNavigationCallbacks = LocalInterfaceNavigationCallbacks.current

        buttonState?.let { state ->
            ButtonPageElementContent(
                uiState = state,
                displayErrorDialog = navigationCallbacks::displayErrorDialog,
                onTriggerButtonAction = viewModel::onButtonClicked,
                modifier = modifier,
            )
        }

        // Runs even while buttonState is null, so snackbars from the view model still appear when
        // no button is drawn.
        HandleSnackbars(emitter = viewModel.snackbarContentEmitter)
    }
}
