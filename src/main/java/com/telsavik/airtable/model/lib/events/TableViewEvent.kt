/*
 * Defines the closed set of events raised for a table view, each a data class carrying the view's
 * ViewId and, for some, row or table identifiers through marker interfaces.
 */
package com.telsavik.airtable.model.lib.events

import com.telsavik.airtable.core.lib.basevalues.ViewId

/**
 * Being sealed, a when over these subclasses can be exhaustive without an else branch.
 */
sealed class TableViewEvent : HasViewId, Event {
    data class RowAdded(
        override val viewId: ViewId,
        override val rowId: String,
        val position: Int,
    ) : TableViewEvent(), HasSpecificRowId


    data class NewRecordAddedFromUserEvent(
        override val tableId: String,
        override val viewId: ViewId,
        override val rowId: String
    ) : TableViewEvent(), HasTableId, HasSpecificRowId

    data class RowDestroyed(
        override val viewId: ViewId,
        override val rowId: String,
        val position: Int
    ) : TableViewEvent(), HasSpecificRowId

    /**
     * Row ids are held in a Set, so one event names several rows and repeated ids collapse.
     */
    data class RowColorsUpdated(
        override val viewId: ViewId,
        override val rowIds: Set<String>
    ) : TableViewEvent(), HasRowIds

    data class RowOrderChanged(
        override val viewId: ViewId
    ) : TableViewEvent()

    /**
     * JvmOverloads adds a Java constructor taking only viewId, which leaves columnId null.
     */
    data class SummaryConfigChanged @JvmOverloads constructor(
        override val viewId: ViewId,
        val columnId: String? = null,
    ) : TableViewEvent()

    data class MutabilityTypeChanged(
        override val viewId: ViewId,
    ) : TableViewEvent()

    /**
     * Event when the sort of the view is changed
     */
    data class ConfigSortChanged(
        override val viewId: ViewId,
        val isFromSelf: Boolean,
    ) : TableViewEvent()

    /**
     * Event when the group levels are changed
     */
    data class GroupLevelsChanged(
        override val viewId: ViewId
    ) : TableViewEvent()
}
