/*
 * Renders a barcode text field as a cell editor on an interface page. Content gets a scoped view
 * model, passes it the element, the column config and the page context, then collects its UI state
 * and hands that state down. RenderUiState passes loading handling to LoadableCellEditor, whose
 * content lambda draws the loaded state through RenderLoadedUiState. That function wraps a barcode
 * single-line text view in the field header and starts scanning through the navigation callbacks,
 * using the state's intent key.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.text

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.common.ui.compose.columns.text.BarcodeSingleLineTextDetailView
import com.telsavik.airtable.composescope.scopedViewModel
import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.celleditor.WithCellEditorFieldHeader
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.LoadableCellEditor
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.minCellEditorContentHeight
import io.sentry.compose.SentryModifier.sentryTag
import provider.base.ColumnTypeConfig

internal object BarcodeInterfaceCellEditorRenderer : InterfaceCellEditorRenderer {
    @Composable
    override fun Content(
        element: PageElement.CellEditor,
        columnTypeConfig: ColumnTypeConfig,
        modifier: Modifier,
    ) {
        val viewModel = scopedViewModel<BarcodeInterfaceCellEditorViewModel>()

        // Row ID outputs and page bundle ID from InterfacePageContext are passed positionally
        // after the named element and config arguments.
        viewModel.ConfigurationListener(
            element = element,
            columnTypeConfig = columnTypeConfig,
            InterfacePageContext.rowIdOutputs,
            InterfacePageContext.pageBundleId,
        )

        // Collection pauses while the lifecycle is below STARTED, so the state reflects the view
        // model only while the editor is visible.
        val uiState by viewModel.uiStates.collectAsStateWithLifecycle()
        // The Sentry tag goes first and the caller's modifier is chained after it; each render
        // level below repeats this with its own tag.
        val sentryModifier = Modifier.sentryTag("Content").then(modifier)
        uiState.RenderUiState(sentryModifier)
    }
}

@Composable
internal fun BaseUiState<BarcodeInterfaceCellEditorUiState>.RenderUiState(
    modifier: Modifier,
) {
    val sentryModifier = Modifier.sentryTag("RenderUiState").then(modifier)
    LoadableCellEditor(sentryModifier, this) { uiState ->
        uiState.RenderLoadedUiState(Modifier)
    }
}

@Composable
private fun BarcodeInterfaceCellEditorUiState.RenderLoadedUiState(
    modifier: Modifier,
) {
    val sentryModifier = Modifier.sentryTag("RenderLoadedUiState").then(modifier)
    WithCellEditorFieldHeader(
        headerText = headerText,
        isExternallySynced = isExternallySynced,
        showLockIconOnHeader = showLockIconOnHeader,
        description = description,
        modifier = sentryModifier,
        appBlanket = appBlanket,
    ) {
        // The composition local is read here, in composable scope, because the click lambda below
        // runs outside composition.
        val callbacks = LocalInterfaceNavigationCallbacks.current
        BarcodeSingleLineTextDetailView(
            useBorderLessStyle = useBorderLessStyle,
            fieldEditLevel = fieldEditLevel,
            text = this@RenderLoadedUiState.displayString,
            onEditText = onValueChange,
            textStyle = this@RenderLoadedUiState.getTextStyle(),
            modifier = Modifier.sentryTag("RenderLoadedUiState").then(
                Modifier
                    .fillMaxWidth()
                    .minCellEditorContentHeight()
            ),
            onBarcodeIntentClicked = remember(callbacks, this@RenderLoadedUiState) {
                {
                    // The remember keys are the callbacks and this state, so a new state with a
                    // different intent key rebuilds the lambda instead of keeping a stale one.
                    callbacks.openIntentKey(this@RenderLoadedUiState.barcodeScannerIntentKey)
                }
            },
        )
    }
}
