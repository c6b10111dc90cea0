/*
 * Builds the UI state for a lookup cell editor by choosing a renderer from the lookup's resolved
 * result type and pairing it with the current element and column config. The view model gets
 * `configurationFlow` and the other delegate members from a plugin that the factory creates from
 * the `SavedStateHandle`. Column type options go to the resolve use case, and its result maps to a
 * renderer. That renderer is combined with each configuration emission into a loaded state
 * collected in `viewModelScope`.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.lookup

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.android.core.lib.ui.asLoadedState
import com.telsavik.airtable.android.core.lib.ui.stateInWithDefaultLoadingState
import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.interfaces.usecase.LookupResolvedResultType
import com.telsavik.airtable.interfaces.usecase.ResolveLookupResultTypeUseCase
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourceDelegate
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorPageDataSourcePluginFactory
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.text.StaticTextInterfaceCellEditorRenderer
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Holds a [LookupInterfaceCellEditorUiState] as well as external data that is useful
 * to [InterfaceCellEditorRenderer] implementations through the [InterfaceCellEditorPageDataSourceDelegate] interface.
 *
 * It acts as the [ViewModel] and, by delegating to the page data source plugin, as the
 * [InterfaceCellEditorPageDataSourceDelegate] itself.
 */
internal class LookupInterfaceCellEditorViewModel @Inject constructor(
    private val resolveLookupResultType: ResolveLookupResultTypeUseCase,
    interfaceCellEditorPageDataSourcePluginFactory: InterfaceCellEditorPageDataSourcePluginFactory,
    savedStateHandle: SavedStateHandle
) : ViewModel(), InterfaceCellEditorPageDataSourceDelegate by interfaceCellEditorPageDataSourcePluginFactory.create(
    savedStateHandle
) {

    // Re-resolves the renderer only when the column's type options change.
    private val resolvedRendererFlow: Flow<InterfaceCellEditorRenderer> =
        configurationFlow
            .map { it.columnTypeConfig.column.typeOptions }
            .distinctUntilChanged()
            .map { typeOptions ->
                val resultType = resolveLookupResultType(typeOptions)
                // The renderer is built here once for each distinct set of type options, so
                // repeated configurations with the same options reuse the earlier result
                // downstream.
                resolveRenderer(resultType)
            }

    /**
     * `combine` emits only after both flows have produced a value. Until then the state stays at
     * its initial loading value. After that, each new configuration rebuilds the state with the
     * latest renderer without resolving the lookup again.
     */
    val uiStates: StateFlow<BaseUiState<LookupInterfaceCellEditorUiState>> =
        resolvedRendererFlow
            .combine(
                flow = configurationFlow,
                transform = { renderer, configuration ->
                    LookupInterfaceCellEditorUiState(
                        element = configuration.element,
                        columnTypeConfig = configuration.columnTypeConfig,
                        resultedRenderer = renderer
                    ).asLoadedState()
                }
            )
            .stateInWithDefaultLoadingState(viewModelScope)

    private fun resolveRenderer(resolvedResultType: LookupResolvedResultType): InterfaceCellEditorRenderer {
        // Used as an expression with no `else` branch, this `when` must be exhaustive. A new
        // `LookupResolvedResultType` subtype therefore fails to compile until it is mapped here.
        return when (resolvedResultType) {
            // Checkbox results use the lookup-specific checkbox renderer object.
            LookupResolvedResultType.Checkbox -> LookupCheckboxInterfaceCellEditorRenderer
            is LookupResolvedResultType.ResultType -> resolvedResultType.resultTypeProvider.createCellEditorRenderer()
            // Text results are shown through the static text renderer.
            LookupResolvedResultType.Text -> StaticTextInterfaceCellEditorRenderer
            // An unresolved type falls back to the default renderer, so the editor still has
            // something to display.
            LookupResolvedResultType.Unknown -> InterfaceCellEditorRenderer.default
        }
    }
}
