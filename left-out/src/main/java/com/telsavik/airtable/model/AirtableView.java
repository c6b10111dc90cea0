/*
 * Holds one view of a table: the ordered rows and columns with their visibility flags, plus sorts,
 * filters, grouping, frozen column count and lock. Row and column positions come in two kinds: raw
 * indices into rowOrder or columnOrder, and visible indices that count only entries whose
 * visibility is true. The read helpers and the add, destroy and move mutators convert between the
 * two by counting visible entries before a raw index. Destroy methods post Otto bus events, and
 * sort replacement fires an RxEventBus event. Whether the view is shown natively as a grid or
 * through a web view depends on type and feature flags.
 */
package com.telsavik.airtable.model;

import android.text.TextUtils;

import com.telsavik.airtable.event.TableViewColumnDestroyedEvent;
import com.telsavik.airtable.event.TableViewRowDestroyedEvent;
import com.telsavik.airtable.sync.RelativeUrlPaths;
import com.telsavik.airtable.sync.RxEvent.RxEventBus;
import com.telsavik.airtable.util.Utils;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * A view of a table: its row and column order, sorts, filters and grouping.
 */
public class AirtableView {
    public static final String GRID_VIEW = "grid";
    public static final String GALLERY_VIEW = "gallery";
    public static final String KANBAN_VIEW = "kanban";
    public String personalForUserId;
    /**
     * type is matched against GRID_VIEW, GALLERY_VIEW and KANBAN_VIEW below; null or empty counts
     * as grid.
     */
    public String tableId,
            id,
            name,
            type; // View type -- views can be represented in the webview
    public Lock lock;
    public String description;
    public List<GroupLevel> groupLevelsCollection;
    public List<ViewRow> rowOrder;
    public int frozenColumnCount;
    public List<ViewColumn> columnOrder;

    public FilterConfig filters;
    public SortConfig sorts;

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return name;
    }

    public boolean isGrouped() {
        return groupLevelsCollection != null  && !groupLevelsCollection.isEmpty();
    }

    public int getFilterCount() {
        if (filters == null || filters.filterSet == null) {
            return 0;
        }

        return filters.filterSet.size();
    }

    /**
     * Keeps only the first occurrence of each visible rowId, in rowOrder order; the set makes the
     * duplicate check cheap while the list keeps the order. A null rowOrder gives an empty list.
     */
    public List<String> getVisibleRowIds() {
        Set<String> visibleRowIdSet = new HashSet<>();
        List<String> visibleRowIds = new ArrayList<>();
        if (rowOrder == null) {
            return visibleRowIds;
        }
        for (ViewRow viewRow : rowOrder) {
            if (viewRow.visibility && !visibleRowIdSet.contains(viewRow.rowId)) {
                visibleRowIdSet.add(viewRow.rowId);
                visibleRowIds.add(viewRow.rowId);
            }
        }
        return visibleRowIds;
    }

    /**
     * Returns how many visible columns come before the matching one, so a hidden column still gets
     * a position. For example, with [A visible, B hidden, C visible], C gives 1 and B gives 1. An
     * unknown id or a null columnOrder gives -1.
     */
    public int getVisiblePositionOfColumn(String columnId) {
        if (columnOrder == null) {
            return -1;
        }
        int visiblePos = 0;
        for (ViewColumn viewColumn : columnOrder) {
            if (TextUtils.equals(viewColumn.columnId, columnId)) {
                return visiblePos;
            }
            if (viewColumn.visibility) {
                visiblePos += 1;
            }
        }
        return -1;
    }

    /**
     * Mutators below.
     */
    public void loadData(AirtableView airtableView) {
        // Only the layout and config fields are taken over; id, tableId, name, type and
        // description stay as they are. The lists are shared by reference with the source view,
        // not copied.
        rowOrder = airtableView.rowOrder;
        frozenColumnCount = airtableView.frozenColumnCount;
        sorts = airtableView.sorts;
        filters = airtableView.filters;
        columnOrder = airtableView.columnOrder;
        groupLevelsCollection = airtableView.groupLevelsCollection;
        lock = airtableView.lock;
    }

    public void replaceRowOrder(List<ViewRow> rowOrder) {
        this.rowOrder = rowOrder;
    }

    /**
     * Inserts at raw index pos and returns the new row's visible index, i.e. the number of visible
     * rows before it. A pos past the end is clamped to the end. Example: rowOrder [A visible, B
     * hidden], pos 2 gives [A, B, new] and returns 1. rowOrder must not be null.
     */
    public int addNewRow(String rowId, boolean visibility, int pos) {
        ViewRow viewRow = new ViewRow(rowId, visibility);
        int numVisible = 0;
        if (pos <= rowOrder.size()) {
            rowOrder.add(pos, viewRow);
        } else {
            pos = rowOrder.size();
            rowOrder.add(viewRow);
        }
        // Find how many visible records are before this pos.
        for (int i = 0; i < pos; i ++) {
            if (rowOrder.get(i).visibility) {
                numVisible ++;
            }
        }
        return numVisible;
    }

    /**
     * Removes every entry with the given rowId. Each removal posts an event carrying the number of
     * visible rows counted before that entry, together with its visibility, so listeners can
     * locate it among visible rows.
     */
    public void destroyRow(String rowIdToDestroy, Bus bus) {
        Iterator<ViewRow> iterator = rowOrder.iterator();
        int numVisible = 0;
        while (iterator.hasNext()) {
            ViewRow viewRow = iterator.next();
            if (TextUtils.equals(viewRow.rowId, rowIdToDestroy)) {
                iterator.remove();
                Utils.postEventToBus(bus, new TableViewRowDestroyedEvent(tableId, id, rowIdToDestroy, numVisible, viewRow.visibility));
            }
            if (viewRow.visibility) {
                numVisible ++;
            }
        }
    }

    /*
     * ViewColumn order that is also used as the visibility of columns.
     */
    public class ViewColumn {
        public String columnId;
        public boolean visibility;
        public int width;

        public ViewColumn(String columnId, boolean visibility) {
            this.columnId = columnId;
            this.visibility = visibility;
        }
    }

    public void replaceColumnOrder(List<ViewColumn> columnOrder) {
        this.columnOrder = columnOrder;
    }

    /**
     * A negative pos appends; any other pos is a raw index into columnOrder.
     */
    public void addNewColumn(String newColumnId, boolean visibility, int pos) {
        ViewColumn viewColumn = new ViewColumn(newColumnId, visibility);
        if (pos >= 0) {
            columnOrder.add(pos, viewColumn);
        } else {
            columnOrder.add(viewColumn);
        }
    }

    /**
     * Every entry with the given id is removed, and each removal posts its own event when a bus is
     * given.
     */
    public void destroyColumn(String columnIdToDestroy, Bus bus, boolean isDefaultView) {
        if (columnOrder == null) {
            return;
        }
        Iterator<ViewColumn> iterator = columnOrder.iterator();
        while (iterator.hasNext()) {
            ViewColumn viewCol = iterator.next();
            if (TextUtils.equals(viewCol.columnId, columnIdToDestroy)) {
                iterator.remove();
                // The bus may be null.
                if (bus != null) {
                    Utils.postEventToBus(bus, new TableViewColumnDestroyedEvent(tableId, id, isDefaultView));
                }
            }
        }
    }

    public void replaceSortConfigAndTriggerEvent(SortConfig sortConfig) {
        // The field is assigned before the event fires, so a handler that reads sorts when it
        // arrives sees the new config.
        sorts = sortConfig;
        final String sortsEventKey = "view_sorts_updated_event";
        RxEventBus.getInstance().triggerEvent(sortsEventKey, sortConfig);
    }

    public void replaceFilterConfig(FilterConfig filterConfig) {
        filters = filterConfig;
    }

    // Moves the row to the raw index at which the given number of visible rows precede it, by adjacent swaps.
    public void moveRowToVisibleIndex(String movedRowId, int toVisibleIndex) {
        int visibleSize = 0;
        int fromHiddenIndex = -1;
        int fromVisibleIndex = -1;

        for (int i = 0; i < rowOrder.size(); i ++) {
            // Records the first raw index whose count of preceding visible rows equals the target;
            // the count includes the moved row if it comes earlier.
            if (visibleSize == toVisibleIndex && fromHiddenIndex == -1) {
                fromHiddenIndex = i;
            }
            ViewRow viewRow = rowOrder.get(i);
            if (viewRow.visibility) {
                visibleSize ++;
            }
            if (TextUtils.equals(viewRow.rowId, movedRowId)) {
                fromVisibleIndex = i;
            }
            // Both indices are known, so scanning further cannot change them.
            if (fromHiddenIndex != -1 &&  fromVisibleIndex != -1) {
                break;
            }
        }

        // Cannot find the target index or the moved row. Abort.
        if (fromVisibleIndex == -1 || fromHiddenIndex == -1) {
            return;
        }

        // Adjacent swaps keep every other row in its relative order while the moved row bubbles to
        // the target index.
        if (fromVisibleIndex < fromHiddenIndex) {
            for (int i = fromVisibleIndex; i < fromHiddenIndex; i++) {
                Collections.swap(rowOrder, i, i + 1);
            }
        } else {
            for (int i = fromVisibleIndex; i > fromHiddenIndex; i--) {
                Collections.swap(rowOrder, i, i - 1);
            }
        }
    }

    /**
     * Same algorithm as moveRowToVisibleIndex, applied to columnOrder. Example: [A visible, B
     * visible, C visible], moving A to visible index 2: the target raw index is 2, and swaps 0↔1
     * and 1↔2 give [B, C, A].
     */
    public void moveColumnToVisibleIndex(String movedColumnId, int toVisibleIndex) {

        int visibleSize = 0;
        int fromHiddenIndex = -1;
        int fromVisibleIndex = -1;
        for (int i = 0; i < columnOrder.size(); i ++) {
            if (visibleSize == toVisibleIndex && fromHiddenIndex == -1) {
                fromHiddenIndex = i;
            }
            ViewColumn viewCol = columnOrder.get(i);
            if (viewCol.visibility) {
                visibleSize ++;
            }
            if (TextUtils.equals(viewCol.columnId, movedColumnId)) {
                fromVisibleIndex = i;
            }
            if (fromHiddenIndex != -1 &&  fromVisibleIndex != -1) {
                break;
            }
        }

        // Cannot find the target index or the moved column. Abort.
        if (fromVisibleIndex == -1 || fromHiddenIndex == -1) {
            return;
        }

        if (fromVisibleIndex < fromHiddenIndex) {
            for (int i = fromVisibleIndex; i < fromHiddenIndex; i++) {
                Collections.swap(columnOrder, i, i + 1);
            }
        } else {
            for (int i = fromVisibleIndex; i > fromHiddenIndex; i--) {
                Collections.swap(columnOrder, i, i - 1);
            }
        }
    }

    /**
     * Gallery and kanban views count as web-view views only while their feature flag is on,
     * matching the cases where getWebViewUrlIfExists returns a path.
     */
    private boolean isWebViewPoweredView() {
        return (FeatureFlagManager.isMobileGalleryViewEnabled() && GALLERY_VIEW.equals(type)) || (FeatureFlagManager.isMobileKanbanViewEnabled() && KANBAN_VIEW.equals(type));
    }

    public boolean isGridView() {
        return type == null || type.isEmpty() || TextUtils.equals(GRID_VIEW, type);
    }

    /**
     * A view is shown on mobile either natively as a grid or through a web view; any other type is
     * not viewable.
     */
    public boolean isViewableOnMobile() {
        return isGridView() || isWebViewPoweredView();
    }

    /**
     * Builds a relative path with tableId as the first argument and the view id as the second. It
     * returns null for grid or unknown types, for a null type, and when the type's feature flag is
     * off.
     */
    public String getWebViewUrlIfExists() {
        if (type == null) {
            return null;
        }

        switch (type) {
            case GALLERY_VIEW:
                return FeatureFlagManager.isMobileGalleryViewEnabled() ? RelativeUrlPaths.constructRelativePath("/galleryView/%1$s/%2$s", tableId, id) : null;
            case KANBAN_VIEW:
                return FeatureFlagManager.isMobileKanbanViewEnabled() ? RelativeUrlPaths.constructRelativePath("/kanbanView/%1$s/%2$s", tableId, id) : null;
            default:
                return null;
        }
    }

    /*
     * ViewRow order that is also used as the visibility of rows.
     */
    public class ViewRow {
        public String rowId;
        public boolean visibility;

        public ViewRow(String rowId, boolean visibility) {
            this.rowId = rowId;
            this.visibility = visibility;
        }
    }


    /**
     * Grouping entries; isGrouped treats a non-empty list of these as a grouped view.
     */
    public class GroupLevel {
        public String order,
                id,
                columnId;
    }
}
