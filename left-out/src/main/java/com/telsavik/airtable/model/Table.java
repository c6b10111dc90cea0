/*
 * Keeps a table's columns, rows, views and lock as loaded from server responses, applies each
 * later change from the server or the user to them, and posts an event on the table's own bus
 * after most changes so that registered listeners can refresh. Lookups by id go through a lazily
 * built RowAndCellDataManager, whose id maps must be kept in step with the columns and rows lists;
 * the add, remove and refresh methods update both. Every method that takes a tableId returns early
 * unless it equals this table's id. Row order, row add and row destroy work only on the active
 * view held by MobileSessionManager.
 */
package com.telsavik.airtable.model;

import android.text.TextUtils;

import com.telsavik.airtable.event.TableActiveViewColumnOrderChangedEvent;
import com.telsavik.airtable.event.TableActiveViewFiltersChangedEvent;
import com.telsavik.airtable.event.TableCellValueChangedByAddingForeignRecordEvent;
import com.telsavik.airtable.event.TableCellValueChangedEvent;
import com.telsavik.airtable.event.TableColumnConfigChangedEvent;
import com.telsavik.airtable.event.TableColumnDefaultValueChangedEvent;
import com.telsavik.airtable.event.TableColumnDestroyedEvent;
import com.telsavik.airtable.event.TableColumnLockChangedEvent;
import com.telsavik.airtable.event.TableColumnNameChangedEvent;
import com.telsavik.airtable.event.TableDataLoadedEvent;
import com.telsavik.airtable.event.TableLastUsedViewChangedEvent;
import com.telsavik.airtable.event.TableLockChangedEvent;
import com.telsavik.airtable.event.TableRowDestroyedEvent;
import com.telsavik.airtable.event.TableRowLoadedEvent;
import com.telsavik.airtable.event.TableViewAddedEvent;
import com.telsavik.airtable.event.TableViewAddedFromUserSuccessEvent;
import com.telsavik.airtable.event.TableViewColumnAddedEvent;
import com.telsavik.airtable.event.TableViewDataLoadedEvent;
import com.telsavik.airtable.event.TableViewDestroyedEvent;
import com.telsavik.airtable.event.TableViewMetaDataChangedEvent;
import com.telsavik.airtable.event.TableViewPersonalViewOwnerIdChangedEvent;
import com.telsavik.airtable.event.TableViewRowAddedEvent;
import com.telsavik.airtable.event.TableViewRowOrderChangedEvent;
import com.telsavik.airtable.event.TableViewsReplacedEvent;
import com.telsavik.airtable.model.session.MobileSessionManager;
import com.telsavik.airtable.sync.AirtableBus;
import com.telsavik.airtable.sync.WebClientStatusBus;
import com.telsavik.airtable.type.ColumnTypeProviderManager;
import com.telsavik.airtable.type.provider.ForeignKeyColumnTypeProvider;
import com.telsavik.airtable.type.provider.MultipleAttachmentColumnTypeProvider;
import com.telsavik.airtable.util.Utils;
import com.google.gson.JsonElement;
import com.squareup.otto.ThreadEnforcer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A table, as represented consistently with server responses. Contains columns and rows, and
 * maintains records of views and their orderings.
 */
public class Table {
    /**
     * Compared against the tableId argument of the server callbacks and carried in every event
     * this table posts.
     */
    public String id;
    public String name;
    public String applicationId;
    public String primaryColumnId;
    /**
     * Written by setActiveView and by the fallback in getLastViewUsed; it may name a view that no
     * longer exists, which getLastViewUsed tolerates.
     */
    public String lastViewIdUsed;
    /**
     * May be null; getLastViewUsed, getFirstGridView and hasViewAndColumnData treat null as having
     * no views.
     */
    public List<AirtableView> views;

    private TableLock lock;

    /**
     * Starts empty and is replaced as a whole by refreshRowsAndColumns only when that call brings
     * a non-empty list.
     */
    public List<Column> columns = new ArrayList<>();
    /**
     * Null until refreshRowsAndColumns first creates it, so the row add and destroy callbacks need
     * that call to have run.
     */
    public List<Row> rows;

    /**
     * Transient so Gson skips it, leaving a fresh bus per instance; Otto's MAIN enforcer requires
     * registering, unregistering and posting on the main thread.
     */
    private transient AirtableBus bus = new AirtableBus(ThreadEnforcer.MAIN);

    /**
     * Transient and built on first use from whatever columns and rows hold at that moment.
     */
    private transient RowAndCellDataManager mDataManager;

    private String description;
    private boolean doesParentApplicationHaveLegacyPercentColumnConfigs;

    public Table() {

    }

    public Table(String id) {
        this();
        this.id = id;
    }

    /**
     * Registered objects receive the events posted by this table's change methods.
     */
    public void register(Object object) {
        bus.register(object);
    }

    public void unregister(Object object) {
        bus.unregister(object);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public boolean doesParentApplicationHaveLegacyPercentColumnConfigs() {
        return doesParentApplicationHaveLegacyPercentColumnConfigs;
    }

    public void setDoesParentApplicationHaveLegacyPercentColumnConfigs(boolean doesParentApplicationHaveLegacyPercentColumnConfigs) {
        this.doesParentApplicationHaveLegacyPercentColumnConfigs = doesParentApplicationHaveLegacyPercentColumnConfigs;
    }

    public TableLock getLock() {
        return lock;
    }

    public void setLock(TableLock lock) {
        this.lock = lock;
    }

    /**
     * Lazy creation means the maps reflect the lists as of the first call; later wholesale list
     * changes must go through the refresh methods, as refreshRowsAndColumns does, or lookups go
     * stale.
     */
    public RowAndCellDataManager getDataManager() {
        if (mDataManager == null) {
            mDataManager = new RowAndCellDataManager(this);
        }
        return mDataManager;
    }

    /**
     * The stored id counts only if its view is still present and viewable on mobile. Otherwise the
     * first grid view is returned and its id is written back, so a later call matches it directly.
     * Example: lastViewIdUsed names a view hidden from mobile and views are [form, gridA, gridB];
     * the result is gridA and lastViewIdUsed becomes gridA's id. Null comes back when there are no
     * views or no grid view.
     */
    public AirtableView getLastViewUsed() {
        if (views == null) {
            return null;
        }
        if (!TextUtils.isEmpty(lastViewIdUsed)) {
            for (AirtableView view : views) {
                if (TextUtils.equals(view.id, lastViewIdUsed) && view.isViewableOnMobile()) {
                    return view;
                }
            }
        }
        // if no stored view matched, fall back to the first grid view
        AirtableView firstGridView = getFirstGridView();
        if (firstGridView != null) {
            lastViewIdUsed = firstGridView.id;
        }
        return firstGridView;
    }

    /**
     * Returns the first view of type grid for this Table, or null if there is none.
     */
    public AirtableView getFirstGridView() {
        if (views == null) {
            return null;
        }
        for (AirtableView view : views) {
            if (view.isGridView()) {
                return view;
            }
        }
        return null;
    }

    /**
     * Delegates to getFirstGridView, so only a grid view is ever returned.
     */
    public AirtableView getFirstNonFormView() {
        return getFirstGridView();
    }

    /**
     * Uses the session's active view when this table is the session's active table, otherwise the
     * first grid view; a null view falls through to the raw columns list.
     */
    public List<Column> getDetailColumnOrder() {
        return getColumnOrder(TextUtils.equals(MobileSessionManager.getInstance().getActiveTableId(), id) ?
                MobileSessionManager.getInstance().getActiveView() : getFirstGridView());
    }

    /**
     * Get the view-specific column order to be used in table rows and dialogs.
     *
     * @param view Optional AirtableView instance to get the column order for. If `null`, the
     *             default columns order will be used.
     */
    public List<Column> getColumnOrder(final AirtableView view) {
        // Returns the table's own columns list rather than a copy, so a caller that edits the
        // result edits the table.
        if (view == null) {
            return columns;
        }
        // Ids already placed, so a column listed more than once in the view appears only once.
        Set<String> columnIds = new HashSet<>();
        List<Column> visibleColumns = new ArrayList<>();
        List<Column> hiddenColumns = new ArrayList<>();
        for (AirtableView.ViewColumn viewColumn : view.columnOrder) {
            // Columns that the view lists but the table no longer has, such as ones just
            // destroyed, are skipped.
            Column column = getDataManager().getColumn(viewColumn.columnId);
            if (column == null) {
                continue;
            }
            // Hidden columns are collected and appended after all visible ones, keeping their
            // relative order. Example: order [A visible, B hidden, C visible] gives [A, C, B].
            if (!viewColumn.visibility) {
                hiddenColumns.add(column);
                continue;
            }
            if (!columnIds.contains(viewColumn.columnId)) {
                visibleColumns.add(column);
                columnIds.add(viewColumn.columnId);
            }
        }
        // add hidden columns at the end
        for (Column hiddenColumn : hiddenColumns) {
            // A column marked both visible and hidden keeps only its visible position.
            if (!columnIds.contains(hiddenColumn.id)) {
                visibleColumns.add(hiddenColumn);
                columnIds.add(hiddenColumn.id);
            }
        }
        return visibleColumns;
    }

    /**
     * Picks the view the same way as getDetailColumnOrder but keeps visible columns only, without
     * duplicates. Without a view or a column order it returns a new empty list, never the table's
     * columns.
     */
    public List<Column> getCardColumnOrder() {
        AirtableView view;
        boolean isThisTheOncePseudoActiveTable = TextUtils.equals(MobileSessionManager.getInstance().getActiveTableId(), id);
        if (isThisTheOncePseudoActiveTable) {
            view = MobileSessionManager.getInstance().getActiveView();
        } else {
            view = getFirstGridView();
        }
        if (view == null) {
            return new ArrayList<>();
        }

        Set<String> columnIds = new HashSet<>();
        List<Column> columns = new ArrayList<>();

        if (view.columnOrder == null) {
            return columns;
        }

        for (AirtableView.ViewColumn viewColumn : view.columnOrder) {
            Column column = getDataManager().getColumn(viewColumn.columnId);
            if (column != null && viewColumn.visibility && !columnIds.contains(viewColumn.columnId)) {
                columnIds.add(viewColumn.columnId);
                columns.add(column);
            }
        }
        return columns;
    }

    /**
     * Scans all columns and stops at the first foreign key column.
     */
    public boolean containsForeignKeyColumn() {
        for (Column column : columns) {
            if (column.type == Column.ColumnType.FOREIGN_KEY) {
                return true;
            }
        }
        return false;
    }

    public boolean containsBarcodeColumn() {
        for (Column column : columns) {
            if (column.type == Column.ColumnType.BARCODE) {
                return true;
            }
        }
        return false;
    }

    /**
     * The boolean argument, not the field of the same name, short-circuits to true. Formula-type
     * columns are never editable. Otherwise the column's lock level for updating cells, defaulting
     * to REQUIRE_EDIT_PERMISSION when there is no lock or no level, is checked against the current
     * user's permission level on applicationId and the lock's user id whitelist. The column id
     * must be in the data manager, since the looked-up column is dereferenced.
     */
    public boolean canCurrentUserUpdateCellsInColumn(String columnId, boolean doesParentApplicationHaveLegacyPercentColumnConfigs) {
        if (doesParentApplicationHaveLegacyPercentColumnConfigs) {
            return true;
        }
        Column column = getDataManager().getColumn(columnId);
        if (column.type.isFormulaic()) {
            return false;
        } else {
            ColumnLock columnLock = column.getLock();
            ModelLockLevel columnLockLevelToUpdateCells = column.getLock() != null && column.getLock().lockLevelToUpdateCells != null ? column.getLock().lockLevelToUpdateCells : ModelLockLevel.REQUIRE_EDIT_PERMISSION;
            // Without a lock the whitelist is an empty set, so only the permission level decides.
            return PermissionUtils.canPerformActionWithModelLockLevel(PermissionUtils.getApplicationPermissionLevelForCurrentUser(applicationId), columnLockLevelToUpdateCells, columnLock == null ? new HashSet<String>() : columnLock.getUserIdsWhoCanUpdateCells());
        }
    }

    /**
     * True only when there is at least one column and at least one grid view; other view types
     * alone are not enough.
     */
    public boolean hasViewAndColumnData() {
        if (columns == null || columns.isEmpty()) {
            return false;
        }
        // check to see whether the table being used has at least one (grid) view
        AirtableView gridView = getFirstGridView();
        if (gridView == null) {
            return false;
        }
        return true;
    }


    /**
     * Loads the data into the existing view instance so references to it stay valid, posts one
     * event and stops at the first id match. No event is posted when no view matches.
     */
    public void onActiveViewDataLoaded(AirtableView view) {
        for (int i = 0; i < views.size(); i++) {
            AirtableView currentView = views.get(i);
            if (TextUtils.equals(currentView.id, view.id)) {
                currentView.loadData(view);
                Utils.postEventToBus(bus, new TableViewDataLoadedEvent(id, currentView.id));
                return;
            }
        }
    }

    /**
     * lastViewIdUsed is left as is; if its view is gone from the new list, getLastViewUsed falls
     * back to the first grid view.
     */
    public void replaceViews(List<AirtableView> newViews) {
        this.views = newViews;
        Utils.postEventToBus(bus, new TableViewsReplacedEvent(id));
    }

    /**
     * Only announces the load; the row data and the id maps are not touched here.
     */
    public void onRowLoaded(Row row) {
        Utils.postEventToBus(bus, new TableRowLoadedEvent(id, row.id));
    }

    /**
     * Appends to both the list and the id map; an id already present is replaced in the map but a
     * second entry is added to the list.
     */
    public void rowCreatedFromServer(String tableId, Row newRow) {
        if (!TextUtils.equals(tableId, id)) { return; }
        rows.add(newRow);
        getDataManager().addRow(newRow);
    }

    /**
     * Removes every list entry with the id and posts one event per removed entry; the map entry is
     * removed even when no list entry matched.
     */
    public void rowDestroyedFromServer(String tableId, String rowId) {
        if (!TextUtils.equals(tableId, id)) { return; }
        Iterator<Row> iterator = rows.iterator();
        while (iterator.hasNext()) {
            Row row = iterator.next();
            if (TextUtils.equals(row.id, rowId)) {
                iterator.remove();
                Utils.postEventToBus(bus, new TableRowDestroyedEvent(id, rowId));
            }
        }
        getDataManager().removeRow(rowId);
    }

    public void columnAddedFromServer(String tableId, Column newColumn) {
        if (!TextUtils.equals(tableId, id)) { return; }
        columns.add(newColumn);
        getDataManager().addColumn(newColumn);
    }

    /**
     * After removing the column from the list and map, each view drops it too. Only the view whose
     * id is the session's active view id gets the bus, and it is handled through the session's
     * active view object, so only that path can post view events; the other views get a null bus.
     */
    public void columnDestroyed(String tableId, String columnId, boolean authoritativeDestroy) {
        if (!TextUtils.equals(tableId, id)) { return; }
        Iterator<Column> iterator = columns.iterator();
        while (iterator.hasNext()) {
            Column column = iterator.next();
            if (TextUtils.equals(column.id, columnId)) {
                iterator.remove();
                Utils.postEventToBus(bus, new TableColumnDestroyedEvent(id, columnId, authoritativeDestroy));
            }
        }
        getDataManager().removeColumn(columnId);
        for (AirtableView view: views) {
            if (TextUtils.equals(MobileSessionManager.getInstance().getActiveViewId(), view.id)) {
                MobileSessionManager.getInstance().getActiveView().destroyColumn(columnId, bus, authoritativeDestroy);
            } else {
                view.destroyColumn(columnId, null, authoritativeDestroy);
            }
        }
    }

    /**
     * Inserts at position, which must lie within 0 to the list size or the list throws. The second
     * event, carrying the new view, is posted only when the user asked for the view.
     */
    public void addView(String tableId, AirtableView newView, int position, boolean userRequestedCreateView, boolean doesParentApplicationHaveLegacyPercentColumnConfigs) {
        if (!TextUtils.equals(tableId, id)) { return; }
        views.add(position, newView);
        Utils.postEventToBus(bus, new TableViewAddedEvent(id));
        if (userRequestedCreateView) {
            Utils.postEventToBus(bus, new TableViewAddedFromUserSuccessEvent(id, newView, doesParentApplicationHaveLegacyPercentColumnConfigs));
        }
    }

    /**
     * Removes every view with the id and posts one destroyed event for each.
     */
    public void removeView(String tableId, String viewId, boolean authoritativeDestroy) {
        if (!TextUtils.equals(tableId, id)) { return; }
        Iterator<AirtableView> iterator = views.iterator();
        while (iterator.hasNext()) {
            AirtableView view = iterator.next();
            if (TextUtils.equals(view.id, viewId)) {
                iterator.remove();
                Utils.postEventToBus(bus, new TableViewDestroyedEvent(id, viewId, authoritativeDestroy));
            }

        }
    }

    /**
     * Renames every view with the id; the metadata event is posted even when none matched.
     */
    public void renameView(String tableId, String viewId, String newName) {
        if (!TextUtils.equals(tableId, id)) { return; }
        for (AirtableView view : views) {
            if (TextUtils.equals(view.id, viewId)) {
                view.name = newName;
            }
        }
        Utils.postEventToBus(bus, new TableViewMetaDataChangedEvent(id));
    }

    public void renameViewDescription(String tableId, String viewId, String newDescription) {
        if (!TextUtils.equals(tableId, id)) { return; }
        for (AirtableView view : views) {
            if (TextUtils.equals(view.id, viewId)) {
                view.setDescription(newDescription);
            }
        }
        Utils.postEventToBus(bus, new TableViewMetaDataChangedEvent(id));
    }

    /**
     * Unlike renameViewDescription, this neither checks a table id nor posts an event.
     */
    public void setViewDescription(String viewId, String viewDescription) {
        for (AirtableView view : views) {
            if (TextUtils.equals(view.id, viewId)) {
                view.setDescription(viewDescription);
            }
        }
    }

    /**
     * A null view leaves lastViewIdUsed unchanged, yet the event is still posted with null.
     */
    public void setActiveView(AirtableView view) {
        if (view != null) {
            lastViewIdUsed = view.id;
        }
        Utils.postEventToBus(bus, new TableLastUsedViewChangedEvent(id, view));
    }

    /**
     * The column must exist, since its name is read and written directly. The event fires only
     * when the name actually changes.
     */
    public void renameColumn(String tableId, String columnId, String newName) {
        if (!TextUtils.equals(tableId, id)) { return; }
        String oldName = getDataManager().getColumn(columnId).name;
        getDataManager().getColumn(columnId).name = newName;
        if (!TextUtils.equals(oldName, newName)) {
            Utils.postEventToBus(bus, new TableColumnNameChangedEvent(id, columnId, newName));
        }
    }

    /**
     * Sets the description with no event; the column must exist.
     */
    public void setColumnDescription(String columnId, String newDescription) {
        getDataManager().getColumn(columnId).setDescription(newDescription);
    }

    public void updateColumnDefaultValue(String tableId, String columnId, JsonElement newDefaultValue) {
        if (!TextUtils.equals(tableId, id)) { return; }
        JsonElement oldDefaultValue = getDataManager().getColumn(columnId).defaultValue;
        getDataManager().getColumn(columnId).defaultValue = newDefaultValue;
        // Compares JSON text, so values that are equal but a different instance fire no event. The
        // old and new value may each be null.
        if (!TextUtils.equals(oldDefaultValue == null ? null : oldDefaultValue.toString(),
                newDefaultValue == null ? null : newDefaultValue.toString())) {
            Utils.postEventToBus(bus, new TableColumnDefaultValueChangedEvent(id, columnId, newDefaultValue));
        }
    }

    /**
     * Copies name, type, display type, default value and type options onto the existing column
     * instance so that references to it held in the list and map stay valid. Other fields, such as
     * the lock and description, keep their old values.
     */
    public void changeColumnConfig(String tableId, Column newColumn) {
        if (!TextUtils.equals(tableId, id)) { return; }
        Column oldColumn = getDataManager().getColumn(newColumn.id);
        oldColumn.name = newColumn.name;
        oldColumn.type = newColumn.type;
        oldColumn.displayType = newColumn.displayType;
        oldColumn.defaultValue = newColumn.defaultValue;
        oldColumn.typeOptions = newColumn.typeOptions;
        Utils.postEventToBus(bus, new TableColumnConfigChangedEvent(id, newColumn.id));
    }

    /**
     * The column must exist; its lock is replaced wholesale and an event is posted even if the
     * lock did not change.
     */
    public void replaceColumnLock(String tableId, String columnId, ColumnLock newColumnLock) {
        if (!TextUtils.equals(id, tableId)) {
            return;
        }
        Column column = getDataManager().getColumn(columnId);
        column.setLock(newColumnLock);
        Utils.postEventToBus(bus, new TableColumnLockChangedEvent(tableId, columnId));
    }

    /**
     * Replaces a cell value locally and posts a cell value changed event.
     */
    public void replaceCellValue(String rowId, String columnId, JsonElement newCellValue, boolean fromUndo) {
        // A Java null is ignored with no update and no event; clearing a cell needs a JSON null
        // element such as Gson's JsonNull instead.
        if (newCellValue == null) {
            return;
        }
        // An unknown row id changes nothing in the data manager, yet the event below is still
        // posted.
        getDataManager().updateCellValue(rowId, columnId, newCellValue);
        // The last event argument is the negation of fromUndo, so the foreign record and
        // attachment helpers below, which pass true, post false.
        Utils.postEventToBus(bus, new TableCellValueChangedEvent(id, name, rowId, columnId, newCellValue, !fromUndo));
    }

    /**
     * Adds a foreign record to the cell value of the given row and column.
     */
    public void addForeignRecord(String rowId, String columnId, String currentApplicationId, String addedForeignRowId, String addedForeignRowDisplayName) {
        ForeignRecord foreignRecord = new ForeignRecord();
        foreignRecord.foreignRowId = addedForeignRowId;
        foreignRecord.foreignRowDisplayName = addedForeignRowDisplayName;
        ForeignKeyColumnTypeProvider foreignColumnTypeProvider = (ForeignKeyColumnTypeProvider) ColumnTypeProviderManager.getInstance(Column.ColumnType.FOREIGN_KEY);
        // recompute, and replace foreign records of provided column on this table
        JsonElement currentLocalCellValue = getDataManager().getCellValue(rowId, columnId);
        List<ForeignRecord> foreignRecords = ForeignKeyColumnTypeProvider.getForeignRecords(currentLocalCellValue);
        foreignRecords.add(foreignRecord);
        JsonElement newCellValue = foreignColumnTypeProvider.convertJavaRepresentationToJsonElement(foreignRecords);
        replaceCellValue(rowId, columnId, newCellValue, true);
        // fire event for whoever references this data
        Utils.postEventToBus(bus, new TableCellValueChangedByAddingForeignRecordEvent(id, rowId, columnId, currentApplicationId, foreignRecord));
    }

    /**
     * Equivalent to `replaceCellValue`, kept as a separate method for better semantics.
     */
    public void moveForeignRecord(String rowId, String columnId, JsonElement newCellValue) {
        replaceCellValue(rowId, columnId, newCellValue, true);
    }

    /**
     * Removes every record whose foreign row id matches, then writes the list back and posts the
     * change event even when nothing was removed.
     */
    public void removeForeignRecord(String rowId, String columnId, String removedForeignRowId) {
        ForeignKeyColumnTypeProvider foreignColumnTypeProvider = (ForeignKeyColumnTypeProvider) ColumnTypeProviderManager.getInstance(Column.ColumnType.FOREIGN_KEY);
        // recompute, and replace foreign records of provided column on this table
        JsonElement currentLocalCellValue = getDataManager().getCellValue(rowId, columnId);
        List<ForeignRecord> foreignRecords = ForeignKeyColumnTypeProvider.getForeignRecords(currentLocalCellValue);
        Iterator<ForeignRecord> iterator = foreignRecords.iterator();
        while (iterator.hasNext()) {
            ForeignRecord foreignRecord = iterator.next();
            if (TextUtils.equals(foreignRecord.foreignRowId, removedForeignRowId)) {
                iterator.remove();
            }
        }
        JsonElement newCellValue = foreignColumnTypeProvider.convertJavaRepresentationToJsonElement(foreignRecords);
        replaceCellValue(rowId, columnId, newCellValue, true);
    }

    /**
     * Equivalent to `replaceCellValue`, kept as a separate method for better semantics.
     */
    public void moveAttachment(String rowId, String columnId, JsonElement newCellValue) {
        replaceCellValue(rowId, columnId, newCellValue, true);
    }

    /**
     * Same pattern as removeForeignRecord for attachments: every attachment with the given id is
     * dropped and the cell is rewritten and announced even if none matched.
     */
    public void removeAttachment(String rowId, String columnId, String removedAttachmentId) {
        MultipleAttachmentColumnTypeProvider attachmentsColumnTypeProvider = (MultipleAttachmentColumnTypeProvider) ColumnTypeProviderManager.getInstance(Column.ColumnType.MULTIPLE_ATTACHMENT);
        // recompute, and replace attachments of provided column on this table
        JsonElement currentLocalCellValue = getDataManager().getCellValue(rowId, columnId);
        List<Attachment> attachments = MultipleAttachmentColumnTypeProvider.getAttachments(currentLocalCellValue);
        Iterator<Attachment> iterator = attachments.iterator();
        while (iterator.hasNext()) {
            Attachment attachment = iterator.next();
            if (TextUtils.equals(attachment.id, removedAttachmentId)) {
                iterator.remove();
            }
        }
        JsonElement newCellValue = attachmentsColumnTypeProvider.convertJavaRepresentationToJsonElement(attachments);
        replaceCellValue(rowId, columnId, newCellValue, true);
    }

    /**
     * Posts the table's data loaded event, then tells the web client status bus that pending
     * application data has loaded.
     */
    public void triggerDataLoadedEvent() {
        Utils.postEventToBus(bus, new TableDataLoadedEvent(id, name));
        WebClientStatusBus.getInstance().onPendingApplicationDataLoaded();
    }

    public void triggerViewDataLoadedEvent(String viewId) {
        Utils.postEventToBus(bus, new TableViewDataLoadedEvent(id, viewId));
    }

    /**
     * Returns true when columns or rows were taken in. Columns are replaced only by a non-empty
     * list. Rows are merged by id: a known row gets the new cell values in place and is marked up
     * to date, an unknown row is appended, and rows absent from the input stay. Example: existing
     * [r1, r2], incoming [r2', r3] gives [r1, r2 with r2' values, r3] and true. An empty incoming
     * row list still returns true.
     */
    public boolean refreshRowsAndColumns(List<Row> rows, List<Column> columns) {
        boolean didLoadColumns = false;

        if (columns != null && !columns.isEmpty()) {
            this.columns = columns;
            getDataManager().refreshColumns(this.columns);
            didLoadColumns = true;
        }

        if (this.rows == null) {
            this.rows = new ArrayList<>();
        }

        if (rows != null) {
            for (Row row : rows) {
                // Lookups use the map as it stood before this call, so an unknown id listed twice
                // in the input is appended twice.
                Row existingRow = getDataManager().getRow(row.id);
                if (existingRow != null) {
                    existingRow.cellValuesByColumnId = row.cellValuesByColumnId;
                    existingRow.isPossiblyOutOfDate = false;
                } else {
                    this.rows.add(row);
                }
            }
            // Rebuilds the row map from the merged list so rows appended above become findable.
            getDataManager().refreshRows(this.rows);
            return true;
        }
        return didLoadColumns;
    }

    /**
     * Changes other than those for the session's active view are dropped silently, without an
     * event.
     */
    public void replaceViewRowOrder(final String viewId, final List<AirtableView.ViewRow> viewRowOrder) {
        if (!TextUtils.equals(MobileSessionManager.getInstance().getActiveViewId(), viewId)) {
            return;
        }
        MobileSessionManager.getInstance().getActiveView().replaceRowOrder(viewRowOrder);
        Utils.postEventToBus(bus, new TableViewRowOrderChangedEvent(id, viewId));
    }

    public void viewAddNewRow(final String viewId, final String newRowId, final boolean addNewRowToBottomOrTop, final int gridGroupIndex) {
        if (!TextUtils.equals(MobileSessionManager.getInstance().getActiveViewId(), viewId)) {
            return;
        }
        // The active view decides where the row goes and returns its index, which the event
        // carries.
        final int newRowIndex = MobileSessionManager.getInstance().getActiveView().addNewRow(newRowId, addNewRowToBottomOrTop, gridGroupIndex);
        Utils.postEventToBus(bus, new TableViewRowAddedEvent(id, viewId, newRowId, newRowIndex, addNewRowToBottomOrTop));
    }

    public void viewDestroyRow(final String viewId, final String rowId) {
        if (!TextUtils.equals(MobileSessionManager.getInstance().getActiveViewId(), viewId)) {
            return;
        }
        // The bus is handed to the active view, which does any posting itself; this method posts
        // nothing.
        MobileSessionManager.getInstance().getActiveView().destroyRow(rowId, bus);
    }

    public void fireActiveViewReplaceColumnOrderEvent(String activeViewId) {
        Utils.postEventToBus(bus, new TableActiveViewColumnOrderChangedEvent(id, activeViewId));
    }

    /**
     * Posts one event for each view whose id matches.
     */
    public void viewReplacePersonalViewOwnerId(String viewId, String personalForUserId) {
        for (AirtableView view : views) {
            if (TextUtils.equals(view.id, viewId)) {
                view.personalForUserId = personalForUserId;
                Utils.postEventToBus(bus, new TableViewPersonalViewOwnerIdChangedEvent(id, view.id, personalForUserId));
            }
        }
    }

    public void fireActiveViewReplaceFilterConfigEvent(String activeViewId, int errorCode) {
        Utils.postEventToBus(bus, new TableActiveViewFiltersChangedEvent(id, activeViewId, errorCode));
    }

    /**
     * Searches this table's views list rather than the session's active view, and posts one event
     * per matching view.
     */
    public void activeViewParentTableAddNewColumn(String activeViewId, String createdColumnId, boolean addColumnToLeftOrRightSide, int groupIndex) {
        for (AirtableView view : views) {
            if (TextUtils.equals(view.id, activeViewId)) {
                view.addNewColumn(createdColumnId, addColumnToLeftOrRightSide, groupIndex);
                Utils.postEventToBus(bus, new TableViewColumnAddedEvent(id, view.id, createdColumnId));
            }
        }
    }

    public void onLockChanged(TableLock newTableLock) {
        setLock(newTableLock);
        Utils.postEventToBus(bus, new TableLockChangedEvent());
    }

    /**
     * Id-keyed maps of the table's rows and columns used by every lookup above. Its constructor
     * and mutators are private, so only the enclosing Table can create it or change its maps; the
     * maps hold the same row and column objects as the table's lists, so edits to those objects
     * show in both.
     */
    public static class RowAndCellDataManager {
        private Map<String, Row> mRowsById;
        private Map<String, Column> mColumnsById;

        private RowAndCellDataManager(Table table) {
            refreshRows(table.rows);
            refreshColumns(table.columns);
        }

        public boolean containsRowId(String id) {
            return mRowsById.containsKey(id);
        }

        // CACHED GETTERS

        public Row getRow(String rowId) {
            return mRowsById.get(rowId);
        }

        public Column getColumn(String columnId) {
            return mColumnsById.get(columnId);
        }

        /**
         * Returns null when the row is unknown, has no cell map, or has no value for the column.
         */
        public JsonElement getCellValue(String rowId, String columnId) {
            if (mRowsById.get(rowId) == null || mRowsById.get(rowId).cellValuesByColumnId == null) {
                return null;
            } else {
                return mRowsById.get(rowId).cellValuesByColumnId.get(columnId);
            }
        }

        // CALLBACK UTILITY METHODS

        private void refreshRows(List<Row> rows) {
            // Replaced with a new map rather than cleared, so a refresh drops any entry that the
            // list no longer holds.
            mRowsById = new HashMap<>();
            if (rows == null) { return; }
            for (Row row : rows) {
                // With duplicate ids the later row wins.
                mRowsById.put(row.id, row);
            }
        }

        private void refreshColumns(List<Column> columns) {
            mColumnsById = new HashMap<>();
            if (columns == null) { return; }
            for (Column column : columns) {
                mColumnsById.put(column.id, column);
            }
        }

        private void addRow(Row row) {
            mRowsById.put(row.id, row);
        }

        private void removeRow(String rowId) {
            mRowsById.remove(rowId);
        }

        private void addColumn(Column column) {
            mColumnsById.put(column.id, column);
        }

        private void removeColumn(String columnId) {
            mColumnsById.remove(columnId);
        }

        /**
         * An unknown row id is ignored, so callers get no failure signal.
         */
        private void updateCellValue(String rowId, String columnId, JsonElement cellValue) {
            Row row = mRowsById.get(rowId);
            if (row != null) {
                row.replaceCellValue(columnId, cellValue);
            }
        }
    }
}
