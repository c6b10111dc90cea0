/*
 * Keeps one in-memory Table in step with server and local changes, and announces each change as an
 * event on the AirtableBus. Two id maps index table.rows and table.columns, and most lookups and
 * edits go through them. The lists and the maps therefore have to be changed together. Most
 * server-driven mutators first check that the given tableId is this table's and return otherwise.
 * View operations either edit table.views directly or, for the session's active view, go through
 * MobileSessionManager and that view's mutator. Cell edits end in replaceCellValue. Foreign record
 * and attachment edits decode and re-encode the cell JSON through column type providers before
 * reaching it.
 */
package com.telsavik.airtable.model.api

import com.telsavik.airtable.app.AirtableApp
import com.telsavik.airtable.corelib.utils.AndroidDebouncer
import com.telsavik.airtable.corelib.utils.TextUtilsWrapper
import com.telsavik.airtable.corelib.utils.swapBetweenLocation
import com.telsavik.airtable.dagger.AirtableViewComponent
import com.telsavik.airtable.event.TableActiveViewColumnOrderChangedEvent
import com.telsavik.airtable.event.TableActiveViewExternalSyncEvent
import com.telsavik.airtable.event.TableActiveViewFiltersChangedEvent
import com.telsavik.airtable.event.TableCellValueChangedByAddingForeignRecordEvent
import com.telsavik.airtable.event.TableCellValueChangedEvent
import com.telsavik.airtable.event.TableColumnConfigChangedEvent
import com.telsavik.airtable.event.TableColumnDefaultValueChangedEvent
import com.telsavik.airtable.event.TableColumnDestroyedEvent
import com.telsavik.airtable.event.TableColumnLockChangedEvent
import com.telsavik.airtable.event.TableColumnNameChangedEvent
import com.telsavik.airtable.event.TableDataLoadedEvent
import com.telsavik.airtable.event.TableLastUsedViewChangedEvent
import com.telsavik.airtable.event.TableLockChangedEvent
import com.telsavik.airtable.event.TableRowDestroyedEvent
import com.telsavik.airtable.event.TableRowsLoadedEvent
import com.telsavik.airtable.event.TableViewAddedEvent
import com.telsavik.airtable.event.TableViewAddedFromUserSuccessEvent
import com.telsavik.airtable.event.TableViewColumnAddedEvent
import com.telsavik.airtable.event.TableViewConfigSortChangedEvent
import com.telsavik.airtable.event.TableViewCoverColumnIdChangedEvent
import com.telsavik.airtable.event.TableViewCoverFitTypeChangedEvent
import com.telsavik.airtable.event.TableViewDataLoadedEvent
import com.telsavik.airtable.event.TableViewDestroyedEvent
import com.telsavik.airtable.event.TableViewMetaDataChangedEvent
import com.telsavik.airtable.event.TableViewMutabilityTypeChangedEvent
import com.telsavik.airtable.event.TableViewRowAddedEvent
import com.telsavik.airtable.event.TableViewSectionNameChangedEvent
import com.telsavik.airtable.event.TableViewSectionsReplacedEvent
import com.telsavik.airtable.event.TableViewsReplacedEvent
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.model.utils.PermissionUtils
import com.telsavik.airtable.model.utils.indexOfView
import com.telsavik.airtable.model.utils.indexOfViewSection
import com.telsavik.airtable.model.utils.moveSectionedViewId
import com.telsavik.airtable.sync.AirtableBus
import com.telsavik.airtable.sync.WebClientStatusBus
import com.telsavik.airtable.type.provider.ForeignKeyColumnTypeProvider
import com.telsavik.airtable.type.provider.MultipleAttachmentColumnTypeProvider
import com.telsavik.airtable.util.Utils
import com.google.gson.JsonElement

/**
 * One instance serves one Table and mutates it in place. Later calls read both the table's lists
 * and the two id maps, so every structural change has to reach both. Outcomes are announced as bus
 * events rather than returned, except in the getters and refreshRowsAndColumns.
 */
class TableDataManager constructor(
    private val table: Table,
    private val textUtilsWrapper: TextUtilsWrapper,
    private val bus: AirtableBus,
    private val debouncer: AndroidDebouncer,
) {
    /**
     * Row lookups in getRow, getCellValue and all cell edits go through this map, not the table
     * list. addRow and removeRow keep it current, and refreshRowsAndColumns replaces it wholesale.
     */
    private var rowsById: MutableMap<String, Row> = createRowIdMap(table.rows)

    /**
     * Column lookups go through this map. It is replaced only when refreshRowsAndColumns gets a
     * non-empty column list; otherwise it changes one entry at a time.
     */
    private var columnsById: MutableMap<String, Column> = createColumnIdMap(table.columns)

    fun register(obj: Any?) {
        // Subscribes obj to the same bus that this class posts its table events to.
        bus.register(obj)
    }

    fun unregister(obj: Any?) {
        bus.unregister(obj)
    }

    fun getRow(rowId: String?): Row? {
        // A null id returns null without touching the map.
        return rowId?.let { rowsById[it] }
    }

    fun getColumn(columnId: String?): Column? {
        return if (columnId != null) columnsById[columnId] else null
    }

    fun getCellValue(rowId: String, columnId: String): JsonElement? {
        var value: JsonElement? = null
        // The result is null when the row id is unknown or the row has no entry for the column.
        if (rowsById[rowId]?.cellValuesByColumnId != null) {
            value = rowsById[rowId]?.cellValuesByColumnId?.get(columnId)
        }
        return value
    }

    /**
     * Answers from the id map, so it reflects rows added through addRow or the last map rebuild.
     */
    fun containsRowId(rowId: String): Boolean {
        return rowsById.containsKey(rowId)
    }

    fun getColumnOrder(view: AirtableView?): List<Column> {
        // Without a view or a view column order, the table's own column list is returned as is,
        // hidden columns included.
        if (view?.columnOrder == null) {
            return table.columns
        }
        // Worked example: a column order of A visible, B hidden, C visible, A hidden yields A, C,
        // B. The first loop takes A and C as visible and queues B and A as hidden. The second loop
        // appends B but skips A, which is already seen.
        val seenColumnIds: MutableSet<String> = LinkedHashSet()
        val visibleColumns: MutableList<Column> = ArrayList()
        val hiddenColumns: MutableList<Column> = ArrayList()
        // Later duplicates of a visible column are dropped, so each column appears at most once in
        // the result.
        for (viewColumn in view.columnOrder) {
            // Entries whose column id is not in columnsById are skipped, so a view order naming an
            // unknown column simply omits it.
            val columnModelFromTable = columnsById[viewColumn.columnId]
            if (columnModelFromTable != null) {
                if (viewColumn.visibility) {
                    if (!seenColumnIds.contains(viewColumn.columnId)) {
                        visibleColumns.add(columnModelFromTable)
                        seenColumnIds.add(viewColumn.columnId)
                    }
                } else {
                    hiddenColumns.add(columnModelFromTable)
                }
            }
        }
        // Hidden columns go after all visible ones in their view order; a column listed both
        // visible and hidden keeps only its visible slot.
        for (column in hiddenColumns) { // put remaining columns at the end
            if (!seenColumnIds.contains(column.id)) {
                visibleColumns.add(column)
                seenColumnIds.add(column.id)
            }
        }
        // Only columns named in the view order can appear; a table column missing from that order
        // is not in the result.
        return visibleColumns
    }

    /** For use with the active view  */
    fun getVisibleColumnOrder(): List<Column> {
        // The session's active view is used only while this table is the active table; otherwise
        // the first view viewable on mobile stands in.
        val activeView = if (textUtilsWrapper.equals(
                MobileSessionManager.getInstance().activeTableId,
                table.id,
            )
        ) {
            // This is null when the session has no active view, which leads to the empty result
            // below.
            MobileSessionManager.getInstance().activeView
        } else {
            getFirstMobileFriendlyView()
        }
        // Unlike getColumnOrder, hidden columns are left out entirely, and column ids unknown to
        // this table are skipped.
        return if (activeView?.columnOrder == null) {
            // A view without a column order gives an empty list here, whereas getColumnOrder would
            // return every table column.
            emptyList()
        } else activeView.columnOrder
            ?.filter { it.visibility }
            ?.map { it.columnId }
            ?.mapNotNull { columnsById[it]?.let { column -> column } }
            ?: emptyList()
    }

    /**
     * Falls back to the first view viewable on mobile when the last used view is missing or not
     * viewable on mobile, and stores that view's id (possibly null) as the new last used view.
     */
    val lastViewUsed: AirtableView?
        get() {
            val views = table.views
            if (views != null) {
                // With no last used id the search is skipped and the first mobile-friendly view is
                // chosen directly.
                if (!textUtilsWrapper.isEmpty(table.lastViewIdUsed)) {
                    for (view in views) {
                        if (textUtilsWrapper.equals(view.id, table.lastViewIdUsed)) {
                            // A matching view that is not viewable on mobile does not end the
                            // loop, so the fallback below takes over unless a later entry has the
                            // same id.
                            if (view.isViewableOnMobile) {
                                return view
                            }
                        }
                    }
                }
                val firstView = getFirstMobileFriendlyView()
                // Reading this property writes the fallback's id back to the table, so a read can
                // change table state and later reads find that view directly.
                table.lastViewIdUsed = firstView?.id
                return firstView
            }
            // Null only when the table has no view list; an empty list still clears
            // lastViewIdUsed.
            return null
        }

    /**
     * Returns the first view in table order that is viewable on mobile, or null if none is.
     */
    fun getFirstMobileFriendlyView(): AirtableView? {
        val views = table.views
        var firstView: AirtableView? = null
        if (views != null) {
            for (view in views) {
                if (view.isViewableOnMobile) {
                    firstView = view
                    break
                }
            }
        }
        // Also null when table.views is empty.
        return firstView
    }

    fun getFirstNonFormView(): AirtableView? {
        // Gives exactly the same view as getFirstMobileFriendlyView.
        return getFirstMobileFriendlyView()
    }

    /**
     * Same active view choice as getVisibleColumnOrder, but keeps hidden columns at the end via
     * getColumnOrder.
     */
    val detailColumnOrder: List<Column>
        get() {
            val activeView =
                if (textUtilsWrapper.equals(
                        MobileSessionManager.getInstance().activeTableId,
                        table.id
                    )
                ) {
                    MobileSessionManager.getInstance().activeView
                } else {
                    getFirstMobileFriendlyView()
                }
            // A null active view makes getColumnOrder return table.columns unchanged.
            return getColumnOrder(activeView)
        }

    /**
     * A column counts if its own type is barcode or its type options give barcode as the result
     * type.
     */
    fun containsBarcodeColumn(): Boolean {
        return table.columns.any {
            // typeOptions is checked for null before it is asserted, so a column without type
            // options counts only by its own type.
            it.type == ColumnType.BARCODE ||
                    it.typeOptions != null && it.typeOptions!!.resultType === ColumnType.BARCODE
        }
    }

    /**
     * True only when the table has at least one column and at least one view viewable on mobile.
     */
    fun hasViewAndColumnData(): Boolean {
        return table.columns != null &&
                !table.columns.isEmpty() &&
                getFirstMobileFriendlyView() != null
    }

    /**
     * These setters change the table directly, with no tableId check and no event, unlike the
     * server-driven mutators below.
     */
    fun setDescription(description: String) {
        table.description = description
    }

    fun setName(name: String) {
        table.name = name
    }

    fun setDoesParentApplicationHaveLegacyPercentColumnConfigs(
        doesParentApplicationHaveLegacyPercentColumnConfigs: Boolean
    ) {
        table.doesParentApplicationHaveLegacyPercentColumnConfigs =
            doesParentApplicationHaveLegacyPercentColumnConfigs
    }

    fun setLock(lock: TableLock) {
        table.lock = lock
    }

    /**
     * Only the first view with a matching id is loaded and announced; nothing is posted when no
     * view matches.
     */
    fun onActiveViewDataLoaded(newView: AirtableView) {
        // The matching view is loaded in place, so the object already in table.views is kept and
        // updated rather than swapped for newView.
        val viewsToModify = table.views
        if (viewsToModify != null) {
            for (view in viewsToModify) {
                if (textUtilsWrapper.equals(view.id, newView.id)) {
                    view.loadData(newView)
                    Utils.postEventToBus(
                        bus, TableViewDataLoadedEvent(
                            table.id,
                            view.id
                        )
                    )
                    break
                }
            }
        }
    }

    /**
     * There is no tableId check. The whole list is swapped, and listeners learn of it only through
     * the replaced event.
     */
    fun replaceViews(newViews: List<AirtableView>) {
        table.views = newViews
        Utils.postEventToBus(bus, TableViewsReplacedEvent(table.id))
    }

    /**
     * Likewise replaces all sections at once and posts a single replaced event.
     */
    fun replaceViewSections(newViewSections: MutableList<ViewSection>) {
        table.viewSections = newViewSections
        Utils.postEventToBus(bus, TableViewSectionsReplacedEvent(table.id))
    }

    fun renameViewSection(tableId: String?, viewSectionId: String?, newName: String?) {
        if (!textUtilsWrapper.equals(tableId, table.id)) {
            return
        }
        // Only the first matching section is renamed, but the event below is posted even when no
        // section matched.
        for (i in table.viewSections.indices) {
            val viewSection = table.viewSections[i]
            if (textUtilsWrapper.equals(viewSection.id, viewSectionId)) {
                table.viewSections[i] = viewSection.copy(
                    id = viewSection.id,
                    name = newName!!,
                    viewOrder = viewSection.viewOrder
                )
                break
            }
        }
        // Throws if viewSectionId or newName is null, since both are asserted non-null here.
        Utils.postEventToBus(
            bus,
            TableViewSectionNameChangedEvent(
                table.id,
                viewSectionId!!,
                newName!!
            )
        )
    }

    /**
     * A null row list, or no current row list, resets the table's rows to an empty list before
     * merging.
     */
    fun onRowsLoaded(rows: List<Row>?) {
        // The reset touches only table.rows and leaves rowsById as it was. Lookups of known rows
        // below still succeed, so those rows are updated in place rather than appended to the new
        // list.
        if (rows == null || table.rows == null) {
            table.rows = ArrayList()
        }
        if (rows != null) {
            for (row in rows) {
                val existingRow = rowsById[row.id]
                // Rows already known get the loaded cell values; unknown rows are appended.
                if (existingRow != null) {
                    existingRow.cellValuesByColumnId = row.cellValuesByColumnId
                    existingRow.isPossiblyOutOfDate = false
                } else {
                    table.rows.add(row)
                }
                // For a known row this replaces the id map entry with the loaded object, while the
                // table's row list keeps the old object.
                addRow(row)
            }
        }
        // Posted once per call, even when rows is null and nothing was merged.
        Utils.postEventToBus(bus, TableRowsLoadedEvent(table.id))
    }

    fun rowCreatedFromServer(tableId: String, row: Row) {
        if (!textUtilsWrapper.equals(tableId, table.id)) {
            return
        }
        // No duplicate check: a row already present is added to the list a second time, while the
        // id map keeps one entry.
        table.rows.add(row)
        // The id map now points at this row object.
        addRow(row)
    }

    fun rowDestroyedFromServer(tableId: String, rowId: String) {
        if (!textUtilsWrapper.equals(tableId, table.id)) {
            return
        }
        // Every row with the matching id is removed and one event is posted per removal.
        val rowsIterator = table.rows.iterator()
        while (rowsIterator.hasNext()) {
            val iteratorRow = rowsIterator.next()
            if (textUtilsWrapper.equals(iteratorRow.id, rowId)) {
                rowsIterator.remove()
                Utils.postEventToBus(
                    bus,
                    TableRowDestroyedEvent(
                        table.id,
                        rowId
                    )
                )
            }
        }
        // The id map entry is removed even when no row in the list matched.
        removeRow(rowId)
    }

    fun columnAddedFromServer(tableId: String, newColumn: Column) {
        if (!textUtilsWrapper.equals(tableId, table.id)) {
            return
        }
        // The column is appended at the end of table.columns and then indexed by id; no event is
        // posted.
        table.columns.add(newColumn)
        addColumn(newColumn)
    }

    fun columnDestroyed(tableId: String, columnId: String, isFromSelf: Boolean) {
        if (!textUtilsWrapper.equals(tableId, table.id)) {
            return
        }
        // Each matching column is removed with its own event; the id map is cleared afterwards.
        val columnsIterator = table.columns.iterator()
        while (columnsIterator.hasNext()) {
            val column = columnsIterator.next()
            if (textUtilsWrapper.equals(column.id, columnId)) {
                columnsIterator.remove()
                Utils.postEventToBus(
                    bus, TableColumnDestroyedEvent(
                        table.id,
                        columnId, isFromSelf
                    )
                )
            }
        }
        // Runs, like the view loop below, even when no table column matched.
        removeColumn(columnId)
        val viewsToModify = table.views
        if (viewsToModify != null) {
            // The active view is changed through the session's mutator, which posts to the bus;
            // other views are changed through a fresh mutator with no bus, so they post nothing.
            for (view in viewsToModify) {
                if (textUtilsWrapper.equals(
                        MobileSessionManager.getInstance().activeViewId,
                        view.id
                    )
                ) {
                    // When the session has no active component, the active view is left with the
                    // column.
                    val mutator = MobileSessionManager.getInstance().activeViewComponent?.mutator()
                    mutator?.destroyColumn(columnId, bus, isFromSelf)
                } else {
                    // getMutatorForView builds a new mutator for each view it is called with.
                    val mutator = getMutatorForView(view)
                    mutator.destroyColumn(columnId, null, isFromSelf)
                }
            }
        }
    }

    fun addView(
        tableId: String?,
        newView: AirtableView?,
        viewIndex: Int,
        isFromUserSuccess: Boolean,
        isDuplicate: Boolean
    ) {
        if (!textUtilsWrapper.equals(tableId, table.id)) {
            return
        }
        // viewIndex must lie between 0 and the list size, or the list insert throws.
        table.views?.add(viewIndex, newView)
        // Posted even when table.views is null and nothing was inserted.
        Utils.postEventToBus(bus, TableViewAddedEvent(table.id))
        // This second event, carrying the view and the duplicate flag, is sent only for views
        // added at the user's request.
        if (isFromUserSuccess) {
            Utils.postEventToBus(
                bus, TableViewAddedFromUserSuccessEvent(
                    table.id,
                    newView,
                    isDuplicate
                )
            )
        }
    }

    /**
     * [isFromOwnClient] tells whether this client removed the view; it is passed on with the
     * [TableViewDestroyedEvent].
     */
    fun removeView(tableId: String, viewId: String?, isFromOwnClient: Boolean) {
        if (!textUtilsWrapper.equals(tableId, table.id)) {
            return
        }
        // iterator needed to remove while iterating
        val viewsToModify = table.views
        if (viewsToModify != null) {
            // An iterator lets matching views be removed during the loop without a concurrent
            // modification error.
            val viewIterator: MutableIterator<*> = viewsToModify.iterator()
            while (viewIterator.hasNext()) {
                // The cast assumes every entry of table.views is an AirtableView.
                val view = viewIterator.next() as AirtableView
                if (textUtilsWrapper.equals(view.id, viewId)) {
                    viewIterator.remove()
                    // One destroyed event is posted per removed view, each carrying
                    // isFromOwnClient.
                    Utils.postEventToBus(
                        bus, TableViewDestroyedEvent(
                            table.id,
                            viewId,
                            isFromOwnClient
                        )
                    )
                }
            }
        }
    }

    fun renameView(tableId: String, viewId: String?, newName: String?) {
        if (!textUtilsWrapper.equals(tableId, table.id)) {
            return
        }
        val viewsToModify = table.views
        if (viewsToModify != null) {
            // Every view with the id is renamed; the event is posted even if none matched.
            for (view in viewsToModify) {
                if (textUtilsWrapper.equals(view.id, viewId)) {
                    view.name = newName
                }
            }
        }
        Utils.postEventToBus(bus, TableViewMetaDataChangedEvent(table.id))
    }

    /**
     * [viewSectionId] == null -> The view is not in a section and is moved within the top level list
     */
    fun moveView(
        viewId: String,
        viewSectionId: String?,
        targetIndex: Int,
    ) {
        val viewsToModify = table.views
        // When table.views is null, nothing is moved and no event is posted, for sectioned views
        // as well.
        if (viewsToModify != null) {
            // A view outside any section is moved within the top level list; a sectioned view is
            // moved inside its section's view order.
            if (viewSectionId == null) {
                // Holds the view's current position, which is handed to swapBetweenLocation as the
                // source location, with targetIndex as the destination.
                val newIndex = table.indexOfView(viewId)
                // An unknown view id leaves the list as is, yet the replaced event is still
                // posted.
                if (newIndex != -1) {
                    swapBetweenLocation(viewsToModify, newIndex, targetIndex)
                }
                Utils.postEventToBus(bus, TableViewsReplacedEvent(table.id))
            } else {
                // moveSectionedViewId finds the section and places the view; this branch posts
                // only the sections event.
                table.moveSectionedViewId(viewId, viewSectionId, targetIndex)
                Utils.postEventToBus(bus, TableViewSectionsReplacedEvent(table.id))
            }
        }
    }

    fun moveViewSection(
        viewSectionId: String,
        targetIndex: Int,
    ) {
        // An unknown section id leaves the sections as is, yet the replaced event is still posted.
        val newIndex = table.indexOfViewSection(viewSectionId)
        if (newIndex != -1) {
            swapBetweenLocation(table.viewSections, newIndex, targetIndex)
        }
        Utils.postEventToBus(bus, TableViewSectionsReplacedEvent(table.id))
    }

    /**
     * Every view with the id gets the description. There is no tableId check and no event.
     */
    fun setViewDescription(viewId: String?, newDescription: String?) {
        val liveViews = table.views
        if (liveViews != null) {
            for (viewToCheck in liveViews) {
                if (textUtilsWrapper.equals(viewToCheck.id, viewId)) {
                    viewToCheck.description = newDescription
                }
            }
        }
    }

    fun setActiveViewComponent(viewComponent: AirtableViewComponent?) {
        // A null component leaves lastViewIdUsed unchanged but still posts the event with a null
        // view.
        if (viewComponent != null) {
            table.lastViewIdUsed = viewComponent.airtableView().id
        }
        Utils.postEventToBus(
            bus, TableLastUsedViewChangedEvent(
                table.id,
                viewComponent?.airtableView(),
            )
        )
    }

    fun renameColumn(tableId: String, columnId: String, newName: String) {
        if (!textUtilsWrapper.equals(tableId, table.id)) {
            return
        }
        // An unknown column gives an empty old name, and the event fires unless the new name is
        // empty too.
        val oldName = columnsById[columnId]?.name ?: ""
        // The column object in the map is the same one held by table.columns, so the list sees the
        // new name too.
        columnsById[columnId]?.name = newName
        if (!textUtilsWrapper.equals(oldName, newName)) {
            Utils.postEventToBus(
                bus, TableColumnNameChangedEvent(
                    table.id,
                    columnId, newName
                )
            )
        }
    }

    fun setColumnDescription(columnId: String, newDescription: String?) {
        columnsById[columnId]?.setDescription(newDescription)
    }

    fun updateColumnDefaultValue(
        tableId: String,
        columnId: String,
        newDefaultValue: JsonElement?
    ) {
        if (!textUtilsWrapper.equals(tableId, table.id)) {
            return
        }
        // The comparison below treats a change between null and non-null, or a change in the JSON
        // text, as a change; an unknown column has a null old value.
        val oldDefaultValue = columnsById[columnId]?.defaultValue
        // The old value is read before this write, so the comparison sees what was replaced.
        // Worked example: old and new as distinct objects both holding {"a":1} are both non-null,
        // so the first clause is false. Their JSON text is equal, so the second clause is false
        // too, and no event is posted.
        columnsById[columnId]?.defaultValue = newDefaultValue
        // For example, old null and new 5 fire the event, while old 5 and new 5 do not.
        if ((newDefaultValue == null || oldDefaultValue == null) && oldDefaultValue !== newDefaultValue
            || newDefaultValue != null && !textUtilsWrapper.equals(
                oldDefaultValue.toString(), newDefaultValue.toString()
            )
        ) {
            Utils.postEventToBus(
                bus, TableColumnDefaultValueChangedEvent(
                    table.id,
                    columnId,
                    newDefaultValue
                )
            )
        }
    }

    fun changeColumnConfig(tableId: String, newColumnModel: Column) {
        if (!textUtilsWrapper.equals(tableId, table.id)) {
            return
        }
        val columnModelToUpdate = columnsById[newColumnModel.id]
        // Only these fields are copied onto the existing column; nothing is posted for an unknown
        // column id.
        columnModelToUpdate?.let { existingColumn ->
            existingColumn.name = newColumnModel.name
            // Fields not listed here, such as the column's lock, keep their current values.
            existingColumn.type = newColumnModel.type
            existingColumn.displayType = newColumnModel.displayType
            existingColumn.defaultValue = newColumnModel.defaultValue
            existingColumn.typeOptions = newColumnModel.typeOptions
            Utils.postEventToBus(
                bus, TableColumnConfigChangedEvent(
                    table.id,
                    newColumnModel.id
                )
            )
        }
    }

    fun replaceColumnLock(tableId: String, columnId: String, newColumnLock: ColumnLock) {
        if (!textUtilsWrapper.equals(table.id, tableId)) {
            return
        }
        // The event is posted even when the column id is unknown and nothing was changed.
        columnsById[columnId]?.lock = newColumnLock
        Utils.postEventToBus(
            bus,
            TableColumnLockChangedEvent(tableId, columnId),
        )
    }

    fun replaceCellValue(
        rowId: String,
        columnId: String,
        value: JsonElement?,
        isFromOwnClient: Boolean
    ) {
        // Events carry the negation of isFromOwnClient, so listeners get true for changes from
        // other clients.
        updateCellValue(rowId, columnId, value)
        // An unknown row id leaves the data unchanged, because updateCellValue ignores it, but the
        // event is still posted.
        Utils.postEventToBus(
            bus, TableCellValueChangedEvent(
                table.id,
                table.name, rowId, columnId, value, !isFromOwnClient
            )
        )
    }

    fun addForeignRecord(
        rowId: String,
        columnId: String,
        foreignTableId: String,
        foreignRowId: String,
        foreignRowDisplayName: String?
    ) {
        val foreignRecord = ForeignRecord()
        foreignRecord.foreignRowId = foreignRowId
        foreignRecord.foreignRowDisplayName = foreignRowDisplayName
        // The provider registered for FOREIGN_KEY must be a ForeignKeyColumnTypeProvider, or the
        // cast throws.
        val foreignKeyColumnTypeProvider =
            AirtableApp.getInstance().component.getColumnTypeProvider(
                ColumnType.FOREIGN_KEY
            ) as ForeignKeyColumnTypeProvider
        // A missing row or cell yields the current value null, which is handed to the provider as
        // the starting list.
        val currentCellValue = rowsById[rowId]?.cellValuesByColumnId?.get(columnId)
        // This decoded list is changed and re-encoded below. The cell keeps its old value until
        // replaceCellValue writes the new JSON.
        val foreignRecords: MutableList<ForeignRecord> =
            ForeignKeyColumnTypeProvider.getForeignRecords(currentCellValue)
        // Appended without a duplicate check, so the same foreign row can appear twice.
        foreignRecords.add(foreignRecord)
        val json = foreignKeyColumnTypeProvider.convertJavaRepresentationToJsonElement(
            foreignRecords
        )
        // The cell change event is posted before the add-record event.
        replaceCellValue(rowId, columnId, json, true)
        Utils.postEventToBus(
            bus, TableCellValueChangedByAddingForeignRecordEvent(
                table.id,
                rowId, columnId, foreignTableId, foreignRecord
            )
        )
    }

    fun moveForeignRecord(rowId: String, columnId: String, newValue: JsonElement?) {
        // The caller supplies the reordered cell JSON; it is written as is and flagged as this
        // client's change.
        replaceCellValue(rowId, columnId, newValue, true)
    }

    fun removeForeignRecord(rowId: String, columnId: String, foreignRowId: String) {
        val foreignKeyColumnTypeProvider =
            AirtableApp.getInstance().component.getColumnTypeProvider(
                ColumnType.FOREIGN_KEY
            ) as ForeignKeyColumnTypeProvider
        val currentCellValue = rowsById[rowId]?.cellValuesByColumnId?.get(columnId)
        val foreignRecords: MutableList<ForeignRecord> =
            ForeignKeyColumnTypeProvider.getForeignRecords(currentCellValue)
        val foreignRecordsIterator: MutableIterator<ForeignRecord> = foreignRecords.iterator()
        // Every record pointing at foreignRowId is removed, not only the first.
        while (foreignRecordsIterator.hasNext()) {
            val foreignRecord = foreignRecordsIterator.next()
            if (textUtilsWrapper.equals(foreignRecord.foreignRowId, foreignRowId)) {
                foreignRecordsIterator.remove()
            }
        }
        val json = foreignKeyColumnTypeProvider.convertJavaRepresentationToJsonElement(
            foreignRecords
        )
        // Written back and announced even when no record matched foreignRowId.
        replaceCellValue(rowId, columnId, json, true)
    }

    fun moveAttachment(rowId: String, columnId: String, newValue: JsonElement?) {
        replaceCellValue(rowId, columnId, newValue, true)
    }

    fun removeAttachment(rowId: String, columnId: String, attachmentId: String) {
        // The provider registered for MULTIPLE_ATTACHMENT must be a
        // MultipleAttachmentColumnTypeProvider, or the cast throws.
        val multipleAttachmentColumnTypeProvider =
            AirtableApp.getInstance().component.getColumnTypeProvider(
                ColumnType.MULTIPLE_ATTACHMENT
            ) as MultipleAttachmentColumnTypeProvider
        val currentCellValue = rowsById[rowId]?.cellValuesByColumnId?.get(columnId)
        val attachments = MultipleAttachmentColumnTypeProvider.getAttachments(currentCellValue)
        val attachmentsIterator: MutableIterator<Attachment> = attachments.iterator()
        // Every attachment with the matching id is removed.
        while (attachmentsIterator.hasNext()) {
            val attachment = attachmentsIterator.next()
            if (textUtilsWrapper.equals(attachment.id, attachmentId)) {
                attachmentsIterator.remove()
            }
        }
        val json = multipleAttachmentColumnTypeProvider.convertJavaRepresentationToJsonElement(
            attachments
        )
        // Written back and announced even when no attachment matched attachmentId.
        replaceCellValue(rowId, columnId, json, true)
    }

    fun triggerDataLoadedEvent() {
        // The table's loaded event is posted before WebClientStatusBus is told that pending
        // application data has loaded.
        Utils.postEventToBus(bus, TableDataLoadedEvent(table.id, table.name))
        WebClientStatusBus.getInstance().onPendingApplicationDataLoaded()
    }

    fun triggerViewDataLoadedEvent(viewId: String?) {
        Utils.postEventToBus(bus, TableViewDataLoadedEvent(table.id, viewId))
    }

    /**
     * Returns true if either the columns were replaced or a row list was given, even an empty one.
     */
    fun refreshRowsAndColumns(rows: List<Row>?, columns: List<Column>?): Boolean {
        var needsRefresh = false
        // A null or empty column list keeps the current columns.
        if (!columns.isNullOrEmpty()) {
            // The column map is rebuilt from the new list, so columns absent from it are no longer
            // found by id.
            table.columns = columns
            columnsById = createColumnIdMap(columns)
            needsRefresh = true
        }
        if (table.rows == null) {
            table.rows = ArrayList()
        }
        if (rows != null) {
            for (row in rows) {
                // Looked up in the old row map, which is rebuilt only after this loop.
                val existingRow = rowsById[row.id]
                if (existingRow != null) {
                    existingRow.cellValuesByColumnId = row.cellValuesByColumnId
                    existingRow.isPossiblyOutOfDate = false
                } else {
                    table.rows.add(row)
                }
            }
            // The id map is rebuilt from the table list so both agree; a row listed twice keeps
            // the last entry.
            rowsById = createRowIdMap(table.rows)
            needsRefresh = true
        }
        // No event is posted here, unlike onRowsLoaded, so the caller decides from the returned
        // flag. For example, null rows with null columns give false, while an empty row list gives
        // true and rebuilds the row map.
        return needsRefresh
    }

    fun replaceVisibleRowIds(view: AirtableView) {
        // Nothing is queued unless the view is active now, and it is checked again when the queued
        // task runs.
        if (textUtilsWrapper.equals(
                MobileSessionManager.getInstance().activeViewId,
                view.id
            )
        ) {
            // The view may have stopped being active during the 300 ms delay, hence the second
            // check.
            debouncer.enqueue({
                if (textUtilsWrapper.equals(
                        MobileSessionManager.getInstance().activeViewId,
                        view.id
                    )
                ) {
                    // The queued task uses the session's active component rather than a mutator
                    // built for view, and passes the bus for any update events it fires.
                    MobileSessionManager.getInstance()
                        .activeViewComponent
                        ?.mutator()
                        ?.loadDataAndFireUpdateEventsIfNecessary(
                            view,
                            bus,
                            table.id,
                        )
                }
            }, 300)
        }
    }

    fun viewAddNewRow(viewId: String?, rowId: String?, position: Int, groupPaths: List<JsonElement>?) {
        if (!textUtilsWrapper.equals(
                MobileSessionManager.getInstance().activeViewId,
                viewId
            )
        ) {
            return
        }
        // No event is posted when the session has no active view component.
        MobileSessionManager.getInstance().activeViewComponent?.let { component ->
            component.mutator()
                .addNewRow(rowId, position, groupPaths)
            // The row is added through the session's component mutator, so only the active view
            // changes.
            Utils.postEventToBus(bus, TableViewRowAddedEvent(table.id, viewId, rowId, position))
        }
    }

    fun viewDestroyRow(viewId: String?, rowId: String?) {
        if (!textUtilsWrapper.equals(
                MobileSessionManager.getInstance().activeViewId,
                viewId
            )
        ) {
            return
        }
        val mutator = MobileSessionManager.getInstance().activeViewComponent?.mutator()
        // The mutator is given the bus and posts any event itself; this method posts none.
        mutator?.destroyRow(rowId, bus)
    }

    fun fireActiveViewReplaceColumnOrderEvent(viewId: String?) {
        // Only posts; no view data is changed here.
        Utils.postEventToBus(bus, TableActiveViewColumnOrderChangedEvent(table.id, viewId))
    }

    /**
     * Unlike the neighbouring view methods, this one does not require the view to be active; any
     * view with the id is updated and announced.
     */
    fun viewMutabilityTypeChanged(viewId: String?, personalViewOwnerId: String?, lock: Lock?) {
        val views = table.views
        if (views != null) {
            for (view in views) {
                // Throws if a view matches while viewId is null.
                if (textUtilsWrapper.equals(view.id, viewId)) {
                    view.personalForUserId = personalViewOwnerId
                    view.lock = lock
                    Utils.postEventToBus(
                        bus, TableViewMutabilityTypeChangedEvent(
                            table.id,
                            viewId!!
                        )
                    )
                }
            }
        }
    }

    fun viewReplaceSortConfig(viewId: String?, sortConfig: SortConfig?, isFromSelf: Boolean) {
        if (!textUtilsWrapper.equals(
                MobileSessionManager.getInstance().activeViewId,
                viewId
            )
        ) {
            return
        }
        val viewComponent = MobileSessionManager.getInstance().activeViewComponent
        viewComponent?.let {
            val mutator = viewComponent.mutator()
            // Throws if sortConfig is null while the view is active with a component.
            mutator.replaceSortConfig(sortConfig!!)
            Utils.postEventToBus(
                bus,
                TableViewConfigSortChangedEvent(
                    table.id, viewComponent.airtableView().id, sortConfig, isFromSelf
                )
            )
        }
    }

    fun fireActiveViewReplaceFilterConfigEvent(viewId: String?, filterCount: Int, isFromSelf: Boolean) {
        Utils.postEventToBus(
            bus, TableActiveViewFiltersChangedEvent(
                table.id,
                viewId, filterCount, isFromSelf
            )
        )
    }

    fun fireActiveViewExternalSyncEvent(syncStatus: String) {
        Utils.postEventToBus(bus, TableActiveViewExternalSyncEvent(table.id, syncStatus))
    }

    fun activeViewParentTableAddNewColumn(
        activeViewId: String?,
        columnId: String?,
        isVisible: Boolean,
        position: Int,
    ) {
        val views = table.views
        if (views != null) {
            for (view in views) {
                // A fresh mutator works on the matching view here, not the session's active
                // component.
                if (textUtilsWrapper.equals(view.id, activeViewId)) {
                    val mutator = getMutatorForView(view)
                    // The column is added only through this view's mutator; table.columns is not
                    // changed here.
                    mutator.addNewColumn(columnId, isVisible, position)
                    Utils.postEventToBus(
                        bus, TableViewColumnAddedEvent(
                            table.id,
                            view.id, columnId
                        )
                    )
                }
            }
        }
    }

    fun onLockChanged(lock: TableLock?) {
        // Throws on a null lock before any event is posted.
        setLock(lock!!)
        Utils.postEventToBus(bus, TableLockChangedEvent())
    }

    fun viewCoverFitTypeChanged(viewId: String?, coverFitType: String) {
        if (!textUtilsWrapper.equals(
                MobileSessionManager.getInstance().activeViewId,
                viewId
            )
        ) {
            return
        }
        // The cover fit is set on the session's active view object, not on an entry looked up in
        // table.views.
        val view = MobileSessionManager.getInstance().activeView
        view?.let {
            view.coverFitType = coverFitType
            Utils.postEventToBus(
                bus, TableViewCoverFitTypeChangedEvent(
                    table.id,
                    view.id, coverFitType
                )
            )
        }
    }

    fun viewCoverCoverColumnIdChanged(viewId: String?, coverColumnId: String?) {
        if (!textUtilsWrapper.equals(
                MobileSessionManager.getInstance().activeViewId,
                viewId
            )
        ) {
            return
        }
        val view = MobileSessionManager.getInstance().activeView
        view?.let {
            // As with the cover fit, the session's active view object is the one changed.
            view.coverColumnId = coverColumnId
            Utils.postEventToBus(
                bus, TableViewCoverColumnIdChangedEvent(
                    table.id,
                    view.id, coverColumnId
                )
            )
        }
    }

    fun matchAdjacentRowGrouping(rowIdToModify: String, modelRowId: String) {
        // fake being in the same group
        val rowToModify = rowsById[rowIdToModify]
        val modelRow = rowsById[modelRowId]

        // With no active view or no group levels, no cell is changed. No event is posted in any
        // case.
        val groupLevels = MobileSessionManager.getInstance().activeView?.groupLevelsCollection

        // Copies each grouping column's value from the model row, so the modified row sorts into
        // the same group; a missing model row sets those cells to null.
        groupLevels?.forEach { groupLevel ->
            val (_, columnId) = groupLevel
            if (rowToModify != null) {
                rowToModify.cellValuesByColumnId[columnId] =
                    modelRow?.cellValuesByColumnId?.get(columnId)
            }
        }
    }

    fun canCurrentUserUpdateCellsInColumn(
        columnId: String,
        isViewFilterTokenEditor: Boolean
    ): Boolean {
        // Filter token editing is always allowed, before any column check.
        if (isViewFilterTokenEditor) {
            return true
        }
        // Formula and externally synced columns are never editable; an unknown column id gives
        // false.
        columnsById[columnId]?.let { column ->
            if (column.isFormulaic()) {
                return false
            }

            if (column.isExternallySynced) {
                return false
            }

            val lock = column.lock
            // Without a column lock, edit permission is required and no user gets a special
            // exception.
            val lockLevelToCheck =
                lock?.lockLevelToUpdateCells ?: ModelLockLevel.REQUIRE_EDIT_PERMISSION
            // An empty allowed set means no user is exempted from the lock level.
            val lockAllowedUsers = if (lock == null) mutableSetOf() else lock.userIdsWhoCanUpdateCells
            // PermissionUtils decides the result, from the current user's permission level on the
            // table's application, the lock level and the exempted users.
            val applicationLockLevel = PermissionUtils.getApplicationPermissionLevelForCurrentUser(
                table.applicationId
            )
            return PermissionUtils.canPerformActionWithModelLockLevel(
                applicationLockLevel,
                lockLevelToCheck,
                lockAllowedUsers,
            )
        }
        // Reached only when the column id is not in columnsById.
        return false
    }

    // region HELPER_METHODS
    
    private fun createRowIdMap(rows: List<Row>?): MutableMap<String, Row> {
        // A row id occurring twice keeps the last row; null input gives an empty map.
        return rows?.associateBy { it.id }?.toMutableMap() ?: LinkedHashMap()
    }

    /**
     * Follows the same rule as the row map: for duplicate ids the last column wins, and null input
     * gives an empty map.
     */
    private fun createColumnIdMap(columns: List<Column>?): MutableMap<String, Column> {
        return columns?.associateBy { it.id }?.toMutableMap() ?: LinkedHashMap()
    }

    private fun addRow(row: Row) {
        // Replaces any existing entry for the same id.
        rowsById[row.id] = row
    }

    private fun removeRow(rowId: String) {
        rowsById.remove(rowId)
    }

    private fun addColumn(column: Column) {
        columnsById[column.id] = column
    }

    private fun removeColumn(columnId: String) {
        columnsById.remove(columnId)
    }

    private fun updateCellValue(rowId: String, columnId: String, cellValue: JsonElement?) {
        // An unknown row id is ignored without error.
        rowsById[rowId]?.replaceCellValue(columnId, cellValue)
    }
    
    /**
     * Each call builds a new mutator, so no state is kept between calls.
     */
    private fun getMutatorForView(view: AirtableView) = AirtableViewMutator(view)
    
    // endregion HELPER_METHODS
}
