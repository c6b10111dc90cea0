package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.attachments

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.model.lib.interfaces.PageElement
import provider.base.ColumnTypeConfig

object MultiAttachmentsInterfaceCellEditorRenderer : InterfaceCellEditorRenderer {
    @Composable
    override fun Content(element: PageElement.CellEditor, columnTypeConfig: ColumnTypeConfig, modifier: Modifier) {
        val defaultFactoryProvider = LocalDefaultViewModelFactoryProvider.current

        // A scoped default factory, when provided, takes precedence over the plain Hilt factory.
        val viewModel: MultiInlineAttachmentsInterfaceCellEditorViewModel = if (defaultFactoryProvider != null) {
            // Wraps the provider's default factory so Hilt-injected dependencies still resolve
            // while creation follows the provider's scope.
            val factory = HiltViewModelFactory(
                LocalContext.current,
                defaultFactoryProvider.defaultViewModelProviderFactory
            )
            // The provider's creation extras go with its factory, so both come from the same
            // owner.
            viewModel(
                factory = factory,
                extras = defaultFactoryProvider.defaultViewModelCreationExtras
            )
        } else {
            hiltViewModel<MultiInlineAttachmentsInterfaceCellEditorViewModel>()
        }

        // Hands this element's configuration, row ids and page bundle to the view model on each
        // composition, before its state is read.
        viewModel.ConfigurationListener(
            element,
            columnTypeConfig,
            InterfacePageContext.rowIdOutputs,
            InterfacePageContext.pageBundleId,
        )

        // Collection pauses while the lifecycle is below started, so no updates arrive when the
        // screen is hidden.
        val uiState = viewModel.uiStates.collectAsStateWithLifecycle().value
        RenderUiState(uiState, modifier = modifier)
    }

}
