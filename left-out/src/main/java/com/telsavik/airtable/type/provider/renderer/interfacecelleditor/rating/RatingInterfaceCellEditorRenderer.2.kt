package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.rating

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.interfaces.lib.compose.ui.celleditor.WithCellEditorFieldHeader
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.RatingDetailView
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.LoadableCellEditor

@Composable
private fun RenderUiState(state: BaseUiState<RatingInterfaceCellEditorUiState>, modifier: Modifier) {
    // LoadableCellEditor handles the non-loaded states of BaseUiState and calls the lambda only
    // with a loaded RatingInterfaceCellEditorUiState.
    LoadableCellEditor<RatingInterfaceCellEditorUiState>(
        modifier = modifier,
        state = state,
    ) {
        // The caller's modifier is already applied by LoadableCellEditor, so the loaded content
        // gets a fresh Modifier to avoid applying size or padding twice.
        RenderLoadedUiState(uiState = it, modifier = Modifier)
    }
}

@Composable
private fun RenderLoadedUiState(uiState: RatingInterfaceCellEditorUiState, modifier: Modifier) {
    // Header text, sync and lock state, description and appBlanket all come from the generic cell
    // editor state delegated by the UI state.
    WithCellEditorFieldHeader(
        modifier = modifier,
        headerText = uiState.headerText,
        isExternallySynced = uiState.isExternallySynced,
        showLockIconOnHeader = uiState.showLockIconOnHeader,
        description = uiState.description,
        appBlanket = uiState.appBlanket,
    ) {
        // The rating view fills the header's width; every rating setting and the setRating
        // callback come straight from the UI state.
        RatingDetailView(
            modifier = Modifier
                .fillMaxWidth(),
            useBorderLessStyle = uiState.useBorderLessStyle,
            fieldEditLevel = uiState.fieldEditLevel,
            rating = uiState.rating,
            ratingIcon = uiState.ratingIcon,
            ratingColor = uiState.ratingColor,
            maxRating = uiState.maxRating,
            setRating = uiState.setRating
        )
    }
}
