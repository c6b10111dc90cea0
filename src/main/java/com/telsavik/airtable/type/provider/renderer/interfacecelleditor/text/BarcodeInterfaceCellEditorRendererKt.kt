@file:JvmName("BarcodeInterfaceCellEditorRendererKt")

package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.text

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.common.ui.compose.columns.text.BarcodeSingleLineTextDetailView
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.celleditor.WithCellEditorFieldHeader
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.LoadableCellEditor
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.minCellEditorContentHeight
import io.sentry.compose.SentryModifier.sentryTag

@Composable
internal fun BaseUiState<BarcodeInterfaceCellEditorUiState>.RenderUiState(
    modifier: Modifier,
) {
    val sentryModifier = Modifier.sentryTag("RenderUiState").then(modifier)
    // Loading and error states are handled by the shared loadable wrapper; only the loaded state
    // reaches the barcode view below.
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
        // Read inside the header's content lambda so the composition local resolves where the
        // detail view is composed.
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
                    // Scanning is started through the navigation callbacks by intent key rather
                    // than from this view directly.
                    callbacks.openIntentKey(this@RenderLoadedUiState.barcodeScannerIntentKey)
                }
            },
        )
    }
}
