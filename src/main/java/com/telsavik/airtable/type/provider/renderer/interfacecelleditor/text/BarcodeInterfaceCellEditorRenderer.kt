package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telsavik.airtable.composescope.scopedViewModel
import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.model.lib.interfaces.PageElement
import io.sentry.compose.SentryModifier.sentryTag
import provider.base.ColumnTypeConfig

/**
 * Stateless renderer for barcode cell editors; all per-element state lives in the scoped view
 * model, so this object can be shared across elements.
 */
internal object BarcodeInterfaceCellEditorRenderer : InterfaceCellEditorRenderer {
    @Composable
    override fun Content(
        element: PageElement.CellEditor,
        columnTypeConfig: ColumnTypeConfig,
        modifier: Modifier,
    ) {
        val viewModel = scopedViewModel<BarcodeInterfaceCellEditorViewModel>()

        // Feeds the element, column config, row outputs and page bundle into the view model on
        // each composition, so the UI state follows changes to any of them.
        viewModel.ConfigurationListener(
            element = element,
            columnTypeConfig = columnTypeConfig,
            InterfacePageContext.rowIdOutputs,
            InterfacePageContext.pageBundleId,
        )

        val uiState by viewModel.uiStates.collectAsStateWithLifecycle()
        // Tags this node for Sentry before applying the caller's modifier, so the caller's sizing
        // and layout still apply after the tag.
        val sentryModifier = Modifier.sentryTag("Content").then(modifier)
        uiState.RenderUiState(sentryModifier)
    }
}
