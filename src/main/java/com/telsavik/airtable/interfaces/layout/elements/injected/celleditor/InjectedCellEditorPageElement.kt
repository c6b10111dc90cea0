/*
 * Shows a page element that injects a cell editor. It gets a view model, gives it the element and
 * the current page and application ids, and shows the view model's state through
 * LoadableCellEditor. The minimum height of the loading box depends on whether the element is
 * read-only.
 */
package com.telsavik.airtable.interfaces.layout.elements.injected.celleditor

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.CellEditorDefaults
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.LoadableCellEditor
import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun InjectedCellEditorPageElement(
    element: PageElement.InjectedCellEditor,
    modifier: Modifier = Modifier,
) {
    // Uses the factory of the enclosing scope when one is provided, otherwise the default Hilt one.
    val defaultViewModelFactoryProvider = LocalDefaultViewModelFactoryProvider.current
    val viewModel: InjectedCellEditorPageElementViewModel = if (defaultViewModelFactoryProvider != null) {
        // Hilt still builds the view model, but uses the factory and creation extras from the
        // enclosing scope.
        viewModel<InjectedCellEditorPageElementViewModel>(
            factory = HiltViewModelFactory(
                LocalContext.current,
                defaultViewModelFactoryProvider.defaultViewModelProviderFactory,
            ),
            extras = defaultViewModelFactoryProvider.defaultViewModelCreationExtras,
        )
    } else {
        // hiltViewModel scopes the view model to the nearest ViewModelStoreOwner, such as the
        // current navigation entry.
        hiltViewModel<InjectedCellEditorPageElementViewModel>()
    }
    // The configuration is built again on each recomposition from the element and the ids that
    // InterfacePageContext holds.
    viewModel.configSubscriber.Subscribe(
        configuration = InjectedCellEditorPageElementConfig(
            pageId = InterfacePageContext.pageId,
            applicationId = InterfacePageContext.applicationId,
            element = element,
        )
    )

    // Collection pauses while the lifecycle is below STARTED, and state keeps the last value it
    // received.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The Sentry tag is applied before the caller's modifier, so the tag is the outermost part of
    // the chain.
    LoadableCellEditor(
        modifier = Modifier.sentryTag("InjectedCellEditorPageElement").then(modifier),
        state = state,
        minHeight = if (element.isReadOnly) {
            // Read-only elements reserve a different minimum loading height than editable ones.
            CellEditorDefaults.ReadOnlyLoadingBoxMinHeight
        } else {
            CellEditorDefaults.LoadingBoxMinHeight
        },
        loadedContent = {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "line1",
                    color = Color.White,
                )
            }
        }
    )
}
