/*
 * Holds one table view: its identity and type, column order, sort, filter and group settings, and
 * which rows are visible. fromResponseData builds it from a server response, and loadData and
 * mergePartialView return updated copies. The visible rows, indices and group paths have two
 * possible sources, chosen by useVisList. The first is the fields supplied by the web response.
 * The second is a GroupedRowVisList built locally by recalculateVisList, which must run after each
 * copy before those getters return anything but null. fromResponseData always sets useVisList to
 * false.
 */
package com.telsavik.airtable.model.lib.api

import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.model.lib.R
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory
import com.telsavik.airtable.model.lib.column.ColumnDataProviderTools
import com.telsavik.airtable.model.lib.vislist.group.GroupedRowVisList
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonElement

@Serializable
data class AirtableView(
    val id: ViewId = ViewId.Empty,
    val tableId: String? = null,
    @JvmField val name: String? = null,
    @JvmField val type: String? = null,
    @JvmField val personalForUserId: String? = null,
    val description: String? = null,
    val isPartialView: Boolean = true,
    val columnOrder: List<ViewColumn> = emptyList(),
    var sorts: SortConfig? = null,
    var filterConfig: FilterConfig? = null,
    var groupLevelsCollection: List<GroupLevel>? = null,
    var lock: ViewLock? = null,
    /**
     * When [useVisList] is true, this field should not be accessed directly. It is only used for
     * loading and updating data from the model.
     * */
    private var webVisibleIndicesById: Map<String, Int>? = null,
    /**
     * When [useVisList] is true, this field should not be accessed directly. It is only used for
     * loading and updating data from the model.
     * */
    private var webVisibleRowIds: List<String>? = null,
    @Transient
    private var webGroupPathsByRowId: Map<String, List<JsonElement>>? = null,
    val colorByRowId: Map<String, String> = emptyMap(),
    var frozenColumnCount: Int = 0,
    /**
     * Should not be used directly to access column summary. Instead, use [getCalculatedColumnSummary]
     * */
    val columnSummaryByColumnIds: Map<String, ColumnSummary>? = null,
    val coverColumnId: String? = null,
    val coverFitType: String? = null,
    val dateColumnRanges: List<DateColumnRange>? = null,
    var dateColumnRangeCount: Int = 0,
    var hasMultipleDateColumnRanges: Boolean = false,
    private val useVisList: Boolean = false,
) : AbstractAirtableView {
    /**
     * This is a body property, so copy() leaves it out and every copy made by loadData or
     * mergePartialView starts with null here until recalculateVisList runs again.
     */
    @Transient
    private var groupedRowVisList: GroupedRowVisList? = null

    // Raw string form of [id]
    @JvmField
    val stringId: String = id.value

    /**
     * Recomputed on every read from the raw type string through ViewType.typeFromString.
     */
    val viewType: ViewType
        get() = ViewType.typeFromString(type)

    /**
     * A null type becomes "" and falls to the else branch, so it shows the grid icon.
     */
    val typeIconResource: Int
        get() = getViewTypeIconRes(type.orEmpty())

    /**
     * A null type becomes "" and falls to the else branch, so it gets the blue colour.
     */
    val typeColorResource: Int
        get() = getViewTypeColorRes(type.orEmpty())

    /**
     * String conversion yields only the display name, and a view without a name yields an empty
     * string.
     */
    override fun toString(): String {
        return name ?: ""
    }

    /**
     * True only when the group list exists and has at least one level.
     */
    fun isGrouped(): Boolean {
        return groupLevelsCollection.isNullOrEmpty().not()
    }

    /**
     * Counts only visible columns that come before the match. For the order [A hidden, B visible,
     * C visible], C returns 1. A hidden target still gets the count of visible columns before it,
     * so A returns 0. An unknown id returns -1.
     */
    fun getVisiblePositionOfColumn(columnId: String): Int {
        var index = 0
        for (viewColumn in columnOrder) {
            if (viewColumn.columnId == columnId) {
                return index
            }
            if (viewColumn.visibility) {
                index++
            }
        }
        // column not found
        return -1
    }

    /**
     * Keeps this view's id, name, type, description, tableId, owner, column summaries and
     * useVisList, and takes the layout and row data from newView. The row fields are copied from
     * newView's backing fields, not from its getters.
     */
    fun loadData(
        newView: AirtableView
    ): AirtableView {
        return this.copy(
            isPartialView = newView.isPartialView,
            columnOrder = newView.columnOrder,
            sorts = newView.sorts,
            filterConfig = newView.filterConfig,
            groupLevelsCollection = newView.groupLevelsCollection,
            lock = newView.lock,
            colorByRowId = newView.colorByRowId,
            frozenColumnCount = newView.frozenColumnCount,
            coverColumnId = newView.coverColumnId,
            coverFitType = newView.coverFitType,
            dateColumnRanges = newView.dateColumnRanges,
            dateColumnRangeCount = newView.dateColumnRangeCount,
            hasMultipleDateColumnRanges = newView.hasMultipleDateColumnRanges,
            webVisibleIndicesById = newView.webVisibleIndicesById,
            webVisibleRowIds = newView.webVisibleRowIds,
            webGroupPathsByRowId = newView.webGroupPathsByRowId,
        )
    }

    /**
     * A null or empty type counts as a grid, which matches the grid fallback for icons.
     */
    fun isGridView(): Boolean {
        return (type.isNullOrEmpty() || type == GRID_VIEW)
    }

    fun isGalleryView(): Boolean {
        return type == GALLERY_VIEW
    }

    fun isKanbanView(): Boolean {
        return type == KANBAN_VIEW
    }

    fun isCalendarView(): Boolean {
        return type == CALENDAR_VIEW
    }

    /**
     * Only grid, gallery, kanban and calendar qualify; form, timeline, block, levels and any other
     * type return false.
     */
    fun isViewableOnMobile(): Boolean {
        return isGridView() || isGalleryView() || isKanbanView() || isCalendarView()
    }

    /**
     * Takes the metadata, column order and lock from a partial view and keeps this view's sorts,
     * filters, groups, row data and isPartialView flag.
     */
    fun mergePartialView(partialView: AirtableView): AirtableView {
        // error() throws IllegalStateException when the ids differ or the argument is not marked
        // partial.
        if (id != partialView.id || !partialView.isPartialView) {
            error("Only merge partial views that share the same ID with the full view")
        }
        return this.copy(
            tableId = partialView.tableId,
            name = partialView.name,
            type = partialView.type,
            personalForUserId = partialView.personalForUserId,
            description = partialView.description,
            columnOrder = partialView.columnOrder,
            lock = partialView.lock,
        )
    }

    /**
     * A plain lookup that returns null when the map is absent (fromResponseData always leaves it
     * null) or when the column has no entry.
     */
    fun getCalculatedColumnSummary(columnId: String): ColumnSummary? {
        return columnSummaryByColumnIds?.get(columnId)
    }

    /**
     * Only the table's first view section is checked; the view is pinned when that section is
     * pinned and lists this id. A table with no sections gives false.
     */
    fun isPinned(parentTable: Table): Boolean {
        return parentTable.viewSections.firstOrNull()?.let {
            it.isPinned && it.viewOrder.contains(id)
        } ?: false
    }

    /**
     * Does nothing unless useVisList is set. Otherwise it replaces any previous list with a new
     * GroupedRowVisList, using an empty group list when groupLevelsCollection is null. It marks
     * every id from the web row list as visible, or none when that list is null.
     */
    fun recalculateVisList(
        dataProviderFactory: ColumnDataProviderFactory,
        columnDataProviderTools: ColumnDataProviderTools,
        columns: List<Column>,
        rows: List<Row>,
        appBlanket: AppBlanket?,
    ) {
        if (!useVisList) {
            return
        }
        groupedRowVisList = GroupedRowVisList(
            dataProviderFactory = dataProviderFactory,
            columnDataProviderTools = columnDataProviderTools,
        ).apply {
            setData(
                groupLevels = groupLevelsCollection.orEmpty(),
                columns = columns,
                rows = rows,
                appBlanket = appBlanket,
                rowVisibilities = webVisibleRowIds?.map { RowVisibilityObject(it, true) }.orEmpty(),
            )
        }
    }

    /**
     * Never null: a missing filterConfig reads as the shared default, and the setter writes
     * straight to filterConfig.
     */
    var filters: FilterConfig
        get() = filterConfig ?: DEFAULT_FILTER_CONFIG
        set(value) {
            filterConfig = value
        }

    /**
     * In vis-list mode this reads the computed list and is null before recalculateVisList. The
     * setter always writes the web field, so in that mode a value set here is not what the getter
     * returns.
     */
    var visibleIndicesById: Map<String, Int>?
        get() {
            return if (useVisList) {
                groupedRowVisList?.visibleIndicesById()
            } else {
                webVisibleIndicesById
            }
        }
        set(value) { webVisibleIndicesById = value }

    /**
     * The setter writes webVisibleRowIds, which is the input recalculateVisList marks as visible.
     * In vis-list mode a new value therefore shows up only after recalculation.
     */
    var visibleRowIds: List<String>?
        get() {
            return if (useVisList) {
                groupedRowVisList?.visibleIds()
            } else {
                webVisibleRowIds
            }
        }
        set(value) { webVisibleRowIds = value }

    /**
     * The getter returns the same shape whichever source it uses: row id mapped to a list of JSON
     * group values.
     */
    var groupPathsByRowId: Map<String, List<JsonElement>>?
        get() {
            return if (useVisList) {
                // Reduces each row's computed group path to the jsonValue of each of its group
                // keys, in order.
                groupedRowVisList?.groupedPathByVisibleRowId()?.mapValues {
                    it.value.groupKeys.map { groupKey ->
                        groupKey.jsonValue
                    }
                }
            } else {
                webGroupPathsByRowId
            }
        }
        set(value) { webGroupPathsByRowId = value }

    /**
     * These constants are the raw strings found in the type field; "block" is the Gantt type and
     * "levels" is the list type.
     */
    companion object {
        const val GRID_VIEW = "grid"
        const val GANTT_VIEW = "block"
        const val GALLERY_VIEW = "gallery"
        const val KANBAN_VIEW = "kanban"
        const val FORM_VIEW = "form"
        const val CALENDAR_VIEW = "calendar"
        const val TIMELINE_VIEW = "timeline"
        const val LIST_VIEW = "levels"
        const val UNKNOWN_VIEW = "unknown"
        const val COVER_FIT_TYPE_CROP = "crop"
        const val COVER_FIT_TYPE_FIT = "fit"

        /**
         * A single companion instance shared by every view that has no filterConfig: AND
         * conjunction with an empty condition list.
         */
        private val DEFAULT_FILTER_CONFIG = FilterConfig(Conjunction.AND, mutableListOf())

        /**
         * Any unrecognised type string falls back to the grid icon.
         */
        fun getViewTypeIconRes(typeString: String): Int {
            return when (typeString) {
                GRID_VIEW ->  R.drawable.ic_grid_feature
                GANTT_VIEW -> R.drawable.ic_gantt_feature
                GALLERY_VIEW -> R.drawable.ic_gallery_feature
                KANBAN_VIEW -> R.drawable.ic_kanban_feature
                CALENDAR_VIEW -> R.drawable.ic_calendar_feature
                TIMELINE_VIEW -> R.drawable.ic_timeline_feature
                LIST_VIEW -> R.drawable.ic_list_feature
                FORM_VIEW -> R.drawable.ic_form_feature
                else -> R.drawable.ic_grid_feature
            }
        }

        /**
         * @return int color reference
         */
        fun getViewTypeColorRes(typeString: String): Int {
            // Any unrecognised type string falls back to blue instead of a view-type colour.
            return when (typeString) {
                GRID_VIEW ->  R.color.view_type_grid
                GANTT_VIEW -> R.color.view_type_gantt
                GALLERY_VIEW -> R.color.view_type_gallery
                KANBAN_VIEW -> R.color.view_type_kanban
                CALENDAR_VIEW -> R.color.view_type_calendar
                TIMELINE_VIEW -> R.color.view_type_timeline
                LIST_VIEW -> R.color.view_type_list
                FORM_VIEW -> R.color.view_type_form
                else -> R.color.blue
            }
        }

        /**
         * Row ids are taken from visibleRows when that list is non-empty, and from visibleRowIds
         * when it is null or empty. A null columnOrder or colorByRowId becomes an empty
         * collection. Summaries start as null, and useVisList is false, so the getters serve the
         * web fields.
         */
        fun fromResponseData(response: AirtableViewResponse): AirtableView {
            return AirtableView(
                id = response.id,
                tableId = response.tableId,
                name = response.name,
                type = response.type,
                personalForUserId = response.personalForUserId,
                description = response.description,
                isPartialView = response.isPartialView,
                columnOrder = response.columnOrder.orEmpty(),
                sorts = response.sorts,
                filterConfig = response.filters,
                groupLevelsCollection = response.groupLevelsCollection,
                lock = response.lock,
                webVisibleIndicesById = response.visibleIndicesById,
                webVisibleRowIds = when {
                    // If we can get the visible rows, use them
                    response.visibleRows?.isNotEmpty() == true ->
                        response.visibleRows?.map { it.id }?.toMutableList()
                    // Otherwise use visibleRowIds
                    else -> response.visibleRowIds
                },
                webGroupPathsByRowId = response.groupPathsByRowId,
                colorByRowId = response.colorByRowId.orEmpty(),
                frozenColumnCount = response.frozenColumnCount,
                columnSummaryByColumnIds = null,
                coverColumnId = response.coverColumnId,
                coverFitType = response.coverFitType,
                dateColumnRanges = response.dateColumnRanges,
                dateColumnRangeCount = response.dateColumnRangeCount,
                hasMultipleDateColumnRanges = response.hasMultipleDateColumnRanges,
                useVisList = false,
            )
        }
    }
}

/**
 * Returns the receiver as an AirtableView when it is one and null otherwise, the same as an as?
 * cast.
 */
fun AbstractAirtableView.view(): AirtableView? = if (this is AirtableView) this else null
