/*
 * Renders a cell editor page element. It gets a view model, hooks the element into it, collects
 * the view model's UI state and passes that state to a loading wrapper. Once loaded, the wrapper
 * draws the column type's renderer. If a default view-model factory provider is present in the
 * composition, the view model is built through Hilt with that provider's factory and creation
 * extras. Otherwise it comes from the plain hiltViewModel lookup.
 */
package com.telsavik.airtable.interfaces.layout.elements.celleditor

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.CellEditorDefaults
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.LoadableCellEditor

@Composable
fun CellEditorPageElement(
    element: PageElement.CellEditor,
    modifier: Modifier = Modifier,
) {
    val defaultViewModelFactoryProvider = LocalDefaultViewModelFactoryProvider.current
    // Both branches return the same view model type, so the code after this line does not depend
    // on which branch ran.
    val viewModel = if (defaultViewModelFactoryProvider != null) {
        // create ViewModel with the correct factory and instantiation source
        val context = LocalContext.current
        val hiltViewModelFactory = HiltViewModelFactory(context, defaultViewModelFactoryProvider.defaultViewModelProviderFactory)
        // checkNotNull throws IllegalStateException with this message when the composition has no
        // ViewModelStoreOwner.
        androidx.lifecycle.viewmodel.compose.viewModel<CellEditorPageElementRendererViewModel>(
            viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            },
            factory = hiltViewModelFactory,
            extras = defaultViewModelFactoryProvider.defaultViewModelCreationExtras
        )
    } else {
        hiltViewModel<CellEditorPageElementRendererViewModel>()
    }
    // Runs before the state is collected, so the state read below belongs to the view model that
    // has this element attached.
    viewModel.ElementListener(element = element)
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED.
    val uiState by viewModel.uiStates.collectAsStateWithLifecycle()
    Content(
        element = element,
        uiState = uiState,
        modifier = modifier
    )
}

@Composable
private fun Content(
    element: PageElement.CellEditor,
    uiState: BaseUiState<CellEditorPageElementRendererState>,
    modifier: Modifier
) {
    // Read-only elements reserve a different minimum height while loading. The trailing lambda
    // gets the loaded state and draws its renderer at full width with the loaded config.
    LoadableCellEditor(
        modifier = modifier,
        state = uiState,
        minHeight = if (element.isReadOnly) {
            CellEditorDefaults.ReadOnlyLoadingBoxMinHeight
        } else {
            CellEditorDefaults.LoadingBoxMinHeight
        },
    ) { loadedState ->
        loadedState.renderer.Content(
            element = element,
            columnTypeConfig = loadedState.config,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
