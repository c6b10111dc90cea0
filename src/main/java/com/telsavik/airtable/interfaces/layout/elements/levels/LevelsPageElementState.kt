/*
 * Models the UI state of a levels page element as Loading, Error carrying a message resource, or
 * Loaded holding a tree of row states. In Loaded, parent, unassigned and group nodes hold child
 * row lists recursively, while leaf rows carry their cell states. Each row node exposes a key
 * derived from its content. CellState builds its cell-value-set callback when constructed, from
 * the column and the page configuration. It then exposes a factory that turns an optional
 * AppBlanket into a card renderer wired to that callback.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels

import com.telsavik.airtable.model.lib.interfaces.levels.Level
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.FieldEditLevel
import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.interfaces.levels.LevelsConfig
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceKey
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.interfaces.ApiPagesContextReadMode
import provider.base.DetailRendererConfiguration

sealed interface LevelsPageElementState {
    data object Loading : LevelsPageElementState

    /**
     * Holds the root level of the row tree; prefixCellEditLevel and searchText are single values
     * for the whole element rather than per row.
     */
    data class Loaded(
        val appBlanket: AppBlanket?,
        val rowStates: List<LevelsPageElementRowState>,
        val prefixCellEditLevel: FieldEditLevel,
        val searchText: String,
    ) : LevelsPageElementState {
        sealed interface LevelsPageElementRowState {
            /**
             * Typed as Any because the node kinds use different key types: row ids for parent and
             * leaf rows, strings for unassigned and group rows.
             */
            val key: Any

            /**
             * Marks the node kinds that nest further rows (ParentRowState, UnassignedRowState and
             * GroupRowState), so children can be reached without matching each kind; LeafRowState
             * does not implement it.
             */
            sealed interface LevelsPageElementRowStateWithChildren {
                val children: List<LevelsPageElementRowState>
            }

            data class ParentRowState(
                val title: String,
                override val children: List<LevelsPageElementRowState>,
                val rowId: RowId,
                val detailPageId: PageId?,
                val rowSequenceKey: RowSequenceKey,
            ) : LevelsPageElementRowState, LevelsPageElementRowStateWithChildren {
                override val key = rowId
            }

            data class UnassignedRowState(
                val titleRowUnit: RowUnit,
                override val children: List<LevelsPageElementRowState>,
                val level: Level,
            ) : LevelsPageElementRowState, LevelsPageElementRowStateWithChildren {
                /**
                 * Joins the level's string form with a fixed suffix, e.g. a level rendering as "A"
                 * gives "A-unassignedRows". Unassigned buckets at different levels therefore get
                 * distinct keys only if their levels render differently.
                 */
                override val key = "$level-$UnassignedRowsKey"

                companion object {
                    private const val UnassignedRowsKey = "unassignedRows"
                }
            }

            data class GroupRowState(
                val headerCellState: CellState?,
                override val children: List<LevelsPageElementRowState>,
            ) : LevelsPageElementRowState, LevelsPageElementRowStateWithChildren {
                /**
                 * A group with no header cell falls back to the constant "EmptyGroup", so all
                 * header-less groups share that one key.
                 */
                override val key = headerCellState?.key ?: "EmptyGroup"
            }

            data class LeafRowState(
                val row: Row,
                val cellStates: List<CellState>,
                val detailPageId: PageId?,
                val rowSequenceKey: RowSequenceKey,
                val prefixCell: CellState?,
                val attachmentCell: CellState?,
                val nestedChildrenRowIds: List<RowId>,
                val nestedChildrenCount: DisplayableStringResource?,
                val rowCommentCount: DisplayableStringResource?,
                val tableId: TableId,
                val isDetailPageArtificial: Boolean?,
            ) : LevelsPageElementRowState {
                /**
                 * A getter, so assertModelIdType runs on the row's id each time the key is read,
                 * not once when the state is built.
                 */
                override val key: RowId
                    get() = row.id.assertModelIdType(RowId::class.java)
            }

            data class CellState(
                val columnId: ColumnId,
                val row: Row,
                private val column: Column,
                private val tableIdToRowUnit: Map<String, RowUnit>,
                private val config: LevelsPageElementConfig,
                private val columnTypeProvider: BaseColumnTypeProvider
            ) {
                /**
                 * Combines the row id and column id string forms with a hyphen, giving a distinct
                 * key for each row and column pair.
                 */
                val key = "${row.id}-$columnId"
                val columnTypeOptions = column.typeOptions

                /**
                 * Built once per CellState when it is constructed. It targets the element's leaf
                 * table id rather than any table named by the column, and it runs with the native
                 * updater and a VIEW-mode pages context for this page.
                 */
                private val onCellValueSetCallback = columnTypeProvider.obtainOnCellValueSetCallback(
                    applicationId = config.applicationId.stringValue,
                    tableId = config.element.leafTableId.stringValue,
                    rowId = row.id,
                    columnId = column.id,
                    opts = column.typeOptions,
                    displayType = column.displayType,
                    useNativeUpdater = true,
                    pagesContext = ApiPagesContext(
                        pageId = config.pageId,
                        pageBundleId = config.pageBundleId,
                        pageNavigationMode = ApiPagesContextReadMode.VIEW,
                    ),
                )

                /**
                 * Each call asks the provider for a new renderer, while every call reuses the same
                 * callback. The view id is always ViewId.Empty, and the row and column ids are
                 * checked with assertModelIdType before use.
                 */
                val cardElementRendererFactory: (AppBlanket?) -> ComposableDetailViewRenderer.CardElementRenderer? = { appBlanket ->
                    columnTypeProvider.getComposableDetailViewRenderer(
                        DetailRendererConfiguration(
                            column = column,
                            callback = onCellValueSetCallback,
                            appBlanket = appBlanket,
                            tableIdToRowUnit = tableIdToRowUnit,
                            applicationId = config.applicationId,
                            tableId = config.element.leafTableId,
                            viewId = ViewId.Empty,
                            rowId = row.id.assertModelIdType(RowId::class.java),
                            columnId = column.id.assertModelIdType(ColumnId::class.java),
                        )
                    ).cardElementRenderer
                }
            }
        }
    }

    /**
     * Carries only an integer message resource reference, with no exception or retry data.
     */
    data class Error(
        val messageRes: Int,
    ) : LevelsPageElementState
}
