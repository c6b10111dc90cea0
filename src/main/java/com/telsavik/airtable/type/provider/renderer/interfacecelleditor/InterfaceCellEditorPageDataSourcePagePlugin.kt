/*
 * Turns the inputs of one interface page cell editor, pushed in from Compose, into streams of its
 * renderer configuration, cell value state and async row metadata. ConfigurationListener sends the
 * element, column type config, row id outputs and page bundle id into shared flows that replay the
 * latest value. configurationFlow starts a new resolution for each page bundle id and passes the
 * other flows along as streams. The value and metadata flows both follow configurationFlow, so
 * nothing reaches them until a page bundle id has been emitted.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.SavedStateHandle
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.interfaces.bottomsheets.cellupdate.InterfacesCellUpdateArgs
import com.telsavik.airtable.interfaces.destinations.InterfacesPageScreenDestination
import com.telsavik.airtable.interfaces.usecase.ResolveCellEditorRendererConfigurationUseCase
import com.telsavik.airtable.lib.usecases.StreamInterfaceTableCellValueUseCase
import com.telsavik.airtable.lib.usecases.StreamRowAsyncMetaDataByColumnId
import com.telsavik.airtable.lib.usecases.TableCellValueState
import com.telsavik.airtable.libcouroutine.combineFlatMapLatest
import com.telsavik.airtable.model.lib.api.AsyncCellMetaData
import com.telsavik.airtable.model.lib.interfaces.PageElement
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest
import provider.base.ColumnTypeConfig

class InterfaceCellEditorPageDataSourcePagePlugin @AssistedInject constructor(
    resolveCellEditorRendererConfiguration: ResolveCellEditorRendererConfigurationUseCase,
    streamInterfaceTableCellValue: StreamInterfaceTableCellValueUseCase,
    streamRowAsyncMetaDataByColumnId: StreamRowAsyncMetaDataByColumnId,
    @Assisted savedStateHandle: SavedStateHandle,
) : InterfaceCellEditorPageDataSourceDelegate {
    /**
     * The entry identifier, application id and page id come from the navigation arguments once, at
     * construction, and stay fixed for the life of the instance.
     */
    private val navArgs = InterfacesPageScreenDestination.argsFrom(savedStateHandle)
    override val entryIdentifier: String = navArgs.entryIdentifier
    override val applicationId = navArgs.applicationId
    internal val pageId = navArgs.pageId

    /**
     * replay = 1 keeps the latest value for collectors that subscribe after LaunchedEffect has
     * emitted. Without it, an emit with no subscribers would be dropped.
     */
    private val pageBundleIdFlow = MutableSharedFlow<PageBundleId>(replay = 1)
    internal val elementFlow = MutableSharedFlow<PageElement.CellEditor>(replay = 1)
    internal val columnTypeConfigFlow = MutableSharedFlow<ColumnTypeConfig>(replay = 1)
    private val rowIdOutputsFlow = MutableSharedFlow<Map<PageElementOutputId, RowId>>(replay = 1)

    /**
     * Looks up the element's row output id in the outputs map and drops nulls. For example, an
     * output id X with the map {X → r1} emits r1, while an empty map emits nothing until a later
     * map contains X.
     */
    internal val rowIdFlow: Flow<RowId> = combine(elementFlow, rowIdOutputsFlow) { element, rowIdOutputs ->
        rowIdOutputs[element.source.row.outputId]
    }.filterNotNull()

    /**
     * transformLatest cancels the resolution for the previous page bundle id when a new one
     * arrives, so only the newest bundle's configuration is emitted.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override val configurationFlow: Flow<InterfaceCellEditorRendererConfiguration> = pageBundleIdFlow.transformLatest { pageBundleId ->
        emitAll(
            resolveCellEditorRendererConfiguration.invoke(
                applicationId = applicationId,
                pageId = pageId,
                pageBundleId = pageBundleId,
                rowIdStream = rowIdFlow,
                cellEditorStream = elementFlow,
                columnTypeConfigStream = columnTypeConfigFlow,
            )
        )
    }

    /**
     * distinctUntilChanged drops consecutive equal configurations, so an identical configuration
     * does not start a new value stream. A new row id outputs map still does.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override val tableCellValueStateFlow: Flow<TableCellValueState> = combineFlatMapLatest(configurationFlow.distinctUntilChanged(), rowIdOutputsFlow) { configuration, rowIdOutputs ->
        streamInterfaceTableCellValue.invoke(
            applicationId = applicationId.stringValue,
            cellEditorElementFlow = elementFlow,
            pagesContext = configuration.pagesContext,
            rowIdOutputs =  rowIdOutputs,
        )
    }

    /**
     * The lambda parameter is one configuration, despite its name. Each new configuration cancels
     * the previous metadata stream and starts one for its application id and row id. There is no
     * distinctUntilChanged here, so an equal configuration restarts it too.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override val asyncMetaDataFlow: Flow<Map<ColumnId, AsyncCellMetaData>> = configurationFlow.transformLatest { configurationFlow ->
        emitAll(streamRowAsyncMetaDataByColumnId(
            applicationId = configurationFlow.applicationId,
            rowId = configurationFlow.rowId,
        ))
    }

    /**
     * The row id comes from the caller rather than from the configuration. Every other id is taken
     * from this instance or from the configuration.
     */
    override fun createCellUpdateArgs(
        configuration: InterfaceCellEditorRendererConfiguration,
        rowId: RowId,
    ): InterfacesCellUpdateArgs {
        return InterfacesCellUpdateArgs(
            applicationId = applicationId,
            pageId = pageId,
            pageBundleId = configuration.pageBundleId,
            tableId = configuration.tableId,
            rowId = rowId,
            columnId = configuration.columnId,
            cellEditorElementId = configuration.element.id,
        )
    }

    /**
     * Each LaunchedEffect is keyed on a single input, so it re-emits only when that input changes
     * by equality. A recomposition with equal values emits nothing new.
     */
    @Composable
    override fun ConfigurationListener(
        element: PageElement.CellEditor,
        columnTypeConfig: ColumnTypeConfig,
        rowIdOutputs: Map<PageElementOutputId, RowId>,
        pageBundleId: PageBundleId
    ) {
        LaunchedEffect(element) {
            elementFlow.emit(element)
        }

        LaunchedEffect(columnTypeConfig) {
            columnTypeConfigFlow.emit(columnTypeConfig)
        }

        LaunchedEffect(rowIdOutputs) {
            rowIdOutputsFlow.emit(rowIdOutputs)
        }

        LaunchedEffect(pageBundleId) {
            pageBundleIdFlow.emit(pageBundleId)
        }
    }
}
