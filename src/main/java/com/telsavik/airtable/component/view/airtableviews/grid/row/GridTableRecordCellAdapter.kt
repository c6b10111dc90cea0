/*
 * Shows one record's cells as RecyclerView items, one per visible column of the active table after
 * the first column, so adapter position p always maps to column index p + 1. updateData stores the
 * row, the row-unit map and the search query, then forces a full rebind. getItemViewType picks a
 * ViewType from the column type and the user's edit rights, and onCreateViewHolder turns that
 * ordinal into a matching holder. onBindViewHolder then fills the holder with the cell value,
 * selection, upload state, corner position and a click handler. The selection lives in the shared
 * CellSelectionManager: it is read during bind and written back by the holders' callbacks.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.row

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telsavik.airtable.activity.getActiveSessionEntryPoint
import com.telsavik.airtable.activity.getAppEntryPoint
import com.telsavik.airtable.component.view.airtableviews.grid.CellSelection
import com.telsavik.airtable.component.view.airtableviews.grid.CellSelectionManager
import com.telsavik.airtable.component.view.airtableviews.grid.cell.GridTableRecordCell
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.kotlinxjson.asStringOrNull
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.attachments.CellContext
import com.telsavik.airtable.model.lib.column.columndataproviders.CheckboxColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.MultiAttachmentColumnDataProvider
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.type.provider.BarcodeColumnTypeProvider

import kotlinx.serialization.json.Json

/**
 * renderEmptySpace is passed to every GridTableRecordCell, and cellSelectedCallback runs after the
 * selection manager has been updated. The json instance is used when attachments are decoded on
 * click.
 */
class GridTableRecordCellAdapter(
    private val context: Context,
    private val orientation: Int,
    private val cellSelectionManager: CellSelectionManager,
    private val renderEmptySpace: Boolean = false,
    private val cellSelectedCallback: (CellSelection) -> Unit = {},
    private val json: Json,
) : RecyclerView.Adapter<BaseRecordCellViewHolder>() {

    // #region Dagger logic
    private val appEntryPoint = context.getAppEntryPoint()
    // These collaborators are resolved once, at construction, from the context's app entry point.
    // The ids and column lists they return are queried again on every call.
    private val applicationRepository = appEntryPoint.applicationRepository()
    private val tableRepository = appEntryPoint.tableRepository()
    private val rowRepository = appEntryPoint.rowRepository()
    private val columnRepository = appEntryPoint.columnRepository()
    private val columnTypeProviderFactory = appEntryPoint.typeProviderFactory()
    private val tableDataManager = appEntryPoint.tableDataManager()
    private val viewLogger = appEntryPoint.viewLogger()
    private val recordLogger = appEntryPoint.recordLogger()
    private val uploadManager = appEntryPoint.uploadManager()

    // No caching here: every call asks the repository for the active application's visible column
    // order and drops null entries. As a result, itemCount, view types and bindings always follow
    // the repository's current state, not a snapshot taken in updateData.
    private fun getColumns(): List<Column> = columnRepository
        .getActiveTableVisibleColumnOrder(
            applicationId = getActiveApplicationId(),
        ).filterNotNull()

    private fun getActiveApplicationId() = applicationRepository.getActiveApplicationId()
    // Each call resolves the active application first, so the table id follows whichever
    // application is active at that moment.
    private fun getActiveTableId() = tableRepository
        .getActiveTableId(applicationId = getActiveApplicationId())
    // #endregion

    var row: Row? = null
        // Only updateData can set this. Until it is first called, binding uses an empty row id and
        // a null cell value.
        private set

    // Keyed by table id. It is handed unchanged to every holder on bind.
    private var tableIdToRowUnit: Map<String, RowUnit> = mapOf()

    private var searchQuery: String? = null

    // The column list is not a parameter here, because columns are always read from the
    // repository. Any change that affects only the columns still needs some call to
    // notifyDataSetChanged before the items update.
    fun updateData(
        row: Row,
        tableIdToRowUnit: Map<String, RowUnit>,
        searchQuery: String?,
    ) {
        this.row = row
        this.tableIdToRowUnit = tableIdToRowUnit
        this.searchQuery = searchQuery
        // This rebinds every visible cell. Holders therefore pick up the new row, the new search
        // query and any selection change made elsewhere.
        notifyDataSetChanged()
    }

    // Converts a column id into an adapter position by undoing the skipped first column. With
    // columns [A, B, C], id C gives 2 - 1 = 1 and the primary column A gives -1. An unknown id
    // makes indexOfFirst return -1, so the result is -2.
    fun getPositionForColumn(columnId: String): Int {
        return getColumns().indexOfFirst { it.id == columnId } - 1
    }

    // The viewType is always an ordinal produced by getItemViewType. GENERIC_EDIT_TYPES and any
    // unmatched value fall through to the generic holder.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseRecordCellViewHolder {
        // A fresh cell view is created for every holder. Only the holder class differs between
        // branches.
        val cell = GridTableRecordCell(parent.context, renderEmptySpace)
        return when (viewType) {
            ViewType.SINGLE_SELECT.ordinal -> {
                SingleSelectViewHolder(
                    itemView = cell,
                )
            }

            ViewType.MULTI_SELECT.ordinal -> {
                MultiSelectViewHolder(
                    itemView = cell,
                )
            }

            ViewType.SINGLE_COLLAB.ordinal -> {
                SingleCollabViewHolder(
                    itemView = cell,
                )
            }

            ViewType.MULTI_COLLAB.ordinal -> {
                MultiCollabViewHolder(
                    itemView = cell,
                )
            }

            ViewType.CHECKBOX.ordinal -> {
                CheckboxViewHolder(
                    itemView = cell,
                )
            }

            ViewType.ATTACHMENTS.ordinal -> {
                AttachmentsViewHolder(
                    itemView = cell,
                )
            }

            ViewType.LINKED_RECORDS.ordinal -> {
                LinkedRecordsViewHolder(
                    itemView = cell,
                )
            }

            ViewType.BUTTON.ordinal -> {
                ButtonViewHolder(
                    itemView = cell,
                )
            }

            ViewType.BARCODE.ordinal -> {
                BarcodeViewHolder(
                    itemView = cell,
                )
            }

            ViewType.PHONE.ordinal -> {
                PhoneViewHolder(
                    itemView = cell,
                )
            }

            ViewType.SINGLE_LINE_TEXT.ordinal -> {
                SingleLineTextViewHolder(
                    itemView = cell,
                )
            }

            ViewType.MULTI_LINE_TEXT.ordinal -> {
                MultiLineTextViewHolder(
                    itemView = cell,
                )
            }

            ViewType.DATE.ordinal -> {
                DateViewHolder(
                    itemView = cell,
                )
            }

            ViewType.RATING.ordinal -> {
                RatingViewHolder(
                    itemView = cell,
                )
            }

            ViewType.RICH_TEXT.ordinal -> {
                RichTextViewHolder(
                    itemView = cell,
                )
            }

            else -> {
                // GENERIC_EDIT_TYPES lands here, covering both unknown column types and columns
                // the user cannot edit that are not in CUSTOM_SHEET_WITHOUT_EDIT.
                GenericDetailViewRendererViewHolder(
                    itemView = cell,
                )
            }
        }
    }

    // Binding has four steps: resolve the column, compute the corner position and state flags,
    // call bind, then build and install a click handler. The value shown comes from the in-memory
    // row, while the value used on click is read from rowRepository at bind time.
    override fun onBindViewHolder(
        holder: BaseRecordCellViewHolder,
        position: Int,
    ) {
        // With itemCount defined as columns.size - 1, this guard stops columns[position + 1] from
        // being read past the end of the list.
        if (position >= getColumns().size - 1) {
            return
        }

        // 0 = middle, 1 = first, 2 = last, 3 = single cell
        val cellPosition = when {
            // In this orientation only the last cell is marked, to get a bottom rounded corner
            orientation == 2 -> {
                // With 5 columns, itemCount is 4. Here only position 3 gets 2 (last) and positions
                // 0 to 2 get 0.
                if (position == itemCount - 1) 2 else 0
            }
            // If there are no other cells, this one will have both top and bottom rounded corners
            itemCount == 1 -> 3
            /**
             * Otherwise the first cell in the top row gets a top rounded corner and the last cell
             * in the bottom row gets a bottom rounded corner.
             */
            position == 0 -> 1
            // Outside orientation 2, with 5 columns, position 0 gives 1 and position 3 gives 2. A
            // list holding a single cell was already caught above and got 3.
            position == itemCount - 1 -> 2
            else -> 0
        }

        // The first column in the record view is always the primary column
        val columns = getColumns()
        // The + 1 offset skips index 0. It must match getItemViewType and getItemCount, or holders
        // would be bound to a different column than the one their view type was chosen for.
        val correctCol = columns[position + 1]
        
        val column = correctCol
        val row = row
        val columnId = column.id.orEmpty()
        // If no row has been set, this is the empty string. The selection comparison below then
        // matches only a selection whose row id is also empty.
        val rowId = row?.id.orEmpty()

        // A cell counts as selected only when both the row id and the column id match the
        // manager's current selection. A null selection never matches.
        val isSelected = cellSelectionManager.cellSelection?.rowId == rowId &&
            cellSelectionManager.cellSelection?.columnId == columnId

        // Only attachment columns can show loading. The upload manager is checked for pending
        // uploads keyed by application, table, row and column, and a non-empty list marks the cell
        // as loading.
        val isUploading = column.type == ColumnType.MULTIPLE_ATTACHMENT &&
            uploadManager
                .getPending(CellContext(getActiveApplicationId().value, getActiveTableId().value, rowId, columnId))
                .isNotEmpty()
        // The selection callback writes to the shared manager before notifying the outer callback,
        // so a listener already sees the new selection. The clear callback sets the selection to
        // null when it gets no undoable action, and otherwise clears it with undo.
        holder.bind(
            cellValue = row?.getCellValueByColumnId(columnId),
            relativePosition = cellPosition,
            rowId = rowId,
            column = column,
            tableIdToRowUnit = tableIdToRowUnit,
            isCellSelected = isSelected,
            isLoading = isUploading,
            searchQuery = searchQuery,
            logger = recordLogger,
            onCellSelectedCallback = { cellSelection ->
                cellSelectionManager.cellSelection = cellSelection
                cellSelectedCallback(cellSelection)
            },
            onCellClearedCallback = { undoableAction ->
                if (undoableAction == null) {
                    cellSelectionManager.cellSelection = null
                } else {
                    cellSelectionManager.clearCellSelectionWithUndo(undoableAction = undoableAction)
                }
            },
        )

        // The provider is chosen by column type. It supplies the save callback that the
        // edit-capable holders call once a new value is chosen.
        val columnTypeProvider = columnTypeProviderFactory.provideColumnType(column.type)

        val recordDetails = RecordDetails(
            tableId = getActiveTableId().value,
            rowId = rowId,
            columnId = columnId,
        )

        // The save callback is built with useNativeUpdater set to false and a null final argument.
        // It is bound to this exact application, table, row and column.
        val onCellValueSavedCallback = columnTypeProvider.obtainOnCellValueSetCallback(
            applicationId = getActiveApplicationId().value,
            tableId = getActiveTableId().value,
            rowId = rowId,
            columnId = columnId,
            opts = column.typeOptions,
            displayType = column.displayType,
            useNativeUpdater = false,
            null,
        )

        // This value is captured in the click lambdas below. A click therefore acts on the
        // repository value as it was at the last bind, not as it is at click time.
        val cellValue = rowRepository.getCellValue(
            applicationId = getActiveApplicationId().value,
            rowId = rowId.assertModelIdType(RowId::class.java).value,
            columnId = columnId.assertModelIdType(ColumnId::class.java).value,
        )

        // The when yields a lambda per holder type, so each branch decides its click arguments at
        // bind time but runs them only when clicked.
        val clickHandler: () -> Unit = when (holder) {
            is SingleSelectViewHolder -> {
                {
                    holder.onClick(
                        recordDetails = recordDetails,
                        column = column,
                        selectedId = cellValue.asStringOrNull().orEmpty(),
                        onCellValueSetCallback = onCellValueSavedCallback,
                    )
                }
            }

            is MultiSelectViewHolder -> {
                {
                    holder.onClick(
                        recordDetails = recordDetails,
                        column = column,
                        cellValue = cellValue,
                        onCellValueSetCallback = onCellValueSavedCallback,
                    )
                }
            }

            is SingleCollabViewHolder -> {
                {
                    holder.onClick(
                        recordDetails = recordDetails,
                        collaboratorId = cellValue.asStringOrNull().orEmpty(),
                        column = column,
                        onCellValueSetCallback = onCellValueSavedCallback,
                    )
                }
            }

            is MultiCollabViewHolder -> {
                {
                    holder.onClick(
                        recordDetails = recordDetails,
                        cellValue = cellValue,
                        column = column,
                        onCellValueSetCallback = onCellValueSavedCallback,
                    )
                }
            }

            is CheckboxViewHolder -> {
                {
                    // The checkbox holder gets the current checked state as computed by
                    // CheckboxColumnDataProvider from the stored value.
                    holder.onClick(
                        isChecked = CheckboxColumnDataProvider.isChecked(cellValue),
                        onCellValueSetCallback = onCellValueSavedCallback,
                    )
                }
            }

            is AttachmentsViewHolder -> {
                {
                    // Attachments are decoded from the stored JSON value only when the cell is
                    // clicked, using the adapter's json instance.
                    holder.onClick(
                        recordDetails = recordDetails,
                        attachments = MultiAttachmentColumnDataProvider.getAttachments(
                            cellValue = cellValue,
                            json = json,
                        ),
                    )
                }
            }

            is LinkedRecordsViewHolder -> {
                {
                    holder.onClick(
                        recordDetails = recordDetails,
                    )
                }
            }

            is ButtonViewHolder -> {
                {
                    // The permissions manager comes from the active session's entry point and is
                    // looked up at click time, not at bind.
                    holder.onClick(
                        applicationId = getActiveApplicationId().value,
                        recordDetails = recordDetails,
                        airtableViewEventLogger = viewLogger,
                        permissionsManager = context.getActiveSessionEntryPoint().permissionsManager(),
                    )
                }
            }

            is BarcodeViewHolder -> {
                {
                    // The barcode is parsed with a Json obtained from the app entry point at click
                    // time, not with the constructor's json.
                    holder.onClick(
                        recordDetails = recordDetails,
                        barcode = BarcodeColumnTypeProvider.jsonElementToBarcode(
                            cellValue = cellValue,
                            json = context.getAppEntryPoint().json(),
                        ),
                    )
                }
            }

            is GenericDetailViewRendererViewHolder -> {
                {
                    holder.onClick(recordDetails = recordDetails)
                }
            }
        }
        // The listener is set again on every bind, replacing the previous one, so a recycled view
        // never runs a handler captured for another column. onSelectStart always runs before the
        // type-specific handler.
        holder.itemView.setOnClickListener {
            holder.onSelectStart()
            clickHandler()
        }
    }

    override fun getItemCount(): Int {
        // The first column is excluded. maxOf keeps the count at 0 when the column list is empty.
        return maxOf(getColumns().size - 1, 0)
    }

    // The result depends on both the column type and the user's rights at call time. A permission
    // change therefore alters view types only on the next rebind.
    override fun getItemViewType(position: Int): Int {
        val columns = getColumns()

        // Uses the same + 1 offset as onBindViewHolder.
        val column = columns[position + 1]

        // Fields the user can't edit fall back to the generic view type,
        // except the types in CUSTOM_SHEET_WITHOUT_EDIT
        val activeTable = tableRepository
            .getActiveTable(
                applicationId = applicationRepository
                .getActiveApplicationId(),
            )
        // Because && binds tighter than ||, this reads as (table exists and user can update the
        // column) or (type is in CUSTOM_SHEET_WITHOUT_EDIT). Those listed types keep their own
        // view type even when no active table is found.
        if (
            activeTable != null && tableDataManager.canCurrentUserUpdateCellsInColumn(
                table = activeTable,
                columnId = column.id,
                isViewFilterTokenEditor = false,
            ) || column.type in CUSTOM_SHEET_WITHOUT_EDIT
        ) {
            return when (column.type) {
                ColumnType.LOOKUP -> {
                    // lookup of linked record displays has the same experience as a
                    // normal linked record
                    val resultType = column.typeOptions?.resultType

                    // A lookup is shown as linked records only when its result type is a foreign
                    // key. With no type options, resultType is null and the lookup falls back to
                    // the generic type.
                    if (resultType == ColumnType.FOREIGN_KEY) {
                        ViewType.LINKED_RECORDS.ordinal
                    } else {
                        ViewType.GENERIC_EDIT_TYPES.ordinal
                    }
                }

                ColumnType.SELECT -> {
                    ViewType.SINGLE_SELECT.ordinal
                }

                ColumnType.MULTI_SELECT -> {
                    ViewType.MULTI_SELECT.ordinal
                }

                ColumnType.COLLABORATOR -> {
                    ViewType.SINGLE_COLLAB.ordinal
                }

                ColumnType.MULTI_COLLABORATOR -> {
                    ViewType.MULTI_COLLAB.ordinal
                }

                ColumnType.CHECKBOX -> {
                    ViewType.CHECKBOX.ordinal
                }

                ColumnType.MULTIPLE_ATTACHMENT -> {
                    ViewType.ATTACHMENTS.ordinal
                }

                ColumnType.FOREIGN_KEY -> {
                    ViewType.LINKED_RECORDS.ordinal
                }

                ColumnType.BUTTON -> {
                    ViewType.BUTTON.ordinal
                }

                ColumnType.BARCODE -> {
                    ViewType.BARCODE.ordinal
                }

                ColumnType.PHONE -> {
                    ViewType.PHONE.ordinal
                }

                ColumnType.TEXT -> {
                    ViewType.SINGLE_LINE_TEXT.ordinal
                }

                ColumnType.MULTILINE_TEXT -> {
                    ViewType.MULTI_LINE_TEXT.ordinal
                }

                ColumnType.DATE -> {
                    ViewType.DATE.ordinal
                }

                ColumnType.RATING -> {
                    ViewType.RATING.ordinal
                }

                ColumnType.RICH_TEXT -> {
                    ViewType.RICH_TEXT.ordinal
                }

                else -> {
                    ViewType.GENERIC_EDIT_TYPES.ordinal
                }
            }
        } else {
            // Editable-only types such as SELECT, CHECKBOX or DATE land here when the user cannot
            // update the column.
            return ViewType.GENERIC_EDIT_TYPES.ordinal
        }
    }

    // Ordinals serve as the RecyclerView view-type ints in both getItemViewType and
    // onCreateViewHolder, so reordering entries is consistent within this adapter. Removing an
    // entry, though, would shift every later value.
    private enum class ViewType {
        SINGLE_SELECT,
        MULTI_SELECT,
        SINGLE_COLLAB,
        MULTI_COLLAB,
        CHECKBOX,
        ATTACHMENTS,
        LINKED_RECORDS,
        BUTTON,
        BARCODE,
        PHONE,
        SINGLE_LINE_TEXT,
        MULTI_LINE_TEXT,
        DATE,
        RATING,
        RICH_TEXT,
        GENERIC_EDIT_TYPES,
    }

    // Membership in this set bypasses the permission check in getItemViewType. A type added here
    // keeps its specific holder for users who cannot edit it.
    companion object {
        // Column types that keep their own view type even when the user can't edit the column
        private val CUSTOM_SHEET_WITHOUT_EDIT = setOf(
            ColumnType.BUTTON,
            ColumnType.TEXT,
            ColumnType.FOREIGN_KEY,
            ColumnType.LOOKUP,
            ColumnType.PHONE,
            ColumnType.RATING,
        )
    }
}
