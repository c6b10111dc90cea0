/*
 * Shows a rating cell editor on an interface page by linking a scoped view model to the element's
 * configuration and drawing the state it emits. Content gets the view model, hands it the element,
 * column config and page context through ConfigurationListener, then collects its uiStates.
 * RenderUiState passes that state to LoadableCellEditor, whose content lambda receives a
 * RatingInterfaceCellEditorUiState and draws it with RenderLoadedUiState. That function wraps
 * RatingDetailView in the field header.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.rating

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.composescope.scopedViewModel
import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.lib.compose.ui.celleditor.WithCellEditorFieldHeader
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.RatingDetailView
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.LoadableCellEditor
import provider.base.ColumnTypeConfig

/**
 * [InterfaceCellEditorRenderer] for rating cell editor elements.
 */
object RatingInterfaceCellEditorRenderer : InterfaceCellEditorRenderer {

    @Composable
    override fun Content(
        element: PageElement.CellEditor,
        columnTypeConfig: ColumnTypeConfig,
        modifier: Modifier
    ) {
        val viewModel = scopedViewModel<RatingInterfaceCellEditorViewModel>()

        // Row id outputs and the page bundle id are read from InterfacePageContext here, so the
        // view model is configured from the page this element sits on, not only from the element
        // itself.
        viewModel.ConfigurationListener(
            element = element,
            columnTypeConfig = columnTypeConfig,
            rowIdOutputs = InterfacePageContext.rowIdOutputs,
            pageBundleId = InterfacePageContext.pageBundleId,
        )

        // Collection pauses while the lifecycle is below STARTED, and the delegate yields the
        // latest emitted state on each recomposition.
        val uiState by viewModel.uiStates.collectAsStateWithLifecycle()

        RenderUiState(
            state = uiState,
            modifier = modifier,
        )
    }
}

@Composable
private fun RenderUiState(state: BaseUiState<RatingInterfaceCellEditorUiState>, modifier: Modifier) {
    LoadableCellEditor<RatingInterfaceCellEditorUiState>(
        modifier = modifier,
        state = state,
    ) {
        // The caller's modifier already goes to LoadableCellEditor, so the loaded content starts
        // from an empty Modifier and does not apply it a second time.
        RenderLoadedUiState(uiState = it, modifier = Modifier)
    }
}

@Composable
private fun RenderLoadedUiState(uiState: RatingInterfaceCellEditorUiState, modifier: Modifier) {
    WithCellEditorFieldHeader(
        modifier = modifier,
        headerText = uiState.headerText,
        isExternallySynced = uiState.isExternallySynced,
        showLockIconOnHeader = uiState.showLockIconOnHeader,
        description = uiState.description,
        appBlanket = uiState.appBlanket,
    ) {
        // The rating, its icon, color and maximum, and the onRatingSet callback all come from the
        // same state object.
        RatingDetailView(
            modifier = Modifier
                .fillMaxWidth(),
            enabled = uiState.useBorderLessStyle,
            fieldEditLevel = uiState.fieldEditLevel,
            rating = uiState.rating,
            ratingIcon = uiState.ratingIcon,
            ratingColor = uiState.ratingColor,
            maxRating = uiState.maxRating,
            onRatingSet = uiState.setRating

        )
    }
}
