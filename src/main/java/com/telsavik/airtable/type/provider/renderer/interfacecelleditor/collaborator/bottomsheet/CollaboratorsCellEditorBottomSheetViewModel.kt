/*
 * Builds the UI state for a single- or multi-collaborator cell editor from arguments that a
 * composable pushes in. Subscribe packs the cell's identifiers into InterfacesCellUpdateArgs and
 * hands them to configSubscriber. From its stream, each new args value creates a data source
 * through the factory. The newest source's configuration and loaded cell values are combined with
 * the subclass's selection callbacks into a StateFlow held in viewModelScope. Subclasses supply
 * the array check and the two listeners.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator.bottomsheet

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.android.core.lib.ui.asLoadedState
import com.telsavik.airtable.android.core.lib.ui.stateInWithDefaultLoadingState
import com.telsavik.airtable.common.ui.lib.androidcore.viewmodel.ViewModelConfigurationSubscriber
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.interfaces.bottomsheets.cellupdate.InterfacesCellUpdateArgs
import com.telsavik.airtable.lib.usecases.TableCellValueState
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorBottomSheetDataSourcePluginFactory
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest

/**
 * A view model that provides the necessary components for implementing the single/multiple collaborator(s)
 * cell editor bottom sheet.
 *
 * In order to learn more about the input/output provided by this view model check the documentation
 * of [CollaboratorsCellEditorBottomSheetUiState].
 */
abstract class CollaboratorsCellEditorBottomSheetViewModel(
    interfaceCellEditorBottomSheetDataSourcePluginFactory: InterfaceCellEditorBottomSheetDataSourcePluginFactory,
) : ViewModel() {

    /**
     * Holds the args given to Subscribe; its configStream is the only input that sourceFlow reads,
     * so every flow below derives from it.
     */
    private val configSubscriber =
        ViewModelConfigurationSubscriber<InterfacesCellUpdateArgs>()

    @Composable
    fun Subscribe(
        applicationId: ApplicationId,
        pageBundleId: PageBundleId,
        pageId: PageId,
        tableId: TableId,
        rowId: RowId,
        columnId: ColumnId,
        cellEditorElementId: LayoutNodeId.PageElementId,
    ) {
        // Named arguments make the order of pageId and pageBundleId here independent of the
        // parameter order above.
        configSubscriber.Subscribe(
            InterfacesCellUpdateArgs(
                applicationId = applicationId,
                pageId = pageId,
                pageBundleId = pageBundleId,
                tableId = tableId,
                rowId = rowId,
                columnId = columnId,
                cellEditorElementId = cellEditorElementId,
            )
        )
    }

    abstract fun isArrayType(): Boolean

    /**
     * A lambda that is triggered when the user selects a collaborator from the UI.
     */
    abstract suspend fun onCollaboratorSelectedListener(): (collaboratorInfo: AppBlanketCollaboratorInfo) -> Unit

    /**
     * A lambda that is triggered when the user unselects a collaborator from the UI.
     */
    abstract suspend fun onCollaboratorUnselectedListener(): (collaboratorInfo: AppBlanketCollaboratorInfo) -> Unit

    /**
     * mapLatest cancels a create call still running when newer args arrive, so only the most
     * recent args yield a source.
     */
    val sourceFlow = configSubscriber.configStream
        .mapLatest {
            interfaceCellEditorBottomSheetDataSourcePluginFactory.create(it)
        }

    /**
     * transformLatest stops collecting the previous source's configurationFlow as soon as a new
     * source arrives, so stale configuration never mixes with a newer cell.
     */
    val sourceConfigurationFlow = sourceFlow
        .transformLatest { emitAll(it.configurationFlow) }

    /**
     * Only Loaded states pass; for example, Loading followed by Loaded(x) emits just x, so the UI
     * keeps its last value while a reload is in progress.
     */
    private val cellValueWithUpdateSourceState = sourceFlow
        .transformLatest { source ->
            emitAll(
                flow = source.tableCellValueStateFlow
                    .filterIsInstance<TableCellValueState.Loaded>()
                    .map { it.value }
            )
        }

    /**
     * combine emits nothing until both flows have produced a value. Each emission calls the
     * suspend listener getters again, so every UI state gets the callbacks current at that moment.
     */
    val uiState: StateFlow<BaseUiState<CollaboratorsCellEditorBottomSheetUiState>> =
        combine(
            flow = sourceConfigurationFlow,
            flow2 = cellValueWithUpdateSourceState,
        ) { configuration, source ->
            CollaboratorsCellEditorBottomSheetUiState(
                genericUiState = configuration,
                cellValue = source,
                onCollaboratorUnselected = onCollaboratorUnselectedListener(),
                onCollaboratorSelected = onCollaboratorSelectedListener(),
            ).asLoadedState()
        }.stateInWithDefaultLoadingState(viewModelScope)
}
