/*
 * Renders a checkbox cell editor for an interface page element. The renderer obtains a
 * CheckboxInterfaceCellEditorViewModel and passes it the element, column config and the page's
 * row-id outputs and bundle id through ConfigurationListener. It then collects the view model's
 * uiStates and hands each state to RenderUiState. RenderUiState wraps the content in
 * LoadableCellEditor, and once a loaded state exists, RenderLoadedUiState draws a headed checkbox
 * whose look, checked value and editability all come from that state.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.checkbox

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.common.ui.compose.component.checkbox.Checkbox
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.lib.compose.ui.celleditor.WithCellEditorFieldHeader
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.LoadableCellEditor
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.minCellEditorContentHeight

import provider.base.ColumnTypeConfig

public object CheckboxInterfaceCellEditorRenderer : InterfaceCellEditorRenderer {
    @Composable
    override fun Content(
        element: PageElement.CellEditor,
        columnTypeConfig: ColumnTypeConfig,
        modifier: Modifier
    ) {
        // Use the scoped factory provider when one is installed, otherwise fall back to Hilt.
        val factoryProvider = LocalDefaultViewModelFactoryProvider.current
        // The first branch wraps the provider's default factory in a HiltViewModelFactory and
        // passes the provider's creation extras, so the view model is built from that provider's
        // setup; hiltViewModel() uses the current owner's defaults instead.
        val viewModel: CheckboxInterfaceCellEditorViewModel = if (factoryProvider != null) {
            viewModel(
                factory = HiltViewModelFactory(
                    LocalContext.current,
                    factoryProvider.defaultViewModelProviderFactory
                ),
                extras = factoryProvider.defaultViewModelCreationExtras,
            )
        } else {
            hiltViewModel()
        }

        // set page element configuration
        viewModel.ConfigurationListener(
            element,
            columnTypeConfig,
            InterfacePageContext.rowIdOutputs,
            InterfacePageContext.pageBundleId
        )

        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED by
        // default, and reading value makes this composable recompose on each new emission.
        val uiState = viewModel.uiStates.collectAsStateWithLifecycle().value
        RenderUiState(
            state = uiState,
            modifier = modifier,
        )
    }
}

/**
 * Passed as minHeight to LoadableCellEditor in RenderUiState.
 */
private val CheckboxDefaultHeight = 53.dp

@Composable
internal fun RenderUiState(
    state: BaseUiState<CheckboxInterfaceCellEditorUiState>,
    modifier: Modifier,
) {
    LoadableCellEditor(
        state = state,
        modifier = modifier,
        minHeight = CheckboxDefaultHeight,
    ) {
        // The caller's modifier goes to LoadableCellEditor, so the loaded content itself always
        // just fills the available width.
        RenderLoadedUiState(it, Modifier.fillMaxWidth())
    }
}

@Composable
private fun RenderLoadedUiState(
    uiState: CheckboxInterfaceCellEditorUiState,
    modifier: Modifier
) {
    // The sync flag and the lock icon on the header are always off here; only the text,
    // description and appBlanket vary with state.
    WithCellEditorFieldHeader(
        headerText = uiState.headerText,
        isExternallySynced = false,
        showLockIconOnHeader = false,
        description = uiState.description,
        appBlanket = uiState.appBlanket,
        modifier = modifier
    ) {
        // The remember key is uiState, so the bound onCheckboxValueSet reference is rebuilt only
        // when a new state object arrives, keeping the callback stable across recompositions;
        // enabled follows fieldEditLevel.isEditable, so a read-only field still shows its value
        // but cannot be toggled.
        Checkbox(
            iconRes = uiState.iconDrawable.drawableRes,
            iconColor = colorResource(uiState.iconColor.colorRes),
            backgroundColor = uiState.backgroundColor,
            borderColor = uiState.borderColor,
            checked = uiState.isChecked,
            enabled = uiState.fieldEditLevel.isEditable,

            onCheckedChanged = remember(uiState) { uiState::onCheckboxValueSet },
            modifier = Modifier
                .minCellEditorContentHeight(),
            iconSize = IconSizes.medium,
        )
    }
}
