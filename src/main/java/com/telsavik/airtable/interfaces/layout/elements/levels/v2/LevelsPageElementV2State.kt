/*
 * Describes the states a levels page element moves through: Loading, Error with a message
 * resource, and Loaded, which holds the grid's cell states plus search text, edit level and row
 * units. Every cell state carries a key and a LazyGridItem, and the three header-like variants
 * also implement Collapsible. The group and value cells keep their column, config and provider
 * private and expose factory lambdas, so a card renderer is built only when an AppBlanket is
 * passed in. Value cells bind an update callback taken from the column type provider, while group
 * cells bind a shared callback that does nothing.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels.v2

import com.telsavik.airtable.common.ui.compose.component.inputfield.text.FieldEditLevel
import com.telsavik.airtable.common.ui.compose.lazygrid.LazyGridItem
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
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceKey
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.interfaces.ApiPagesContextReadMode
import provider.base.DetailRendererConfiguration

/**
 * Being sealed, a `when` over these states is checked for all three cases at compile time.
 */
internal sealed interface LevelsPageElementV2State {

    /**
     * State while the initial data is being fetched.
     */
    data object Loading : LevelsPageElementV2State

    /**
     * An error state carrying the string resource of its message.
     */
    data class Error(val messageRes: Int) : LevelsPageElementV2State

    /**
     * UI state once the Levels data is loaded.
     *
     * @property searchText the current search text.
     */
    data class Loaded(
        val appBlanket: AppBlanket?,
        val cellStates: List<LevelsPageElementCellState>,
        val prefixCellEditLevel: FieldEditLevel,
        val searchText: String,
        val entryPageId: PageId?,
        val leafRowUnit: RowUnit,
    ) : LevelsPageElementV2State {

        /**
         * Every entry in cellStates is one of these variants, and each must supply a key and a
         * layout item for the lazy grid.
         */
        sealed interface LevelsPageElementCellState {
            /**
             * Collapsible declares key too, so a variant implementing both interfaces satisfies
             * the two with a single overridden property.
             */
            val key: String
            val layoutInfo: LazyGridItem

            /**
             * Cell that shows the title of a level in the hierarchy.
             */
            data class ParentLevelCellState(
                override val key: String,
                override val layoutInfo: LazyGridItem,
                override val collapsed: Boolean,
                val title: String,
                val textColor: Int? = null,
            ) : LevelsPageElementCellState, Collapsible

            /**
             * Cell that shows the header of the unassigned parent group, titled by [titleRowUnit].
             */
            data class ParentUnassignedGroupCellState(
                override val key: String,
                override val layoutInfo: LazyGridItem,
                override val collapsed: Boolean,
                val titleRowUnit: RowUnit,
            ) : LevelsPageElementCellState, Collapsible

            /**
             * Header cell that shows a group's value taken from the grouping column of row, drawn
             * through the same renderer path as regular cells but with editing disabled.
             */
            data class ParentGroupCellState(
                override val key: String,
                override val layoutInfo: LazyGridItem,
                override val collapsed: Boolean,
                val columnId: ColumnId,
                val row: Row,
                private val column: Column,
                private val tableIdToRowUnit: Map<String, RowUnit>,
                private val config: LevelsPageElementV2Config,
                private val columnTypeProvider: BaseColumnTypeProvider
            ) : LevelsPageElementCellState, Collapsible {
                /**
                 * Declared in the class body, so it is left out of the generated equals, hashCode,
                 * copy and componentN, though column itself is included as a constructor property.
                 */
                val columnTypeOptions: ColumnTypeOptions? = column.typeOptions
                /**
                 * A lambda rather than a renderer, so the caller supplies the AppBlanket at render
                 * time. Each call builds a fresh DetailRendererConfiguration, using the leaf
                 * table, an empty view id and ids asserted to be RowId and ColumnId, and returns
                 * the provider's card renderer, which may be null.
                 */
                val cardElementRendererFactory: (AppBlanket) -> ComposableDetailViewRenderer.CardElementRenderer? = { appBlanket ->
                    columnTypeProvider.getComposableDetailViewRenderer(
                        DetailRendererConfiguration(
                            column = column,
                            callback = ParentGroupCellValueCallback,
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

                /**
                 * Holds one callback instance that is shared by every group cell, instead of
                 * creating one per cell.
                 */
                companion object {
                    // This callback is a no-op - the grouping column should not be editable
                    private val ParentGroupCellValueCallback = object : OnCellValueSetCallback() {
                        // Ignores the metadata and returns Unit, so a value set from a group
                        // header's renderer is dropped.
                        override fun onCellValueSet(metadata: OnCellValueSetCallback.Metadata) = Unit
                    }
                }
            }

            /**
             * Cell that carries what is needed to open the detail page for one record.
             */
            data class NavigationCellState(
                override val key: String,
                override val layoutInfo: LazyGridItem,
                val detailPageNavigationMetadata: DetailPageNavigationMetadata,
            ) : LevelsPageElementCellState

            /**
             * Header cell for a single column, with the whole Column model available for
             * labelling.
             */
            data class ColumnHeaderCellState(
                override val key: String,
                override val layoutInfo: LazyGridItem,
                val column: Column,
            ) : LevelsPageElementCellState

            /**
             * Cell that represents a cell value.
             */
            data class CellValueCellState(
                override val key: String,
                override val layoutInfo: LazyGridItem,
                val mainRenderConfig: CellRendererConfig,
                val prefixRenderConfig: CellRendererConfig?,
                val recordColorResId: Int?,
                val nestedChildrenCount: DisplayableStringResource?,
                val commentCount: DisplayableStringResource?,
            ) : LevelsPageElementCellState {

                /**
                 * Per-value rendering setup, used once for the main value and optionally again for
                 * the prefix value of a cell.
                 */
                data class CellRendererConfig(
                    val columnId: ColumnId,
                    val row: Row,
                    val color: Int? = null,
                    private val column: Column,
                    private val tableIdToRowUnit: Map<String, RowUnit>,
                    private val config: LevelsPageElementV2Config,
                    private val columnTypeProvider: BaseColumnTypeProvider,
                ) {
                    /**
                     * Obtained once when this config is constructed. It passes app and table ids
                     * as strings, asks for the native updater, and tags updates with this page's
                     * id and bundle in VIEW navigation mode.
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
                     * A body property, so like the group cell's it plays no part in equality or
                     * copy.
                     */
                    val columnTypeOptions = column.typeOptions

                    /**
                     * Mirrors the group cell's factory, but wires in onCellValueSetCallback so
                     * edits made through the renderer reach the provider's updater.
                     */
                    @Suppress("ForbiddenMethodCall")
                    val createRenderer = { blanket: AppBlanket ->
                        columnTypeProvider.getComposableDetailViewRenderer(
                            DetailRendererConfiguration(
                                column = column,
                                callback = onCellValueSetCallback,
                                appBlanket = blanket,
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

            /**
             * Lets collapse handling treat parent-level, unassigned-group and group cells alike
             * through key and collapsed, without checking their concrete type.
             */
            interface Collapsible {
                val key: String
                val collapsed: Boolean
            }
        }

        /**
         * Target of a navigation cell, pairing the detail page with the record's row and table.
         * rowSequenceKey may be null when no sequence is attached.
         */
        data class DetailPageNavigationMetadata(
            val detailPageId: PageId,
            val isDetailPageArtificial: Boolean,
            val rowId: RowId,
            val rowSequenceKey: RowSequenceKey?,
            val tableId: TableId,
        )
    }
}
