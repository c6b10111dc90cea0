/*
 * Shows a foreign-key cell's linked records in a RecyclerView. The list can start with a card for
 * linking a new record, then shows one card per record, and can end with a footer that opens the
 * full list. The records are kept in display order (reversed when the column says so) in a state
 * flow. Every adapter position that reaches that list is shifted by one while the header row is
 * shown. Deleting, dragging and dropping change the local list first and then report the result
 * through adapterCallbacks or the cell-value callback, and a row stream keyed on the listed ids
 * redraws all cards when a linked row changes.
 */
package com.telsavik.airtable.component.view.linkedrecords

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.getAppEntryPoint
import com.telsavik.airtable.android.core.lib.utils.swapBetweenLocation
import com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity
import com.telsavik.airtable.common.ui.lib.androidcore.utils.collectWhileStarted
import com.telsavik.airtable.component.view.LinkedRecordCard
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.dagger.AppAggregatorEntryPoint
import com.telsavik.airtable.lib.ReorderOnlyItemTouchHelperCallback
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.ForeignRecord
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignRecordsWithDanglingLinksCheck
import com.telsavik.airtable.model.lib.utils.isReversedFromTypeOptions
import com.telsavik.airtable.navigation.core.Navigator
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.type.provider.renderer.record.ForeignKeyDetailViewRenderer.Companion.getTableIdOfForeignKeyOrLookupField
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * The primary constructor is private, so each instance is built through the secondary constructor,
 * which also starts observing the linked rows.
 */
class LinkedRecordsAdapter private constructor(
    private val activity: Activity,
    private val appBlanket: AppBlanket?,
    private val applicationId: ApplicationId,
    private val tableId: TableId,
    private val rowId: RowId?,
    private val columnId: ColumnId,
    private val typeOptions: ColumnTypeOptions?,
    private val callback: OnCellValueSetCallback?,
    private val foreignTableId: String?,
    private val foreignKeyColumnDataProvider: ForeignKeyColumnDataProvider,
    private val adapterCallbacks: LinkedRecordsAdapterCallbacks,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ReorderOnlyItemTouchHelperCallback.ReorderOnlyItemTouchHelperAdapter {

    /**
     * Editing controls whether cards can be deleted, whether they can be dragged, and whether the
     * link-new-record header is shown.
     */
    private var canEdit: Boolean = false
    private var hideLinkNewRecordRow: Boolean = false
    /**
     * This can be larger than the number of loaded records; when it is, a see-all footer row is
     * added.
     */
    private var totalRecordCount: Int = 0
    private val appEntryPoint: AppAggregatorEntryPoint =
        activity.getAppEntryPoint()
    private val tableRepository = appEntryPoint.tableRepository()
    private val rowRepository = appEntryPoint.rowRepository()
    private val columnRepository = appEntryPoint.columnRepository()
    private val applicationRepository = appEntryPoint.applicationRepository()
    private val padding = activity.resources.getDimensionPixelSize(R.dimen.padding_medium)
    /**
     * Uses this adapter as its reorder callback target and is attached in
     * onAttachedToRecyclerView; long-pressing a card starts a drag through it.
     */
    private val itemTouchHelper =
        ItemTouchHelper(ReorderOnlyItemTouchHelperCallback(this))
    /**
     * Holds records already in display order, so list indices match record rows once the header
     * offset is removed; its ids also feed the row stream.
     */
    private val foreignRecordsFlow =
        MutableStateFlow<List<ForeignRecord>>(emptyList())

    /**
     * Starts true, so until the first update a one-to-one column hides the header and no card can
     * be dragged.
     */
    private var hasDanglingRecords = true

    private val isReversed =
        isReversedFromTypeOptions(typeOptions)
    /**
     * Keyed by table id string; every lookup uses foreignTableId and falls back to RowUnit.RECORD.
     */
    private var tableIdToRowUnit = emptyMap<String, RowUnit>()

    /**
     * Looks the table up under the active application id, not the applicationId field, and returns
     * an empty name when no table is found.
     */
    private fun getForeignTableName(): String {
        return tableRepository.getTable(
            applicationRepository.getActiveApplicationId(),
            (if (foreignTableId.isNullOrEmpty()) AirtableModelId.create() else foreignTableId.assertModelIdType()),
        )?.name ?: ""
    }

    /**
     * Unless the caller passes them, the foreign table id is read from the column repository, the
     * column type provider is the FOREIGN_KEY one, and the callbacks are a
     * DefaultLinkedRecordsAdapterCallbacks built from the same arguments.
     */
    constructor(
        activity: AirtableBaseActivity,
        columnTypeProviderFactory: ColumnTypeProviderFactory,
        appBlanket: AppBlanket?,
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: RowId?,
        columnId: ColumnId,
        typeOptions: ColumnTypeOptions?,
        callback: OnCellValueSetCallback?,
        navigator: Navigator,
        adapterCallbacks: LinkedRecordsAdapterCallbacks? = null,
        foreignTableId: String? = activity.getAppEntryPoint().columnRepository().getTableIdOfForeignKeyOrLookupField(
            applicationId = applicationId,
            columnId = columnId.stringValue,
        ),
        columnTypeProvider: BaseColumnTypeProvider = columnTypeProviderFactory.provideColumnType(
            ColumnType.FOREIGN_KEY
        ),
        foreignKeyColumnDataProvider: ForeignKeyColumnDataProvider,
    ) : this(
        activity = activity,
        appBlanket = appBlanket,
        applicationId = applicationId,
        tableId = tableId,
        rowId = rowId,
        columnId = columnId,
        typeOptions = typeOptions,
        callback = callback,
        foreignTableId = foreignTableId,
        foreignKeyColumnDataProvider = foreignKeyColumnDataProvider,
        adapterCallbacks = adapterCallbacks ?: DefaultLinkedRecordsAdapterCallbacks(
            columnId = columnId,
            foreignTableId = if (foreignTableId.isNullOrEmpty()) AirtableModelId.create() else foreignTableId.assertModelIdType(),
            columnTypeProvider = columnTypeProvider,
            activity = activity,
            applicationRepository = activity.getAppEntryPoint().applicationRepository(),
            tableRepository = activity.getAppEntryPoint().tableRepository(),
            columnRepository = activity.getAppEntryPoint().columnRepository(),
            navigator = navigator,
            callback = callback,
        ),
    ) {
        // Each new record list is mapped to its row ids and streamed from the row repository, so
        // edits to any linked row reach the cards; collection runs on the activity's lifecycle
        // scope.
        rowRepository.streamRowsByIdStream(
            applicationId = applicationRepository.getActiveApplicationId(),
            rowIdStream = foreignRecordsFlow
                .map { records -> records.map { it.foreignRowId.assertModelIdType<RowId>() } },
        ).collectWhileStarted(activity, activity.lifecycleScope, EmptyCoroutineContext) {
            // Positions are not matched to the changed rows, so every emission rebinds all items.
            notifyDataSetChanged()
        }
    }

    /**
     * Passes the list size as the total, so hasMoreRecords is false and this path never shows the
     * see-all footer.
     */
    fun updateForeignRecords(foreignRecordsWithDanglingLinksCheck: ForeignRecordsWithDanglingLinksCheck) {
        updateForeignRecords(
            foreignRecords = foreignRecordsWithDanglingLinksCheck.foreignRecords,
            hasDanglingRecords = foreignRecordsWithDanglingLinksCheck.hasDanglingRecords,
            totalRecordCount = foreignRecordsWithDanglingLinksCheck.foreignRecords.size,
        )
    }

    fun updateForeignRecords(
        foreignRecords: List<ForeignRecord>,
        hasDanglingRecords: Boolean,
        totalRecordCount: Int,
    ) {
        // Reversing once here lets every other method treat the flow as display order.
        foreignRecordsFlow.update {
            if (isReversed) {
                foreignRecords.asReversed()
            } else {
                foreignRecords
            }
        }
        this.hasDanglingRecords = hasDanglingRecords
        this.totalRecordCount = totalRecordCount
        notifyDataSetChanged()
    }

    /**
     * All three setters end with a full refresh, because each can change the item count and which
     * rows are header, record or footer.
     */
    fun setCanEdit(
        canEdit: Boolean,
        // Hides the row for linking a new record even when editing is allowed.
        hideLinkNewRecordRow: Boolean = false,
    ) {
        this.canEdit = canEdit
        this.hideLinkNewRecordRow = hideLinkNewRecordRow
        notifyDataSetChanged()
    }

    fun updateTableIdToRowUnit(tableIdToRowUnit: Map<String, RowUnit>) {
        this.tableIdToRowUnit = tableIdToRowUnit
        notifyDataSetChanged()
    }

    /**
     * Read when the footer is clicked rather than when it is created, so it can be assigned after
     * the view holders exist; it does nothing by default.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    var openAllLinkedRecordsList: () -> Unit = {}

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    /**
     * The header is inflated from a layout and the footer text view is built in code; every other
     * view type gets a LinkedRecordCard.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = when (viewType) {
            TYPE_LINK_NEW_RECORD_HEADER -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.record_detail_link_new_foreign_key_card,
                    parent,
                    false,
                ) as CardView
                LinkNewRecordViewHolder(view)
            }

            TYPE_SHOW_ALL_RECORDS_FOOTER -> {
                val textView = TextView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                    setPadding(padding, padding, padding, padding)
                    setTextColor(ContextCompat.getColor(context, R.color.blue))
                    setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
                }
                textView.setOnClickListener { openAllLinkedRecordsList() }
                SeeAllLinkedRecordsViewHolder(textView)
            }

            else -> {
                val cardView = LinkedRecordCard(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                }
                LinkedRecordViewHolder(cardView)
            }
        }
        return viewHolder
    }

    /**
     * Chooses what to bind by the holder's class, not by the view type number.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LinkNewRecordViewHolder -> {
                updateLinkNewRecordViewHolder(holder)
            }

            is LinkedRecordViewHolder -> {
                val recordPosition =
                    if (shouldShowLinkNewRecordRow()) {
                        // The header takes adapter position 0, so record index = position - 1; for
                        // example, position 1 binds record 0.
                        position - 1
                    } else {
                        position
                    }
                updateForeignRecordViewHolder(holder, recordPosition)
            }

            is SeeAllLinkedRecordsViewHolder -> {
                // The footer is given the full total, not the number of loaded records.
                holder.updateTotalRecordsCount(
                    count = totalRecordCount,
                    rowUnit = tableIdToRowUnit.getOrDefault(
                        key = foreignTableId,
                        defaultValue = RowUnit.RECORD,
                    ),
                )
            }
        }
    }

    /**
     * Example: header shown, 3 loaded records, total 5, giving an item count of 5, so position 0
     * is the header, 1 to 3 are records and 4 is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && shouldShowLinkNewRecordRow()) {
            TYPE_LINK_NEW_RECORD_HEADER
        } else if (hasMoreRecords() && position == itemCount - 1) {
            TYPE_SHOW_ALL_RECORDS_FOOTER
        } else {
            TYPE_FOREIGN_RECORD
        }
    }

    /**
     * The count is records + 1 for the header + 1 for the footer, each added only when its
     * condition holds.
     */
    override fun getItemCount(): Int {
        var count = foreignRecordsFlow.value.size
        if (shouldShowLinkNewRecordRow()) {
            count++
        }
        if (hasMoreRecords()) {
            count++
        }
        return count
    }

    /**
     * A one-to-one relationship shows the header only when there are no records and no dangling
     * links; other relationships show it whenever editing is allowed and it isn't hidden.
     */
    private fun shouldShowLinkNewRecordRow(): Boolean {
        val isEmpty =
            foreignRecordsFlow.value.isEmpty() && hasDanglingRecords.not()
        val isOneToOne =
            "one" == typeOptions?.relationship
        return !hideLinkNewRecordRow && canEdit && !(isOneToOne && !isEmpty)
    }

    /**
     * This is true only when the total is strictly greater than the number of loaded records.
     */
    private fun hasMoreRecords(): Boolean {
        return totalRecordCount > foreignRecordsFlow.value.size
    }

    private fun updateLinkNewRecordViewHolder(viewHolder: LinkNewRecordViewHolder) {
        viewHolder.updateLinkedTableName(
            tableName = getForeignTableName(),
            rowUnit = tableIdToRowUnit.getOrDefault(
                key = foreignTableId,
                defaultValue = RowUnit.RECORD,
            ),
        )
        // The listener is set again on each bind, so a recycled header always calls the current
        // callbacks.
        viewHolder.itemView.setOnClickListener {
            adapterCallbacks.linkNewRecord()
        }
    }

    /**
     * The position here is an index into the record list, already shifted by the caller.
     */
    private fun updateForeignRecordViewHolder(
        linkedRecordViewHolder: LinkedRecordViewHolder,
        position: Int,
    ) {
        val foreignRecord = foreignRecordsFlow.value[position]
        val applicationId = applicationRepository.getActiveApplicationId()
        val linkedRecordCard = linkedRecordViewHolder.linkedRecordCard
        linkedRecordCard.setIsDeletable(canEdit)
        // A record without a display name shows an empty name.
        linkedRecordCard.name = foreignRecord.foreignRowDisplayName.orEmpty()

        // If the foreign table can't be found, the card keeps only its name, its delete state and
        // the listeners below.
        tableRepository.getTable(
            applicationId,
            (if (foreignTableId.isNullOrEmpty()) AirtableModelId.create() else foreignTableId.assertModelIdType()),
        )?.let { linkedTable ->
            val rowOrNull = rowRepository.getRowOrNull(
                applicationId = applicationId.stringValue,
                rowId = foreignRecord.foreignRowId,
            )
            // When no visible column order is stored, the table's own columns are used instead,
            // skipping ids that have no column.
            val fieldOrder = columnRepository.getVisibleColumnOrder(
                applicationId,
                (if (foreignTableId.isNullOrEmpty()) AirtableModelId.create() else foreignTableId.assertModelIdType()),
            ).ifEmpty {
                columnRepository.getNonNullColumns(
                    applicationId = applicationId,
                    columnIds = linkedTable.columnIds,
                )
            }

            // The row can be null when it isn't loaded; the card is still bound with the table and
            // columns.
            linkedRecordCard.bind(
                tableId = tableId.stringValue,
                foreignTableId = foreignTableId,
                row = rowOrNull,
                columns = fieldOrder.filterNotNull(),
                primaryColumnId = linkedTable.primaryColumnId,
                appBlanket = appBlanket,
                tableIdToRowUnit = tableIdToRowUnit,
            )
        }
        linkedRecordCard.setOnClickListener {
            adapterCallbacks.openLinkedRecord(foreignRecord)
        }
        // Reads the holder's position at click time, because drags or earlier deletes may have
        // moved the card since it was bound.
        linkedRecordCard.deleteButton.setOnClickListener {
            if (adapterCallbacks.canDeleteRecordLink()) {
                val deleteIndex =
                    if (shouldShowLinkNewRecordRow()) {
                        linkedRecordViewHolder.adapterPosition - 1
                    } else {
                        linkedRecordViewHolder.adapterPosition
                    }

                // Removing the record from the flow also changes the id stream that the row
                // observer watches.
                foreignRecordsFlow.update {
                    it.toMutableList().apply {
                        removeAt(deleteIndex)
                    }
                }
                // The total is lowered together with the list, so the footer stays shown or hidden
                // exactly as before the delete.
                totalRecordCount--
                notifyItemRemoved(linkedRecordViewHolder.adapterPosition)
                // The link is removed locally first and only then reported, so the card disappears
                // without waiting for the stored value.
                adapterCallbacks.deleteRecordLink(foreignRecord)
            }
        }

        // Dragging is allowed only when every link resolves, so display positions match the stored
        // record order used by onItemDrop.
        if (canEdit && !hasDanglingRecords) {
            linkedRecordCard.setOnLongClickListener {
                itemTouchHelper.startDrag(linkedRecordViewHolder)
                // Returning false leaves the long click unconsumed.
                false
            }
        } else {
            linkedRecordCard.setOnLongClickListener(null)
        }
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Keep items off the link-new-record row and the see-all row.
        val previousBottomIndex = itemCount - 1
        // A drag onto the footer is pulled back one row, onto the last record.
        val movedToLastItem = hasMoreRecords() && toPosition == previousBottomIndex
        val clampedToPosition =
            if (shouldShowLinkNewRecordRow() && toPosition == 0) {
                // Example: with the header shown, a drag to position 0 is clamped to 1, the first
                // record.
                1
            } else if (movedToLastItem) {
                previousBottomIndex - 1
            } else {
                toPosition
            }

        // Convert adapter positions into list indices when the link-new-record row is shown.
        var correctedFromPosition = fromPosition
        var correctedToPosition = clampedToPosition

        // Only fromPosition is checked before decrementing; the clamp above already keeps
        // toPosition at 1 or more while the header is shown.
        if (shouldShowLinkNewRecordRow()) {
            if (fromPosition > 0) {
                correctedFromPosition--
            }
            correctedToPosition--
        }

        foreignRecordsFlow.update {
            it.toMutableList().apply {
                swapBetweenLocation(this, correctedFromPosition, correctedToPosition)
            }
        }
        // The indices given here are adapter positions, so they match the rows being dragged
        // whether or not the link-new-record row is shown.
        notifyItemMoved(fromPosition, clampedToPosition)
    }

    /**
     * Builds the new cell value from the stored cell rather than from the local list, and reports
     * it once when the drag ends.
     */
    override fun onItemDrop(
        fromPosition: Int,
        toPosition: Int,
        viewHolder: RecyclerView.ViewHolder,
    ) {
        if (rowId == null) {
            // Without a row there is no cell value to reorder.
            return
        }
        // The drop position is an adapter position; it is turned into a record index here.
        var correctedToPosition = toPosition
        // Skip the link-new-record row.
        if (shouldShowLinkNewRecordRow() && toPosition > 0) {
            correctedToPosition--
        }
        if (correctedToPosition >= foreignRecordsFlow.value.size) {
            // A drop below the last record counts as a drop on the last record.
            correctedToPosition = foreignRecordsFlow.value.size - 1
        }
        // Record shown at the drop position
        val targetRecordId = foreignRecordsFlow.value[correctedToPosition].foreignRowId
        // This is the stored cell value for the edited row, which still has the order from before
        // the drag.
        val row =
            rowRepository.getCellValue(applicationId.stringValue, rowId.stringValue, columnId.stringValue)

        val cellValue = foreignKeyColumnDataProvider.getApiForeignRecords(row)

        // Reversed into display order, so its indices line up with the positions the user dragged
        // across.
        val apiForeignRecords =
            if (isReversed) cellValue.reversed() else cellValue

        // Only records shown for display can be retargeted
        val targetRecordToRetargetId = foreignKeyColumnDataProvider
            .filterApiForeignRecordsForDisplayOnly(apiForeignRecords)
            .getOrNull(correctedToPosition)?.foreignRowId ?: return
        val targetRecordOldIndex =
            apiForeignRecords.indexOfFirst { it.foreignRowIdOrNull?.value == targetRecordToRetargetId }
        val targetRecordNewIndex =
            apiForeignRecords.indexOfFirst { it.foreignRowIdOrNull?.value == targetRecordId }

        // Do nothing if either record can't be found.
        if (targetRecordOldIndex == -1 || targetRecordNewIndex == -1) {
            return
        }
        // Example, not reversed: stored [A,B,C], and the local list now shows A at drop position
        // 2. The retarget id is C, old index 2, new index 0; removing A and inserting it at 2
        // gives [B,C,A].
        val retargetedApiForeignRecords = apiForeignRecords.toMutableList()
        val oldItem = retargetedApiForeignRecords.removeAt(targetRecordNewIndex)
        retargetedApiForeignRecords.add(targetRecordOldIndex, oldItem)

        // Turned back into stored order before it is converted into the cell value.
        val finalApiForeignRecords =
            if (isReversed) retargetedApiForeignRecords.reversed() else retargetedApiForeignRecords

        val metadata = OnCellValueSetCallback.Metadata(
            value = foreignKeyColumnDataProvider.convertApiForeignRecordsToAbstractCellValue(finalApiForeignRecords),
            actionType =
                OnCellValueSetCallback.CellValueActionType.REORDER,
            foreignRowId = targetRecordId,
            // The index is in display order, so it is flipped back to stored order for the move.
            targetIndex = if (isReversed) apiForeignRecords.size - 1 - targetRecordOldIndex else targetRecordOldIndex,
        )
        // With no callback the reorder stays local and is never saved.
        callback?.onCellValueSet(metadata)
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
    ): Int {
        // Only vertical drags are allowed; there are no swipe flags.
        return ReorderOnlyItemTouchHelperCallback.VERTICAL_LAYOUT_MOVEMENT_FLAGS
    }
}

/**
 * The three values must stay distinct; onCreateViewHolder picks layouts by them, and any value
 * other than the header or footer value builds a record card.
 */
const val TYPE_LINK_NEW_RECORD_HEADER = 1
const val TYPE_FOREIGN_RECORD = 0
const val TYPE_SHOW_ALL_RECORDS_FOOTER = 2
