/*
 * Shows a lookup cell editor whose values are drawn as a row of checkboxes. Content gets a view
 * model, hands it the page element, column config and page context values, then collects its UI
 * states with lifecycle awareness. Each collected state goes to RenderUiState, which wraps it in
 * LoadableCellEditor. The loaded state that LoadableCellEditor passes back is drawn by
 * RenderLoadedUiState as a field header around a checkbox row.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.lookup

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.lib.compose.ui.celleditor.WithCellEditorFieldHeader
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.type.provider.renderer.compose.detail.lookup.MultipleCheckboxRow
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.LoadableCellEditor
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.minCellEditorContentHeight

import io.sentry.compose.SentryModifier.sentryTag

import provider.base.ColumnTypeConfig

/**
 * Interface cell editor rendering for lookup columns whose underlying field is a checkbox.
 */
object LookupCheckboxInterfaceCellEditorRenderer : InterfaceCellEditorRenderer {

    /**
     * This runs again on every recomposition, but viewModel and hiltViewModel return the instance
     * already stored for the current owner, so state survives recomposition.
     */
    @Composable
    override fun Content(
        element: PageElement.CellEditor,
        columnTypeConfig: ColumnTypeConfig,
        modifier: Modifier,
    ) {
        // Prefer the scoped default factory when one is provided, otherwise fall back to Hilt.
        val defaultFactoryProvider = LocalDefaultViewModelFactoryProvider.current
        // When a provider is in scope, its factory and creation extras are wrapped in
        // HiltViewModelFactory, so Hilt injection still applies under that provider's defaults.
        val viewModel: LookupInlineCheckboxInterfaceCellEditorViewModel = if (defaultFactoryProvider != null) {
            viewModel(
                factory = HiltViewModelFactory(
                    LocalContext.current,
                    defaultFactoryProvider.defaultViewModelProviderFactory,
                ),
                extras = defaultFactoryProvider.defaultViewModelCreationExtras,
            )
        } else {
            hiltViewModel()
        }
        // This is called on each composition before the state is read, so the view model always
        // sees the current element, config, row id outputs and page bundle id.
        viewModel.ConfigurationListener(
            element,
            columnTypeConfig,
            InterfacePageContext.rowIdOutputs,
            InterfacePageContext.pageBundleId,
        )
        // Collection pauses while the lifecycle is below STARTED, and uiState keeps its last value
        // until collection resumes.
        val uiState by viewModel.uiStates.collectAsStateWithLifecycle()
        RenderUiState(
            baseUiState = uiState,
            modifier = Modifier.sentryTag("Content").then(modifier)
        )
    }
}

/**
 * Renders [LookupCheckboxInterfaceCellEditorUiState] inside an interface cell-editor shell. The
 * body renders a [MultipleCheckboxRow] that does not wire any toggle callbacks.
 */
@Composable
internal fun RenderUiState(
    baseUiState: BaseUiState<LookupCheckboxInterfaceCellEditorUiState>,
    modifier: Modifier,
) {
    // The outer modifier goes to the loadable shell, while the loaded content is always drawn at
    // full width inside it.
    LoadableCellEditor(
        Modifier.sentryTag("RenderUiState").then(modifier),
        baseUiState,
    ) { loadedState ->
        RenderLoadedUiState(loadedState, Modifier.fillMaxWidth())
    }

}

/**
 * This is shared with the singleton lambda. Header fields are read straight from the state, and
 * the checkbox row gets a minimum content height instead of the caller's modifier.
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
        MultipleCheckboxRow(
            uiState.checkboxCount,
            uiState.columnTypeOptions,
            Modifier
                .sentryTag("RenderLoadedUiState")
                .minCellEditorContentHeight(),
        )
    }
}
