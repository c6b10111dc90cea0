/*
 * Holds the UI state of a levels page element: it is loading, loaded or in error. A loaded state
 * carries a tree of row states. Parent, unassigned and group nodes hold child lists, while leaf
 * nodes hold one row with its cell states. Every node exposes a key. Each CellState builds its
 * cell-value-set callback once, when it is constructed. Its factory then turns an optional app
 * blanket into a card element renderer through the column type provider.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels.v1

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
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.interfaces.levels.Level
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceKey
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.interfaces.ApiPagesContextReadMode
import provider.base.DetailRendererConfiguration

/**
 * Sealed, so a `when` over the state covers exactly the Loading, Loaded and Error cases without an
 * else branch.
 */
sealed interface LevelsPageElementV1State {
    data object Loading : LevelsPageElementV1State

    /**
     * rowStates holds only the top level of the tree; deeper rows are reached through each node's
     * children. searchText and prefixCellEditLevel apply to the whole element rather than to a
     * single row.
     */
    data class Loaded(
        val appBlanket: AppBlanket?,
        val rowStates: List<LevelsPageElementRowState>,
        val prefixCellEditLevel: FieldEditLevel,
        val searchText: String,
        val entryPageId: PageId?,
    ) : LevelsPageElementV1State {

        /**
         * key is typed Any because implementations use different key types. ParentRowState and
         * LeafRowState return a RowId, while UnassignedRowState and GroupRowState return a String.
         */
        sealed interface LevelsPageElementRowState {
            val key: Any

            /**
             * Only ParentRowState, UnassignedRowState and GroupRowState implement this. Code that
             * walks the tree can stop when a node lacks it, which is the case for LeafRowState.
             */
            sealed interface LevelsPageElementRowStateWithChildren {
                val children: List<LevelsPageElementRowState>
            }

            /** Represents a row that is at the current level of the [Level] hierarchy */
            data class ParentRowState(
                val title: String,
                override val children: List<LevelsPageElementRowState>,
                val rowId: RowId,
                val detailPageId: PageId?,
                val rowSequenceKey: RowSequenceKey,
            ) : LevelsPageElementRowState, LevelsPageElementRowStateWithChildren {
                /**
                 * Stored once at construction and equal to rowId, so two parent states for the
                 * same row compare equal by key.
                 */
                override val key: RowId = rowId
            }

            /** Represents the rows that are unassigned at the given [level]. */
            data class UnassignedRowState(
                val titleRowUnit: RowUnit,
                override val children: List<LevelsPageElementRowState>,
                val level: Level,
            ) : LevelsPageElementRowState, LevelsPageElementRowStateWithChildren {
                /**
                 * Built from the level's string form plus a constant. For example, a level
                 * printing as "L2" gives "L2-unassignedRows", so unassigned buckets at different
                 * levels get distinct keys as long as their levels print differently.
                 */
                override val key: String = "$level-$UnassignedRowsKey"

                companion object {
                    private const val UnassignedRowsKey = "unassignedRows"
                }
            }

            /** Represents a group of rows under a single header cell */
            data class GroupRowState(
                val headerCellState: CellState?,
                override val children: List<LevelsPageElementRowState>
            ) : LevelsPageElementRowState, LevelsPageElementRowStateWithChildren {
                // Falls back to a fixed key when there is no header cell
                override val key: String = headerCellState?.key ?: "EmptyGroup"
            }

            /** Represents the final row details within a [Level] */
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
                 * A getter, so assertModelIdType runs on every access instead of once as in
                 * ParentRowState.
                 */
                override val key: RowId
                    get() = row.id.assertModelIdType()
            }

            /**
             * A mapping of a cell of [row] to its card element renderer.
             */
            data class CellState internal constructor(
                val columnId: ColumnId,
                val row: Row,
                private val column: Column,
                private val tableIdToRowUnit: Map<String, RowUnit>,
                private val config: LevelsPageElementV1Config,
                private val columnTypeProvider: BaseColumnTypeProvider,
            ) {
                /**
                 * Joins row and column ids, for example row "r1" and column "c7" give "r1-c7".
                 * GroupRowState reuses this as its own key.
                 */
                val key = "${row.id}-${columnId}"
                /**
                 * Copied from the column at construction; null when the column has no type
                 * options.
                 */
                val columnTypeOptions: ColumnTypeOptions? = column.typeOptions
                /**
                 * Created once per CellState and shared by every renderer the factory below
                 * produces. It targets the config's leaf table and page in VIEW mode, not a table
                 * taken from the row.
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
                        pageNavigationMode = ApiPagesContextReadMode.VIEW
                    )
                )

                /** @see BaseColumnTypeProvider.getComposableDetailViewRenderer */
                val cardElementRendererFactory: (AppBlanket?) -> ComposableDetailViewRenderer.CardElementRenderer? = { appBlanket ->
                    columnTypeProvider.getComposableDetailViewRenderer(
                        DetailRendererConfiguration(
                            callback = onCellValueSetCallback,
                            column = column,
                            appBlanket = appBlanket,
                            viewId = ViewId.Empty,
                            applicationId = config.applicationId,
                            tableId = config.element.leafTableId,
                            rowId = row.id.assertModelIdType(),
                            columnId = column.id.assertModelIdType(),
                            tableIdToRowUnit = tableIdToRowUnit
                        )
                    ).cardElementRenderer
                }
            }
        }
    }

    /**
     * messageRes is a plain Int, so the caller resolves it as a string resource.
     */
    data class Error(val messageRes: Int) : LevelsPageElementV1State
}
