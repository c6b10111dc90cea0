package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.lookup

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.interfaces.lib.compose.ui.celleditor.WithCellEditorFieldHeader
import com.telsavik.airtable.type.provider.renderer.compose.detail.lookup.MultipleCheckboxRow
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.LoadableCellEditor
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.minCellEditorContentHeight

import io.sentry.compose.SentryModifier.sentryTag

/**
 * Renders [LookupCheckboxInterfaceCellEditorUiState] inside an interface cell-editor shell. The
 * body renders a [MultipleCheckboxRow] that does not wire any toggle callbacks.
 */
@Composable
internal fun RenderUiState(
    baseUiState: BaseUiState<LookupCheckboxInterfaceCellEditorUiState>,
    modifier: Modifier,
) {
    // LoadableCellEditor decides which state to show, and the shared lambda is only invoked for
    // the loaded state.
    LoadableCellEditor(
        Modifier.sentryTag("RenderUiState").then(modifier),
        baseUiState,
    ) { loadedState ->
        RenderLoadedUiState(loadedState, Modifier.fillMaxWidth())
    }

}

/**
 * The header shows sync, lock and description status, while the body stays read-only because no
 * toggle callbacks are passed.
 */
@Composable
internal fun RenderLoadedUiState(
    uiState: LookupCheckboxInterfaceCellEditorUiState,
    modifier: Modifier,
) {
    WithCellEditorFieldHeader(
        uiState.headerText,
        uiState.isExternallySynced,
        uiState.showLockIconOnHeader,
        uiState.description,
        uiState.appBlanket,
        Modifier.sentryTag("RenderLoadedUiState").then(modifier),
    ) {
        // Only a count and the column options are passed, so the row displays how many checkboxes
        // there are, not which values they belong to.
        MultipleCheckboxRow(
            uiState.checkboxCount,
            uiState.columnTypeOptions,
            Modifier
                .sentryTag("RenderLoadedUiState")
                .minCellEditorContentHeight(),
        )
    }
}
