/*
 * Builds the configuration a cell editor renderer needs by joining app metadata, row units keyed
 * by table, the cell editor element, its column type config and the current user's permission
 * level for that cell. The three flow-returning overloads differ in which inputs arrive as flows
 * and which as fixed values. Each one combines its streamed inputs and passes every combined
 * emission to the synchronous overload, which builds the value-set callback and assembles the
 * result. When the element is itself a flow, the permission stream restarts for each new element.
 * Nothing is emitted until every combined flow has emitted at least once.
 */
package com.telsavik.airtable.interfaces.usecase

import com.telsavik.airtable.lib.repositories.pages.streamPageElementById
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageElementId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.pages.PageRepository
import com.telsavik.airtable.libcouroutine.combine
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorRendererConfiguration
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import com.telsavik.http.models.interfaces.ApiPagesContext
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import provider.base.ColumnTypeConfig

/**
 * Keeps no state between calls; every invoke builds new flows from the injected repositories and
 * the permissions manager.
 */
@Reusable
class ResolveCellEditorRendererConfigurationUseCase @Inject constructor(
    private val pageRepository: PageRepository,
    private val applicationRepository: ApplicationRepository,
    private val rowUnitRepository: RowUnitRepository,
    private val streamInterfaceCellColumnTypeConfig: StreamInterfaceCellColumnTypeConfigUseCase,
    private val permissionsManager: PermissionsManager,
) {
    /**
     * Starts from ids alone: the element and its column type config are looked up and followed as
     * flows, so a change to either one produces a new configuration.
     */
    fun invoke(
        applicationId: ApplicationId,
        pageId: PageId,
        pageBundleId: PageBundleId,
        rowId: RowId,
        cellEditorElementId: PageElementId,
    ): Flow<InterfaceCellEditorRendererConfiguration> {
        val appBlanketFlow = applicationRepository.streamAppBlanketById(applicationId)
        val tableRowUnitsFlow = rowUnitRepository.streamTableIdToRowUnit(applicationId)
        // filterNotNull means a missing element produces no emission, so the builder below never
        // receives a null element from this path.
        val pageElementFlow = pageRepository.streamPageElementById<PageElement.CellEditor>(
            applicationId,
            pageId,
            cellEditorElementId,
        ).filterNotNull()
        // The same element flow feeds the column type config, the permission stream and the
        // combine below, so it is collected by each of the three.
        val columnTypeConfigFlow = streamInterfaceCellColumnTypeConfig.invokeCellEditorFlow(
            applicationId.stringValue,
            pageElementFlow,
        )
        val permissionLevelFlow = streamEffectiveUserCellEditorPermission(
            applicationId,
            pageId,
            pageBundleId,
            pageElementFlow,
        )
        // combine waits until all five flows have emitted once, then reruns the builder with the
        // latest value of each whenever any one of them emits.
        return combine(
            appBlanketFlow,
            tableRowUnitsFlow,
            pageElementFlow,
            columnTypeConfigFlow,
            permissionLevelFlow,
        ) { appBlanket, tableIdToRowUnit, pageElement, columnTypeConfig, permissionLevel ->
            invoke(
                applicationId = applicationId,
                pageId = pageId,
                pageBundleId = pageBundleId,
                rowId = rowId,
                appBlanket = appBlanket,
                tableIdToRowUnit = tableIdToRowUnit,
                element = pageElement,
                columnTypeConfig = columnTypeConfig,
                cellEffectivePermissionLevel = permissionLevel,
            )
        }
    }

    /**
     * For callers that already stream the row id, the editor element and the column type config. A
     * new row id rebuilds the configuration, including a new value-set callback for that row.
     */
    fun invoke(
        applicationId: ApplicationId,
        pageId: PageId,
        pageBundleId: PageBundleId,
        rowIdStream: Flow<RowId>,
        cellEditorStream: Flow<PageElement.CellEditor>,
        columnTypeConfigStream: Flow<ColumnTypeConfig>,
    ): Flow<InterfaceCellEditorRendererConfiguration> {
        val appBlanketFlow = applicationRepository.streamAppBlanketById(applicationId)
        val tableRowUnitsFlow = rowUnitRepository.streamTableIdToRowUnit(applicationId)
        // Permission follows cellEditorStream, so each new element switches to that element's
        // permission level.
        val permissionLevelFlow = streamEffectiveUserCellEditorPermission(
            applicationId,
            pageId,
            pageBundleId,
            cellEditorStream,
        )
        return combine(
            appBlanketFlow,
            tableRowUnitsFlow,
            rowIdStream,
            cellEditorStream,
            columnTypeConfigStream,
            permissionLevelFlow,
        ) { appBlanket, tableIdToRowUnit, rowId, pageElement, columnTypeConfig, permissionLevel ->
            invoke(
                applicationId = applicationId,
                pageId = pageId,
                pageBundleId = pageBundleId,
                rowId = rowId,
                appBlanket = appBlanket,
                tableIdToRowUnit = tableIdToRowUnit,
                element = pageElement,
                columnTypeConfig = columnTypeConfig,
                cellEffectivePermissionLevel = permissionLevel,
            )
        }
    }

    /**
     * For a fixed element and config, only app metadata, row units and permission are streamed.
     * Permission is read for this one element, without the per-element switching used by the other
     * overloads.
     */
    fun invoke(
        applicationId: ApplicationId,
        pageId: PageId,
        pageBundleId: PageBundleId,
        rowId: RowId,
        element: PageElement.CellEditor,
        columnTypeConfig: ColumnTypeConfig,
    ): Flow<InterfaceCellEditorRendererConfiguration> {
        val appBlanketFlow = applicationRepository.streamAppBlanketById(applicationId)
        val tableRowUnitsFlow = rowUnitRepository.streamTableIdToRowUnit(applicationId)
        val permissionLevelFlow = streamEffectiveUserPresentCellPermission(
            applicationId,
            pageId,
            pageBundleId,
            element,
        )
        return combine(
            appBlanketFlow,
            tableRowUnitsFlow,
            permissionLevelFlow,
        ) { appBlanket, tableIdToRowUnit, permissionLevel ->
            invoke(
                applicationId = applicationId,
                pageId = pageId,
                pageBundleId = pageBundleId,
                rowId = rowId,
                appBlanket = appBlanket,
                tableIdToRowUnit = tableIdToRowUnit,
                element = element,
                columnTypeConfig = columnTypeConfig,
                cellEffectivePermissionLevel = permissionLevel,
            )
        }
    }

    /**
     * Synchronous builder that every flow overload calls once per emission. It asks the column's
     * provider for a value-set callback using the element's source table and column, the given
     * row, the column's type options and display type, and the page and bundle wrapped as an API
     * pages context. The result carries that callback together with the other inputs.
     */
    fun invoke(
        applicationId: ApplicationId,
        pageId: PageId,
        pageBundleId: PageBundleId,
        rowId: RowId,
        appBlanket: AppBlanket?,
        tableIdToRowUnit: Map<String, RowUnit>,
        element: PageElement.CellEditor,
        columnTypeConfig: ColumnTypeConfig,
        cellEffectivePermissionLevel: PermissionLevel,
    ): InterfaceCellEditorRendererConfiguration {
        val provider: BaseColumnTypeProvider = columnTypeConfig.provider
        val column: Column = columnTypeConfig.column
        // The callback is created on every call, so each emitted configuration carries its own
        // callback, bound to the row and column current at that emission.
        val onCellValueSetCallback: OnCellValueSetCallback = provider.obtainOnCellValueSetCallbackForModelIds(
            applicationId,
            element.source.row.tableId,
            rowId,
            element.source.columnId,
            column.typeOptions,
            column.displayType,
            true,
            ApiPagesContext(
                pageId = pageId,
                pageBundleId = pageBundleId,
            )
        )

        return InterfaceCellEditorRendererConfiguration(
            applicationId = applicationId,
            pageId = pageId,
            pageBundleId = pageBundleId,
            rowId = rowId,
            element = element,
            columnTypeConfig = columnTypeConfig,
            appBlanket = appBlanket,
            tableIdToRowUnit = tableIdToRowUnit,
            onCellValueSetCallback = onCellValueSetCallback,
            cellEffectivePermissionLevel = cellEffectivePermissionLevel,
        )
    }

    /**
     * Passes pageBundleId before pageId to the permissions manager, which is the reverse of this
     * method's own parameter order; keep that order when changing either side.
     */
    private fun streamEffectiveUserPresentCellPermission(
        applicationId: ApplicationId,
        pageId: PageId,
        pageBundleId: PageBundleId,
        cellPageElement: PageElement.CellPageElement,
    ): Flow<PermissionLevel> {
        return permissionsManager.streamPresentCellPermissionLevelForCurrentUser(
            applicationId,
            pageBundleId,
            pageId,
            cellPageElement,
        )
    }

    /**
     * transformLatest cancels the previous element's permission stream as soon as a new element
     * arrives, so the old element's permission levels stop being emitted once the switch happens.
     */
    private fun streamEffectiveUserCellEditorPermission(
        applicationId: ApplicationId,
        pageId: PageId,
        pageBundleId: PageBundleId,
        pageElementStream: Flow<PageElement.CellEditor>,
    ): Flow<PermissionLevel> {
        return pageElementStream.transformLatest { editor ->
            emitAll(streamEffectiveUserPresentCellPermission(applicationId, pageId, pageBundleId, editor))
        }
    }
}
