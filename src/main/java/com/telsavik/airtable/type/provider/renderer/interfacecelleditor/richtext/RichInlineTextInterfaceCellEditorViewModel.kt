/*
 * Builds the screen state for an inline rich-text cell editor. The data source delegate, created
 * from the saved state handle, supplies the configuration and cell value flows. Configuration is
 * mapped to renderer callbacks, then joined with configuration and the loaded cell value into one
 * loaded UI state kept in viewModelScope.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.richtext

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.android.core.lib.ui.asLoadedState
import com.telsavik.airtable.android.core.lib.ui.stateInWithDefaultLoadingState
import com.telsavik.airtable.type.provider.renderer.compose.detail.richtext.InterfaceRichTextRendererCallbacks
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourceDelegate
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourcePluginFactory
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.loadedCellValueState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * The delegate is built in the constructor before the property initializers below run, so
 * configurationFlow is ready when they read it.
 */
class RichInlineTextInterfaceCellEditorViewModel @Inject constructor(
    interfaceCellEditorPageDataSourcePluginFactory: InterfaceCellEditorPageDataSourcePluginFactory,
    exceptionLogger: ExceptionLogger,
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    InterfaceCellEditorPageDataSourceDelegate by interfaceCellEditorPageDataSourcePluginFactory.create(savedStateHandle) {

    /**
     * A fresh callbacks object is made for each configuration emission, copying its ids, app
     * blanket and header text and sharing the injected exception logger.
     */
    private val richTextCallbacksFlow: Flow<InterfaceRichTextRendererCallbacks> = configurationFlow.map { configuration ->
        InterfaceRichTextRendererCallbacks(
            applicationId = configuration.applicationId,
            pageBundleId = configuration.pageBundleId,
            pageId = configuration.pageId,
            cellValueRowId = configuration.rowId,
            elementId = configuration.element.id,
            appBlanket = configuration.appBlanket,
            exceptionLogger = exceptionLogger,
            headerText = configuration.headerText,
        )
    }
    /**
     * combine emits only once all three flows have emitted, and then again whenever any of them
     * emits. Until then the StateFlow holds the initial value set by
     * stateInWithDefaultLoadingState.
     */
    val uiStates: StateFlow<BaseUiState<RichTextInterfaceCellEditorUiState>> = combine(
        richTextCallbacksFlow,
        configurationFlow,
        loadedCellValueState,
    ) { richTextRendererCallbacks, configuration, loadedGenericUiState ->
        RichTextInterfaceCellEditorUiState(
            genericUiState = configuration,
            richTextCallbacks = richTextRendererCallbacks,
            cellValue = loadedGenericUiState.value,
        ).asLoadedState()
    }.stateInWithDefaultLoadingState(
        coroutineScope = viewModelScope,
    )
}
